/*
 * Stand-in shop server (not part of the app): the endpoints of the app's QueryMasterApiService, the
 * parts catalogue 'querymaster' (查询大师): car models found by VIN or by model id, their data sheet,
 * maintenance plan and 4S prices, engine oil, gearbox and lamp data, OE assembly pictures and OE
 * parts, the parts brands and categories, catalogue goods (list, search, detail, hot keywords), the
 * mechanic's followed brands and the query history of each mechanic. The catalogue is a small plain
 * one, seeded in register().
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One instance per server: the catalogue (and its keyword counts) lives in its own lists; what the
 * mechanics keep in it (query history, followed brands, brand requests) is in the ShopStore's
 * tables masterHistory, masterAllHistory, followedBrands and brandRequests. The caller is the
 * mechanic named by the userId/storeId of each request (LoginEndpoints.caller).
 * <p>
 * The seeded VINs: LSVNV2182J2100001 (大众 朗逸 2018款 1.5L 自动), LSVAM4187K2100002 (two 朗逸
 * 2019款 models: the app lets the mechanic pick one), LFMAPE2C0K0300003 (丰田 卡罗拉 2019款 1.2T).
 * Any other VIN is not in the catalogue.
 */
final class QueryMasterEndpoints {

    private static final String BASE = "/querymaster/v1";

    /** /search data.type: several car models fit, data.carList is the list to pick one from. */
    private static final int SEARCH_PICK_ONE = 1;
    /** /search data.type: one car model, data.carList is its page. */
    private static final int SEARCH_ONE_CAR = 2;

    /** Category isGears (MasterCarCategoryBean): the gearbox lookup. */
    private static final int GEARS_GEARBOX = 1;
    /** Category isGears: the lamp lookup. */
    private static final int GEARS_LAMP = 2;

    private static final int MILEAGE_STEP = 5000;
    private static final int MONTH_STEP = 6;
    private static final int DEFAULT_PAGE_SIZE = 10;

    /** Car makers' ids in the app's car model catalogue (CarEndpoints). */
    private static final int VOLKSWAGEN = 4;
    private static final int TOYOTA = 5;

    private static final String NO_USER = "用户不存在";
    private static final String NO_CAR = "未找到对应车型信息";
    private static final String NO_VIN_CAR = "未找到VIN码对应的车型";

    private final ShopStore mStore;

    /** Parts categories: "id", "parentId" ("0" at the top), "title", "code", "isGears", "sort". */
    private final List<Row> mCategories = new ArrayList<>();
    /** Parts brands: "id", "title", "letter" (the index letter of the brand lists). */
    private final List<Row> mBrands = new ArrayList<>();
    /** Car models; see car(). */
    private final List<Row> mCars = new ArrayList<>();
    /** Catalogue goods; see goods(). */
    private final List<Row> mGoods = new ArrayList<>();
    /** Search keywords: "searchId", "searchName", "searchType", "hits". */
    private final List<Row> mKeywords = new ArrayList<>();

    /** Maintenance queries by VIN: "userId", "vin", "carIds", "seq" (latest is highest), "id". */
    private final List<Row> mHistory;
    /** All-car queries by VIN: "userId", "vin", "amVehicleId", "createdAt", "updatedAt", "seq". */
    private final List<Row> mAllHistory;
    /** Followed brands: "userId", "brandId", "isTop", "topSeq", "followSeq". */
    private final List<Row> mFollows;
    /** Brands that mechanics asked for: "userId", "storeId", "title", "contact", "cellphone". */
    private final List<Row> mHopeBrands;

    /** Orders the history rows, the follows and the pins: a higher value is later. */
    private int mSeq;

    private QueryMasterEndpoints(ShopStore store) {
        mStore = store;
        mHistory = store.masterHistory;
        mAllHistory = store.masterAllHistory;
        mFollows = store.followedBrands;
        mHopeBrands = store.brandRequests;
    }

    static void register(ShopServer server) {
        final QueryMasterEndpoints endpoints = new QueryMasterEndpoints(server.getStore());
        endpoints.seed();
        server.post(BASE + "/search", endpoints::search);
        server.post(BASE + "/vinhistory", endpoints::history);
        server.post(BASE + "/lampsearch", endpoints::lamp);
        server.post(BASE + "/engineoil", endpoints::engineOil);
        server.post(BASE + "/carinfo", endpoints::gearboxes);
        server.post(BASE + "/gearboxsearch", endpoints::gearboxDetail);
        server.post(BASE + "/jingyou/vin", endpoints::allCarVin);
        server.post(BASE + "/jingyou/carinfo", endpoints::allCarDetail);
        server.post(BASE + "/jingyou/vinhistory", endpoints::allCarHistory);
        server.post(BASE + "/jingyou/car/baoyang", endpoints::maintenancePlan);
        server.post(BASE + "/jingyou/car/maintenanceprice", endpoints::maintenancePrice);
        server.post(BASE + "/jingyou/goodscategorys/{parentId}", endpoints::allCarCategories);
        server.post(BASE + "/jingyou/car/oepic", endpoints::oePictures);
        server.post(BASE + "/jingyou/car/oeparts", endpoints::oeParts);
        server.post(BASE + "/jingyou/goodsbrands", endpoints::allCarBrands);
        server.post(BASE + "/goods/categorys", endpoints::categories);
        server.post(BASE + "/goods/brands", endpoints::brands);
        server.post(BASE + "/goods/listgoods", endpoints::goodsList);
        server.post(BASE + "/goods/goodsinfo", endpoints::goodsDetail);
        server.post(BASE + "/goods/keywords", endpoints::keywords);
        server.post(BASE + "/attention/brandlist", endpoints::brandsToFollow);
        server.post(BASE + "/attention/mybrandlist", endpoints::myBrands);
        server.post(BASE + "/attention/addbrand", endpoints::follow);
        server.post(BASE + "/attention/cancelbrand", endpoints::unfollow);
        server.post(BASE + "/attention/topbrand", endpoints::pin);
        server.post(BASE + "/attention/untopbrand", endpoints::unpin);
        server.post(BASE + "/attention/embodybrand", endpoints::askForBrand);
    }

    // ---------------------------------------------------------------- car models

    /**
     * MasterCarQueryInfoReq: type "vin" (vin) or "car" (cIds, the car model's carIds; vin when the
     * mechanic picked one of several models of a VIN). Answered raw (the app parses it itself):
     * data.type 1 with carList = [{car, vin, amVehicleId, cIds}] when several models fit, else
     * data.type 2 with carList = the car page (CarListBean). A VIN query that finds one model is
     * kept in the mechanic's history.
     */
    private Reply search(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        String vin = vin(request.str("vin"));
        List<Row> found = new ArrayList<>();
        if ("vin".equals(request.str("type"))) {
            found.addAll(carsByVin(vin));
        } else {
            Row car = carByIds(request.str("cIds"));
            if (car != null) {
                found.add(car);
            }
        }
        if (found.isEmpty()) {
            // The app reads a pick-list answer without a car list as "no car model found" and
            // shows that; a status 0 answer of this raw endpoint it would drop without a word.
            return Reply.status(Reply.SUCCESS, NO_CAR, new Row().set("type", SEARCH_PICK_ONE));
        }
        if (found.size() > 1) {
            List<Row> carList = new ArrayList<>();
            for (Row car : found) {
                carList.add(new Row()
                        .set("car", car.str("car"))
                        .set("vin", vin)
                        .set("amVehicleId", car.str("amVehicleId"))
                        .set("cIds", car.str("carIds")));
            }
            return Reply.ok(new Row().set("type", SEARCH_PICK_ONE).set("carList", carList));
        }
        Row car = found.get(0);
        if (!vin.isEmpty()) {
            remember(mechanic, vin, car);
        }
        return Reply.ok(new Row().set("type", SEARCH_ONE_CAR).set("carList", carPage(mechanic, car, vin)));
    }

    /** MasterHistoryListReq: pageNo, pageSize. The caller's VIN queries, latest first. */
    private Reply history(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        List<Row> rows = new ArrayList<>();
        for (Row row : latestFirst(mHistory, mechanic)) {
            Row car = carByIds(row.str("carIds"));
            rows.add(new Row()
                    .set("id", row.num("id"))
                    .set("vin", row.str("vin"))
                    .set("carInfo", car == null ? "" : car.str("car"))
                    .set("cxdsTitle", car == null ? "" : car.str("carName"))
                    .set("cxdsCategory", car == null ? "" : car.str("carBrandName")));
        }
        return Reply.ok(page(rows, request));
    }

