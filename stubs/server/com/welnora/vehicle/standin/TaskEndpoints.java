/*
 * Stand-in shop server (not part of the app): the endpoints of the app's TaskApiService (task lists,
 * a car's task flow, assigning and stopping a flow, a mechanic's work history), working on the
 * inspections that the car reception stores and on the steps of their flows in the tasks table.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A received car (an inspection row, see ShopStore) goes through a flow of steps, one row of tasks
 * each: 1 the car is received, 2 the car is checked, 3 the report is pushed, 4 the work is
 * confirmed. A step row holds "id", "storeId", "detectNo", "carId", "carNo", "flowStatus" (the
 * step), "taskName", "status" (0 pending, 2 done or stopped), "receiveBy" (the mechanic who has to
 * do it), "sendBy" (who handed it on), "createdBy", "updatedBy" (who did it), "isExit" (1 on the
 * step where the flow was stopped), "exitUserId", "exitRemark", "isRessignStatus", "remark",
 * "createdAt", "updatedAt". Only one step of a flow is pending at a time. {@link #syncFlows} starts
 * the flow of each new inspection and catches up with what the other parts set on it (pushUserId,
 * confirmUserId), so every endpoint that reads steps calls it first.
 */
final class TaskEndpoints {

    static final int STEP_RECEIVE = 1;
    static final int STEP_CHECK = 2;
    static final int STEP_PUSH = 3;
    static final int STEP_CONFIRM = 4;

    static final int PENDING = 0;
    static final int DONE = 2;

    /** The role of a shop's manager (店长), who may hand on any task of the shop, as the manager may. */
    private static final String ROLE_SHOP_MANAGER = "shop_manager";

    private static final String[] STEP_NAMES = {"", "车辆接车", "车辆检测", "推送报告", "确认施工"};
    private static final int DEFAULT_PAGE_SIZE = 10;

