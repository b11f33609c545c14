/*
 * Stand-in shop server (not part of the app): the endpoints of the app's CarApiService (cars, plate
 * and VIN checks, the car model catalogue, vehicle reception, the inspection sheet, uploads of its
 * images and videos, inspection reports, their push and share, work confirmation, the mechanic list),
 * working on the cars, customers, inspections and orders of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welnora.vehicle.standin.ShopStore.Row;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * The app names the caller by the userId and storeId of its requests; every list is the caller's
 * shop's.
 * <p>
 * Rows these endpoints keep in the ShopStore (other parts read them under these keys):
 * <ul>
 * <li>cars (id "carId"): storeId, carNo, vin, mileage, carBrandId, carBrandName, carBrandImage,
 * carModel (the series), carIds (the catalogue model id), carModelName, carName, carEmssion, carYear,
 * ownerId (0 = none), receiveCarBy (who received it last), receivedAt, createdAt, updatedAt.
 * {@link #carInfo} gives a car with its owner's fields, as the StoreCarInfo beans read them.</li>
 * <li>customers (id "ownerId", see CustomerEndpoints): storeId, userName, cellphone, ownerSex,
 * headImgUrl, nickName, subscribeStatus (1 = bound to the shop's WeChat), subscribeAt, subscribeMsg,
 * createdAt, updatedAt.</li>
 * <li>inspections (id "id"), one per vehicle reception for an inspection, with the keys that
 * ShopStore names for the task flows: detectId and detectNo (the same text; the app uses both
 * names), storeId, carId, carNo, createdAt, receiveUserId, detectUserId (the inspector), pushUserId
 * + pushAt (the first push, share or skip of the report), confirmUserId + confirmAt (the work
 * confirmed), goodItemCount, ordinaryItemCount, badItemCount, repairItemCount; besides
 * carBrandName, brandImage, carModelName, ownerId, mileage, serviceType, comboId, comboName,
 * remark, skippedPush, shareCount, pushedToOwnerAt, orderNo and "items", the inspection sheet (see
 * {@link #newItem}). TaskEndpoints keeps the flow's steps (the tasks table) and sets importUserId,
 * flowStatus and isExit; TaskEndpoints.syncFlows follows each change made here.</li>
 * <li>orders: confirming work done in this shop opens a work order (OrderEndpoints.addWorkOrder)
 * with the projects and goods of the chosen cases.</li>
 * </ul>
 * The car model catalogue, the inspection packages with their check items and the service types
 * are seeded here. Uploaded images and videos are kept in memory and served at the url answered.
 */
final class CarEndpoints {

    /** A check result (detectStatus): good, ordinary (keep an eye on it), bad (needs repair). */
    static final int GOOD = 1;
    static final int ORDINARY = 2;
    static final int BAD = 3;

    /** What the owner decided for a problem (repair_status / confirmStatus): 1 here, 2 next time, 3 elsewhere. */
    static final int REPAIR_HERE = 1;
    static final int REPAIR_ELSEWHERE = 3;

    /** The service type key that starts an inspection (the other types open a work order). */
    private static final String SERVICE_CHECK = "cheliangjiance";

    /** The steps of an inspection's flow (its flowStatus, kept by TaskEndpoints). */
    private static final String[] STEP_NAMES = {"", "车辆接车", "车辆检测", "推送报告", "确认施工"};
    private static final String[] STATUS_NAMES = {"未检测", "良好", "一般", "差"};
    private static final String[] STATUS_TITLES = {"", "状态良好", "密切关注", "急需处理"};

    /** The car model catalogue (read only): brands, and their models by series, displacement, year. */
    private static final List<Row> BRANDS = new ArrayList<>();
    private static final List<Row> MODELS = new ArrayList<>();

    static {
        // Brand (initial letter, name, maker codes of its VINs), then series, displacement, years.
        Row bmw = brandSeed("B", "宝马", "LBV", "WBA");
        modelSeed(bmw, "3系", "2.0T", 2019, 2020);
        modelSeed(bmw, "5系", "2.0T", 2020);
        Row honda = brandSeed("B", "本田", "LHG", "LVH");
        modelSeed(honda, "雅阁", "1.5T", 2018, 2020);
        modelSeed(honda, "思域", "1.5T", 2019);
        Row buick = brandSeed("B", "别克", "LSG");
        modelSeed(buick, "英朗", "1.5L", 2018, 2019);
        modelSeed(buick, "英朗", "1.3T", 2020);
        Row volkswagen = brandSeed("D", "大众", "LSV", "LFV");
        modelSeed(volkswagen, "朗逸", "1.5L", 2018, 2019);
        modelSeed(volkswagen, "朗逸", "1.4T", 2019);
        modelSeed(volkswagen, "帕萨特", "2.0T", 2019);
        Row toyota = brandSeed("F", "丰田", "LVG", "LFM");
        modelSeed(toyota, "卡罗拉", "1.2T", 2019);
        modelSeed(toyota, "卡罗拉", "1.6L", 2017, 2018);
        modelSeed(toyota, "凯美瑞", "2.0L", 2018);
        modelSeed(toyota, "凯美瑞", "2.5L", 2019);
    }

    private final ShopServer mServer;
    private final ShopStore mStore;
    private final List<Row> mServiceTypes = new ArrayList<>();
    private final List<Row> mCombos = new ArrayList<>();
    private final List<Row> mCategories = new ArrayList<>();
    /** Uploaded files by the path of their url ("/uploads/ID/NAME"). */
    private final Map<String, Request.UploadedFile> mUploads = new LinkedHashMap<>();

    private CarEndpoints(ShopServer server) {
        mServer = server;
        mStore = server.getStore();
    }

    static void register(ShopServer server) {
        CarEndpoints endpoints = new CarEndpoints(server);
        endpoints.seed();
        endpoints.routes(server);
    }

    private void routes(ShopServer server) {
        server.get("/carlist", OrderEndpoints.refusable(this::carList));
        server.get("/carinfo", OrderEndpoints.refusable(this::carDetail));
        server.post("/car/store", OrderEndpoints.refusable(this::carAdd));
        server.post("/detection/getcarinfo", OrderEndpoints.refusable(this::carInfoForUpdate));
        server.post("/detection/updatecarinfo", OrderEndpoints.refusable(this::updateCarInfo));
        server.get("/car/orders", OrderEndpoints.refusable(this::consumeList));
        server.get("/car/detectionstatus", OrderEndpoints.refusable(this::plateStatus));
        server.get("/car/vin", OrderEndpoints.refusable(this::carsFromVin));
        server.post("/ocr", OrderEndpoints.refusable(this::vinImage));
        server.post("/carlicensediscern", OrderEndpoints.refusable(this::plateImage));
        server.get("/carbrands", OrderEndpoints.refusable(request -> Reply.ok(brandsByLetter())));
        server.get("/carinfos", OrderEndpoints.refusable(this::catalogue));
        server.post("/car/qrcode", OrderEndpoints.refusable(this::qrCode));
        server.post("/car/wechatinfo", OrderEndpoints.refusable(this::wechatInfo));
        server.get("/mechanics", OrderEndpoints.refusable(this::mechanics));
        server.get("/detection/combos", OrderEndpoints.refusable(this::combos));
        server.post("/detection/receivingcar", OrderEndpoints.refusable(this::receiveForCheck));
        server.post("/repair/receivingcar", OrderEndpoints.refusable(this::receiveForRepair));
        server.get("/detection/cardetectcombo", OrderEndpoints.refusable(this::checkSheet));
        server.post("/detection/detectcomboitem", OrderEndpoints.refusable(this::remarkOrSetRest));
        server.post("/detection/checkcomboitem", OrderEndpoints.refusable(this::saveItem));
        server.get("/detectitemdetail", OrderEndpoints.refusable(this::itemDetail));
        server.get("/detectreport", OrderEndpoints.refusable(this::report));
        server.get("/detectrecord", OrderEndpoints.refusable(this::records));
        server.post("/detection/combopush", OrderEndpoints.refusable(this::pushInfo));
        server.post("/detection/multioperatingcombo", OrderEndpoints.refusable(this::shareOrPush));
        server.get("/waitworklist", OrderEndpoints.refusable(this::waitWorkList));
        server.post("/confirmwork", OrderEndpoints.refusable(this::confirmWork));
        server.post("/api/uploadimg", OrderEndpoints.refusable(request -> upload(request, false)));
        server.post("/api/uploadvideo", OrderEndpoints.refusable(request -> upload(request, true)));
        server.get("/uploads/{uploadId}/{fileName}", OrderEndpoints.refusable(this::uploaded));
    }

    // ---------------------------------------------------------------- cars

    /** Query page, pageSize, keywords (plate, VIN, owner name or phone). CarListRsp.DataBean. */
    private Reply carList(Request request) {
        Row mechanic = caller(request);
        String keywords = lower(request.str("keywords"));
        List<Row> cars = new ArrayList<>();
        for (Row car : mStore.cars) {
            if (!car.is("storeId", mechanic.get("storeId"))) {
                continue;
            }
            Row owner = owner(mStore, car);
            if (keywords.isEmpty() || lower(car.str("carNo")).contains(keywords)
                    || lower(car.str("vin")).contains(keywords)
                    || (owner != null && (lower(owner.str("userName")).contains(keywords)
                    || lower(owner.str("cellphone")).contains(keywords)))) {
                cars.add(car);
            }
        }
        // The latest changed first.
        cars.sort((a, b) -> text(b.str("updatedAt")).compareTo(text(a.str("updatedAt"))));
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : 10;
        List<Row> list = new ArrayList<>();
        for (Row car : page(cars, request.num("page"), pageSize)) {
            Row info = carInfo(mStore, car);
            list.add(new Row()
                    .set("id", car.num("carId"))
                    .set("storeId", car.str("storeId"))
                    .set("carNo", car.str("carNo"))
                    .set("vin", text(car.str("vin")))
                    .set("mileage", text(car.str("mileage")))
                    .set("carBrandId", text(car.str("carBrandId")))
                    .set("carBrandName", text(car.str("carBrandName")))
                    .set("brandImage", text(car.str("carBrandImage")))
                    .set("carModel", text(car.str("carModel")))
                    .set("carModelName", text(car.str("carModelName")))
                    .set("carIds", text(car.str("carIds")))
                    .set("ownerId", car.num("ownerId") > 0 ? car.str("ownerId") : "")
                    .set("ownerName", info.get("ownerName"))
                    .set("ownerSex", info.get("ownerSex"))
                    .set("cellphone", info.get("cellphone"))
                    .set("receiveCarBy", car.num("receiveCarBy") > 0 ? car.str("receiveCarBy") : "")
                    .set("isToday", today(car.str("receivedAt")) ? 1 : 0)
                    .set("remainingProblemsCount", remainingProblems(car).size())
                    .set("createdAt", car.str("createdAt"))
                    .set("updatedAt", car.str("updatedAt")));
        }
        return Reply.ok(new Row().set("totalPage", totalPage(cars.size(), pageSize)).set("carlist", list));
    }