    /** MasterAllVinInfoReq: vin. Each model that fits the VIN, kept in the caller's all-car history. */
    private Reply allCarVin(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        String vin = vin(request.str("vin"));
        List<Row> found = carsByVin(vin);
        if (found.isEmpty()) {
            return Reply.fail(vin.isEmpty() ? "请输入VIN码" : NO_VIN_CAR);
        }
        List<Row> carData = new ArrayList<>();
        for (Row car : found) {
            rememberAllCar(mechanic, vin, car);
            carData.add(new Row()
                    .set("vin", vin)
                    .set("amVehicleId", car.str("amVehicleId"))
                    .set("amVehicleName", car.str("car"))
                    .set("jyCarBrandMainId", car.num("carBrandId"))
                    .set("jyCarBrandSecondId", car.num("seriesId")));
        }
        return Reply.ok(new Row().set("carCount", carData.size()).set("carData", carData));
    }

    /** MasterCarDetailsReq: amVehicleId. The car model's data sheet. */
    private Reply allCarDetail(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carByVehicleId(request.str("amVehicleId"));
        if (car == null) {
            return Reply.fail(NO_CAR);
        }
        return Reply.ok(new Row()
                .set("amBrandiconUrl", "")
                .set("amVehicleId", car.str("amVehicleId"))
                .set("amVehicleName", car.str("car"))
                .set("details", details(car)));
    }

    /** MasterHistoryListReq: pageNo, pageSize. The caller's all-car VIN queries, latest first. */
    private Reply allCarHistory(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        List<Row> rows = new ArrayList<>();
        for (Row row : latestFirst(mAllHistory, mechanic)) {
            Row car = carByVehicleId(row.str("amVehicleId"));
            rows.add(new Row()
                    .set("vin", row.str("vin"))
                    .set("amVehicleId", row.str("amVehicleId"))
                    .set("amVehicleName", car == null ? "" : car.str("car"))
                    .set("createdAt", row.str("createdAt"))
                    .set("updatedAt", row.str("updatedAt")));
        }
        return Reply.ok(page(rows, request));
    }

    // ---------------------------------------------------------------- lamp, oil, gearbox

    /** LightDetailReq: carIds, vin. The car's bulbs; isNull 0 (with msg) when there are none. */
    private Reply lamp(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carOf(mechanic, request.str("carIds"), request.str("vin"));
        if (car == null) {
            return Reply.fail(NO_CAR);
        }
        Row lamp = (Row) car.get("lamp");
        Row lampInfo = new Row().set("carId", car.num("carIds"));
        if (lamp == null) {
            lampInfo.set("isNull", 0).set("msg", "暂无该车型的车灯信息");
        } else {
            lampInfo.set("id", lamp.num("id"))
                    .set("levelId", car.str("carIds"))
                    .set("lowBeamLight", lamp.str("lowBeamLight"))
                    .set("highBeamLight", lamp.str("highBeamLight"))
                    .set("fogLight", lamp.str("fogLight"))
                    .set("ledDedicatedCassette", lamp.str("ledDedicatedCassette"))
                    .set("hidDecode", lamp.str("hidDecode"))
                    .set("ledDecode", lamp.str("ledDecode"))
                    .set("remark", lamp.str("remark"))
                    .set("isNull", 1)
                    .set("msg", "");
        }
        return Reply.ok(new Row().set("carInfo", car.str("car")).set("lampInfo", lampInfo));
    }

    /** OilDetailReq: carIds (and the car's names). The engine oil data and the oils that fit. */
    private Reply engineOil(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carByIds(request.str("carIds"));
        if (car == null) {
            return Reply.fail(NO_CAR);
        }
        List<Row> oils = new ArrayList<>();
        for (Row goods : mGoods) {
            if (category(goods.str("categoryId")).is("code", "runhuayou") && fits(goods, car)) {
                oils.add(new Row()
                        .set("goodsId", goods.num("id"))
                        .set("title", goods.str("title"))
                        .set("fileName", ""));
            }
        }
        Row carInfo = new Row()
                .set("carBrand", car.str("carBrandName"))
                .set("engineOilGrade", car.str("engineOilGrade"))
                .set("engineOilSpecification", car.str("engineOilSpecification"))
                .set("engineOilRefilled", car.str("engineOilRefilled"))
                .set("ids", car.str("carIds"))
                .set("info", car.str("car"));
        return Reply.ok(new Row()
                .set("carInfo", carInfo)
                .set("engineOilList", oils)
                .set("noticeInfo", "机油规格以车辆保养手册为准"));
    }

    /** GearBoxReq: carIds (else vin), cateCode. The car's gearboxes (GearBoxBean). */
    private Reply gearboxes(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carOf(mechanic, request.str("carIds"), request.str("vin"));
        if (car == null) {
            return Reply.fail(NO_CAR);
        }
        List<Row> list = new ArrayList<>();
        for (Row gearbox : rows(car, "gearboxes")) {
            list.add(new Row()
                    .set("carIds", car.str("carIds"))
                    .set("carModel", car.str("carModel"))
                    .set("carYear", car.str("carYear"))
                    .set("emssion", car.str("emssion"))
                    .set("gearboxInfo", gearbox.str("gearboxInfo"))
                    .set("gearboxModelLevel", gearbox.str("gearboxModelLevel"))
                    .set("cateId", gearbox.str("cateId")));
        }
        return Reply.ok(list);
    }

    /**
     * SpeedDetailReq: carIds, gearboxModelLevel, gearboxInfo. The gearbox's oil change: the oil
     * (a catalogue goods with the oil's OE number, priced per litre), the amounts, the labour and
     * the total. A gearbox without oil data answers an empty oilModel.
     */
    private Reply gearboxDetail(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carByIds(request.str("carIds"));
        if (car == null) {
            return Reply.fail(NO_CAR);
        }
        Row gearbox = null;
        for (Row row : rows(car, "gearboxes")) {
            if (row.is("gearboxModelLevel", request.str("gearboxModelLevel"))) {
                gearbox = row;
                break;
            }
            if (gearbox == null && row.is("gearboxInfo", request.str("gearboxInfo"))) {
                gearbox = row;
            }
        }
        if (gearbox == null) {
            return Reply.fail("未找到该车型的变速箱信息");
        }
        Row carInfo = new Row()
                .set("carBrand", car.str("carBrandName"))
                .set("carBrandModel", car.str("carName"))
                .set("carIds", car.str("carIds"))
                .set("carModel", car.str("carModel"))
                .set("carYear", car.str("carYear"))
                .set("emssion", car.str("emssion"))
                .set("gearboxInfo", gearbox.str("gearboxInfo"))
                .set("gearboxModelLevel", gearbox.str("gearboxModelLevel"))
                .set("gearboxType", gearbox.str("gearboxType"))
                .set("gearsNumber", gearbox.str("gearsNumber"))
                .set("txlCarKey", "")
                .set("vin", "");
        Row maintenance = new Row().set("oilModel", gearbox.str("oilModel"));
        String oilModel = gearbox.str("oilModel");
        if (!isEmpty(oilModel)) {
            Row oil = goodsByOe(oilModel);
            double litres = litres(isEmpty(gearbox.str("cycleOilChange"))
                    ? gearbox.str("gravityOilChange") : gearbox.str("cycleOilChange"));
            double perLitre = oil == null ? 0 : Double.parseDouble(oil.str("price"));
            double work = Double.parseDouble(gearbox.str("workPrice"));
            double oilTotal = perLitre * litres;
            maintenance.set("goodsId", oil == null ? "" : oil.str("id"))
                    .set("oilPrice", money(perLitre))
                    .set("gravityOilChange", gearbox.str("gravityOilChange"))
                    .set("cycleOilChange", gearbox.str("cycleOilChange"))
                    .set("connectorModel", gearbox.str("connectorModel"))
                    .set("cautions", gearbox.str("cautions"))
                    .set("workPrice", gearbox.str("workPrice"))
                    .set("totalPrice", money(oilTotal + work))
                    .set("oilPriceLayer", "油品 ¥" + money(perLitre) + " × " + trim(litres) + "L = ¥" + money(oilTotal))
                    .set("tatalDetailLayer", "总价 ¥" + money(oilTotal + work) + " = 油品 ¥" + money(oilTotal)
                            + " + 工时 ¥" + gearbox.str("workPrice"));
        }
        return Reply.ok(new Row()
                .set("carInfo", carInfo)
                .set("carMaintenance", maintenance)
                .set("oilImages", new ArrayList<Row>())
                .set("connectorImages", new ArrayList<Row>())
                .set("oilChangeBibles", new ArrayList<Row>())
                .set("maintenanceBagImages", new ArrayList<Row>())
                .set("gearOilImages", new ArrayList<String>())
                .set("noticeInfo", "换油量以实际加注为准")
                .set("disclaimerThat", ""));
    }