    private TaskEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        server.get("/tasklist", request -> taskList(store, request));
        server.get("/mechanic/workhistory", request -> workHistory(store, request));
        server.get("/taskflow", request -> taskFlow(store, request));
        server.get("/cartaskinfo", request -> finishedTaskFlow(store, request));
        server.post("/detection/assign", request -> assign(store, request));
        server.post("/detection/operating", request -> stopFlow(store, request));
    }

    /**
     * Query userId, storeId, status ("0" the caller's pending steps, "2" the steps the caller has
     * done), page, pageSize, carNo (part of a plate). TaskListRsp / TaskFinishListRsp.DataBean.
     */
    private static Reply taskList(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        syncFlows(store);
        int status = request.num("status");
        String carNo = request.str("carNo");
        List<Row> picked = new ArrayList<>();
        for (Row step : store.tasks) {
            if (!step.is("storeId", mechanic.get("storeId")) || step.num("status") != status) {
                continue;
            }
            // A pending step is the task of whom it is given to; a done one of whom did it.
            String who = status == PENDING ? "receiveBy" : "updatedBy";
            if (step.num(who) != mechanic.num("userId")) {
                continue;
            }
            if (!isEmpty(carNo) && !plate(carNoOf(store, step)).contains(plate(carNo))) {
                continue;
            }
            picked.add(step);
        }
        sortNewestFirst(picked, status == PENDING ? "createdAt" : "updatedAt");

        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : DEFAULT_PAGE_SIZE;
        List<Row> tasks = new ArrayList<>();
        for (Row step : page(picked, request.num("page"), pageSize)) {
            Row task = taskRow(store, step);
            if (status != PENDING) {
                Row next = nextStep(store, step);
                task.set("nextTask", next == null ? null : new Row()
                        .set("createdAt", next.str("createdAt"))
                        .set("detectNo", next.str("detectNo"))
                        .set("flowStatus", next.num("flowStatus"))
                        .set("receiveBy", next.num("receiveBy"))
                        .set("receiveName", mechanicName(store, next.num("receiveBy")))
                        .set("taskName", next.str("taskName")));
            }
            tasks.add(task);
        }
        Row data = new Row()
                .set("total", picked.size())
                .set("totalPage", totalPages(picked.size(), pageSize))
                .set("tasks", tasks);
        return Reply.ok(data);
    }

    /** Query userId, storeId, detectNo. TaskFlowRsp: data is the list of the flow's steps. */
    private static Reply taskFlow(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        syncFlows(store);
        List<Row> steps = steps(store, mechanic.num("storeId"), request.str("detectNo"));
        if (steps.isEmpty()) {
            return Reply.fail("任务不存在");
        }
        List<Row> flow = new ArrayList<>();
        for (Row step : steps) {
            Row car = carInfo(store, step.get("carId"));
            flow.add(flowRow(store, step)
                    .set("brandImage", car.str("carBrandImage"))
                    .set("carBrandName", car.str("carBrandName"))
                    .set("carNo", carNoOf(store, step)));
        }
        return Reply.ok(flow);
    }

    /** Query userId, storeId, detectNo, carId. FinishTaskFlowRsp.DataBean: carInfo, flows. */
    private static Reply finishedTaskFlow(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        syncFlows(store);
        List<Row> steps = steps(store, mechanic.num("storeId"), request.str("detectNo"));
        if (steps.isEmpty()) {
            return Reply.fail("任务不存在");
        }
        Row car = carInfo(store, steps.get(0).get("carId"));
        List<Row> flows = new ArrayList<>();
        for (Row step : steps) {
            flows.add(flowRow(store, step)
                    .set("receiveByName", mechanicName(store, doer(step)))
                    .set("operationStatus", statusDesc(step))
                    .set("parentStoreId", step.str("storeId")));
        }
        Row carInfo = new Row()
                .set("brandImage", car.str("carBrandImage"))
                .set("carBrandName", car.str("carBrandName"))
                .set("carModelName", car.str("carModelName"))
                .set("carNo", carNoOf(store, steps.get(0)))
                .set("ownerName", car.str("ownerName"))
                .set("ownerSex", car.str("ownerSex"));
        return Reply.ok(new Row().set("carInfo", carInfo).set("flows", flows));
    }

    /**
     * AssignReqBean: userId, storeId, detectId (the detect number), assignMechanicId, opType
     * ("send": the check is done and its report goes to the mechanic who pushes it; "assign" /
     * "reassign": the pending step goes to another mechanic), reassignType (the step, as a number
     * or diagnosis / make / update). Only the holder of the step or a manager hands it on.
     */
    private static Reply assign(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        syncFlows(store);
        String detectNo = request.str("detectId");
        List<Row> steps = steps(store, mechanic.num("storeId"), detectNo);
        if (steps.isEmpty()) {
            return Reply.fail("任务不存在");
        }
        Row assignee = ShopStore.find(store.mechanics, "userId", request.num("assignMechanicId"));
        if (assignee == null || !assignee.is("storeId", mechanic.get("storeId"))
                || assignee.is("isDeleted", ShopStore.YES) || assignee.is("isDisabled", ShopStore.YES)) {
            return Reply.fail("请选择员工");
        }
        Row current = pendingStep(steps);
        if (current == null) {
            return Reply.fail("任务流已结束");
        }
        if (!current.is("receiveBy", mechanic.get("userId"))
                && !ShopStore.ROLE_MANAGER.equals(mechanic.str("userRole"))
                && !ROLE_SHOP_MANAGER.equals(mechanic.str("userRole"))) {
            return Reply.fail("该任务不是您的任务");
        }
        Row inspection = findInspection(store, mechanic.num("storeId"), detectNo);
        String opType = request.str("opType");
        String now = ShopStore.now();
        if ("send".equals(opType)) {
            if (current.num("flowStatus") != STEP_CHECK) {
                return Reply.fail("检测报告已生成");
            }
            if (inspection != null && inspection.num("goodItemCount") + inspection.num("ordinaryItemCount")
                    + inspection.num("badItemCount") == 0) {
                return Reply.fail("请先完成检测项");
            }
            finish(current, mechanic.num("userId"), now);
            if (inspection != null) {
                inspection.set("importUserId", mechanic.num("userId")).set("importAt", now);
            }
            Row push = addStep(store, current, STEP_PUSH, assignee.num("userId"), mechanic.num("userId"), now);
            MessageEndpoints.notifyStep(store, push);
            current = push;
        } else if ("assign".equals(opType) || "reassign".equals(opType)) {
            int step = stepOf(request.str("reassignType"));
            if ("reassign".equals(opType) && step > 0 && step != current.num("flowStatus")) {
                return Reply.fail("该任务已进入下一流程");
            }
            current.set("receiveBy", assignee.num("userId"))
                    .set("sendBy", mechanic.num("userId"))
                    .set("isRessignStatus", "reassign".equals(opType) ? 1 : current.num("isRessignStatus"))
                    .set("updatedAt", now);
            if (inspection != null && current.num("flowStatus") == STEP_CHECK) {
                inspection.set("detectUserId", assignee.num("userId"));
            }
            MessageEndpoints.notifyStep(store, current);
        } else {
            return Reply.fail("未知操作");
        }
        markInspection(inspection, current);
        return Reply.ok(new Row().set("detectId", current.str("detectNo")));
    }

    /** StopTaskFlowReq: userId, storeId, detectId (the detect number), opType "exit", exitRemark. */
    private static Reply stopFlow(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        if (!"exit".equals(request.str("opType"))) {
            return Reply.fail("未知操作");
        }
        String remark = request.str("exitRemark");
        if (isEmpty(remark)) {
            return Reply.fail("请输入终止原因");
        }
        syncFlows(store);
        String detectNo = request.str("detectId");
        List<Row> steps = steps(store, mechanic.num("storeId"), detectNo);
        if (steps.isEmpty()) {
            return Reply.fail("任务不存在");
        }
        Row current = pendingStep(steps);
        if (current == null) {
            return Reply.fail("任务流已结束");
        }
        String now = ShopStore.now();
        finish(current, mechanic.num("userId"), now);
        current.set("isExit", 1)
                .set("exitUserId", mechanic.num("userId"))
                .set("exitRemark", remark.trim());
        Row inspection = findInspection(store, mechanic.num("storeId"), detectNo);
        if (inspection != null) {
            inspection.set("isExit", 1)
                    .set("exitUserId", mechanic.num("userId"))
                    .set("exitRemark", remark.trim())
                    .set("exitAt", now);
        }
        markInspection(inspection, null);
        return Reply.ok(new Row().set("detectId", current.str("detectNo")));
    }

    /**
     * Query userId, storeId, type (day / week / month, handed back), startTime, endTime
     * (yyyy-MM-dd, both days included). TodayWorkRsp.DataBean: the steps the caller did in those
     * days (cars received, reports entered with their check items, reports pushed, work confirmed
     * with the problems taken on for repair).
     */
    private static Reply workHistory(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        syncFlows(store);
        String today = ShopStore.now().substring(0, 10);
        String start = isEmpty(request.str("startTime")) ? today : request.str("startTime").trim();
        String end = isEmpty(request.str("endTime")) ? start : request.str("endTime").trim();

        int received = 0;
        int imported = 0;
        int pushed = 0;
        int repaired = 0;
        int allItems = 0;
        int badItems = 0;
        int ordinaryItems = 0;
        int repairItems = 0;
        int confirmedBadItems = 0;
        int confirmedOrdinaryItems = 0;
        for (Row step : store.tasks) {
            if (!step.is("storeId", mechanic.get("storeId")) || step.num("status") != DONE
                    || step.num("isExit") == 1 || step.num("updatedBy") != mechanic.num("userId")) {
                continue;
            }
            String day = step.str("updatedAt") == null || step.str("updatedAt").length() < 10
                    ? "" : step.str("updatedAt").substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) {
                continue;
            }
            Row inspection = findInspection(store, step.num("storeId"), step.str("detectNo"));
            Row counts = inspection == null ? new Row() : inspection;
            switch (step.num("flowStatus")) {
                case STEP_RECEIVE:
                    received++;
                    break;
                case STEP_CHECK:
                    imported++;
                    badItems += counts.num("badItemCount");
                    ordinaryItems += counts.num("ordinaryItemCount");
                    allItems += counts.num("badItemCount") + counts.num("ordinaryItemCount")
                            + counts.num("goodItemCount");
                    break;
                case STEP_PUSH:
                    pushed++;
                    break;
                case STEP_CONFIRM:
                    repaired++;
                    repairItems += counts.num("repairItemCount");
                    confirmedBadItems += counts.num("badItemCount");
                    confirmedOrdinaryItems += counts.num("ordinaryItemCount");
                    break;
                default:
                    break;
            }
        }
        Row business = new Row()
                .set("businessBadCount", badItems)
                .set("businessCount", imported)
                .set("businessOrdinaryCount", ordinaryItems)
                .set("detectAllCount", allItems)
                .set("problemRatio", percent(badItems, allItems));
        Row conver = new Row()
                .set("converBadCount", repairItems)
                .set("converCount", repaired)
                .set("converOrdinaryCount", confirmedOrdinaryItems)
                .set("converRatio", percent(repairItems, confirmedBadItems))
                .set("detectBadCount", confirmedBadItems);
        Row history = new Row()
                .set("receivedCount", received)
                .set("importReportCount", imported)
                .set("pushReportCount", pushed)
                .set("repairCount", repaired)
                .set("business", business)
                .set("conver", conver);
        Row data = new Row()
                .set("type", request.str("type"))
                .set("startTime", start)
                .set("endTime", end)
                .set("historyData", history);
        return Reply.ok(data);
    }

    // ---- the flows ----

    /**
     * Starts the flow of each inspection that has none (received, then checked by its detectUserId)
     * and moves each flow on as far as its inspection shows: pushUserId set means the report is
     * pushed (the pusher then confirms the work), confirmUserId set means the work is confirmed.
     */
    static void syncFlows(ShopStore store) {
        for (Row inspection : new ArrayList<>(store.inspections)) {
            syncFlow(store, inspection);
        }
    }

    private static void syncFlow(ShopStore store, Row inspection) {
        String detectNo = detectNoOf(inspection);
        if (isEmpty(detectNo)) {
            return;
        }
        List<Row> steps = steps(store, inspection.num("storeId"), detectNo);
        if (steps.isEmpty()) {
            if (inspection.num("isExit") == 1) {
                return;
            }
            int receiver = inspection.num("receiveUserId");
            String at = isEmpty(inspection.str("createdAt")) ? ShopStore.now() : inspection.str("createdAt");
            Row first = store.add(store.tasks, "id", stepRow(inspection, detectNo, STEP_RECEIVE, receiver, receiver, at));
            finish(first, receiver, at);
            int checker = inspection.num("detectUserId") > 0 ? inspection.num("detectUserId") : receiver;
            Row check = addStep(store, first, STEP_CHECK, checker, receiver, at);
            steps.add(first);
            steps.add(check);
            if (inspection.num("pushUserId") <= 0 && inspection.num("confirmUserId") <= 0) {
                MessageEndpoints.notifyStep(store, check);
            }
        }
        Row current = pendingStep(steps);
        int pusher = inspection.num("pushUserId");
        int confirmer = inspection.num("confirmUserId");
        int reached = confirmer > 0 ? STEP_CONFIRM + 1 : pusher > 0 ? STEP_CONFIRM : 0;
        while (current != null && current.num("flowStatus") < reached) {
            int step = current.num("flowStatus");
            int by;
            String at;
            if (step == STEP_CONFIRM) {
                by = confirmer;
                at = inspection.str("confirmAt");
            } else if (step == STEP_PUSH) {
                by = pusher > 0 ? pusher : current.num("receiveBy");
                at = inspection.str("pushAt");
            } else {
                by = current.num("receiveBy");
                at = inspection.str("pushAt");
            }
            at = isEmpty(at) ? ShopStore.now() : at;
            finish(current, by, at);
            if (step == STEP_CHECK && inspection.num("importUserId") <= 0) {
                inspection.set("importUserId", by).set("importAt", at);
            }
            if (step >= STEP_CONFIRM) {
                current = null;
                break;
            }
            // The mechanic who pushed the report confirms the work with the owner.
            int receiver = step + 1 == STEP_CONFIRM && pusher > 0 ? pusher : by;
            current = addStep(store, current, step + 1, receiver, by, at);
            if (current.num("flowStatus") >= reached) {
                MessageEndpoints.notifyStep(store, current);
            }
        }
        markInspection(inspection, current);
    }

    /** A new pending step of the flow of the given inspection (or of another step of it). */
    private static Row stepRow(Row flow, String detectNo, int flowStatus, int receiver, int sender, String at) {
        return new Row()
                .set("storeId", flow.num("storeId"))
                .set("detectNo", detectNo)
                .set("carId", flow.get("carId"))
                .set("carNo", flow.str("carNo"))
                .set("flowStatus", flowStatus)
                .set("taskName", STEP_NAMES[flowStatus])
                .set("status", PENDING)
                .set("receiveBy", receiver)
                .set("sendBy", sender)
                .set("createdBy", sender)
                .set("updatedBy", 0)
                .set("isExit", 0)
                .set("isRessignStatus", 0)
                .set("remark", "")
                .set("createdAt", at)
                .set("updatedAt", at);
    }

    /** Adds the given step after the given one of the same flow, pending for the receiver. */
    private static Row addStep(ShopStore store, Row previous, int flowStatus, int receiver, int sender, String at) {
        return store.add(store.tasks, "id",
                stepRow(previous, previous.str("detectNo"), flowStatus, receiver, sender, at));
    }

    private static void finish(Row step, int by, String at) {
        step.set("status", DONE).set("updatedBy", by).set("updatedAt", at);
    }

    /** Keeps the inspection's flowStatus: the step now pending, 0 when the flow has ended. */
    private static void markInspection(Row inspection, Row current) {
        if (inspection != null) {
            inspection.set("flowStatus", current == null ? 0 : current.num("flowStatus"));
        }
    }

    /** The steps of the flow of the given detect number in the shop, in their order. */
    static List<Row> steps(ShopStore store, int storeId, String detectNo) {
        List<Row> steps = new ArrayList<>();
        if (isEmpty(detectNo)) {
            return steps;
        }
        for (Row step : store.tasks) {
            if (step.is("detectNo", detectNo.trim()) && (storeId <= 0 || step.is("storeId", storeId))) {
                steps.add(step);
            }
        }
        return steps;
    }

    /** The pending step of a flow, or null when the flow has ended. */
    static Row pendingStep(List<Row> steps) {
        for (Row step : steps) {
            if (step.num("status") == PENDING) {
                return step;
            }
        }
        return null;
    }

    /** The step of the same flow that came after the given one, or null. */
    private static Row nextStep(ShopStore store, Row step) {
        for (Row other : steps(store, step.num("storeId"), step.str("detectNo"))) {
            if (other.num("flowStatus") == step.num("flowStatus") + 1) {
                return other;
            }
        }
        return null;
    }

    /** The inspection of the given detect number in the shop, or null. */
    static Row findInspection(ShopStore store, int storeId, String detectNo) {
        if (isEmpty(detectNo)) {
            return null;
        }
        for (Row inspection : store.inspections) {
            if (detectNo.trim().equals(detectNoOf(inspection))
                    && (storeId <= 0 || inspection.is("storeId", storeId))) {
                return inspection;
            }
        }
        return null;
    }

    /** The detect number of an inspection: "detectNo", else "detectId". */
    static String detectNoOf(Row inspection) {
        String detectNo = inspection.str("detectNo");
        if (isEmpty(detectNo)) {
            detectNo = inspection.str("detectId");
        }
        return detectNo == null ? null : detectNo.trim();
    }

    // ---- answer rows ----

    /** A row of the task lists (TaskListBean, TaskFinishListBean, HomeInfoRsp TasksBean). */
    static Row taskRow(ShopStore store, Row step) {
        Row car = carInfo(store, step.get("carId"));
        return new Row()
                .set("id", step.num("id"))
                .set("detectNo", step.str("detectNo"))
                .set("carId", step.num("carId"))
                .set("carNo", carNoOf(store, step))
                .set("carBrandName", car.str("carBrandName"))
                .set("brandImage", car.str("carBrandImage"))
                .set("carModelName", car.str("carModelName"))
                .set("carEmssion", car.str("carEmssion"))
                .set("carYear", car.str("carYear"))
                .set("flowStatus", step.num("flowStatus"))
                .set("taskName", step.str("taskName"))
                .set("status", step.num("status"))
                .set("operationStatus", step.num("status"))
                .set("receiveBy", step.num("receiveBy"))
                .set("receiveName", mechanicName(store, step.num("receiveBy")))
                .set("sendBy", step.num("sendBy"))
                .set("sendName", mechanicName(store, step.num("sendBy")))
                .set("remark", step.str("remark"))
                .set("storeId", step.num("storeId"))
                .set("createdAt", step.str("createdAt"))
                .set("createdBy", step.num("createdBy"))
                .set("updatedAt", step.str("updatedAt"))
                .set("updatedBy", step.num("updatedBy"));
    }

    /** The fields that TaskFlowListBean and FinishTaskFlowListBean share. */
    private static Row flowRow(ShopStore store, Row step) {
        return new Row()
                .set("id", step.num("id"))
                .set("detectNo", step.str("detectNo"))
                .set("carId", text(step, "carId"))
                .set("flowStatus", step.num("flowStatus"))
                .set("flowStatusDesc", step.str("taskName"))
                .set("status", step.num("status"))
                .set("statusDesc", statusDesc(step))
                .set("isDoingStatus", step.num("status") == PENDING ? 1 : 0)
                .set("isExit", step.num("isExit"))
                .set("isRessignStatus", step.num("isRessignStatus"))
                .set("exitBy", step.num("isExit") == 1 ? mechanicName(store, step.num("exitUserId")) : "")
                .set("exitRemark", text(step, "exitRemark"))
                .set("receiveBy", step.str("receiveBy"))
                .set("sendBy", step.str("sendBy"))
                .set("remark", step.str("remark"))
                .set("storeId", step.str("storeId"))
                .set("createdAt", step.str("createdAt"))
                .set("createdBy", step.str("createdBy"))
                .set("updatedAt", step.str("updatedAt"));
    }

    private static String statusDesc(Row step) {
        if (step.num("isExit") == 1) {
            return "已终止";
        }
        return step.num("status") == PENDING ? "待处理" : "已完成";
    }

    /** Who did a done step, else who has to do it. */
    private static int doer(Row step) {
        return step.num("updatedBy") > 0 ? step.num("updatedBy") : step.num("receiveBy");
    }

    /** The flow step named by a reassignType: its number, or diagnosis / make / update. */
    private static int stepOf(String type) {
        if (isEmpty(type)) {
            return 0;
        }
        if ("diagnosis".equals(type)) {
            return STEP_CHECK;
        }
        if ("make".equals(type)) {
            return STEP_PUSH;
        }
        if ("update".equals(type)) {
            return STEP_CONFIRM;
        }
        try {
            return Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- shared with the other endpoints of these parts ----

    /** The car with the given carId as the StoreCarInfo beans read it; an empty row when none. */
    static Row carInfo(ShopStore store, Object carId) {
        Row car = carId == null ? null : ShopStore.find(store.cars, "carId", carId);
        return car == null ? new Row() : CarEndpoints.carInfo(store, car);
    }

    /** The plate of the car of a step (or of the row itself when it names one). */
    static String carNoOf(ShopStore store, Row row) {
        String carNo = carInfo(store, row.get("carId")).str("carNo");
        return isEmpty(carNo) ? text(row, "carNo") : carNo;
    }

    static String mechanicName(ShopStore store, int userId) {
        Row mechanic = userId > 0 ? ShopStore.find(store.mechanics, "userId", userId) : null;
        return mechanic == null ? "" : mechanic.str("truename");
    }

    /** The rows of the given page (from 1; 0 reads as 1). */
    static List<Row> page(List<Row> rows, int page, int pageSize) {
        int from = (Math.max(page, 1) - 1) * pageSize;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())));
    }

    static int totalPages(int total, int pageSize) {
        return pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
    }

    /** Sorts by the given time text, newest first; of rows of the same time, the later added first. */
    static void sortNewestFirst(List<Row> rows, final String timeKey) {
        Collections.reverse(rows);
        // A stable sort: rows of the same time keep the reversed order.
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                return text(b, timeKey).compareTo(text(a, timeKey));
            }
        });
    }

    static String text(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** "25%": part of whole, rounded; "0%" when whole is 0. */
    private static String percent(int part, int whole) {
        return (whole <= 0 ? 0 : Math.round(part * 100f / whole)) + "%";
    }

    /** A plate without spaces, in upper case, for comparing. */
    private static String plate(String text) {
        return text == null ? "" : text.replace(" ", "").toUpperCase(Locale.US);
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
