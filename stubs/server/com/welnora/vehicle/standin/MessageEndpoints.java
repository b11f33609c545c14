/*
 * Stand-in shop server (not part of the app): the endpoints of the app's MessageApiService (unread
 * count, message list, marking messages read), working on the messages of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A mechanic gets a message each time a step of a car's flow (check the car, push the report,
 * confirm the work) is given to him: TaskEndpoints calls {@link #notifyStep}. A message row:
 * "messageId", "storeId", "userId" (the receiver), "detectNo", "carId", "carNo", "flowStatus" (the
 * step), "message", "sendUserId", "createdAt", "readStatus" (0/1), "readAt". The message is done
 * once that step is no longer his to do: done, stopped or given to someone else.
 */
final class MessageEndpoints {

    /** The app's terminal code of the shop's management app (MessageListBean sendBy / receiveBy). */
    private static final String TERMINAL_APP = "1";
    private static final int DEFAULT_PAGE_SIZE = 10;

    private MessageEndpoints() {
    }

    static void register(ShopServer server) {
        final ShopStore store = server.getStore();
        server.post("/detection/messagenums", request -> messageCount(store, request));
        server.post("/detection/messages", request -> messageList(store, request));
        server.post("/detection/multioperatingmsg", request -> updateMessages(store, request));
    }

    /** Adds the message that tells a step's receiver of the step; returns it. */
    static Row notifyStep(ShopStore store, Row step) {
        String sender = TaskEndpoints.mechanicName(store, step.num("sendBy"));
        return store.add(store.messages, "messageId", new Row()
                .set("storeId", step.num("storeId"))
                .set("userId", step.num("receiveBy"))
                .set("detectNo", step.str("detectNo"))
                .set("carId", step.get("carId"))
                .set("carNo", step.str("carNo"))
                .set("flowStatus", step.num("flowStatus"))
                .set("message", sender + "给您指派了" + step.str("taskName") + "任务")
                .set("sendUserId", step.num("sendBy"))
                .set("createdAt", ShopStore.now())
                .set("readStatus", 0)
                .set("readAt", ""));
    }

    /** MessageCountReq: userId, storeId. MessageCountRsp.DataBean: messageUnReadTotalCount. */
    private static Reply messageCount(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        TaskEndpoints.syncFlows(store);
        return Reply.ok(new Row().set("messageUnReadTotalCount", unread(store, mechanic)));
    }

    /** MessageListReq: userId, storeId, page, pageSize. MessageListRsp.DataBean, newest first. */
    private static Reply messageList(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        TaskEndpoints.syncFlows(store);
        List<Row> mine = messagesOf(store, mechanic);
        TaskEndpoints.sortNewestFirst(mine, "createdAt");
        int page = Math.max(request.num("page"), 1);
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : DEFAULT_PAGE_SIZE;
        List<Row> pageData = new ArrayList<>();
        for (Row message : TaskEndpoints.page(mine, page, pageSize)) {
            pageData.add(messageRow(store, message));
        }
        Row data = new Row()
                .set("currentPage", page)
                .set("messageTotalCount", mine.size())
                .set("messageUnReadTotalCount", unread(store, mechanic))
                .set("totalPage", TaskEndpoints.totalPages(mine.size(), pageSize))
                .set("pageData", pageData);
        return Reply.ok(data);
    }

    /**
     * MessageUpdateReq: userId, storeId, messageId, opType ("read": that message is read,
     * "batchread": all of the caller's are read). MessageUpdateRsp.DataBean: the unread count left.
     */
    private static Reply updateMessages(ShopStore store, Request request) {
        Row mechanic = LoginEndpoints.caller(store, request);
        if (mechanic == null) {
            return Reply.fail("用户不存在");
        }
        TaskEndpoints.syncFlows(store);
        String opType = request.str("opType") == null ? "" : request.str("opType").trim().toLowerCase(Locale.US);
        String now = ShopStore.now();
        if ("batchread".equals(opType)) {
            for (Row message : messagesOf(store, mechanic)) {
                markRead(message, now);
            }
        } else if ("read".equals(opType)) {
            Row message = ShopStore.find(store.messages, "messageId", request.num("messageId"));
            if (message == null || !message.is("userId", mechanic.get("userId"))) {
                return Reply.fail("消息不存在");
            }
            markRead(message, now);
        } else {
            return Reply.fail("未知操作");
        }
        return Reply.ok(new Row().set("messageUnReadTotalCount", unread(store, mechanic)));
    }

    /** A MessageListBean. */
    private static Row messageRow(ShopStore store, Row message) {
        Row car = TaskEndpoints.carInfo(store, message.get("carId"));
        // The step the message tells of: the latest of its flow with its flowStatus.
        Row step = null;
        for (Row one : TaskEndpoints.steps(store, message.num("storeId"), message.str("detectNo"))) {
            if (one.num("flowStatus") == message.num("flowStatus")) {
                step = one;
            }
        }
        boolean stopped = step != null && step.num("isExit") == 1;
        boolean handedOn = step != null && !step.is("receiveBy", message.get("userId"));
        boolean done = step == null || step.num("status") != TaskEndpoints.PENDING || handedOn;
        String doneMsg = !done ? "" : stopped ? "已终止" : handedOn ? "已改派" : "已处理";
        String createdAt = message.str("createdAt");
        return new Row()
                .set("messageId", message.num("messageId"))
                .set("message", message.str("message"))
                .set("carId", TaskEndpoints.text(message, "carId"))
                .set("carIds", car.str("carIds"))
                .set("carNo", car.isEmpty() ? message.str("carNo") : car.str("carNo"))
                .set("carBrandName", car.str("carBrandName"))
                .set("carBrandImage", car.str("carBrandImage"))
                .set("carModel", car.str("carModel"))
                .set("detectId", message.str("detectNo"))
                .set("flowStatus", message.num("flowStatus"))
                .set("flowStatusMsg", step == null ? "" : step.str("taskName"))
                .set("doneStatus", done ? 1 : 0)
                .set("doneMsg", doneMsg)
                .set("readStatus", message.num("readStatus"))
                .set("readAt", message.str("readAt"))
                .set("createdAt", createdAt != null && createdAt.length() > 16 ? createdAt.substring(0, 16) : createdAt)
                .set("sendBy", TERMINAL_APP)
                .set("sendName", TaskEndpoints.mechanicName(store, message.num("sendUserId")))
                .set("receiveBy", TERMINAL_APP)
                .set("receiveName", TaskEndpoints.mechanicName(store, message.num("userId")))
                .set("storeId", message.num("storeId"));
    }

    private static List<Row> messagesOf(ShopStore store, Row mechanic) {
        List<Row> mine = new ArrayList<>();
        for (Row message : store.messages) {
            if (message.is("userId", mechanic.get("userId")) && message.is("storeId", mechanic.get("storeId"))) {
                mine.add(message);
            }
        }
        return mine;
    }

    private static int unread(ShopStore store, Row mechanic) {
        int count = 0;
        for (Row message : messagesOf(store, mechanic)) {
            if (message.num("readStatus") == 0) {
                count++;
            }
        }
        return count;
    }

    private static void markRead(Row message, String now) {
        if (message.num("readStatus") == 0) {
            message.set("readStatus", 1).set("readAt", now);
        }
    }
}