    // ---------------------------------------------------------------- maintenance

    /**
     * MasterCarMaintenanceReq: vin. The maintenance plan by mileage and by months: result row 0
     * names the columns (item, then each mileage / month), each further row is an item with
     * isMaintain 1 at the columns where its interval falls.
     */
    private Reply maintenancePlan(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carForVin(mechanic, vin(request.str("vin")));
        if (car == null) {
            return Reply.fail(NO_VIN_CAR);
        }
        List<Row> items = rows(car, "items");
        return Reply.ok(new Row()
                .set("mileage", plan(items, "intervalKm", MILEAGE_STEP, "mileage", "按里程"))
                .set("month", plan(items, "intervalMonths", MONTH_STEP, "month", "按时间")));
    }

    /**
     * MasterMaintenancePriceReq: vin. The 4S prices of the car's maintenance items, grouped by
     * their type; each item lists its parts (with the car's OE numbers) and labour.
     */
    private Reply maintenancePrice(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = carForVin(mechanic, vin(request.str("vin")));
        if (car == null) {
            return Reply.fail(NO_VIN_CAR);
        }
        Map<String, List<Row>> byType = new LinkedHashMap<>();
        for (Row item : rows(car, "items")) {
            List<Row> priceData = new ArrayList<>();
            for (Row price : rows(item, "prices")) {
                Row part = isEmpty(price.str("oe")) ? null : oePart(car, price.str("oe"));
                priceData.add(new Row()
                        .set("itemTitle", price.str("title"))
                        .set("oe", price.str("oe"))
                        .set("oeId", part == null ? "" : part.str("oeId"))
                        .set("oeName", price.str("oeName"))
                        .set("itemMaterialsName", price.str("oeName"))
                        .set("itemProperty", isEmpty(price.str("oe")) ? "工时" : "配件")
                        .set("itemQuantity", price.str("quantity"))
                        .set("itemUnit", price.str("unit"))
                        .set("itemPrice", price.str("price")));
            }
            Row bean = new Row()
                    .set("itemId", item.str("id"))
                    .set("itemName", item.str("name"))
                    .set("itemTypeName", item.str("type"))
                    .set("isMultiData", priceData.size() > 1 ? 1 : 0)
                    .set("isShowPriceData", priceData.isEmpty() ? 0 : 1)
                    .set("priceData", priceData);
            if (!byType.containsKey(item.str("type"))) {
                byType.put(item.str("type"), new ArrayList<Row>());
            }
            byType.get(item.str("type")).add(bean);
        }
        List<Row> data = new ArrayList<>();
        for (Map.Entry<String, List<Row>> entry : byType.entrySet()) {
            data.add(new Row().set("type", entry.getKey()).set("items", entry.getValue()));
        }
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- OE pictures and parts

    /**
     * Path parentId ("0": the top), AllCarCategoryReq categoryType. The categories under the
     * parent, each with its sub categories (AllCarCategoryBean).
     */
    private Reply allCarCategories(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        String parentId = isEmpty(request.str("parentId")) ? "0" : request.str("parentId");
        if (!"0".equals(parentId) && category(parentId) == null) {
            return Reply.fail("分类不存在");
        }
        List<Row> list = new ArrayList<>();
        for (Row category : children(parentId)) {
            list.add(allCarCategory(category));
        }
        return Reply.ok(list);
    }

    /** OEPicListReq: vin (or amVehicleId), partId (a category). The car's assembly pictures in it. */
    private Reply oePictures(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = allCar(mechanic, request);
        if (car == null) {
            return Reply.fail(NO_VIN_CAR);
        }
        List<Row> list = new ArrayList<>();
        for (Row pic : pictures(car, request.str("partId"))) {
            list.add(new Row()
                    .set("picNo", pic.str("picNo"))
                    .set("picName", pic.str("picName"))
                    .set("picUrl", ""));
        }
        return Reply.ok(list);
    }

    /**
     * OEPartsListReq: vin (or amVehicleId), partId, oePicNo. The OE parts of the picture;
     * hasBrandPart "1" where a catalogue goods carries the OE number.
     */
    private Reply oeParts(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row car = allCar(mechanic, request);
        if (car == null) {
            return Reply.fail(NO_VIN_CAR);
        }
        String picNo = request.str("oePicNo");
        List<Row> list = new ArrayList<>();
        for (Row pic : pictures(car, request.str("partId"))) {
            if (!isEmpty(picNo) && !pic.is("picNo", picNo)) {
                continue;
            }
            for (Row part : rows(pic, "parts")) {
                list.add(new Row()
                        .set("orderNo", part.str("orderNo"))
                        .set("oe", part.str("oe"))
                        .set("oeId", part.str("oeId"))
                        .set("oeName", part.str("oeName"))
                        .set("stdPartName", part.str("stdPartName"))
                        .set("partNum", part.str("partNum"))
                        .set("partRemark", part.str("partRemark"))
                        .set("hasBrandPart", goodsByOe(part.str("oe")) == null ? "0" : "1"));
            }
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- categories and brands

    /** CommonReq. The parts categories as a tree (YsjCategoryBean). */
    private Reply categories(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        List<Row> list = new ArrayList<>();
        for (Row category : children("0")) {
            list.add(ysjCategory(category));
        }
        return Reply.ok(list);
    }

    /** CommonReq. Answered raw: data = {index letter: [{id, title, file_name}]}. */
    private Reply brands(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Map<String, List<Row>> byLetter = new TreeMap<>();
        for (Row brand : mBrands) {
            letter(byLetter, brand).add(new Row()
                    .set("id", brand.num("id"))
                    .set("title", brand.str("title"))
                    .set("file_name", ""));
        }
        return Reply.ok(byLetter);
    }

    /** AllCarBrandReq. Answered raw: data = {index letter: [{id, title, brandName, fileName}]}. */
    private Reply allCarBrands(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Map<String, List<Row>> byLetter = new TreeMap<>();
        for (Row brand : mBrands) {
            letter(byLetter, brand).add(new Row()
                    .set("id", brand.num("id"))
                    .set("title", brand.str("title"))
                    .set("brandName", brand.str("title"))
                    .set("fileName", ""));
        }
        return Reply.ok(byLetter);
    }

    // ---------------------------------------------------------------- goods

    /**
     * GoodListReq: brandIds (comma separated), cateId / goodsCate / cateCode (a category and all
     * under it), carIds, vin (the goods that fit its car model; an unknown VIN is refused),
     * carBrandId, goodsName (in title, specification, brand or category), oeCode, factoryCode,
     * pageNo, pageSize. A searched name counts as a hot keyword.
     */
    private Reply goodsList(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row vinCar = null;
        String vin = vin(request.str("vin"));
        if (!vin.isEmpty()) {
            vinCar = carForVin(mechanic, vin);
            if (vinCar == null) {
                return Reply.fail(NO_VIN_CAR);
            }
        }
        Row idsCar = isEmpty(request.str("carIds")) ? null : carByIds(request.str("carIds"));
        if (!isEmpty(request.str("carIds")) && idsCar == null) {
            return Reply.fail(NO_CAR);
        }
        Set<String> brandIds = ids(request.str("brandIds"));
        String cateId = !isEmpty(request.str("goodsCate")) ? request.str("goodsCate") : request.str("cateId");
        if (isEmpty(cateId) && !isEmpty(request.str("cateCode"))) {
            Row category = ShopStore.find(mCategories, "code", request.str("cateCode"));
            cateId = category == null ? "-1" : category.str("id");
        }
        Set<String> categoryIds = isEmpty(cateId) ? null : categoryAndBelow(cateId);
        String name = lower(request.str("goodsName"));
        String oeCode = code(request.str("oeCode"));
        String factoryCode = code(request.str("factoryCode"));
        String carBrandId = request.str("carBrandId");

        List<Row> rows = new ArrayList<>();
        for (Row goods : mGoods) {
            if (!brandIds.isEmpty() && !brandIds.contains(goods.str("brandId"))) {
                continue;
            }
            if (categoryIds != null && !categoryIds.contains(goods.str("categoryId"))) {
                continue;
            }
            if ((vinCar != null && !fits(goods, vinCar)) || (idsCar != null && !fits(goods, idsCar))) {
                continue;
            }
            if (!isEmpty(carBrandId) && !fitsCarBrand(goods, carBrandId)) {
                continue;
            }
            if (!name.isEmpty() && !lower(goods.str("title") + " " + goods.str("specification") + " "
                    + brand(goods.str("brandId")).str("title") + " "
                    + category(goods.str("categoryId")).str("title")).contains(name)) {
                continue;
            }
            if (!oeCode.isEmpty() && !hasOe(goods, oeCode)) {
                continue;
            }
            if (!factoryCode.isEmpty() && !code(goods.str("factoryCode")).contains(factoryCode)) {
                continue;
            }
            rows.add(new Row()
                    .set("id", goods.num("id"))
                    .set("title", goods.str("title"))
                    .set("specification", goods.str("specification"))
                    .set("goodsNo", goods.str("goodsNo"))
                    .set("goodsCode", goods.str("goodsCode"))
                    .set("goodsPrice", goods.str("price"))
                    .set("fileName", "")
                    .set("isActivity", 0)
                    .set("isSource", 0)
                    .set("isSell", goods.num("stock") > 0 ? 1 : 0)
                    .set("isShowPrice", 1));
        }
        if (Math.max(1, request.num("pageNo")) == 1) {
            countKeywords(request, name);
        }
        Row car = vinCar != null ? vinCar : idsCar;
        Row data = page(rows, request)
                .set("vin", vin)
                .set("carModelName", car == null ? "" : car.str("car"))
                .set("carInfoId", car == null ? "" : car.str("carIds"));
        return Reply.ok(data);
    }

    /** GoodDetailReq: goodsId. The goods' info, its seller's stock and price; counts the view. */
    private Reply goodsDetail(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        Row goods = ShopStore.find(mGoods, "id", request.num("goodsId"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        goods.set("viewTimes", goods.num("viewTimes") + 1);
        Row brand = brand(goods.str("brandId"));
        Row info = new Row()
                .set("id", goods.num("id"))
                .set("title", goods.str("title"))
                .set("brand_title", brand.str("title"))
                .set("car_part_id", goods.num("categoryId"))
                .set("goods_no", goods.str("goodsNo"))
                .set("goods_code", goods.str("goodsCode"))
                .set("factory_code", goods.str("factoryCode"))
                .set("goods_unit_id", 0)
                .set("unit_title", goods.str("unitTitle"))
                .set("unit_value", goods.str("unitValue"))
                .set("specification", goods.str("specification"))
                .set("publicity", "")
                .set("video_aliyun_id", "")
                .set("video_url", "")
                .set("view_times", goods.num("viewTimes"));
        Row seller = new Row()
                .set("goods_id", goods.num("id"))
                .set("title", goods.str("title"))
                .set("goods_code", goods.str("goodsCode"))
                .set("factory_code", goods.str("factoryCode"))
                .set("goods_price", goods.str("price"))
                .set("sku", goods.num("stock"))
                .set("unit_title", goods.str("unitTitle"))
                .set("unit_value", goods.str("unitValue"))
                .set("company_name", brand.str("title") + "授权经销商")
                .set("is_show_price", 1)
                .set("least_order_number", 1)
                .set("is_order_multiple", 0)
                .set("sales_volumn", 0)
                .set("isActivity", 0)
                .set("promotions", new ArrayList<Row>());
        return Reply.ok(new Row()
                .set("goods_info", info)
                .set("goods_images", new ArrayList<Row>())
                .set("goods_standards", Collections.singletonList(new Row()
                        .set("id", goods.num("id")).set("title", goods.str("specification")).set("is_selected", 1)))
                .set("goods_stores", Collections.singletonList(seller))
                .set("detail_images", "<p>" + goods.str("title") + "</p><p>" + goods.str("specification") + "</p>")
                .set("detail_images_array", new ArrayList<Row>())
                .set("is_collection", 0)
                .set("is_show_collection", 0));
    }

    /** SearchHotReq: limit. The keywords most asked for (HotSearchBean). */
    private Reply keywords(Request request) {
        if (caller(request) == null) {
            return Reply.fail(NO_USER);
        }
        int limit = request.num("limit") > 0 ? request.num("limit") : DEFAULT_PAGE_SIZE;
        List<Row> sorted = new ArrayList<>(mKeywords);
        // A stable sort: equal counts keep the order the keywords came in.
        Collections.sort(sorted, (a, b) -> b.num("hits") - a.num("hits"));
        List<Row> list = new ArrayList<>();
        for (Row keyword : sorted.subList(0, Math.min(limit, sorted.size()))) {
            list.add(new Row()
                    .set("searchId", keyword.str("searchId"))
                    .set("searchName", keyword.str("searchName"))
                    .set("searchType", keyword.str("searchType"))
                    .set("vin", false));
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- followed brands

    /** CommonReq. Answered raw: the brands the caller doesn't follow yet, {letter: [{id, title, fileName}]}. */
    private Reply brandsToFollow(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Map<String, List<Row>> byLetter = new TreeMap<>();
        for (Row brand : mBrands) {
            if (followOf(mechanic, brand.str("id")) == null) {
                letter(byLetter, brand).add(new Row()
                        .set("id", brand.num("id"))
                        .set("title", brand.str("title"))
                        .set("fileName", ""));
            }
        }
        return Reply.ok(byLetter);
    }

    /** CommonReq. The caller's followed brands, pinned first (latest pin on top). */
    private Reply myBrands(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        List<Row> list = new ArrayList<>();
        for (Row follow : follows(mechanic)) {
            Row brand = brand(follow.str("brandId"));
            list.add(new Row()
                    .set("id", brand.num("id"))
                    .set("title", brand.str("title"))
                    .set("fileName", "")
                    .set("isTop", follow.num("isTop")));
        }
        return Reply.ok(list);
    }

    /** AddBrandReq: brandId. */
    private Reply follow(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        String brandId = request.str("brandId");
        if (isEmpty(brandId) || ShopStore.find(mBrands, "id", brandId) == null) {
            return Reply.fail("品牌不存在");
        }
        if (followOf(mechanic, brandId) != null) {
            return Reply.fail("已关注该品牌");
        }
        mFollows.add(new Row()
                .set("userId", mechanic.num("userId"))
                .set("brandId", brandId)
                .set("isTop", 0)
                .set("topSeq", 0)
                .set("followSeq", ++mSeq));
        return Reply.ok();
    }

    /** CancleBrandReq: brandIds, comma separated. */
    private Reply unfollow(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Set<String> brandIds = ids(request.str("brandIds"));
        if (brandIds.isEmpty()) {
            return Reply.fail("请先选择品牌");
        }
        List<Row> gone = new ArrayList<>();
        for (String brandId : brandIds) {
            Row follow = followOf(mechanic, brandId);
            if (follow != null) {
                gone.add(follow);
            }
        }
        if (gone.isEmpty()) {
            return Reply.fail("未关注该品牌");
        }
        mFollows.removeAll(gone);
        return Reply.ok();
    }

    /** TopBrandReq: brandId. */
    private Reply pin(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Row follow = followOf(mechanic, request.str("brandId"));
        if (follow == null) {
            return Reply.fail("请先关注该品牌");
        }
        follow.set("isTop", 1).set("topSeq", ++mSeq);
        return Reply.ok();
    }

    /** CancleTopBrandReq: brandIds (the one brand). */
    private Reply unpin(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        Set<String> brandIds = ids(request.str("brandIds"));
        List<Row> pinned = new ArrayList<>();
        for (String brandId : brandIds) {
            Row follow = followOf(mechanic, brandId);
            if (follow != null && follow.num("isTop") == 1) {
                pinned.add(follow);
            }
        }
        if (pinned.isEmpty()) {
            return Reply.fail("该品牌未置顶");
        }
        for (Row follow : pinned) {
            follow.set("isTop", 0).set("topSeq", 0);
        }
        return Reply.ok();
    }

    /** HopeBrandReq: title (the brand), contact, cellphone. Kept for the catalogue's keepers. */
    private Reply askForBrand(Request request) {
        Row mechanic = caller(request);
        if (mechanic == null) {
            return Reply.fail(NO_USER);
        }
        if (isEmpty(request.str("title"))) {
            return Reply.fail("请输入品牌名称");
        }
        if (isEmpty(request.str("cellphone"))) {
            return Reply.fail("请输入联系方式");
        }
        mHopeBrands.add(new Row()
                .set("userId", mechanic.num("userId"))
                .set("storeId", mechanic.num("storeId"))
                .set("title", request.str("title").trim())
                .set("contact", request.str("contact"))
                .set("cellphone", request.str("cellphone"))
                .set("createdAt", ShopStore.now()));
        return Reply.ok();
    }

    // ---------------------------------------------------------------- answers' parts

    /** CarListBean: the car, its data sheet, its categories and the brands (followed ones first). */
    private Row carPage(Row mechanic, Row car, String vin) {
        List<Row> categories = new ArrayList<>();
        for (Row category : mCategories) {
            if (children(category.str("id")).isEmpty() && !category.is("parentId", "0")) {
                categories.add(new Row()
                        .set("cateId", category.str("id"))
                        .set("cateCode", category.str("code"))
                        .set("name", category.str("title"))
                        .set("isGears", category.num("isGears"))
                        .set("logo", "")
                        .set("car", car.str("car")));
            }
        }
        List<Row> brands = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        for (Row follow : follows(mechanic)) {
            brands.add(carBrandTile(brand(follow.str("brandId"))));
            listed.add(follow.str("brandId"));
        }
        for (Row brand : mBrands) {
            if (!listed.contains(brand.str("id")) && hasGoodsFor(brand, car)) {
                brands.add(carBrandTile(brand));
            }
        }
        return new Row()
                .set("brandId", car.num("carBrandId"))
                .set("brandTitle", car.str("carBrandName"))
                .set("brandImages", "")
                .set("carIds", car.str("carIds"))
                .set("car", car.str("car"))
                .set("carName", car.str("carName"))
                .set("carModel", car.str("carModel"))
                .set("emssion", car.str("emssion"))
                .set("vin", vin)
                .set("carDetails", details(car))
                .set("category", categories)
                .set("goodsBrand", brands);
    }

    private static Row carBrandTile(Row brand) {
        return new Row().set("id", brand.num("id")).set("title", brand.str("title")).set("fileName", "");
    }

    /** MasterCarDetailsBean rows: name, value. */
    private static List<Row> details(Row car) {
        StringBuilder gearboxes = new StringBuilder();
        for (Row gearbox : rows(car, "gearboxes")) {
            gearboxes.append(gearboxes.length() == 0 ? "" : " / ").append(gearbox.str("gearboxInfo"));
        }
        List<Row> details = new ArrayList<>();
        details.add(detail("品牌", car.str("carBrandName")));
        details.add(detail("车系", car.str("seriesName")));
        details.add(detail("车型", car.str("carModel")));
        details.add(detail("年款", car.str("carYear")));
        details.add(detail("排量", car.str("emssion")));
        details.add(detail("发动机型号", car.str("engine")));
        details.add(detail("变速箱", gearboxes.toString()));
        details.add(detail("驱动方式", car.str("drive")));
        details.add(detail("燃油类型", car.str("fuel")));
        details.add(detail("车身结构", car.str("body")));
        details.add(detail("厂商指导价", car.str("guidePrice")));
        return details;
    }

    private static Row detail(String name, String value) {
        return new Row().set("name", name).set("value", value);
    }

    /**
     * MileageBean / MonthBean: result[0] = [the item column, each step up to the longest interval],
     * then one row per item that has an interval in this measure.
     */
    private static Row plan(List<Row> items, String intervalKey, int step, String type, String typeName) {
        int longest = 0;
        for (Row item : items) {
            longest = Math.max(longest, item.num(intervalKey));
        }
        List<List<Row>> result = new ArrayList<>();
        List<Row> header = new ArrayList<>();
        header.add(planCell("保养项目", 1, 0));
        for (int at = step; at <= longest; at += step) {
            header.add(planCell(String.valueOf(at), 1, 0));
        }
        result.add(header);
        for (Row item : items) {
            int interval = item.num(intervalKey);
            if (interval <= 0) {
                continue;
            }
            List<Row> line = new ArrayList<>();
            line.add(planCell(item.str("name"), 0, 0));
            for (int at = step; at <= longest; at += step) {
                line.add(planCell(item.str("name"), 0, at % interval == 0 ? 1 : 0));
            }
            result.add(line);
        }
        return new Row().set("type", type).set("typeName", typeName).set("result", result);
    }

    private static Row planCell(String itemName, int isNav, int isMaintain) {
        return new Row().set("itemName", itemName).set("isNav", isNav).set("isMaintain", isMaintain);
    }

    private Row allCarCategory(Row category) {
        List<Row> subs = new ArrayList<>();
        for (Row child : children(category.str("id"))) {
            subs.add(allCarCategory(child));
        }
        return new Row()
                .set("id", category.str("id"))
                .set("categoryId", category.str("id"))
                .set("title", category.str("title"))
                .set("categoryName", category.str("title"))
                .set("icon", "")
                .set("hasSubCategory", subs.isEmpty() ? 0 : 1)
                .set("subCategory", subs);
    }

    private Row ysjCategory(Row category) {
        List<Row> subs = new ArrayList<>();
        for (Row child : children(category.str("id"))) {
            subs.add(ysjCategory(child));
        }
        return new Row()
                .set("id", category.str("id"))
                .set("parent_id", category.str("parentId"))
                .set("title", category.str("title"))
                .set("icon", "")
                .set("sort", category.str("sort"))
                .set("is_parent", subs.isEmpty() ? "0" : "1")
                .set("sub_cate_list", subs);
    }

    /** Rows with pageNo / pageSize: {currentPage, totalPage, count, pageData}. */
    private static Row page(List<Row> rows, Request request) {
        int pageSize = request.num("pageSize") > 0 ? request.num("pageSize") : DEFAULT_PAGE_SIZE;
        int pageNo = Math.max(1, request.num("pageNo"));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return new Row()
                .set("currentPage", pageNo)
                .set("totalPage", (rows.size() + pageSize - 1) / pageSize)
                .set("count", rows.size())
                .set("pageData", new ArrayList<>(rows.subList(from, to)));
    }

    // ---------------------------------------------------------------- look-ups

    private Row caller(Request request) {
        return LoginEndpoints.caller(mStore, request);
    }

    private List<Row> carsByVin(String vin) {
        List<Row> found = new ArrayList<>();
        if (vin.isEmpty()) {
            return found;
        }
        for (Row car : mCars) {
            if (((List<?>) car.get("vins")).contains(vin)) {
                found.add(car);
            }
        }
        return found;
    }

    /** The car model of a VIN; of several, the one the mechanic last picked for it, else the first. */
    private Row carForVin(Row mechanic, String vin) {
        List<Row> found = carsByVin(vin);
        if (found.size() > 1) {
            for (Row row : latestFirst(mHistory, mechanic)) {
                if (row.is("vin", vin)) {
                    Row picked = carByIds(row.str("carIds"));
                    if (found.contains(picked)) {
                        return picked;
                    }
                }
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** The car named by its carIds (the first known of a comma separated list), else by VIN. */
    private Row carOf(Row mechanic, String carIds, String vin) {
        Row car = carByIds(carIds);
        return car != null ? car : carForVin(mechanic, vin(vin));
    }

    private Row carByIds(String carIds) {
        for (String id : ids(carIds)) {
            Row car = ShopStore.find(mCars, "carIds", id);
            if (car != null) {
                return car;
            }
        }
        return null;
    }

    private Row carByVehicleId(String amVehicleId) {
        return isEmpty(amVehicleId) ? null : ShopStore.find(mCars, "amVehicleId", amVehicleId.trim());
    }

    /** The all-car requests name the car by amVehicleId or by VIN. */
    private Row allCar(Row mechanic, Request request) {
        Row car = carByVehicleId(request.str("amVehicleId"));
        return car != null ? car : carForVin(mechanic, vin(request.str("vin")));
    }

    /** The car's assembly pictures in the category (and all under it); every picture without one. */
    private List<Row> pictures(Row car, String categoryId) {
        Set<String> categoryIds = isEmpty(categoryId) || "0".equals(categoryId) ? null : categoryAndBelow(categoryId);
        List<Row> pictures = new ArrayList<>();
        for (Row pic : rows(car, "pics")) {
            if (categoryIds == null || categoryIds.contains(pic.str("categoryId"))) {
                pictures.add(pic);
            }
        }
        return pictures;
    }

    private Row oePart(Row car, String oe) {
        for (Row pic : rows(car, "pics")) {
            for (Row part : rows(pic, "parts")) {
                if (code(part.str("oe")).equals(code(oe))) {
                    return part;
                }
            }
        }
        return null;
    }

    private Row category(String id) {
        return ShopStore.find(mCategories, "id", id);
    }

    private List<Row> children(String parentId) {
        List<Row> children = new ArrayList<>();
        for (Row category : mCategories) {
            if (category.is("parentId", parentId)) {
                children.add(category);
            }
        }
        return children;
    }

    private Set<String> categoryAndBelow(String id) {
        Set<String> ids = new HashSet<>();
        if (category(id) == null) {
            return ids;
        }
        ids.add(category(id).str("id"));
        for (Row child : children(category(id).str("id"))) {
            ids.addAll(categoryAndBelow(child.str("id")));
        }
        return ids;
    }

    private Row brand(String id) {
        return ShopStore.find(mBrands, "id", id);
    }

    /** Goods fit a car when they name it among their cars, or name no car (they fit all). */
    private static boolean fits(Row goods, Row car) {
        List<?> cars = (List<?>) goods.get("fitCarIds");
        return cars.isEmpty() || cars.contains(car.str("carIds"));
    }

    private boolean fitsCarBrand(Row goods, String carBrandId) {
        for (Row car : mCars) {
            if (car.is("carBrandId", carBrandId) && fits(goods, car)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasGoodsFor(Row brand, Row car) {
        for (Row goods : mGoods) {
            if (goods.is("brandId", brand.get("id")) && fits(goods, car)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasOe(Row goods, String oeCode) {
        for (Object oe : (List<?>) goods.get("oeCodes")) {
            if (code(String.valueOf(oe)).equals(oeCode)) {
                return true;
            }
        }
        return false;
    }

    private Row goodsByOe(String oe) {
        for (Row goods : mGoods) {
            if (hasOe(goods, code(oe))) {
                return goods;
            }
        }
        return null;
    }

    private List<Row> follows(Row mechanic) {
        List<Row> follows = new ArrayList<>();
        for (Row follow : mFollows) {
            if (follow.is("userId", mechanic.num("userId"))) {
                follows.add(follow);
            }
        }
        Collections.sort(follows, (a, b) -> a.num("topSeq") != b.num("topSeq")
                ? b.num("topSeq") - a.num("topSeq") : a.num("followSeq") - b.num("followSeq"));
        return follows;
    }

    private Row followOf(Row mechanic, String brandId) {
        for (Row follow : mFollows) {
            if (follow.is("userId", mechanic.num("userId")) && follow.is("brandId", brandId)) {
                return follow;
            }
        }
        return null;
    }

    private static List<Row> latestFirst(List<Row> table, Row mechanic) {
        List<Row> rows = new ArrayList<>();
        for (Row row : table) {
            if (row.is("userId", mechanic.num("userId"))) {
                rows.add(row);
            }
        }
        Collections.sort(rows, (a, b) -> b.num("seq") - a.num("seq"));
        return rows;
    }

    private void remember(Row mechanic, String vin, Row car) {
        Row row = null;
        for (Row old : mHistory) {
            if (old.is("userId", mechanic.num("userId")) && old.is("vin", vin)) {
                row = old;
            }
        }
        if (row == null) {
            row = mStore.add(mHistory, "id", new Row().set("userId", mechanic.num("userId")).set("vin", vin));
        }
        row.set("carIds", car.str("carIds")).set("seq", ++mSeq);
    }

    private void rememberAllCar(Row mechanic, String vin, Row car) {
        Row row = null;
        for (Row old : mAllHistory) {
            if (old.is("userId", mechanic.num("userId")) && old.is("vin", vin)
                    && old.is("amVehicleId", car.str("amVehicleId"))) {
                row = old;
            }
        }
        if (row == null) {
            row = new Row().set("userId", mechanic.num("userId")).set("vin", vin)
                    .set("amVehicleId", car.str("amVehicleId")).set("createdAt", ShopStore.now());
            mAllHistory.add(row);
        }
        row.set("updatedAt", ShopStore.now()).set("seq", ++mSeq);
    }

    /** A searched name counts for its keyword (added when new); a listed category or brand for its own. */
    private void countKeywords(Request request, String name) {
        if (!name.isEmpty()) {
            Row keyword = null;
            for (Row row : mKeywords) {
                if (isEmpty(row.str("searchType")) && lower(row.str("searchName")).equals(name)) {
                    keyword = row;
                }
            }
            if (keyword == null) {
                keyword = new Row().set("searchId", "").set("searchName", request.str("goodsName").trim())
                        .set("searchType", "").set("hits", 0);
                mKeywords.add(keyword);
            }
            keyword.set("hits", keyword.num("hits") + 1);
        }
        for (Row row : mKeywords) {
            if ((row.is("searchType", "category") && row.is("searchId", request.str("cateId")))
                    || (row.is("searchType", "brand") && row.is("searchId", request.str("brandIds")))) {
                row.set("hits", row.num("hits") + 1);
            }
        }
    }

    private static List<Row> letter(Map<String, List<Row>> byLetter, Row brand) {
        String letter = brand.str("letter");
        if (!byLetter.containsKey(letter)) {
            byLetter.put(letter, new ArrayList<Row>());
        }
        return byLetter.get(letter);
    }

    @SuppressWarnings("unchecked")
    private static List<Row> rows(Row row, String key) {
        Object value = row.get(key);
        return value == null ? new ArrayList<Row>() : (List<Row>) value;
    }

    /** The ids of a comma separated list, trimmed. */
    private static Set<String> ids(String text) {
        Set<String> ids = new LinkedHashSet<>();
        if (text != null) {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static String vin(String text) {
        return text == null ? "" : text.replaceAll("\\s", "").toUpperCase(Locale.US);
    }

    /** An OE or factory code without spaces, dots and dashes, upper case. */
    private static String code(String text) {
        return text == null ? "" : text.replaceAll("[\\s.\\-/]", "").toUpperCase(Locale.US);
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.US);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** "6.0L" -> 6.0. */
    private static double litres(String text) {
        String number = text == null ? "" : text.replaceAll("[^0-9.]", "");
        return number.isEmpty() ? 0 : Double.parseDouble(number);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String trim(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    // ---------------------------------------------------------------- the seeded catalogue

    private void seed() {
        Row upkeep = category(null, "保养件", "baoyangjian", 0);
        Row engineOil = category(upkeep, "润滑油", "runhuayou", 0);
        Row gearOil = category(upkeep, "变速箱油", "biansuxiangyou", GEARS_GEARBOX);
        Row oilFilter = category(upkeep, "机油滤清器", "jilv", 0);
        Row airFilter = category(upkeep, "空气滤清器", "konglv", 0);
        Row brakes = category(null, "制动系统", "zhidong", 0);
        Row brakePad = category(brakes, "刹车片", "shachepian", 0);
        Row brakeDisc = category(brakes, "刹车盘", "shachepan", 0);
        Row lighting = category(null, "电器照明", "dianqi", 0);
        Row lamp = category(lighting, "车灯", "chedeng", GEARS_LAMP);

        Row mobil = brand("美孚", "M");
        Row shell = brand("壳牌", "K");
        Row castrol = brand("嘉实多", "J");
        Row mann = brand("曼牌", "M");
        Row bosch = brand("博世", "B");
        Row philips = brand("飞利浦", "F");

        int lavida = mStore.nextId();
        int corolla = mStore.nextId();

        List<Row> lavidaPics = Arrays.asList(
                pic(oilFilter, "115-010", "机油滤清器及放油螺塞",
                        part("1", "04E 115 561 H", "机油滤清器", "机油滤清器", "1", "EA211发动机"),
                        part("2", "N 908 132 02", "放油螺塞", "放油螺栓", "1", ""),
                        part("3", "N 013 815 7", "密封圈", "密封垫", "1", "每次保养更换")),
                pic(airFilter, "129-020", "空气滤清器",
                        part("1", "04E 129 620", "空气滤清器滤芯", "空气滤清器", "1", ""),
                        part("2", "6R0 129 607", "进气软管", "进气管", "1", "")),
                pic(brakePad, "615-010", "前轮制动器",
                        part("1", "6RD 698 151", "前制动摩擦片", "刹车片", "1", "一套"),
                        part("2", "6R0 615 301", "前制动盘", "刹车盘", "2", "")),
                pic(lamp, "941-010", "前大灯",
                        part("1", "6RD 941 015", "左前大灯总成", "前大灯", "1", ""),
                        part("2", "N 107 219 01", "卤素灯泡 H7", "大灯灯泡", "2", "近光/远光")));
        Row lavidaLamp = new Row().set("id", mStore.nextId()).set("lowBeamLight", "H7").set("highBeamLight", "H7")
                .set("fogLight", "H8").set("ledDedicatedCassette", "H7专用卡座").set("hidDecode", "需要")
                .set("ledDecode", "需要").set("remark", "远近光分体");
        List<Row> lavidaUpkeep = Arrays.asList(
                item("更换机油", "保养项目", 5000, 6,
                        price("发动机油", "G 052 195 M4", "发动机油 5W-40", "4", "L", "95.00"), labour("80.00")),
                item("更换机油滤清器", "保养项目", 5000, 6,
                        price("机油滤清器", "04E 115 561 H", "机油滤清器", "1", "个", "68.00")),
                item("更换空气滤清器", "保养项目", 10000, 12,
                        price("空气滤清器", "04E 129 620", "空气滤清器滤芯", "1", "个", "120.00")),
                item("更换空调滤清器", "保养项目", 10000, 12,
                        price("空调滤清器", "6RD 819 653", "空调滤清器", "1", "个", "150.00")),
                item("更换火花塞", "保养项目", 30000, 36,
                        price("火花塞", "04E 905 612", "火花塞", "4", "个", "85.00"), labour("200.00")),
                item("更换刹车油", "保养项目", 40000, 24,
                        price("制动液", "B 000 750 M3", "制动液 DOT4", "1", "L", "110.00")),
                item("检查轮胎及胎压", "检查项目", 10000, 12));

        Row lavidaAt = car("1010", VOLKSWAGEN, "大众", lavida, "朗逸", "2018款 1.5L 自动舒适版", "1.5L", "2018",
                "EA211 DMB", "12.39万", lavidaPics, "LSVNV2182J2100001");
        lavidaAt.set("engineOilGrade", "SN").set("engineOilSpecification", "5W-40（VW 502 00）")
                .set("engineOilRefilled", "4.0L")
                .set("lamp", lavidaLamp)
                .set("gearboxes", Collections.singletonList(gearbox(gearOil, "6速手自一体", "爱信 AQ160（09G）",
                        "AT", "6", "G 055 025 A2", "3.5L", "6.0L", "09G专用换油接头", "400.00",
                        "油温35-45℃时检查油位")))
                .set("items", with(lavidaUpkeep, item("更换变速箱油", "保养项目", 60000, 48,
                        price("变速箱油", "G 055 025 A2", "自动变速箱油", "6", "L", "180.00"), labour("400.00"))));

        // One VIN, two models of its year: the app lets the mechanic pick one.
        Row lavidaMt = car("1011", VOLKSWAGEN, "大众", lavida, "朗逸", "2019款 1.5L 手动风尚版", "1.5L", "2019",
                "EA211 DMB", "10.39万", lavidaPics, "LSVAM4187K2100002");
        lavidaMt.set("engineOilGrade", "SN").set("engineOilSpecification", "5W-40（VW 502 00）")
                .set("engineOilRefilled", "4.0L")
                .set("gearboxes", Arrays.asList(
                        gearbox(gearOil, "5速手动", "MQ200-5F（0AF）", "MT", "5", "G 060 726 A2", "2.0L", "", "",
                                "150.00", "手动变速箱无需循环换油"),
                        gearbox(gearOil, "5速手动", "MQ200-5F（02T）", "MT", "5", "", "", "", "", "", "")))
                .set("items", with(lavidaUpkeep, item("更换变速箱油", "保养项目", 60000, 48,
                        price("变速箱油", "G 060 726 A2", "手动变速箱油 75W", "2", "L", "130.00"))));
        Row lavidaTsi = car("1012", VOLKSWAGEN, "大众", lavida, "朗逸", "2019款 280TSI DSG 豪华版", "1.4T", "2019",
                "EA211 CSS", "14.69万", lavidaPics, "LSVAM4187K2100002");
        lavidaTsi.set("engineOilGrade", "SN").set("engineOilSpecification", "5W-40（VW 504 00）")
                .set("engineOilRefilled", "4.0L")
                .set("lamp", lavidaLamp)
                .set("gearboxes", Collections.singletonList(gearbox(gearOil, "7速双离合", "DQ200（0AM）", "DCT", "7",
                        "G 052 171 A2", "1.7L", "", "0AM专用加注接头", "260.00", "干式双离合，仅更换齿轮油")))
                .set("items", with(lavidaUpkeep, item("更换变速箱油", "保养项目", 60000, 48,
                        price("变速箱油", "G 052 171 A2", "双离合变速箱齿轮油", "1.7", "L", "210.00"),
                        labour("260.00"))));

        List<Row> corollaPics = Arrays.asList(
                pic(oilFilter, "1501", "机油滤清器",
                        part("1", "90915-YZZN1", "机油滤清器", "机油滤清器", "1", "8NR-FTS"),
                        part("2", "90430-12031", "放油螺塞垫片", "密封垫", "1", "每次保养更换")),
                pic(airFilter, "1701", "空气滤清器",
                        part("1", "17801-0T030", "空气滤清器滤芯", "空气滤清器", "1", "")),
                pic(brakePad, "4701", "前制动器",
                        part("1", "04465-02220", "前制动摩擦片", "刹车片", "1", "一套"),
                        part("2", "43512-02390", "前制动盘", "刹车盘", "2", "")));
        Row corollaCvt = car("1014", TOYOTA, "丰田", corolla, "卡罗拉", "2019款 1.2T S-CVT GL先锋版", "1.2T", "2019",
                "8NR-FTS", "12.98万", corollaPics, "LFMAPE2C0K0300003");
        corollaCvt.set("engineOilGrade", "SN/GF-5").set("engineOilSpecification", "0W-20")
                .set("engineOilRefilled", "4.2L")
                .set("gearboxes", Collections.singletonList(gearbox(gearOil, "CVT无级变速", "K313 CVT", "CVT", "无级",
                        "08886-02505", "3.8L", "7.0L", "CVT专用换油接头", "300.00", "只可使用CVT FE专用油")))
                .set("lamp", new Row().set("id", mStore.nextId()).set("lowBeamLight", "9012（HIR2）")
                        .set("highBeamLight", "9012（HIR2）").set("fogLight", "H16")
                        .set("ledDedicatedCassette", "9012专用卡座").set("hidDecode", "不需要")
                        .set("ledDecode", "需要").set("remark", "远近光一体"))
                .set("items", Arrays.asList(
                        item("更换机油", "保养项目", 5000, 6,
                                price("发动机油", "08880-83715", "丰田纯牌机油 0W-20", "4.2", "L", "88.00"),
                                labour("60.00")),
                        item("更换机油滤清器", "保养项目", 5000, 6,
                                price("机油滤清器", "90915-YZZN1", "机油滤清器", "1", "个", "45.00")),
                        item("更换空气滤清器", "保养项目", 20000, 24,
                                price("空气滤清器", "17801-0T030", "空气滤清器滤芯", "1", "个", "110.00")),
                        item("更换空调滤清器", "保养项目", 20000, 24,
                                price("空调滤清器", "87139-02090", "空调滤清器", "1", "个", "130.00")),
                        item("更换刹车油", "保养项目", 40000, 24,
                                price("制动液", "08823-80011", "制动液 DOT3", "1", "L", "90.00")),
                        item("更换CVT变速箱油", "保养项目", 60000, 48,
                                price("变速箱油", "08886-02505", "CVT油 FE", "7", "L", "160.00"), labour("300.00")),
                        item("检查轮胎及胎压", "检查项目", 10000, 12)));

        List<String> lavidas = cars(lavidaAt, lavidaMt, lavidaTsi);
        goods(mobil, engineOil, "美孚1号 全合成机油 5W-40 4L", "5W-40 SN 4L", "", "398.00", 20, "桶", "4L/桶",
                codes(), lavidas);
        goods(shell, engineOil, "壳牌喜力 HX7 合成技术机油 5W-40 4L", "5W-40 SN 4L", "", "238.00", 35, "桶",
                "4L/桶", codes(), lavidas);
        goods(castrol, engineOil, "嘉实多极护 全合成机油 0W-20 4L", "0W-20 SN 4L", "", "358.00", 12, "桶",
                "4L/桶", codes(), cars(corollaCvt));
        goods(mobil, gearOil, "美孚 ATF 3309 自动变速箱油 1L", "ATF 3309", "", "75.00", 60, "L", "1L/瓶",
                codes("G 055 025 A2"), cars(lavidaAt));
        goods(mobil, gearOil, "美孚 手动变速箱油 75W-90 1L", "75W-90 GL-4", "", "68.00", 40, "L", "1L/瓶",
                codes("G 060 726 A2"), cars(lavidaMt));
        goods(castrol, gearOil, "嘉实多 双离合变速箱齿轮油 1L", "DCT 75W", "", "98.00", 24, "L", "1L/瓶",
                codes("G 052 171 A2"), cars(lavidaTsi));
        goods(castrol, gearOil, "嘉实多 CVT 无级变速箱油 1L", "CVT FE", "", "88.00", 40, "L", "1L/瓶",
                codes("08886-02505"), cars(corollaCvt));
        goods(mann, oilFilter, "曼牌机油滤清器 W 712/95", "W 712/95", "W 712/95", "45.00", 50, "个", "1个/盒",
                codes("04E 115 561 H"), lavidas);
        goods(bosch, oilFilter, "博世机油滤清器 0 986 AF0 063", "0 986 AF0 063", "0 986 AF0 063", "32.00", 80,
                "个", "1个/盒", codes("90915-YZZN1"), cars(corollaCvt));
        goods(mann, airFilter, "曼牌空气滤清器 C 27 009", "C 27 009", "C 27 009", "58.00", 30, "个", "1个/盒",
                codes("04E 129 620"), lavidas);
        goods(bosch, brakePad, "博世前刹车片 0 986 AB1 524", "0 986 AB1 524", "0 986 AB1 524", "268.00", 15,
                "套", "4片/套", codes("6RD 698 151"), lavidas);
        goods(bosch, brakePad, "博世前刹车片 0 986 AB2 871", "0 986 AB2 871", "0 986 AB2 871", "298.00", 10,
                "套", "4片/套", codes("04465-02220"), cars(corollaCvt));
        goods(bosch, brakeDisc, "博世前刹车盘 0 986 479 C12", "0 986 479 C12", "0 986 479 C12", "320.00", 8,
                "个", "1个/盒", codes("6R0 615 301"), lavidas);
        goods(philips, lamp, "飞利浦 H7 卤素大灯灯泡 12V 55W", "H7 12V 55W", "12972PR", "45.00", 100, "个",
                "1个/盒", codes("N 107 219 01"), lavidas);

        keyword("category", oilFilter.str("id"), oilFilter.str("title"));
        keyword("brand", bosch.str("id"), bosch.str("title"));
        keyword("", "", "机油");
        keyword("", "", "刹车片");
    }

    private Row category(Row parent, String title, String code, int isGears) {
        String parentId = parent == null ? "0" : parent.str("id");
        return mStore.add(mCategories, "id", new Row()
                .set("parentId", parentId)
                .set("title", title)
                .set("code", code)
                .set("isGears", isGears)
                .set("sort", children(parentId).size() + 1));
    }

    private Row brand(String title, String letter) {
        return mStore.add(mBrands, "id", new Row().set("title", title).set("letter", letter));
    }

    /**
     * A car model: carIds (also its amVehicleId) and carBrandId are those of the app's car model
     * catalogue (CarEndpoints, /carbrands and /carinfos), so a model picked there is found here.
     * "car" is the full name, "carName" maker and series, "carModel" series and model, "vins" the
     * VINs that name it, "pics" its OE pictures; the caller adds "gearboxes", "items"
     * (maintenance), "lamp" and the engine oil data.
     */
    private Row car(String carIds, int carBrandId, String carBrandName, int seriesId, String series, String model,
                    String emssion, String year, String engine, String guidePrice, List<Row> pics, String... vins) {
        Row car = new Row()
                .set("carIds", carIds)
                .set("amVehicleId", carIds)
                .set("carBrandId", carBrandId)
                .set("carBrandName", carBrandName)
                .set("seriesId", seriesId)
                .set("seriesName", series)
                .set("carName", carBrandName + " " + series)
                .set("carModel", series + " " + model)
                .set("car", carBrandName + " " + series + " " + model)
                .set("emssion", emssion)
                .set("carYear", year)
                .set("engine", engine)
                .set("drive", "前置前驱")
                .set("fuel", "汽油")
                .set("body", "三厢轿车")
                .set("guidePrice", guidePrice)
                .set("vins", Arrays.asList(vins))
                .set("pics", pics);
        mCars.add(car);
        return car;
    }

    private Row pic(Row category, String picNo, String picName, Row... parts) {
        return new Row().set("categoryId", category.str("id")).set("picNo", picNo).set("picName", picName)
                .set("parts", Arrays.asList(parts));
    }

    private Row part(String orderNo, String oe, String oeName, String stdPartName, String partNum, String remark) {
        return new Row().set("oeId", String.valueOf(mStore.nextId())).set("orderNo", orderNo).set("oe", oe)
                .set("oeName", oeName).set("stdPartName", stdPartName).set("partNum", partNum)
                .set("partRemark", remark);
    }

    /** A gearbox; oilModel is the OE number of its oil (empty: no oil data). */
    private static Row gearbox(Row category, String info, String level, String type, String gears, String oilModel,
                               String gravity, String cycle, String connector, String workPrice, String cautions) {
        return new Row().set("cateId", category.str("id")).set("gearboxInfo", info).set("gearboxModelLevel", level)
                .set("gearboxType", type).set("gearsNumber", gears).set("oilModel", oilModel)
                .set("gravityOilChange", gravity).set("cycleOilChange", cycle).set("connectorModel", connector)
                .set("workPrice", workPrice).set("cautions", cautions);
    }

    /** A maintenance item, due every intervalKm kilometres / intervalMonths months, with its 4S prices. */
    private Row item(String name, String type, int intervalKm, int intervalMonths, Row... prices) {
        return new Row().set("id", mStore.nextId()).set("name", name).set("type", type)
                .set("intervalKm", intervalKm).set("intervalMonths", intervalMonths)
                .set("prices", Arrays.asList(prices));
    }

    private static Row price(String title, String oe, String oeName, String quantity, String unit, String price) {
        return new Row().set("title", title).set("oe", oe).set("oeName", oeName).set("quantity", quantity)
                .set("unit", unit).set("price", price);
    }

    private static Row labour(String price) {
        return price("工时", "", "", "1", "次", price);
    }

    /** Catalogue goods: fitCarIds are the car models it fits (none: all), oeCodes the OE numbers it replaces. */
    private void goods(Row brand, Row category, String title, String specification, String factoryCode,
                       String price, int stock, String unitTitle, String unitValue, List<String> oeCodes,
                       List<String> fitCarIds) {
        Row goods = mStore.add(mGoods, "id", new Row());
        goods.set("brandId", brand.str("id"))
                .set("categoryId", category.str("id"))
                .set("title", title)
                .set("specification", specification)
                .set("goodsNo", "QM" + goods.str("id"))
                .set("goodsCode", "QM-" + category.str("code").toUpperCase(Locale.US) + "-" + goods.str("id"))
                .set("factoryCode", factoryCode)
                .set("price", price)
                .set("stock", stock)
                .set("unitTitle", unitTitle)
                .set("unitValue", unitValue)
                .set("oeCodes", oeCodes)
                .set("fitCarIds", fitCarIds)
                .set("viewTimes", 0);
    }

    private void keyword(String type, String id, String name) {
        mKeywords.add(new Row().set("searchType", type).set("searchId", id).set("searchName", name).set("hits", 0));
    }

    /** The shared items and one more. */
    private static List<Row> with(List<Row> items, Row item) {
        List<Row> all = new ArrayList<>(items);
        all.add(item);
        return all;
    }

    private static List<String> codes(String... codes) {
        return Arrays.asList(codes);
    }

    private static List<String> cars(Row... cars) {
        List<String> ids = new ArrayList<>();
        for (Row car : cars) {
            ids.add(car.str("carIds"));
        }
        return ids;
    }
}