    /** Query carId. CarDetailRsp.DataBean: the car, its remaining and its repaired problems. */
    private Reply carDetail(Request request) {
        Row mechanic = caller(request);
        Row car = car(mechanic, request.str("carId"));
        Row info = carInfo(mStore, car);
        List<Row> problems = new ArrayList<>();
        for (Row[] problem : remainingProblems(car)) {
            problems.add(new Row().set("itemName", problem[1].str("itemName"))
                    .set("detectStatus", problem[1].num("detectStatus")));
        }
        List<Row> repaired = new ArrayList<>();
        for (Row inspection : inspectionsOf(car)) {
            for (Row item : items(inspection)) {
                if (item.num("confirmStatus") == REPAIR_HERE) {
                    repaired.add(new Row().set("itemName", item.str("itemName")));
                }
            }
        }
        return Reply.ok(new Row()
                .set("id", car.num("carId"))
                .set("carNo", car.str("carNo"))
                .set("vin", text(car.str("vin")))
                .set("mileage", text(car.str("mileage")))
                .set("carBrandName", text(car.str("carBrandName")))
                .set("carModelName", text(car.str("carModelName")))
                .set("carIds", text(car.str("carIds")))
                .set("ownerId", car.num("ownerId"))
                .set("ownerName", info.get("ownerName"))
                .set("cellphone", info.get("cellphone"))
                .set("storeId", car.num("storeId"))
                .set("receiveCarBy", car.num("receiveCarBy"))
                .set("remainingProblemsCount", problems.size())
                .set("repairedProblemsCount", repaired.size())
                .set("problems", problems)
                .set("repairedProblems", repaired)
                .set("createdAt", car.str("createdAt"))
                .set("updatedAt", car.str("updatedAt")));
    }

    /**
     * CarAddReq: carId (0 adds a car, else edits it), carNo, vin, mileage, carBrandId, carModel,
     * carIds, ownerId, userName, cellphone, ownerSex.
     */
    private Reply carAdd(Request request) {
        Row mechanic = caller(request);
        int storeId = mechanic.num("storeId");
        String carNo = plate(request.str("carNo"));
        if (carNo.isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入车牌号");
        }
        Row car = null;
        if (request.num("carId") > 0) {
            car = car(mechanic, request.str("carId"));
        }
        Row other = findCar(mStore, storeId, carNo);
        if (other != null && other != car) {
            throw new OrderEndpoints.Refusal("该车牌号已登记");
        }
        checkVin(request.str("vin"));
        Row owner = owner(mStore, storeId, request.str("ownerId"), request.str("userName"), request.str("cellphone"),
                request.has("ownerSex") ? request.num("ownerSex") : null);
        if (car == null) {
            car = newCar(mStore, storeId, carNo);
        }
        car.set("carNo", carNo);
        setCar(car, request.str("vin"), request.str("mileage"), request.str("carBrandId"), request.str("carModel"),
                request.str("carIds"));
        if (owner != null) {
            setOwner(car, owner);
        }
        return Reply.ok(new Row().set("carId", car.num("carId")));
    }

    /** CarInfoReq: carId. CarInfoRsp.DataBean: the car and its owner. */
    private Reply carInfoForUpdate(Request request) {
        Row mechanic = caller(request);
        return Reply.ok(carInfo(mStore, car(mechanic, request.str("carId"))));
    }

    /**
     * UpdateCarInfoReq: carId, vin, mileage, carBrandId, carModel, carIds, ownerId, ownerName,
     * cellphone, ownerSex. Answers ownerCarId, the car's id.
     */
    private Reply updateCarInfo(Request request) {
        Row mechanic = caller(request);
        Row car = car(mechanic, request.str("carId"));
        checkVin(request.str("vin"));
        String ownerId = request.num("ownerId") > 0 ? request.str("ownerId") : car.str("ownerId");
        Row owner = owner(mStore, mechanic.num("storeId"), ownerId, request.str("ownerName"), request.str("cellphone"),
                request.has("ownerSex") ? request.num("ownerSex") : null);
        setCar(car, request.str("vin"), request.str("mileage"), request.str("carBrandId"), request.str("carModel"),
                request.str("carIds"));
        if (owner != null) {
            setOwner(car, owner);
        }
        updateInspections(car);
        return Reply.ok(new Row().set("ownerCarId", car.str("carId")));
    }

    /**
     * Query carId, pageNo, pageSize. CarConsumeRsp.DataBean: the car's work orders (not voided),
     * newest first, with the totals of the paid ones (all and this year's).
     */
    private Reply consumeList(Request request) {
        Row mechanic = caller(request);
        Row car = car(mechanic, request.str("carId"));
        List<Row> orders = new ArrayList<>();
        for (Row order : mStore.orders) {
            if (order.is("storeId", car.get("storeId")) && order.is("storeCarId", car.get("carId"))
                    && order.num("orderStatus") != OrderEndpoints.ORDER_VOID) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> text(b.str("createdAt")).compareTo(text(a.str("createdAt"))));
        String year = ShopStore.now().substring(0, 4);
        double all = 0;
        double thisYear = 0;
        int allTimes = 0;
        int thisYearTimes = 0;
        for (Row order : orders) {
            if (order.num("payStatus") != 1) {
                continue;
            }
            double amount = money(order.get("payAmount"));
            all += amount;
            allTimes++;
            if (text(order.str("createdAt")).startsWith(year)) {
                thisYear += amount;
                thisYearTimes++;
            }
        }
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : 10;
        List<Row> pageData = new ArrayList<>();
        Row info = carInfo(mStore, car);
        for (Row order : page(orders, request.num("pageNo"), pageSize)) {
            // What was paid, or what is due while the order is not paid.
            Object payAmount = order.num("payStatus") == 1 ? order.get("payAmount")
                    : OrderEndpoints.priced(mStore, order, null).get("payAmount");
            pageData.add(new Row()
                    .set("orderNo", order.str("orderNo"))
                    .set("orderStatus", order.num("orderStatus"))
                    .set("realAmount", amountText(money(order.get("realAmount"))))
                    .set("payAmount", amountText(money(payAmount)))
                    .set("createdAt", order.str("createdAt"))
                    .set("storeRemark", text(order.str("storeRemark")))
                    .set("storeCarInfo", info));
        }
        return Reply.ok(new Row()
                .set("currentPage", Math.max(1, request.num("pageNo")))
                .set("totalPage", totalPage(orders.size(), pageSize))
                .set("count", orders.size())
                .set("allAmount", amountText(all))
                .set("allTimes", allTimes)
                .set("thisYearAmount", amountText(thisYear))
                .set("thisYearTimes", thisYearTimes)
                .set("pageData", pageData));
    }

    /**
     * Query carNo. Status 1: the car can be received (data: what the shop knows of the car and its
     * owner, the service types, the last inspection). Status 11: the car is in an inspection that is
     * not done yet (data.detectId), which the app opens instead.
     */
    private Reply plateStatus(Request request) {
        Row mechanic = caller(request);
        String carNo = plate(request.str("carNo"));
        if (carNo.isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入车牌号");
        }
        Row car = findCar(mStore, mechanic.num("storeId"), carNo);
        Row data;
        if (car == null) {
            data = new Row().set("carNo", carNo).set("carId", 0).set("carIds", "").set("carBrandId", 0)
                    .set("ownerId", 0).set("ownerSex", 0).set("isWechatOwner", 0)
                    .set("storeId", mechanic.num("storeId"));
        } else {
            data = carInfo(mStore, car);
            Row open = openInspection(car);
            if (open != null) {
                data.set("detectId", open.str("detectId"));
                return Reply.status(11, unfinished(open), data);
            }
            Row last = null;
            for (Row inspection : inspectionsOf(car)) {
                if (checkedCount(inspection) > 0) {
                    last = inspection;
                }
            }
            if (last != null) {
                int[] counts = itemCounts(last);
                data.set("isShowLastDetection", 1).set("detectionData", new Row()
                        .set("carId", car.num("carId"))
                        .set("detectId", last.str("detectId"))
                        .set("createdAt", last.str("createdAt"))
                        .set("goodCount", counts[GOOD])
                        .set("ordinaryCount", counts[ORDINARY])
                        .set("badCount", counts[BAD]));
            }
        }
        data.set("isShowBind", data.num("isWechatOwner") == 1 ? 0 : 1)
                .set("services", mServiceTypes);
        return Reply.ok(data);
    }

    /** CarInfoReq: vin. The catalogue's models that the VIN's maker code and model year name. */
    private Reply carsFromVin(Request request) {
        caller(request);
        String vin = vin(request.str("vin"));
        if (vin.length() != 17) {
            throw new OrderEndpoints.Refusal("请输入正确的VIN码");
        }
        List<Row> list = new ArrayList<>();
        // A car of the shop with this VIN names its own model first.
        for (Row car : mStore.cars) {
            Row model = model(car.str("carIds"));
            if (vin.equals(car.str("vin")) && model != null) {
                list.add(vinModel(model));
            }
        }
        String wmi = vin.substring(0, 3);
        int year = modelYear(vin.charAt(9));
        List<Row> ofBrand = new ArrayList<>();
        List<Row> ofYear = new ArrayList<>();
        for (Row model : MODELS) {
            Row brand = brand(model.str("carBrandId"));
            if (brand != null && ((List<?>) brand.get("wmi")).contains(wmi)) {
                ofBrand.add(model);
                if (model.num("year") == year) {
                    ofYear.add(model);
                }
            }
        }
        for (Row model : ofYear.isEmpty() ? ofBrand : ofYear) {
            Row found = vinModel(model);
            if (!list.contains(found)) {
                list.add(found);
            }
        }
        if (list.isEmpty()) {
            throw new OrderEndpoints.Refusal("未找到该VIN码对应的车型");
        }
        return Reply.ok(list);
    }

    /**
     * Multipart file: recognise the VIN on a photo. The OCR engine is not rebuilt here: this plain
     * stand-in reads no text from images, so it answers that it recognised none.
     */
    private Reply vinImage(Request request) {
        if (request.getFile() == null) {
            throw new OrderEndpoints.Refusal("请上传图片");
        }
        throw new OrderEndpoints.Refusal("未识别到VIN码");
    }

    /**
     * Multipart s (the recognition key), t (the plate type), file: recognise the plate on a photo.
     * The plate OCR engine is not rebuilt here: this plain stand-in reads no text from images, so
     * it answers that it recognised none (the app shows msg when the answer has a status).
     */
    private Reply plateImage(Request request) {
        if (request.getFile() == null) {
            throw new OrderEndpoints.Refusal("请上传图片");
        }
        throw new OrderEndpoints.Refusal("未识别到车牌号");
    }

    // ---------------------------------------------------------------- catalogue

    /** The brands grouped by the initial letter of their name: {"B": [{id, title, file_name}], ...}. */
    private static Map<String, List<Row>> brandsByLetter() {
        Map<String, List<Row>> letters = new TreeMap<>();
        for (Row brand : BRANDS) {
            letters.computeIfAbsent(brand.str("letter"), key -> new ArrayList<>()).add(new Row()
                    .set("id", brand.str("carBrandId"))
                    .set("title", brand.str("carBrandName"))
                    .set("file_name", brand.str("carBrandImage"))
                    .set("car_brand_code", brand.str("letter")));
        }
        return letters;
    }

    /**
     * Query step 1 brand_id: the brand's series ({carSet}); step 2 brand_id, car_model: the series'
     * displacements ({displacement}); step 3 brand_id, car_model, emssion: the years of that
     * displacement ({year, engine_modle, carId}).
     */
    private Reply catalogue(Request request) {
        String brandId = text(request.str("brand_id"));
        String series = text(request.str("car_model"));
        String displacement = text(request.str("emssion"));
        int step = request.num("step");
        if (brand(brandId) == null) {
            throw new OrderEndpoints.Refusal("品牌不存在");
        }
        List<String> seen = new ArrayList<>();
        List<Row> list = new ArrayList<>();
        for (Row model : MODELS) {
            if (!model.is("carBrandId", brandId)) {
                continue;
            }
            if (step == 1) {
                if (!seen.contains(model.str("series"))) {
                    seen.add(model.str("series"));
                    list.add(new Row().set("carSet", model.str("series")));
                }
            } else if (step == 2) {
                if (model.is("series", series) && !seen.contains(model.str("displacement"))) {
                    seen.add(model.str("displacement"));
                    list.add(new Row().set("displacement", model.str("displacement")));
                }
            } else if (step == 3) {
                if (model.is("series", series) && model.is("displacement", displacement)) {
                    list.add(new Row().set("year", model.str("year"))
                            .set("engine_modle", model.str("engineModel"))
                            .set("carId", model.str("carIds")));
                }
            } else {
                throw new OrderEndpoints.Refusal("参数错误");
            }
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- WeChat binding of the owner

    /**
     * GetQrCodeReq: carNo. The QR code (a base64 PNG) the owner scans to bind the shop's WeChat
     * account to the car: it names the shop and the plate ({@link #bindingQrCode}). WeChat is not
     * rebuilt here: an owner is bound only where the store says so (customers.subscribeStatus 1).
     */
    private Reply qrCode(Request request) {
        Row mechanic = caller(request);
        String carNo = plate(request.str("carNo"));
        if (carNo.isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入车牌号");
        }
        return Reply.ok(new Row().set("qrcode", bindingQrCode(request, mechanic.num("storeId"), carNo)));
    }

    /**
     * WechatInfoReq: carNo, checkSubscribeStatus. The bound owner's id (carOwnerInfo.ownerId); no
     * data while the car's owner has not bound the shop's WeChat (the app keeps polling).
     */
    private Reply wechatInfo(Request request) {
        Row mechanic = caller(request);
        Row car = findCar(mStore, mechanic.num("storeId"), plate(request.str("carNo")));
        Row owner = car == null ? null : owner(mStore, car);
        if (owner == null || owner.num("subscribeStatus") != 1) {
            return Reply.ok();
        }
        return Reply.ok(new Row().set("carOwnerInfo", new Row().set("ownerId", owner.num("ownerId"))));
    }

    // ---------------------------------------------------------------- mechanics

    /** Query storeId. MasterListRsp.DataBean: the shop's mechanics who can take work. */
    private Reply mechanics(Request request) {
        Row mechanic = caller(request);
        List<Row> list = new ArrayList<>();
        for (Row row : mStore.mechanics) {
            if (row.is("storeId", mechanic.get("storeId")) && !row.is("isDeleted", ShopStore.YES)
                    && !row.is("isDisabled", ShopStore.YES)) {
                list.add(new Row().set("userId", row.str("userId"))
                        .set("trueName", row.str("truename"))
                        .set("cellphone", row.str("cellphone")));
            }
        }
        return Reply.ok(new Row().set("storeId", mechanic.str("storeId"))
                .set("storeMechanics", list)
                .set("totalRecords", list.size()));
    }

    // ---------------------------------------------------------------- reception

    /** The inspection packages (AddCarCheckType). */
    private Reply combos(Request request) {
        Row mechanic = caller(request);
        List<Row> list = new ArrayList<>();
        for (Row combo : mCombos) {
            list.add(new Row().set("storeId", mechanic.num("storeId"))
                    .set("comboId", combo.num("comboId"))
                    .set("comboName", combo.str("comboName"))
                    .set("diySort", combo.num("diySort"))
                    .set("createdAt", combo.str("createdAt"))
                    .set("updatedAt", combo.str("updatedAt")));
        }
        return Reply.ok(list);
    }

    /**
     * ReceiveReqBean: carNo, carBrandId, carModel, carIds, vin, mileage, ownerId, ownerName,
     * cellphone, ownerSex, comboId (the inspection package), detectUserId (the mechanic who
     * inspects). Receives the car and opens its inspection sheet: status 1 with data.detectId.
     * A car whose inspection is not done yet gets status 11 and that inspection's detectId.
     */
    private Reply receiveForCheck(Request request) {
        Row mechanic = caller(request);
        int storeId = mechanic.num("storeId");
        String carNo = plate(request.str("carNo"));
        if (carNo.isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入车牌号");
        }
        if (text(request.str("mileage")).isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入当前里程数");
        }
        Row combo = ShopStore.find(mCombos, "comboId", request.num("comboId"));
        if (combo == null) {
            throw new OrderEndpoints.Refusal("请先选择检测类型");
        }
        Row inspector = mechanicOf(storeId, request.str("detectUserId"));
        if (inspector == null) {
            throw new OrderEndpoints.Refusal("请选择检测技师");
        }
        Row car = findCar(mStore, storeId, carNo);
        Row open = car == null ? null : openInspection(car);
        if (open != null) {
            return Reply.status(11, unfinished(open), new Row().set("detectId", open.str("detectId")));
        }
        car = receive(mechanic, car, carNo, request);

        Row inspection = mStore.add(mStore.inspections, "id", new Row());
        String detectNo = "JC" + ShopStore.now().substring(0, 10).replace("-", "")
                + String.format(Locale.US, "%04d", inspection.num("id"));
        List<Row> items = new ArrayList<>();
        for (Object itemId : (List<?>) combo.get("itemIds")) {
            items.add(newItem(ShopStore.find(templateItems(), "itemId", itemId)));
        }
        inspection.set("detectId", detectNo)
                .set("detectNo", detectNo)
                .set("storeId", storeId)
                .set("serviceType", SERVICE_CHECK)
                .set("comboId", combo.num("comboId"))
                .set("comboName", combo.str("comboName"))
                .set("mileage", car.str("mileage"))
                .set("receiveUserId", mechanic.num("userId"))
                .set("detectUserId", inspector.num("userId"))
                .set("skippedPush", 0)
                .set("shareCount", 0)
                .set("remark", "")
                .set("createdAt", ShopStore.now())
                .set("updatedAt", ShopStore.now())
                .set("items", items);
        setCarOf(inspection, car);
        counted(inspection);
        // The flow of the new inspection starts: the car is received, the inspector checks it.
        TaskEndpoints.syncFlows(mStore);
        return Reply.ok(new Row().set("detectId", detectNo));
    }

    /**
     * RepairAddCarReq: like a reception for an inspection, with serviceType instead of the package
     * and mechanic. Receives the car for a work order (no inspection sheet); RepairAddCarRsp.DataBean.
     */
    private Reply receiveForRepair(Request request) {
        Row mechanic = caller(request);
        String carNo = plate(request.str("carNo"));
        if (carNo.isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入车牌号");
        }
        Row serviceType = ShopStore.find(mServiceTypes, "key", text(request.str("serviceType")));
        if (serviceType == null) {
            throw new OrderEndpoints.Refusal("请选择服务类型");
        }
        if (text(request.str("mileage")).isEmpty()) {
            throw new OrderEndpoints.Refusal("请输入当前里程数");
        }
        Row car = receive(mechanic, findCar(mStore, mechanic.num("storeId"), carNo), carNo, request);
        Row info = carInfo(mStore, car);
        Row owner = owner(mStore, car);
        return Reply.ok(new Row()
                .set("storeCarId", car.num("carId"))
                .set("storeCarInfo", info)
                .set("ownerInfo", owner == null ? null : new Row().set("ownerId", owner.num("ownerId"))
                        .set("ownerName", owner.str("userName"))
                        .set("cellphone", owner.str("cellphone")))
                .set("serviceType", serviceType));
    }

    /** Keeps the car and owner data of a reception and notes who received the car. */
    private Row receive(Row mechanic, Row car, String carNo, Request request) {
        int storeId = mechanic.num("storeId");
        checkVin(request.str("vin"));
        Row owner = owner(mStore, storeId, request.num("ownerId") > 0 ? request.str("ownerId") : null,
                request.str("ownerName"), request.str("cellphone"),
                request.has("ownerSex") ? request.num("ownerSex") : null);
        if (car == null) {
            car = newCar(mStore, storeId, carNo);
        }
        setCar(car, request.str("vin"), request.str("mileage"), request.str("carBrandId"), request.str("carModel"),
                request.str("carIds"));
        if (owner != null) {
            setOwner(car, owner);
        }
        car.set("receiveCarBy", mechanic.num("userId")).set("receivedAt", ShopStore.now());
        return car;
    }

    // ---------------------------------------------------------------- the inspection sheet

    /** Query detectId. CarCheckDetailRsp.DataBean: the sheet by category, with the counts. */
    private Reply checkSheet(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectId"));
        Row car = carOf(inspection);
        Map<Integer, Row> categories = new LinkedHashMap<>();
        int checked = 0;
        List<Row> items = items(inspection);
        for (Row item : items) {
            Row category = categories.get(item.num("categoryId"));
            if (category == null) {
                category = new Row().set("categoryId", item.num("categoryId"))
                        .set("categoryName", item.str("categoryName"))
                        .set("detectItems", new ArrayList<Row>());
                categories.put(item.num("categoryId"), category);
            }
            rows(category.get("detectItems")).add(sheetItem(item));
            if (item.num("checkedStatus") == 1) {
                checked++;
            }
        }
        return Reply.ok(new Row()
                .set("detectId", inspection.str("detectId"))
                .set("comboId", inspection.num("comboId"))
                .set("carId", inspection.num("carId"))
                .set("storeCarInfo", car == null ? null : carInfo(mStore, car))
                .set("totalItemsCount", items.size())
                .set("checkedItemsCount", checked)
                .set("uncheckedItemsCount", items.size() - checked)
                .set("detectData", new ArrayList<>(categories.values())));
    }

    /**
     * RemarkUpdateReq: detectId, opType "remark" (remark: the remark of the whole inspection) or
     * "updateStatus" (detectStatus: every item not checked yet gets that result, the first part of
     * that result for each of its sub-items).
     */
    private Reply remarkOrSetRest(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectId"));
        String opType = text(request.str("opType"));
        if ("remark".equals(opType)) {
            inspection.set("remark", text(request.str("remark")));
        } else if ("updateStatus".equals(opType)) {
            editable(inspection);
            int status = request.num("detectStatus");
            if (status < GOOD || status > BAD) {
                throw new OrderEndpoints.Refusal("检测状态不正确");
            }
            List<Row> rest = new ArrayList<>();
            for (Row item : items(inspection)) {
                if (item.num("checkedStatus") == 1) {
                    continue;
                }
                for (Row subItem : rows(item.get("subItems"))) {
                    if (parts(subItem, status).isEmpty()) {
                        throw new OrderEndpoints.Refusal(item.str("itemName") + "的" + subItem.str("subItemName") + "没有"
                                + STATUS_NAMES[status] + "的选项，请单独录入");
                    }
                }
                rest.add(item);
            }
            for (Row item : rest) {
                for (Row subItem : rows(item.get("subItems"))) {
                    subItem.set("checkedStatus", 1).set("detectStatus", status)
                            .set("checkedPart", parts(subItem, status).get(0));
                }
                checkItem(item, status);
            }
            counted(inspection);
        } else {
            throw new OrderEndpoints.Refusal("操作类型不正确");
        }
        inspection.set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /**
     * SaveCheckPartItemReq: detectId, itemId, checkedItems ([{subItemId, subItemStatus 1..3,
     * subItemKey: the index of the chosen part within that result's parts}], one per sub-item),
     * uploadImages and uploadVideos (JSON arrays of urls as text; no uploadVideos clears the video),
     * detectRemark, itemMaintenances (the chosen suggestions joined with ","), recommendCases (the
     * recommended cases: [{caseId, caseName, caseTotalAmount, recommendItems: [{itemId,
     * itemQuantity, workAmount, totalAmount, recommendGoods: [{goodsId, goodsQuantity,
     * goodsUnitPrice, payUnitPrice, goodsAmount, goodsPayAmount}]}]}]).
     */
    private Reply saveItem(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectId"));
        editable(inspection);
        Row item = ShopStore.find(items(inspection), "itemId", request.num("itemId"));
        if (item == null) {
            throw new OrderEndpoints.Refusal("检测项不存在");
        }
        List<Row> subItems = rows(item.get("subItems"));
        Map<Integer, int[]> results = new LinkedHashMap<>();
        JsonElement checkedItems = json(request.get("checkedItems"));
        if (checkedItems != null && checkedItems.isJsonArray()) {
            for (JsonElement element : checkedItems.getAsJsonArray()) {
                JsonObject checked = element.getAsJsonObject();
                Row subItem = ShopStore.find(subItems, "subItemId", num(checked.get("subItemId")));
                int status = num(checked.get("subItemStatus"));
                int key = num(checked.get("subItemKey"));
                if (subItem == null) {
                    throw new OrderEndpoints.Refusal("检测子项不存在");
                }
                if (status < GOOD || status > BAD || key < 0 || key >= parts(subItem, status).size()) {
                    throw new OrderEndpoints.Refusal(subItem.str("subItemName") + "的检测结果不正确");
                }
                results.put(subItem.num("subItemId"), new int[]{status, key});
            }
        }
        if (results.size() != subItems.size()) {
            throw new OrderEndpoints.Refusal("请先操作完所有项再保存");
        }
        List<Row> cases = cases(request.get("recommendCases"));
        int worst = GOOD;
        for (Row subItem : subItems) {
            int[] result = results.get(subItem.num("subItemId"));
            subItem.set("checkedStatus", 1).set("detectStatus", result[0])
                    .set("checkedPart", parts(subItem, result[0]).get(result[1]));
            worst = Math.max(worst, result[0]);
        }
        checkItem(item, worst);
        item.set("detectRemark", text(request.str("detectRemark")))
                .set("uploadImages", texts(request.get("uploadImages")));
        item.set("uploadVideos", texts(request.get("uploadVideos")));
        if (request.has("itemMaintenances")) {
            List<String> chosen = Arrays.asList(text(request.str("itemMaintenances")).split(","));
            for (Row maintenance : rows(item.get("itemMaintenances"))) {
                maintenance.set("isChecked", chosen.contains(maintenance.str("itemMaintenance")) ? 1 : 0);
            }
        }
        item.set("recommendCases", cases);
        counted(inspection);
        inspection.set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /**
     * Query detectNo, itemId. DetectItemDetailRsp.DataBean: one item's results, photos, videos and
     * suggestions.
     */
    private Reply itemDetail(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectNo"));
        Row item = ShopStore.find(items(inspection), "itemId", request.num("itemId"));
        if (item == null) {
            throw new OrderEndpoints.Refusal("检测项不存在");
        }
        Row car = carOf(inspection);
        List<Row> detectInfo = new ArrayList<>();
        for (Row subItem : rows(item.get("subItems"))) {
            int status = subItem.num("detectStatus");
            detectInfo.add(new Row()
                    .set("itemId", subItem.str("subItemId"))
                    .set("parentItemId", item.str("itemId"))
                    .set("itemName", subItem.str("subItemName"))
                    .set("detectItem", subItem.num("checkedStatus") == 1 ? subItem.str("checkedPart") : "未检测")
                    .set("detectStatus", status)
                    .set("detectStatusDesc", STATUS_NAMES[status]));
        }
        Row inspector = ShopStore.find(mStore.mechanics, "userId", detectBy(inspection));
        return Reply.ok(new Row()
                .set("carNo", inspection.str("carNo"))
                .set("carBrandName", car == null ? "" : text(car.str("carBrandName")))
                .set("carModelName", car == null ? "" : text(car.str("carModelName")))
                .set("detectScore", score(inspection))
                .set("createdAt", inspection.str("createdAt"))
                .set("mileage", wholeNumber(inspection.str("mileage")))
                .set("detectStatus", item.num("detectStatus"))
                .set("showVideo", 0)
                .set("detectInfo", detectInfo)
                .set("uploadImages", images(item))
                .set("uploadVideos", videos(item))
                .set("detectBy", String.valueOf(detectBy(inspection)))
                .set("detectName", inspector == null ? "" : inspector.str("truename"))
                .set("remark", text(item.str("detectRemark")))
                .set("detectRemark", text(inspection.str("remark")))
                .set("flowStatus", inspection.str("flowStatus"))
                .set("cellphone", car == null ? "" : text(carInfo(mStore, car).str("cellphone")))
                .set("storeId", inspection.str("storeId"))
                .set("itemMaintenance", maintenances(item)));
    }

    // ---------------------------------------------------------------- reports

    /**
     * Query detectNo. CheckReportRsp.DataBean: the car and the checked items grouped by their
     * result (bad, ordinary, good).
     */
    private Reply report(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectNo"));
        Row car = carOf(inspection);
        Map<Integer, List<Row>> groups = new TreeMap<>();
        for (int status = GOOD; status <= BAD; status++) {
            groups.put(status, new ArrayList<>());
        }
        for (Row item : items(inspection)) {
            if (item.num("checkedStatus") == 1) {
                groups.get(item.num("detectStatus")).add(reportItem(item));
            }
        }
        int[] counts = itemCounts(inspection);
        Row inspector = ShopStore.find(mStore.mechanics, "userId", detectBy(inspection));
        Row carInfo = new Row()
                .set("carNo", inspection.str("carNo"))
                .set("carBrandName", car == null ? "" : text(car.str("carBrandName")))
                .set("carModelName", car == null ? "" : text(car.str("carModelName")))
                .set("carEmssion", car == null ? "" : text(car.str("carEmssion")))
                .set("carYear", car == null ? "" : text(car.str("carYear")))
                .set("brandImage", car == null ? "" : text(car.str("carBrandImage")))
                .set("cellphone", car == null ? "" : text(carInfo(mStore, car).str("cellphone")))
                .set("mileage", text(inspection.str("mileage")))
                .set("storeId", inspection.str("storeId"))
                .set("createdAt", inspection.str("createdAt"))
                .set("goodItemCount", counts[GOOD])
                .set("ordinaryItemCount", counts[ORDINARY])
                .set("badItemCount", counts[BAD])
                .set("detectScore", score(inspection))
                .set("detectBy", String.valueOf(detectBy(inspection)))
                .set("detectName", inspector == null ? "" : inspector.str("truename"));
        return Reply.ok(new Row()
                .set("carId", inspection.str("carId"))
                .set("detectId", inspection.str("detectId"))
                .set("car_info", carInfo)
                .set("detect_detail", new Row()
                        .set("bad", groups.get(BAD))
                        .set("ordinary", groups.get(ORDINARY))
                        .set("good", groups.get(GOOD))));
    }

    /** Query carId. The car's inspections, newest first (CheckRecordBean). */
    private Reply records(Request request) {
        Row mechanic = caller(request);
        Row car = car(mechanic, request.str("carId"));
        List<Row> list = new ArrayList<>();
        List<Row> inspections = inspectionsOf(car);
        Collections.reverse(inspections);
        for (Row inspection : inspections) {
            int[] counts = itemCounts(inspection);
            Row inspector = ShopStore.find(mStore.mechanics, "userId", detectBy(inspection));
            list.add(new Row()
                    .set("carId", car.num("carId"))
                    .set("carNo", inspection.str("carNo"))
                    .set("mileage", text(inspection.str("mileage")))
                    .set("detectNo", inspection.str("detectNo"))
                    .set("detectName", inspector == null ? "" : inspector.str("truename"))
                    .set("detectBy", detectBy(inspection))
                    .set("detectScore", score(inspection))
                    .set("detectGoodCount", counts[GOOD])
                    .set("detectOrdinaryCount", counts[ORDINARY])
                    .set("detectBadCount", counts[BAD])
                    .set("createdAt", inspection.str("createdAt")));
        }
        return Reply.ok(list);
    }

    /**
     * ComboPushInfoReq: detectId (carId). What the push screen shows: whether the report can be
     * pushed to the owner (bound to the shop's WeChat), the binding QR code, the share link.
     */
    private Reply pushInfo(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectId"));
        Row car = carOf(inspection);
        Row owner = car == null ? null : owner(mStore, car);
        boolean bound = owner != null && owner.num("subscribeStatus") == 1;
        boolean hasReport = checkedCount(inspection) > 0;
        Row shop = ShopStore.find(mStore.shops, "storeId", inspection.get("storeId"));
        String storeName = shop == null ? "" : shop.str("storeName");
        String notice;
        if (!hasReport) {
            notice = "检测报告还没有检测项，请先录入检测项";
        } else if (bound) {
            notice = "车主已关联微信，可直接推送检测报告";
        } else {
            notice = "车主尚未关联微信，请车主扫码关注后推送";
        }
        String title = storeName + "检测报告";
        String description = inspection.str("carNo") + "的车辆检测报告";
        // The report on this server, as the caller reads it.
        String url = "http://" + host(request) + "/detectreport?userId=" + mechanic.str("userId")
                + "&storeId=" + inspection.str("storeId") + "&detectNo=" + inspection.str("detectNo");
        return Reply.ok(new Row()
                .set("detectId", inspection.str("detectId"))
                .set("carId", inspection.num("carId"))
                .set("carNo", inspection.str("carNo"))
                .set("storeId", inspection.num("storeId"))
                .set("userId", mechanic.num("userId"))
                .set("storeName", storeName)
                .set("storeLogo", "")
                .set("isShowReport", hasReport ? 1 : 0)
                .set("isPush", hasReport && bound ? 1 : 0)
                .set("isWechatOwner", bound ? 1 : 0)
                .set("subscribeStatus", bound ? 1 : 0)
                .set("isShowShare", hasReport ? 1 : 0)
                .set("isSkipedHome", 0)
                .set("skippedpush", inspection.num("skippedPush"))
                .set("noticeMsg", notice)
                .set("qrcode", hasReport ? bindingQrCode(request, inspection.num("storeId"), inspection.str("carNo")) : "")
                .set("shareTitle", title)
                .set("shareDescription", description)
                .set("shareUrl", url)
                .set("shareMiniprogram", new Row()
                        .set("MINIPROGRAM_TYPE_PREVIEW", 0)
                        .set("appId", "")
                        .set("officialAccountId", "")
                        .set("shareTitle", title)
                        .set("shareDescription", description)
                        .set("shareUrl", url)
                        .set("shareImage", "")));
    }

    /**
     * ShareOrPushReq: detectId, opType "push" (send the report to the bound owner), "skippedpush"
     * (go on without sending it) or "share" (the report was shared).
     */
    private Reply shareOrPush(Request request) {
        Row mechanic = caller(request);
        Row inspection = inspection(mechanic, request.str("detectId"));
        String opType = text(request.str("opType"));
        if (checkedCount(inspection) == 0) {
            throw new OrderEndpoints.Refusal("检测报告还没有检测项");
        }
        if ("share".equals(opType)) {
            inspection.set("shareCount", inspection.num("shareCount") + 1);
        } else if ("push".equals(opType)) {
            Row car = carOf(inspection);
            Row owner = car == null ? null : owner(mStore, car);
            if (owner == null || owner.num("subscribeStatus") != 1) {
                throw new OrderEndpoints.Refusal("车主尚未关联微信，请先扫码关注");
            }
            inspection.set("pushedToOwnerAt", ShopStore.now());
        } else if ("skippedpush".equals(opType)) {
            inspection.set("skippedPush", 1);
        } else {
            throw new OrderEndpoints.Refusal("操作类型不正确");
        }
        // The first push, share or skip closes the push step; the caller then confirms the work.
        if (inspection.num("pushUserId") <= 0) {
            inspection.set("pushUserId", mechanic.num("userId")).set("pushAt", ShopStore.now());
        }
        inspection.set("updatedAt", ShopStore.now());
        TaskEndpoints.syncFlows(mStore);
        return Reply.ok(new Row());
    }

    // ---------------------------------------------------------------- work confirmation

    /**
     * Query carId, detectNo (optional). ConfirmWorkListRsp.DataBean: the car and the problems to
     * decide on, those of that inspection, else every problem of the car not repaired yet.
     */
    private Reply waitWorkList(Request request) {
        Row mechanic = caller(request);
        List<Row[]> problems = new ArrayList<>();
        Row car;
        if (!text(request.str("detectNo")).isEmpty()) {
            Row inspection = inspection(mechanic, request.str("detectNo"));
            car = carOf(inspection);
            for (Row item : items(inspection)) {
                if (item.num("checkedStatus") == 1 && item.num("detectStatus") >= ORDINARY) {
                    problems.add(new Row[]{inspection, item});
                }
            }
        } else {
            car = car(mechanic, request.str("carId"));
            problems.addAll(remainingProblems(car));
        }
        List<Row> list = new ArrayList<>();
        for (Row[] problem : problems) {
            Row item = problem[1];
            List<Row> cases = caseBeans(item);
            Row chosen = chosenCase(item);
            list.add(new Row()
                    .set("detectNo", problem[0].str("detectNo"))
                    .set("itemId", item.str("itemId"))
                    .set("itemName", item.str("itemName"))
                    .set("detectStatus", item.num("detectStatus"))
                    .set("confirmStatus", item.num("confirmStatus"))
                    .set("confirmType", item.num("confirmStatus"))
                    .set("confirmedItemTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, false)))
                    .set("confirmedGoodsTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, true)))
                    .set("recommendCases", cases));
        }
        Row data = new Row().set("problems", list);
        if (car != null) {
            data.set("carNo", car.str("carNo"))
                    .set("brandImage", text(car.str("carBrandImage")))
                    .set("carBrandName", text(car.str("carBrandName")))
                    .set("carModelName", text(car.str("carModelName")))
                    .set("carEmssion", text(car.str("carEmssion")))
                    .set("carYear", text(car.str("carYear")))
                    .set("mileage", text(car.str("mileage")));
        }
        return Reply.ok(data);
    }

    /**
     * ConfirmWorkReq: carId, detectNo (optional), itemOptions (JSON text: [{detect_no, item_id,
     * repair_status 1 here / 2 next time / 3 elsewhere, recommend_case_id}]). Keeps the owner's
     * decisions, finishes the inspections concerned and, when work is to be done here, opens a work
     * order with the chosen cases' projects and goods (data.orderNo).
     */
    private Reply confirmWork(Request request) {
        Row mechanic = caller(request);
        JsonElement options = json(request.get("itemOptions"));
        if (options == null || !options.isJsonArray() || options.getAsJsonArray().size() == 0) {
            throw new OrderEndpoints.Refusal("请选择施工项目");
        }
        List<Row[]> decided = new ArrayList<>();
        List<Integer> statuses = new ArrayList<>();
        List<Row> chosenCases = new ArrayList<>();
        for (JsonElement element : options.getAsJsonArray()) {
            JsonObject option = element.getAsJsonObject();
            Row inspection = inspection(mechanic, str(option.get("detect_no")));
            Row item = ShopStore.find(items(inspection), "itemId", num(option.get("item_id")));
            if (item == null || item.num("checkedStatus") != 1 || item.num("detectStatus") < ORDINARY) {
                throw new OrderEndpoints.Refusal("施工项目不存在");
            }
            int status = num(option.get("repair_status"));
            if (status < REPAIR_HERE || status > REPAIR_ELSEWHERE) {
                throw new OrderEndpoints.Refusal("请选择" + item.str("itemName") + "的施工方式");
            }
            List<Row> cases = rows(item.get("recommendCases"));
            Row chosen = null;
            String caseId = str(option.get("recommend_case_id"));
            if (!caseId.isEmpty()) {
                chosen = ShopStore.find(cases, "caseId", caseId);
                if (chosen == null) {
                    throw new OrderEndpoints.Refusal(item.str("itemName") + "的方案不存在");
                }
            } else if (!cases.isEmpty()) {
                chosen = cases.get(0);
            }
            decided.add(new Row[]{inspection, item});
            statuses.add(status);
            chosenCases.add(chosen);
        }
        // The work order's projects and goods: those of the cases chosen for work here.
        JsonArray sent = new JsonArray();
        for (int i = 0; i < decided.size(); i++) {
            if (statuses.get(i) == REPAIR_HERE && chosenCases.get(i) != null) {
                for (Row project : rows(chosenCases.get(i).get("recommendItems"))) {
                    sent.add(orderItem(project));
                }
            }
        }
        List<Row> orderItems = OrderEndpoints.orderItems(mStore, sent.toString());
        Row first = decided.get(0)[0];
        Row car = carOf(first);
        String now = ShopStore.now();
        for (int i = 0; i < decided.size(); i++) {
            Row inspection = decided.get(i)[0];
            Row item = decided.get(i)[1];
            Row chosen = chosenCases.get(i);
            int status = statuses.get(i);
            item.set("confirmStatus", status).set("confirmedAt", now);
            for (Row one : rows(item.get("recommendCases"))) {
                boolean isChosen = one == chosen;
                one.set("isConfirmed", isChosen ? 1 : 0)
                        .set("confirmType", isChosen ? status : 0)
                        .set("confirmStatus", isChosen ? status : 0);
            }
        }
        String orderNo = "";
        if (!orderItems.isEmpty() && car != null) {
            orderNo = OrderEndpoints.addWorkOrder(mStore, car, car.num("ownerId"), first.str("serviceType"),
                    OrderEndpoints.ORDER_REPAIR, orderItems, first.num("receiveUserId"), mechanic.num("userId"),
                    "").str("orderNo");
        }
        for (Row[] one : decided) {
            Row inspection = one[0];
            if (!orderNo.isEmpty() && inspection.str("orderNo") == null) {
                inspection.set("orderNo", orderNo);
            }
            if (inspection.num("confirmUserId") <= 0) {
                inspection.set("confirmUserId", mechanic.num("userId")).set("confirmAt", now);
            }
            counted(inspection);
            inspection.set("updatedAt", now);
        }
        // The flows of the confirmed inspections end.
        TaskEndpoints.syncFlows(mStore);
        return Reply.ok(new Row().set("orderNo", orderNo));
    }

    // ---------------------------------------------------------------- uploads

    /**
     * Multipart type, userId, storeId, file: keeps the image (or the video) in memory and answers
     * its url on the host the app named ({imgUrl, fullName, imIid} or {videoUrl, imgUrl,
     * videoFullName}; a video has no preview image here).
     */
    private Reply upload(Request request, boolean video) {
        caller(request);
        Request.UploadedFile file = request.getFile();
        if (file == null || file.getBytes().length == 0) {
            throw new OrderEndpoints.Refusal(video ? "请选择上传的视频" : "请选择上传的图片");
        }
        String id = String.valueOf(mStore.nextId());
        String name = text(file.getFileName()).replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) {
            name = video ? "video.mp4" : "image.jpg";
        }
        String path = "/uploads/" + id + "/" + name;
        mUploads.put(path, file);
        String url = "http://" + host(request) + path;
        if (video) {
            return Reply.ok(new Row().set("videoUrl", url).set("imgUrl", "").set("videoFullName", file.getFileName()));
        }
        return Reply.ok(new Row().set("imgUrl", url).set("fullName", file.getFileName()).set("imIid", id));
    }

    /** An uploaded file, as it was sent. */
    private Reply uploaded(Request request) {
        Request.UploadedFile file = mUploads.get(request.getPath());
        if (file == null) {
            throw new OrderEndpoints.Refusal("文件不存在");
        }
        return Reply.file(contentType(file.getFileName()), file.getBytes());
    }

    // ---------------------------------------------------------------- shared with other parts

    /** A car with its owner's fields, in the shape of the app's StoreCarInfo beans. */
    static Row carInfo(ShopStore store, Row car) {
        Row owner = owner(store, car);
        return new Row()
                .set("carId", car.num("carId"))
                .set("carNo", car.str("carNo"))
                .set("vin", text(car.str("vin")))
                .set("mileage", text(car.str("mileage")))
                .set("carBrandId", car.num("carBrandId"))
                .set("carBrandName", text(car.str("carBrandName")))
                .set("carBrandImage", text(car.str("carBrandImage")))
                .set("carModel", text(car.str("carModel")))
                .set("carModelName", text(car.str("carModelName")))
                .set("carName", text(car.str("carName")))
                .set("carEmssion", text(car.str("carEmssion")))
                .set("carYear", text(car.str("carYear")))
                .set("carIds", text(car.str("carIds")))
                .set("storeId", car.num("storeId"))
                .set("ownerId", owner == null ? 0 : owner.num("ownerId"))
                .set("ownerName", owner == null ? "" : text(owner.str("userName")))
                .set("cellphone", owner == null ? "" : text(owner.str("cellphone")))
                .set("ownerSex", owner == null ? 0 : owner.num("ownerSex"))
                .set("nickName", owner == null ? "" : text(owner.str("nickName")))
                .set("headImgUrl", owner == null ? "" : text(owner.str("headImgUrl")))
                .set("isWechatOwner", owner != null && owner.num("subscribeStatus") == 1 ? 1 : 0);
    }

    /** The car's owner (a customers row), or null. */
    static Row owner(ShopStore store, Row car) {
        return car.num("ownerId") > 0 ? ShopStore.find(store.customers, "ownerId", car.num("ownerId")) : null;
    }

    // ---------------------------------------------------------------- inspections

    /** A new sheet item from the package's check item: nothing checked yet. */
    private Row newItem(Row template) {
        List<Row> subItems = new ArrayList<>();
        for (Row subItem : rows(template.get("subItems"))) {
            subItems.add(new Row().set("subItemId", subItem.num("subItemId"))
                    .set("subItemName", subItem.str("subItemName"))
                    .set("goodsPart", subItem.get("goodsPart"))
                    .set("ordinaryPart", subItem.get("ordinaryPart"))
                    .set("badPart", subItem.get("badPart"))
                    .set("checkedStatus", 0)
                    .set("detectStatus", 0)
                    .set("checkedPart", ""));
        }
        List<Row> maintenances = new ArrayList<>();
        for (Object maintenance : (List<?>) template.get("maintenances")) {
            maintenances.add(new Row().set("itemMaintenance", maintenance).set("isChecked", 0));
        }
        return new Row()
                .set("itemId", template.num("itemId"))
                .set("itemName", template.str("itemName"))
                .set("description", template.str("description"))
                .set("categoryId", template.num("categoryId"))
                .set("categoryName", template.str("categoryName"))
                .set("checkedStatus", 0)
                .set("detectStatus", 0)
                .set("detectRemark", "")
                .set("subItems", subItems)
                .set("itemMaintenances", maintenances)
                .set("uploadImages", new ArrayList<String>())
                .set("uploadVideos", new ArrayList<String>())
                .set("recommendCases", new ArrayList<Row>())
                .set("confirmStatus", 0);
    }

    private static void checkItem(Row item, int status) {
        item.set("checkedStatus", 1).set("detectStatus", status).set("checkedAt", ShopStore.now());
    }

    private Row sheetItem(Row item) {
        List<Row> checkParts = new ArrayList<>();
        for (Row subItem : rows(item.get("subItems"))) {
            int status = subItem.num("detectStatus");
            checkParts.add(new Row()
                    .set("parentItemId", item.num("itemId"))
                    .set("subItemId", subItem.num("subItemId"))
                    .set("subItemName", subItem.str("subItemName"))
                    .set("checkedStatus", subItem.num("checkedStatus"))
                    .set("checkedPart", text(subItem.str("checkedPart")))
                    .set("checkedPartMsg", subItem.num("checkedStatus") == 1 ? subItem.str("checkedPart") : "未检测")
                    .set("detectStatus", status)
                    .set("detectStatusMsg", STATUS_NAMES[status])
                    .set("goodsPart", subItem.get("goodsPart"))
                    .set("ordinaryPart", subItem.get("ordinaryPart"))
                    .set("badPart", subItem.get("badPart")));
        }
        Row chosen = chosenCase(item);
        return new Row()
                .set("itemId", item.num("itemId"))
                .set("itemName", item.str("itemName"))
                .set("detectRemark", text(item.str("detectRemark")))
                .set("checkedStatus", item.num("checkedStatus"))
                .set("checkParts", checkParts)
                .set("uploadImages", item.get("uploadImages"))
                .set("uploadVideos", item.get("uploadVideos"))
                // Videos have no preview image here (see upload).
                .set("uploadVideosImages", new ArrayList<String>())
                .set("itemMaintenances", item.get("itemMaintenances"))
                .set("recommendCases", caseBeans(item))
                .set("recommendItemTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, false)))
                .set("recommendGoodsTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, true)));
    }

    private Row reportItem(Row item) {
        int status = item.num("detectStatus");
        Row chosen = chosenCase(item);
        List<Row> subItems = new ArrayList<>();
        for (Row subItem : rows(item.get("subItems"))) {
            subItems.add(new Row()
                    .set("itemId", subItem.num("subItemId"))
                    .set("parentItemId", item.num("itemId"))
                    .set("itemName", subItem.str("subItemName"))
                    .set("detectResult", text(subItem.str("checkedPart")))
                    .set("detectStatus", subItem.num("detectStatus"))
                    .set("detectDesc", STATUS_NAMES[subItem.num("detectStatus")]));
        }
        return new Row()
                .set("itemId", item.num("itemId"))
                .set("parentItemName", item.str("itemName"))
                .set("description", text(item.str("description")))
                .set("detectStatus", status)
                .set("detectDesc", STATUS_TITLES[status])
                .set("detectRemark", text(item.str("detectRemark")))
                .set("isRepair", item.num("confirmStatus") == REPAIR_HERE ? 1 : 0)
                .set("items", subItems)
                .set("itemMaintenance", maintenances(item))
                .set("recommendCases", caseBeans(item))
                .set("recommendItemTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, false)))
                .set("recommendGoodsTotalAmount", amountText(chosen == null ? 0 : caseAmount(chosen, true)))
                .set("showVideo", 0)
                .set("uploadImages", images(item))
                .set("uploadVideos", videos(item));
    }

    /** The item's photos as ReportItemImageBean. */
    private static List<Row> images(Row item) {
        List<Row> list = new ArrayList<>();
        List<?> urls = (List<?>) item.get("uploadImages");
        for (int i = 0; i < urls.size(); i++) {
            list.add(new Row().set("imageName", String.valueOf(urls.get(i))).set("videoUrl", "")
                    .set("videoImageUrl", "").set("isSystemImage", 0).set("isShow", 1).set("diySort", i)
                    .set("remark", item.str("itemName")));
        }
        return list;
    }

    /** The item's videos as ReportItemImageBean (without preview images). */
    private static List<Row> videos(Row item) {
        List<Row> list = new ArrayList<>();
        List<?> urls = (List<?>) item.get("uploadVideos");
        for (int i = 0; i < urls.size(); i++) {
            list.add(new Row().set("imageName", "").set("videoUrl", String.valueOf(urls.get(i)))
                    .set("videoImageUrl", "").set("isSystemImage", 0).set("isShow", 1).set("diySort", i)
                    .set("remark", item.str("itemName")));
        }
        return list;
    }

    /** The chosen suggestions of the item. */
    private static List<String> maintenances(Row item) {
        List<String> list = new ArrayList<>();
        for (Row maintenance : rows(item.get("itemMaintenances"))) {
            if (maintenance.num("isChecked") == 1) {
                list.add(maintenance.str("itemMaintenance"));
            }
        }
        return list;
    }

    /**
     * The recommended cases as the app posts them (their projects and goods by id), kept with the
     * names of the shop's projects and goods.
     */
    private List<Row> cases(JsonElement posted) {
        List<Row> cases = new ArrayList<>();
        JsonElement array = json(posted);
        if (array == null || !array.isJsonArray()) {
            return cases;
        }
        for (JsonElement element : array.getAsJsonArray()) {
            if (element == null || !element.isJsonObject()) {
                continue;
            }
            JsonObject one = element.getAsJsonObject();
            List<Row> projects = new ArrayList<>();
            JsonElement items = one.get("recommendItems");
            if (items != null && items.isJsonArray()) {
                for (JsonElement itemElement : items.getAsJsonArray()) {
                    JsonObject item = itemElement.getAsJsonObject();
                    List<Row> goods = new ArrayList<>();
                    JsonElement goodsArray = item.get("recommendGoods");
                    if (goodsArray != null && goodsArray.isJsonArray()) {
                        for (JsonElement goodsElement : goodsArray.getAsJsonArray()) {
                            JsonObject good = goodsElement.getAsJsonObject();
                            Row shopGood = OrderEndpoints.good(mStore, str(good.get("goodsId")));
                            if (shopGood == null) {
                                throw new OrderEndpoints.Refusal("商品不存在");
                            }
                            goods.add(new Row()
                                    .set("goodsId", shopGood.str("id"))
                                    .set("goodsName", text(shopGood.str("name")))
                                    .set("goodsQuantity", num(good.get("goodsQuantity")))
                                    .set("goodsUnitPrice", money(str(good.get("goodsUnitPrice"))))
                                    .set("payUnitPrice", money(str(good.get("payUnitPrice"))))
                                    .set("goodsAmount", money(str(good.get("goodsAmount"))))
                                    .set("goodsPayAmount", money(str(good.get("goodsPayAmount")))));
                        }
                    }
                    Row project = OrderEndpoints.project(mStore, str(item.get("itemId")));
                    if (project == null) {
                        throw new OrderEndpoints.Refusal("项目不存在");
                    }
                    int quantity = Math.max(1, num(item.get("itemQuantity")));
                    double workAmount = money(str(item.get("workAmount")));
                    projects.add(new Row()
                            .set("itemId", project.str("id"))
                            .set("itemName", text(project.str("name")))
                            .set("itemQuantity", quantity)
                            .set("workAmount", workAmount)
                            .set("totalAmount", workAmount * quantity)
                            .set("recommendGoods", goods));
                }
            }
            if (projects.isEmpty()) {
                continue;
            }
            Row kept = new Row()
                    .set("caseId", num(one.get("caseId")))
                    .set("caseIndex", cases.size())
                    .set("caseName", str(one.get("caseName")))
                    .set("recommendItems", projects)
                    .set("isConfirmed", 0)
                    .set("confirmType", 0)
                    .set("confirmStatus", 0);
            kept.set("caseTotalAmount", caseAmount(kept, false) + caseAmount(kept, true));
            cases.add(kept);
        }
        return cases;
    }

    /** The item's cases as CaseListBean, the projects and goods with the fields the app reads. */
    private static List<Row> caseBeans(Row item) {
        List<Row> list = new ArrayList<>();
        for (Row kept : rows(item.get("recommendCases"))) {
            List<Row> projects = new ArrayList<>();
            for (Row project : rows(kept.get("recommendItems"))) {
                List<Row> goods = new ArrayList<>();
                for (Row good : rows(project.get("recommendGoods"))) {
                    goods.add(new Row()
                            .set("goodsId", good.str("goodsId"))
                            .set("goodsName", good.str("goodsName"))
                            .set("goodsTitle", good.str("goodsName"))
                            .set("goodsQuantity", good.num("goodsQuantity"))
                            .set("quantity", good.num("goodsQuantity"))
                            .set("goodsUnitPrice", money(good.get("goodsUnitPrice")))
                            .set("goodsPrice", money(good.get("goodsUnitPrice")))
                            .set("payUnitPrice", money(good.get("payUnitPrice")))
                            .set("goodsAmount", money(good.get("goodsAmount")))
                            .set("goodsPayAmount", money(good.get("goodsPayAmount"))));
                }
                projects.add(new Row()
                        .set("itemId", project.str("itemId"))
                        .set("itemName", project.str("itemName"))
                        .set("itemQuantity", project.num("itemQuantity"))
                        .set("workAmount", money(project.get("workAmount")))
                        .set("recommendGoods", goods));
            }
            list.add(new Row()
                    .set("caseId", kept.num("caseId"))
                    .set("caseIndex", kept.num("caseIndex"))
                    .set("caseName", kept.str("caseName"))
                    .set("caseTotalAmount", money(kept.get("caseTotalAmount")))
                    .set("confirmStatus", kept.num("confirmStatus"))
                    .set("isConfirmed", kept.num("isConfirmed"))
                    .set("confirmType", kept.num("confirmType"))
                    .set("recommendItems", projects));
        }
        return list;
    }

    /** The case the owner chose, else the first one, else null. */
    private static Row chosenCase(Row item) {
        List<Row> cases = rows(item.get("recommendCases"));
        for (Row one : cases) {
            if (one.num("isConfirmed") == 1) {
                return one;
            }
        }
        return cases.isEmpty() ? null : cases.get(0);
    }

    /** The case's project total (work), or its goods total. */
    private static double caseAmount(Row kept, boolean goods) {
        double amount = 0;
        for (Row project : rows(kept.get("recommendItems"))) {
            if (!goods) {
                amount += money(project.get("totalAmount"));
                continue;
            }
            for (Row good : rows(project.get("recommendGoods"))) {
                amount += money(good.get("goodsPayAmount"));
            }
        }
        return amount;
    }

    /** The inspection of the caller's shop named by detectId or detectNo (the same text). */
    private Row inspection(Row mechanic, String detectId) {
        String id = text(detectId);
        if (id.isEmpty()) {
            throw new OrderEndpoints.Refusal("检测单号不能为空");
        }
        for (Row inspection : mStore.inspections) {
            if (inspection.is("detectId", id) && inspection.is("storeId", mechanic.get("storeId"))) {
                return inspection;
            }
        }
        throw new OrderEndpoints.Refusal("检测单不存在");
    }

    /** Results can be entered while the inspection runs. */
    private static void editable(Row inspection) {
        if (inspection.num("isExit") == 1) {
            throw new OrderEndpoints.Refusal("该检测流程已终止");
        }
        if (inspection.num("confirmUserId") > 0) {
            throw new OrderEndpoints.Refusal("该检测已完成");
        }
    }

    /** Whether the inspection's flow still runs: its work is not confirmed, the flow not stopped. */
    private static boolean isOpen(Row inspection) {
        return inspection.num("confirmUserId") <= 0 && inspection.num("isExit") != 1;
    }

    private static String unfinished(Row inspection) {
        int step = inspection.num("flowStatus");
        return "该车辆有未完成的任务（" + (step > 0 && step < STEP_NAMES.length ? STEP_NAMES[step] : "车辆检测") + "）";
    }

    private Row openInspection(Row car) {
        for (Row inspection : inspectionsOf(car)) {
            if (isOpen(inspection)) {
                return inspection;
            }
        }
        return null;
    }

    /** The car's inspections, oldest first. */
    private List<Row> inspectionsOf(Row car) {
        List<Row> list = new ArrayList<>();
        for (Row inspection : mStore.inspections) {
            if (inspection.is("carId", car.get("carId")) && inspection.is("storeId", car.get("storeId"))) {
                list.add(inspection);
            }
        }
        return list;
    }

    /**
     * The car's problems not repaired: for each check item, its latest result when that was
     * ordinary or bad and the owner did not have it repaired here ({inspection, item} each).
     */
    private List<Row[]> remainingProblems(Row car) {
        Map<String, Row[]> latest = new LinkedHashMap<>();
        for (Row inspection : inspectionsOf(car)) {
            if (inspection.num("isExit") == 1) {
                continue;
            }
            for (Row item : items(inspection)) {
                if (item.num("checkedStatus") == 1) {
                    latest.put(item.str("itemName"), new Row[]{inspection, item});
                }
            }
        }
        List<Row[]> list = new ArrayList<>();
        for (Row[] problem : latest.values()) {
            if (problem[1].num("detectStatus") >= ORDINARY && problem[1].num("confirmStatus") != REPAIR_HERE) {
                list.add(problem);
            }
        }
        return list;
    }

    private static List<Row> items(Row inspection) {
        return rows(inspection.get("items"));
    }

    private static int checkedCount(Row inspection) {
        int count = 0;
        for (Row item : items(inspection)) {
            if (item.num("checkedStatus") == 1) {
                count++;
            }
        }
        return count;
    }

    /** How many checked items have each result (indexed by GOOD, ORDINARY, BAD). */
    private static int[] itemCounts(Row inspection) {
        int[] counts = new int[BAD + 1];
        for (Row item : items(inspection)) {
            if (item.num("checkedStatus") == 1) {
                counts[item.num("detectStatus")]++;
            }
        }
        return counts;
    }

    /** The score of the inspection: the share of the checked items in good order, out of 100. */
    private static String score(Row inspection) {
        int[] counts = itemCounts(inspection);
        int checked = counts[GOOD] + counts[ORDINARY] + counts[BAD];
        return checked == 0 ? "0" : String.valueOf(Math.round(counts[GOOD] * 100.0 / checked));
    }

    /** Who inspects (inspected) the car. */
    private static int detectBy(Row inspection) {
        return inspection.num("detectUserId");
    }

    /** Keeps the inspection's counts of checked items by result and of the items repaired here. */
    private static void counted(Row inspection) {
        int[] counts = itemCounts(inspection);
        int repair = 0;
        for (Row item : items(inspection)) {
            if (item.num("confirmStatus") == REPAIR_HERE) {
                repair++;
            }
        }
        inspection.set("goodItemCount", counts[GOOD])
                .set("ordinaryItemCount", counts[ORDINARY])
                .set("badItemCount", counts[BAD])
                .set("repairItemCount", repair);
    }

    private Row carOf(Row inspection) {
        return ShopStore.find(mStore.cars, "carId", inspection.get("carId"));
    }

    private static void setCarOf(Row inspection, Row car) {
        inspection.set("carId", car.num("carId"))
                .set("carNo", car.str("carNo"))
                .set("carBrandName", text(car.str("carBrandName")))
                .set("brandImage", text(car.str("carBrandImage")))
                .set("carModelName", text(car.str("carModelName")))
                .set("ownerId", car.num("ownerId"));
    }

    /** The running inspections of a changed car show its new data. */
    private void updateInspections(Row car) {
        for (Row inspection : inspectionsOf(car)) {
            if (isOpen(inspection)) {
                setCarOf(inspection, car);
            }
        }
    }

    // ---------------------------------------------------------------- cars and owners

    /** The car belongs to the customer. */
    static void setOwner(Row car, Row owner) {
        car.set("ownerId", owner.num("ownerId"));
    }

    /** The car of the caller's shop with the given id. */
    private Row car(Row mechanic, String carId) {
        Row car = ShopStore.find(mStore.cars, "carId", text(carId));
        if (text(carId).isEmpty() || car == null || !car.is("storeId", mechanic.get("storeId"))) {
            throw new OrderEndpoints.Refusal("车辆不存在");
        }
        return car;
    }

    /** The car of the shop with this plate, or null. */
    static Row findCar(ShopStore store, int storeId, String carNo) {
        for (Row car : store.cars) {
            if (car.is("storeId", storeId) && car.is("carNo", carNo)) {
                return car;
            }
        }
        return null;
    }

    /** A new car of the shop, with only its plate. */
    static Row newCar(ShopStore store, int storeId, String carNo) {
        String now = ShopStore.now();
        return store.add(store.cars, "carId", new Row())
                .set("storeId", storeId)
                .set("carNo", carNo)
                .set("vin", "")
                .set("mileage", "")
                .set("carBrandId", 0)
                .set("carBrandName", "")
                .set("carBrandImage", "")
                .set("carModel", "")
                .set("carIds", "")
                .set("carModelName", "")
                .set("carName", "")
                .set("carEmssion", "")
                .set("carYear", "")
                .set("ownerId", 0)
                .set("receiveCarBy", 0)
                .set("receivedAt", "")
                .set("createdAt", now)
                .set("updatedAt", now);
    }

    /** Sets what is given of the car's VIN, mileage and model (the catalogue names the model). */
    static void setCar(Row car, String vin, String mileage, String brandId, String series, String carIds) {
        if (!text(vin).isEmpty()) {
            car.set("vin", checkVin(vin));
        }
        if (!text(mileage).isEmpty()) {
            car.set("mileage", text(mileage));
        }
        Row model = model(carIds);
        if (model != null) {
            Row brand = brand(model.str("carBrandId"));
            car.set("carIds", model.str("carIds"))
                    .set("carBrandId", model.num("carBrandId"))
                    .set("carBrandName", brand.str("carBrandName"))
                    .set("carBrandImage", brand.str("carBrandImage"))
                    .set("carModel", model.str("series"))
                    .set("carModelName", model.str("carModelName"))
                    .set("carName", brand.str("carBrandName") + " " + model.str("series"))
                    .set("carEmssion", model.str("displacement"))
                    .set("carYear", model.str("year"));
        } else if (brand(brandId) != null && !text(series).isEmpty()) {
            Row brand = brand(brandId);
            car.set("carIds", text(carIds))
                    .set("carBrandId", brand.num("carBrandId"))
                    .set("carBrandName", brand.str("carBrandName"))
                    .set("carBrandImage", brand.str("carBrandImage"))
                    .set("carModel", text(series))
                    .set("carModelName", text(series))
                    .set("carName", brand.str("carBrandName") + " " + text(series))
                    .set("carEmssion", "")
                    .set("carYear", "");
        }
        car.set("updatedAt", ShopStore.now());
    }

    /**
     * The customer that ownerId names, else the one with the cellphone, else a new one when a name
     * or a phone is given; keeps the given name, phone and sex. Null when nothing names a customer.
     */
    static Row owner(ShopStore store, int storeId, String ownerId, String name, String cellphone, Integer sex) {
        String phone = text(cellphone);
        Row owner = null;
        if (!text(ownerId).isEmpty() && !"0".equals(text(ownerId))) {
            owner = ShopStore.find(store.customers, "ownerId", text(ownerId));
            if (owner == null || !owner.is("storeId", storeId)) {
                throw new OrderEndpoints.Refusal("客户不存在");
            }
        }
        if (!phone.isEmpty()) {
            for (Row other : store.customers) {
                if (other.is("storeId", storeId) && other.is("cellphone", phone)) {
                    if (owner != null && other != owner) {
                        throw new OrderEndpoints.Refusal("该手机号已是其他客户的手机号");
                    }
                    owner = other;
                }
            }
        }
        if (owner == null) {
            if (text(name).isEmpty() && phone.isEmpty()) {
                return null;
            }
            owner = CustomerEndpoints.newCustomer(store, storeId);
        }
        if (!text(name).isEmpty()) {
            owner.set("userName", text(name));
        }
        if (!phone.isEmpty()) {
            owner.set("cellphone", phone);
        }
        if (sex != null) {
            owner.set("ownerSex", sex);
        }
        owner.set("updatedAt", ShopStore.now());
        return owner;
    }

    /** The VIN as kept; refused unless empty or 17 characters. */
    static String checkVin(String vin) {
        String clean = vin(vin);
        if (!clean.isEmpty() && clean.length() != 17) {
            throw new OrderEndpoints.Refusal("请输入正确的VIN码");
        }
        return clean;
    }

    /** A mechanic of the shop who can take work, by userId. */
    private Row mechanicOf(int storeId, String userId) {
        Row mechanic = ShopStore.find(mStore.mechanics, "userId", text(userId));
        if (text(userId).isEmpty() || mechanic == null || !mechanic.is("storeId", storeId)
                || mechanic.is("isDeleted", ShopStore.YES) || mechanic.is("isDisabled", ShopStore.YES)) {
            return null;
        }
        return mechanic;
    }

    private Row caller(Request request) {
        Row mechanic = LoginEndpoints.caller(mStore, request);
        if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
            throw new OrderEndpoints.Refusal("用户不存在");
        }
        return mechanic;
    }

    // ---------------------------------------------------------------- the catalogue

    private static Row brand(String brandId) {
        return text(brandId).isEmpty() ? null : ShopStore.find(BRANDS, "carBrandId", text(brandId));
    }

    private static Row model(String carIds) {
        return text(carIds).isEmpty() ? null : ShopStore.find(MODELS, "carIds", text(carIds));
    }

    private static Row vinModel(Row model) {
        Row brand = brand(model.str("carBrandId"));
        return new Row()
                .set("carBrandId", model.str("carBrandId"))
                .set("carBrandName", brand.str("carBrandName"))
                .set("carBrandImage", brand.str("carBrandImage"))
                .set("carIds", model.str("carIds"))
                .set("carModel", model.str("series"))
                .set("carEmssion", model.str("displacement"))
                .set("carYear", model.str("year"))
                .set("carTitle", brand.str("carBrandName") + " " + model.str("carModelName"));
    }

    /** The model year that the 10th character of a VIN names: 1..9 2001..2009, A..Y 2010..2030. */
    private static int modelYear(char code) {
        if (code >= '1' && code <= '9') {
            return 2000 + (code - '0');
        }
        int index = "ABCDEFGHJKLMNPRSTVWXY".indexOf(code);
        return index < 0 ? 0 : 2010 + index;
    }

    private List<Row> templateItems() {
        List<Row> items = new ArrayList<>();
        for (Row category : mCategories) {
            items.addAll(rows(category.get("items")));
        }
        return items;
    }

    private void seed() {
        String now = ShopStore.now();
        for (String[] type : OrderEndpoints.SERVICE_TYPES) {
            mServiceTypes.add(new Row().set("key", type[0]).set("name", type[1]));
        }

        // Check items by category: item, what is checked, sub-items with their good, ordinary and
        // bad results, the suggestions offered.
        List<String> ok = Arrays.asList("正常");
        Row outside = categorySeed("外观检查");
        Row paint = itemSeed(outside, "车身漆面", "检查车身漆面有无划痕、凹陷、掉漆", "抛光打蜡", "钣金喷漆");
        subItemSeed(paint, "前保险杠", ok, Arrays.asList("轻微划痕"), Arrays.asList("严重划痕", "凹陷"));
        subItemSeed(paint, "后保险杠", ok, Arrays.asList("轻微划痕"), Arrays.asList("严重划痕", "凹陷"));
        Row lights = itemSeed(outside, "灯光", "检查前后灯光是否正常点亮", "更换灯泡");
        subItemSeed(lights, "前大灯", ok, Arrays.asList("亮度偏暗"), Arrays.asList("不亮"));
        subItemSeed(lights, "刹车灯", ok, new ArrayList<String>(), Arrays.asList("不亮"));
        Row engine = categorySeed("发动机舱");
        Row oil = itemSeed(engine, "机油", "检查机油液位与油质", "更换机油机滤");
        subItemSeed(oil, "机油液位", ok, Arrays.asList("偏低"), Arrays.asList("严重不足"));
        subItemSeed(oil, "机油油质", Arrays.asList("清澈"), Arrays.asList("略浑浊"),
                Arrays.asList("发黑"));
        Row coolant = itemSeed(engine, "冷却液", "检查冷却液液位", "补充冷却液", "更换冷却液");
        subItemSeed(coolant, "冷却液液位", ok, Arrays.asList("偏低"), Arrays.asList("严重不足"));
        Row battery = itemSeed(engine, "蓄电池", "检查蓄电池电压与桩头", "清洁桩头", "更换蓄电池");
        subItemSeed(battery, "电压", ok, Arrays.asList("偏低"), Arrays.asList("亏电"));
        subItemSeed(battery, "桩头", Arrays.asList("清洁"), Arrays.asList("轻微氧化"),
                Arrays.asList("严重腐蚀"));
        Row chassis = categorySeed("底盘与轮胎");
        Row tyres = itemSeed(chassis, "轮胎", "检查轮胎花纹深度与胎侧", "四轮定位", "更换轮胎");
        for (String tyre : Arrays.asList("左前轮胎", "右前轮胎", "左后轮胎", "右后轮胎")) {
            subItemSeed(tyres, tyre, ok, Arrays.asList("轻微磨损"), Arrays.asList("严重磨损", "鼓包"));
        }
        Row brakes = itemSeed(chassis, "刹车片", "检查刹车片厚度", "更换刹车片");
        subItemSeed(brakes, "前刹车片", ok, Arrays.asList("磨损过半"), Arrays.asList("需更换"));
        subItemSeed(brakes, "后刹车片", ok, Arrays.asList("磨损过半"), Arrays.asList("需更换"));

        comboSeed("基础检测", 1, now, oil, coolant, tyres, brakes, lights);
        comboSeed("全车检测", 2, now, paint, lights, oil, coolant, battery, tyres, brakes);
    }

    private static Row brandSeed(String letter, String name, String... wmi) {
        Row brand = new Row().set("carBrandId", BRANDS.size() + 1);
        BRANDS.add(brand);
        return brand.set("letter", letter).set("carBrandName", name).set("carBrandImage", "")
                .set("wmi", Arrays.asList(wmi));
    }

    private static void modelSeed(Row brand, String series, String displacement, int... years) {
        for (int year : years) {
            Row model = new Row().set("carIds", String.valueOf(1001 + MODELS.size()));
            MODELS.add(model);
            model
                    .set("carBrandId", brand.str("carBrandId"))
                    .set("series", series)
                    .set("displacement", displacement)
                    .set("year", String.valueOf(year))
                    .set("engineModel", displacement + (displacement.endsWith("T") ? " 涡轮增压" : " 自然吸气"))
                    .set("carModelName", series + " " + displacement + " " + year + "款");
        }
    }

    private Row categorySeed(String name) {
        return mStore.add(mCategories, "categoryId", new Row()).set("categoryName", name)
                .set("items", new ArrayList<Row>());
    }

    private Row itemSeed(Row category, String name, String description, String... maintenances) {
        Row item = mStore.add(rows(category.get("items")), "itemId", new Row());
        return item.set("itemName", name).set("description", description)
                .set("categoryId", category.num("categoryId")).set("categoryName", category.str("categoryName"))
                .set("maintenances", Arrays.asList(maintenances)).set("subItems", new ArrayList<Row>());
    }

    private void subItemSeed(Row item, String name, List<String> good, List<String> ordinary, List<String> bad) {
        mStore.add(rows(item.get("subItems")), "subItemId", new Row()).set("subItemName", name)
                .set("goodsPart", good).set("ordinaryPart", ordinary).set("badPart", bad);
    }

    private void comboSeed(String name, int sort, String now, Row... items) {
        List<Integer> itemIds = new ArrayList<>();
        for (Row item : items) {
            itemIds.add(item.num("itemId"));
        }
        mStore.add(mCombos, "comboId", new Row()).set("comboName", name).set("diySort", sort)
                .set("itemIds", itemIds).set("createdAt", now).set("updatedAt", now);
    }

    // ---------------------------------------------------------------- small helpers

    /** The result parts of a sub-item for a result (GOOD, ORDINARY, BAD). */
    @SuppressWarnings("unchecked")
    private static List<String> parts(Row subItem, int status) {
        String key = status == GOOD ? "goodsPart" : status == ORDINARY ? "ordinaryPart" : "badPart";
        Object parts = subItem.get(key);
        return parts instanceof List ? (List<String>) parts : Collections.<String>emptyList();
    }

    @SuppressWarnings("unchecked")
    private static List<Row> rows(Object value) {
        return value instanceof List ? (List<Row>) value : new ArrayList<Row>();
    }

    /** A kept project of a case as an item of the app's order JSON (OrderEndpoints.orderItems). */
    private static JsonObject orderItem(Row project) {
        JsonArray goods = new JsonArray();
        for (Row good : rows(project.get("recommendGoods"))) {
            JsonObject sent = new JsonObject();
            sent.addProperty("goodsId", good.str("goodsId"));
            sent.addProperty("goodsQuantity", good.num("goodsQuantity"));
            sent.addProperty("goodsUnitPrice", money(good.get("goodsUnitPrice")));
            sent.addProperty("payUnitPrice", money(good.get("payUnitPrice")));
            goods.add(sent);
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", project.str("itemId"));
        item.addProperty("itemQuantity", project.num("itemQuantity"));
        item.addProperty("workAmount", money(project.get("workAmount")));
        item.add("orderGoods", goods);
        return item;
    }

    /** A JSON value that may arrive as JSON text. */
    private static JsonElement json(JsonElement value) {
        if (value != null && value.isJsonPrimitive()) {
            String text = value.getAsString().trim();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new OrderEndpoints.Refusal("参数格式不正确");
            }
        }
        return value;
    }

    /** A list of texts sent as a JSON array, as JSON text of one, or as text joined by ",". */
    private static List<String> texts(JsonElement value) {
        List<String> list = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return list;
        }
        if (value.isJsonPrimitive() && !value.getAsString().trim().startsWith("[")) {
            for (String one : value.getAsString().split(",")) {
                if (!one.trim().isEmpty()) {
                    list.add(one.trim());
                }
            }
            return list;
        }
        JsonElement array = json(value);
        if (array != null && array.isJsonArray()) {
            for (JsonElement one : (JsonArray) array) {
                String text = str(one);
                if (!text.isEmpty()) {
                    list.add(text);
                }
            }
        }
        return list;
    }

    private static String str(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
    }

    private static int num(JsonElement value) {
        return (int) money(str(value));
    }

    private static double money(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String amountText(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static int wholeNumber(String text) {
        return (int) money(text);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static String lower(String value) {
        return text(value).toLowerCase(Locale.ROOT);
    }

    /** A plate as kept: upper case, no spaces. */
    static String plate(String carNo) {
        return text(carNo).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    /** A VIN as kept: upper case, without the separators the app's input puts in. */
    private static String vin(String vin) {
        return text(vin).replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    private static boolean today(String time) {
        return !text(time).isEmpty() && time.startsWith(ShopStore.now().substring(0, 10));
    }

    private static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = (Math.max(1, page) - 1) * pageSize;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private static int totalPage(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    /** The host the app named, else this server's. */
    private String host(Request request) {
        String host = text(request.getHost());
        return host.isEmpty() ? mServer.getBaseUrl().substring("http://".length()) : host;
    }

    private static String contentType(String fileName) {
        String name = lower(fileName);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /**
     * The WeChat binding QR code of a shop's car, as a base64 PNG: it encodes the binding link of
     * the shop and the plate on this server ("http://HOST/wechat/bind?storeId=..&carNo=..").
     */
    private String bindingQrCode(Request request, int storeId, String carNo) {
        String link;
        try {
            link = "http://" + host(request) + "/wechat/bind?storeId=" + storeId + "&carNo="
                    + URLEncoder.encode(text(carNo), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
