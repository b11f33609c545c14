/*
 * Stand-in shop server (not part of the app): the endpoints of the app's GoodsApiService (the
 * shop's stock goods, their two levels of categories, brands and units, the cloud catalogue that
 * goods, categories and brands are downloaded from, and the goods picker of orders and cards),
 * working on the goods table of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A goods row of {@link ShopStore#goods}: "id", "storeId", "name", "code", "price" (the sale price,
 * a number), "purchasePrice" (a number, or null), "sku" (the stock, a whole number), "categoryId"
 * and "secondCategoryId" (the first and second level, 0 when not set), "brandId",
 * "secondBrandId", "unitId", "thumb" (the image url), "remark", "isEnabled" (1/0), "cloudId" (the
 * catalogue entry it was downloaded from, 0 for the shop's own), "createdAt", "updatedAt".
 * <p>
 * The shop's categories and brands are the store's goodsCategories and goodsBrands; its units and
 * the cloud catalogue are kept here (one list each);
 * their rows are keyed by "id" and carry "storeId" where they belong to a shop. Ids come from the
 * store's one sequence. The app's "all" entries (id -888) never reach the server: it leaves such a
 * filter out.
 */
final class GoodsEndpoints {

    private final ShopStore mStore;
    /** The shops' goods categories: id, storeId, parentId (0: first level), name, diySort, isDisabled, cloudId. */
    private final List<Row> mCategories;
    /** The shops' goods brands: id, storeId, parentId (0: top level), name, initial, diySort, isDisabled, cloudId. */
    private final List<Row> mBrands;
    /** The goods units that every shop picks from: id, title. */
    private final List<Row> mUnits = new ArrayList<>();
    /** The cloud catalogue's categories: id, parentId (0: first level), name. */
    private final List<Row> mCloudCategories = new ArrayList<>();
    /** The cloud catalogue's brands: id, name, initial. */
    private final List<Row> mCloudBrands = new ArrayList<>();
    /** The cloud catalogue's goods: id, name, code, brandId, categoryId (a second-level cloud category), price, purchasePrice, sku. */
    private final List<Row> mCloudGoods = new ArrayList<>();

    private GoodsEndpoints(ShopStore store) {
        mStore = store;
        mCategories = store.goodsCategories;
        mBrands = store.goodsBrands;
    }

    static void register(ShopServer server) {
        GoodsEndpoints goods = new GoodsEndpoints(server.getStore());
        goods.seed();
        server.get("/goods", goods.inShop(goods::stockList));
        server.get("/goods/info", goods.inShop(goods::detail));
        server.get("/goods/units", goods.inShop(goods::units));
        server.get("/goods/choose", goods.inShop(goods::choose));
        server.post("/goods/create", goods.inShop((request, storeId) -> goods.save(request, storeId, false)));
        server.post("/goods/edit", goods.inShop((request, storeId) -> goods.save(request, storeId, true)));
        server.post("/goods/operating", goods.inShop(goods::operateGoods));
        server.get("/goods/cloud", goods.inShop(goods::cloudGoods));
        server.post("/goods/download", goods.inShop(goods::downloadGoods));
        server.get("/goodscategory", goods.inShop(goods::categories));
        server.post("/goodscategory/store", goods.inShop(goods::saveCategory));
        server.post("/goodscategory/operating", goods.inShop(goods::operateCategory));
        server.get("/goodscategory/cloud", goods.inShop(goods::cloudCategories));
        server.get("/goodsbrands", goods.inShop(goods::brands));
        server.post("/goodsbrands/store", goods.inShop(goods::saveBrand));
        server.post("/goodsbrands/operating", goods.inShop(goods::operateBrand));
        server.get("/goodsbrands/cloud", goods.inShop(goods::cloudBrands));
    }

    /** The units and a small cloud catalogue: categories, brands and goods to download. */
    private void seed() {
        for (String unit : new String[]{"个", "件", "套", "瓶", "桶", "升", "盒", "对", "条", "副"}) {
            mStore.add(mUnits, "id", new Row().set("title", unit));
        }
        Row upkeep = cloudCategory(0, "保养件");
        Row oil = cloudCategory(upkeep.num("id"), "机油");
        Row oilFilter = cloudCategory(upkeep.num("id"), "机油滤清器");
        Row airFilter = cloudCategory(upkeep.num("id"), "空气滤清器");
        Row brakes = cloudCategory(0, "制动系统");
        Row pads = cloudCategory(brakes.num("id"), "刹车片");
        Row fluid = cloudCategory(brakes.num("id"), "刹车油");
        Row electric = cloudCategory(0, "电器");
        Row battery = cloudCategory(electric.num("id"), "蓄电池");
        Row wiper = cloudCategory(electric.num("id"), "雨刮片");

        Row bosch = cloudBrand("博世", "B");
        Row brembo = cloudBrand("布雷博", "B");
        Row shell = cloudBrand("壳牌", "K");
        Row mahle = cloudBrand("马勒", "M");
        Row mobil = cloudBrand("美孚", "M");
        Row varta = cloudBrand("瓦尔塔", "W");

        cloudGoods("壳牌喜力HX7 5W-40 4L", "KP-HX7-4L", shell, oil, 268, 198, 50);
        cloudGoods("美孚1号 0W-40 4L", "MF-1-4L", mobil, oil, 458, 360, 30);
        cloudGoods("马勒机油滤清器 OC1196", "ML-OC1196", mahle, oilFilter, 45, 28, 80);
        cloudGoods("博世空气滤清器 AF2156", "BS-AF2156", bosch, airFilter, 68, 40, 60);
        cloudGoods("博世陶瓷刹车片(前)", "BS-BP-F01", bosch, pads, 320, 220, 20);
        cloudGoods("布雷博刹车片(后)", "BB-BP-R02", brembo, pads, 380, 260, 16);
        cloudGoods("博世DOT4刹车油 1L", "BS-DOT4-1L", bosch, fluid, 78, 45, 40);
        cloudGoods("瓦尔塔蓄电池 L2-400", "WET-L2-400", varta, battery, 560, 420, 12);
        cloudGoods("博世风翼雨刮片 24/18", "BS-WB-2418", bosch, wiper, 128, 80, 35);
    }

    private Row cloudCategory(int parentId, String name) {
        return mStore.add(mCloudCategories, "id", new Row().set("parentId", parentId).set("name", name));
    }

    private Row cloudBrand(String name, String initial) {
        return mStore.add(mCloudBrands, "id", new Row().set("name", name).set("initial", initial));
    }

    private void cloudGoods(String name, String code, Row brand, Row category, double price,
                            double purchasePrice, int sku) {
        mStore.add(mCloudGoods, "id", new Row()
                .set("name", name)
                .set("code", code)
                .set("brandId", brand.num("id"))
                .set("categoryId", category.num("id"))
                .set("price", price)
                .set("purchasePrice", purchasePrice)
                .set("sku", sku));
    }

    // ---- goods ----

    /**
     * Query categoryId, secondCategoryId, brandId, keywords, pageNo, pageSize. GoodListRsp:
     * totalPage beside data, a list of GoodListBean (id, goodsName, price, sku).
     */
    private Reply stockList(Request request, int storeId) {
        List<Row> found = new ArrayList<>();
        for (Row goods : shopGoods(storeId)) {
            if (matches(goods, request)) {
                found.add(goods);
            }
        }
        List<Row> data = new ArrayList<>();
        for (Row goods : page(found, request)) {
            data.add(new Row()
                    .set("id", goods.num("id"))
                    .set("goodsName", goods.str("name"))
                    .set("price", money(goods.get("price")))
                    .set("sku", String.valueOf(goods.num("sku"))));
        }
        return Reply.ok(data).with("totalPage", totalPage(found.size(), request));
    }

    /** Query goodsId. GoodDetailRsp.DataBean. */
    private Reply detail(Request request, int storeId) {
        Row goods = shopGoods(storeId, request.num("goodsId"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        Row category = find(mCategories, goods.num("categoryId"));
        Row secondCategory = find(mCategories, goods.num("secondCategoryId"));
        Row brand = find(mBrands, goods.num("brandId"));
        Row unit = find(mUnits, goods.num("unitId"));
        Row data = new Row()
                .set("id", goods.num("id"))
                .set("storeId", String.valueOf(storeId))
                .set("goodsTitle", goods.str("name"))
                .set("goodsCode", goods.str("code"))
                .set("goodsType", "")
                .set("goodsCategoryId", idText(goods.num("categoryId")))
                .set("goodsCategoryName", category == null ? "" : category.str("name"))
                .set("goodsSecondCategoryId", idText(goods.num("secondCategoryId")))
                .set("goodsSecondCategoryName", secondCategory == null ? "" : secondCategory.str("name"))
                .set("goodsBrandId", idText(goods.num("brandId")))
                .set("goodsBrandName", brand == null ? "" : brand.str("name"))
                .set("goodsSecondBrandId", idText(goods.num("secondBrandId")))
                .set("goodsUnit", idText(goods.num("unitId")))
                .set("goodsUintName", unit == null ? text(goods.str("unit")) : unit.str("title"))
                .set("marketPrice", money(goods.get("price")))
                .set("purchasePrice", money(goods.get("purchasePrice")))
                .set("sku", String.valueOf(goods.num("sku")))
                .set("thumb", goods.str("thumb"))
                .set("remark", goods.str("remark"))
                .set("isEnabled", isEnabled(goods) ? 1 : 0)
                .set("isDeleted", ShopStore.NO)
                .set("deletedAt", "")
                .set("qpmGoodsId", "")
                .set("qpmGoodsStandardId", "")
                .set("workAmount", "")
                .set("createdAt", goods.str("createdAt"))
                .set("updatedAt", goods.str("updatedAt"));
        return Reply.ok(data);
    }

    /** GoodUnitRsp: data.data, the units (id, title). */
    private Reply units(Request request, int storeId) {
        return Reply.ok(new Row().set("data", mUnits));
    }

    /**
     * GoodsAddReq: goodsId (edit only), goodsName, goodsCode, marketPrice, purchasePrice, sku (the stock),
     * categoryId, secondCategoryId, brandId, secondBrandId, unitId, thumb, remark, isEnabled.
     * An edit gets the whole item again, so a field left out is cleared.
     */
    private Reply save(Request request, int storeId, boolean edit) {
        Row goods = null;
        if (edit) {
            goods = shopGoods(storeId, request.num("goodsId"));
            if (goods == null) {
                return Reply.fail("商品不存在");
            }
        }
        String name = text(request.str("goodsName"));
        if (name.isEmpty()) {
            return Reply.fail("请输入商品名称");
        }
        Double price = number(request.str("marketPrice"));
        if (price == null || price < 0) {
            return Reply.fail("请输入正确的销售价");
        }
        Double purchasePrice = number(request.str("purchasePrice"));
        if (!text(request.str("purchasePrice")).isEmpty() && (purchasePrice == null || purchasePrice < 0)) {
            return Reply.fail("请输入正确的采购价");
        }
        Double sku = number(request.str("sku"));
        if (!text(request.str("sku")).isEmpty() && (sku == null || sku < 0 || sku != Math.floor(sku))) {
            return Reply.fail("请输入正确的库存");
        }
        int categoryId = request.num("categoryId");
        int secondCategoryId = request.num("secondCategoryId");
        Row category = shopRow(mCategories, storeId, categoryId);
        Row secondCategory = shopRow(mCategories, storeId, secondCategoryId);
        if ((categoryId > 0 && (category == null || category.num("parentId") != 0))
                || (secondCategoryId > 0 && (secondCategory == null || secondCategory.num("parentId") != categoryId))) {
            return Reply.fail("商品分类不存在");
        }
        int brandId = request.num("brandId");
        int secondBrandId = request.num("secondBrandId");
        if ((brandId > 0 && shopRow(mBrands, storeId, brandId) == null)
                || (secondBrandId > 0 && shopRow(mBrands, storeId, secondBrandId) == null)) {
            return Reply.fail("商品品牌不存在");
        }
        int unitId = request.num("unitId");
        if (unitId > 0 && find(mUnits, unitId) == null) {
            return Reply.fail("商品单位不存在");
        }
        if (goods == null) {
            goods = mStore.add(mStore.goods, "id", new Row()
                    .set("storeId", storeId)
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        }
        goods.set("name", name)
                .set("code", text(request.str("goodsCode")))
                .set("price", price)
                .set("purchasePrice", purchasePrice)
                .set("sku", sku == null ? 0 : sku.intValue())
                .set("categoryId", categoryId)
                .set("secondCategoryId", secondCategoryId)
                .set("brandId", brandId)
                .set("secondBrandId", secondBrandId)
                .set("unitId", unitId)
                .set("unit", unitId > 0 ? find(mUnits, unitId).str("title") : "")
                .set("thumb", text(request.str("thumb")))
                .set("remark", text(request.str("remark")))
                .set("isEnabled", request.num("isEnabled") == 1 ? 1 : 0)
                .set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /** GoodOperReq: ids (comma separated), type: delete (del), enable, disable. */
    private Reply operateGoods(Request request, int storeId) {
        List<Row> targets = new ArrayList<>();
        for (String id : ids(request.str("ids"))) {
            Row goods = shopGoods(storeId, toInt(id));
            if (goods == null) {
                return Reply.fail("商品不存在");
            }
            targets.add(goods);
        }
        if (targets.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        String type = text(request.str("type"));
        if (!isDelete(type) && !"enable".equals(type) && !"disable".equals(type)) {
            return Reply.fail("不支持的操作");
        }
        for (Row goods : targets) {
            if (isDelete(type)) {
                mStore.goods.remove(goods);
            } else {
                goods.set("isEnabled", "enable".equals(type) ? 1 : 0).set("updatedAt", ShopStore.now());
            }
        }
        return Reply.ok();
    }

    /**
     * The goods picker. Query categoryId, secondCategoryId, brandId, keywords, excludeGoodsIds,
     * isSelectCar / carId, isCardGoods (1: the goods left on the member cards of ownerId),
     * pageNo, pageSize. GoodSelectRsp.DataBean: count, currentPage, totalPage, pageData,
     * goodsBrands (the brands of the goods found).
     */
    private Reply choose(Request request, int storeId) {
        Set<String> excluded = new LinkedHashSet<>(ids(request.str("excludeGoodsIds")));
        boolean cardGoods = request.num("isCardGoods") == 1;
        Map<Integer, Integer> left = cardGoods ? cardGoodsLeft(storeId, request.num("ownerId")) : null;
        List<Row> found = new ArrayList<>();
        for (Row goods : shopGoods(storeId)) {
            if (!isEnabled(goods) || excluded.contains(String.valueOf(goods.num("id")))
                    || !matches(goods, request)) {
                continue;
            }
            if (left != null && !left.containsKey(goods.num("id"))) {
                continue;
            }
            found.add(goods);
        }
        List<Row> pageData = new ArrayList<>();
        for (Row goods : page(found, request)) {
            Row brand = find(mBrands, goods.num("brandId"));
            float price = (float) toDouble(goods.get("price"));
            pageData.add(new Row()
                    .set("goodsId", String.valueOf(goods.num("id")))
                    .set("goodsName", goods.str("name"))
                    .set("goodsTitle", goods.str("name"))
                    .set("goodsCode", goods.str("code"))
                    .set("goodsBrandId", goods.num("brandId"))
                    .set("goodsBrandName", brand == null ? "" : brand.str("name"))
                    .set("goodsPrice", price)
                    .set("goodsUnitPrice", price)
                    .set("payUnitPrice", price)
                    .set("goodsAmount", 0)
                    .set("goodsPayAmount", 0)
                    .set("goodsQuantity", left == null ? 0 : left.get(goods.num("id")))
                    .set("quantity", 0)
                    .set("sku", goods.num("sku"))
                    .set("validPeriod", 0)
                    .set("validPeriodType", 0));
        }
        Map<Integer, Row> brands = new TreeMap<>();
        for (Row goods : found) {
            Row brand = find(mBrands, goods.num("brandId"));
            if (brand != null) {
                brands.put(brand.num("id"), new Row()
                        .set("goodsBrandId", String.valueOf(brand.num("id")))
                        .set("goodsBrandName", brand.str("name"))
                        .set("goodsBrandSelected", brand.is("id", request.num("brandId")) ? 1 : 0));
            }
        }
        Row data = new Row()
                .set("count", found.size())
                .set("currentPage", Math.max(1, request.num("pageNo")))
                .set("totalPage", totalPage(found.size(), request))
                .set("pageData", pageData)
                .set("goodsBrands", new ArrayList<>(brands.values()));
        return Reply.ok(data);
    }

    /**
     * How many of each goods (by goods id) the customer still has on the usable member cards of
     * this shop: the "goods" lines (goodsId, goodsQuantity) of the cards that CardEndpoints keeps.
     */
    private Map<Integer, Integer> cardGoodsLeft(int storeId, int ownerId) {
        Map<Integer, Integer> left = new TreeMap<>();
        for (Row card : CardEndpoints.usableCards(mStore, storeId, ownerId)) {
            for (Row line : CardEndpoints.rows(card.get("goods"))) {
                if (line.num("goodsQuantity") > 0) {
                    left.merge(line.num("goodsId"), line.num("goodsQuantity"), Integer::sum);
                }
            }
        }
        return left;
    }

    /** Whether the goods fits the category, brand and keyword filters of the request. */
    private boolean matches(Row goods, Request request) {
        int categoryId = request.num("categoryId");
        int secondCategoryId = request.num("secondCategoryId");
        int brandId = request.num("brandId");
        if ((categoryId > 0 && !goods.is("categoryId", categoryId))
                || (secondCategoryId > 0 && !goods.is("secondCategoryId", secondCategoryId))
                || (brandId > 0 && !goods.is("brandId", brandId) && !goods.is("secondBrandId", brandId))) {
            return false;
        }
        return containsKeyword(request.str("keywords"), goods.str("name"), goods.str("code"));
    }

    // ---- cloud goods ----

    /**
     * Query brandId, categoryId (a first- or second-level cloud category), keywords,
     * downloadStatus (0 all, 1 not downloaded, 2 downloaded), pageNo, pageSize. CloudGoodAddRsp:
     * totalPage beside data, a list of CloudGoodAddBean.
     */
    private Reply cloudGoods(Request request, int storeId) {
        int brandId = request.num("brandId");
        int categoryId = request.num("categoryId");
        int status = request.num("downloadStatus");
        List<Row> found = new ArrayList<>();
        for (Row cloud : mCloudGoods) {
            Row category = find(mCloudCategories, cloud.num("categoryId"));
            boolean downloaded = downloadedGoods(storeId, cloud) != null;
            if ((brandId > 0 && !cloud.is("brandId", brandId))
                    || (categoryId > 0 && !cloud.is("categoryId", categoryId)
                    && (category == null || !category.is("parentId", categoryId)))
                    || (status == 1 && downloaded) || (status == 2 && !downloaded)
                    || !containsKeyword(request.str("keywords"), cloud.str("name"), cloud.str("code"))) {
                continue;
            }
            found.add(cloud);
        }
        List<Row> data = new ArrayList<>();
        for (Row cloud : page(found, request)) {
            Row brand = find(mCloudBrands, cloud.num("brandId"));
            Row category = find(mCloudCategories, cloud.num("categoryId"));
            data.add(new Row()
                    .set("id", String.valueOf(cloud.num("id")))
                    .set("goodsTitle", cloud.str("name"))
                    .set("goodsCode", cloud.str("code"))
                    .set("brandId", String.valueOf(cloud.num("brandId")))
                    .set("brandName", brand == null ? "" : brand.str("name"))
                    .set("categoryId", String.valueOf(cloud.num("categoryId")))
                    .set("categoryName", category == null ? "" : category.str("name"))
                    .set("sku", cloud.num("sku"))
                    .set("marketPrice", money(cloud.get("price")))
                    .set("purchasePrice", money(cloud.get("purchasePrice")))
                    .set("isDownLoad", downloadedGoods(storeId, cloud) != null ? 1 : 0));
        }
        return Reply.ok(data).with("totalPage", totalPage(found.size(), request));
    }

    /**
     * CloudGoodDownloadReq: ids, cloud goods ids (comma separated). Each one not yet in the shop
     * becomes a goods item of the shop, with its cloud brand and categories downloaded too.
     */
    private Reply downloadGoods(Request request, int storeId) {
        List<Row> targets = new ArrayList<>();
        for (String id : ids(request.str("ids"))) {
            Row cloud = find(mCloudGoods, toInt(id));
            if (cloud == null) {
                return Reply.fail("云端商品不存在");
            }
            targets.add(cloud);
        }
        if (targets.isEmpty()) {
            return Reply.fail("请至少选择一个商品");
        }
        for (Row cloud : targets) {
            if (downloadedGoods(storeId, cloud) != null) {
                continue;
            }
            // The cloud goods' category becomes the shop's second level under its first level.
            Row category = shopCopyOfCloudCategory(storeId, find(mCloudCategories, cloud.num("categoryId")));
            Row brand = shopCopyOfCloudBrand(storeId, find(mCloudBrands, cloud.num("brandId")));
            boolean second = category != null && category.num("parentId") > 0;
            int firstId = category == null ? 0 : second ? category.num("parentId") : category.num("id");
            int secondId = second ? category.num("id") : 0;
            mStore.add(mStore.goods, "id", new Row()
                    .set("storeId", storeId)
                    .set("name", cloud.str("name"))
                    .set("code", cloud.str("code"))
                    .set("price", cloud.get("price"))
                    .set("purchasePrice", cloud.get("purchasePrice"))
                    .set("sku", cloud.num("sku"))
                    .set("categoryId", firstId)
                    .set("secondCategoryId", secondId)
                    .set("brandId", brand == null ? 0 : brand.num("id"))
                    .set("secondBrandId", 0)
                    .set("unitId", 0)
                    .set("unit", "")
                    .set("thumb", "")
                    .set("remark", "")
                    .set("isEnabled", 1)
                    .set("cloudId", cloud.num("id"))
                    .set("createdAt", ShopStore.now())
                    .set("updatedAt", ShopStore.now()));
        }
        return Reply.ok();
    }

    private Row downloadedGoods(int storeId, Row cloud) {
        for (Row goods : shopGoods(storeId)) {
            if (goods.is("cloudId", cloud.num("id"))) {
                return goods;
            }
        }
        return null;
    }

    // ---- categories ----

    /**
     * Query parentId: empty or 0 gives the first level, each with its second level under
     * subCategory; a category's id gives its second level. GoodCategoryListRsp: data, a list of
     * GoodCategoryBean.
     */
    private Reply categories(Request request, int storeId) {
        int parentId = request.num("parentId");
        if (parentId > 0 && shopRow(mCategories, storeId, parentId) == null) {
            return Reply.fail("分类不存在");
        }
        List<Row> data = new ArrayList<>();
        for (Row category : childCategories(storeId, parentId)) {
            Row bean = categoryBean(category);
            if (parentId == 0) {
                List<Row> children = new ArrayList<>();
                for (Row child : childCategories(storeId, category.num("id"))) {
                    children.add(categoryBean(child));
                }
                bean.set("hasSubCategory", children.isEmpty() ? 0 : 1).set("subCategory", children);
            }
            data.add(bean);
        }
        return Reply.ok(data);
    }

    private Row categoryBean(Row category) {
        int id = category.num("id");
        int count = 0;
        for (Row goods : shopGoods(category.num("storeId"))) {
            if (goods.is("categoryId", id) || goods.is("secondCategoryId", id)) {
                count++;
            }
        }
        boolean disabled = category.num("isDisabled") == 1;
        return new Row()
                .set("categoryId", String.valueOf(id))
                .set("id", String.valueOf(id))
                .set("categoryName", category.str("name"))
                .set("title", category.str("name"))
                .set("isShowCount", 1)
                .set("goodsCount", count)
                .set("diySort", category.num("diySort"))
                .set("hasSubCategory", 0)
                .set("isDisabled", disabled ? 1 : 0)
                .set("isDisabledMsg", disabled ? "该分类已停用" : "")
                .set("isEdit", 1);
    }

    /**
     * GoodCategoryAddReq: parentId (0 for a first-level category), categoryName, categoryId (set
     * when editing). Categories have two levels.
     */
    private Reply saveCategory(Request request, int storeId) {
        String name = text(request.str("categoryName"));
        if (name.isEmpty()) {
            return Reply.fail("请输入分类名称");
        }
        int categoryId = request.num("categoryId");
        Row category = null;
        int parentId;
        if (categoryId > 0) {
            category = shopRow(mCategories, storeId, categoryId);
            if (category == null) {
                return Reply.fail("分类不存在");
            }
            parentId = category.num("parentId");
        } else {
            parentId = request.num("parentId");
            Row parent = shopRow(mCategories, storeId, parentId);
            if (parentId > 0 && parent == null) {
                return Reply.fail("上级分类不存在");
            }
            if (parent != null && parent.num("parentId") != 0) {
                return Reply.fail("商品分类最多两级");
            }
        }
        for (Row sibling : childCategories(storeId, parentId)) {
            if (sibling != category && sibling.is("name", name)) {
                return Reply.fail("分类名称已存在");
            }
        }
        if (category == null) {
            category = mStore.add(mCategories, "id", new Row()
                    .set("storeId", storeId)
                    .set("parentId", parentId)
                    .set("diySort", childCategories(storeId, parentId).size() + 1)
                    .set("isDisabled", 0)
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        }
        category.set("name", name);
        return Reply.ok();
    }

    /**
     * GoodCateOperReq: categoryId, type: delete (del), disable, enable, or download (categoryId is
     * then a cloud category, which the shop gets a copy of, with its first level).
     */
    private Reply operateCategory(Request request, int storeId) {
        String type = text(request.str("type"));
        int categoryId = request.num("categoryId");
        if ("download".equals(type)) {
            Row cloud = find(mCloudCategories, categoryId);
            if (cloud == null) {
                return Reply.fail("云端分类不存在");
            }
            if (downloadedCategory(storeId, cloud.num("id")) != null) {
                return Reply.fail("该分类已下载");
            }
            shopCopyOfCloudCategory(storeId, cloud);
            return Reply.ok();
        }
        Row category = shopRow(mCategories, storeId, categoryId);
        if (category == null) {
            return Reply.fail("分类不存在");
        }
        if (isDelete(type)) {
            if (!childCategories(storeId, categoryId).isEmpty()) {
                return Reply.fail("请先删除该分类下的子分类");
            }
            for (Row goods : shopGoods(storeId)) {
                if (goods.is("categoryId", categoryId) || goods.is("secondCategoryId", categoryId)) {
                    return Reply.fail("该分类下有商品，不能删除");
                }
            }
            mCategories.remove(category);
        } else if ("enable".equals(type) || "disable".equals(type)) {
            category.set("isDisabled", "disable".equals(type) ? 1 : 0);
        } else {
            return Reply.fail("不支持的操作");
        }
        return Reply.ok();
    }

    /**
     * Query type, parentId (empty or 0: the whole tree). CloudCateListRsp: data.pageData, the
     * cloud categories (CloudCateListBean), each first level with its second level under
     * subCategory, marked when the shop has downloaded them.
     */
    private Reply cloudCategories(Request request, int storeId) {
        int parentId = request.num("parentId");
        List<Row> pageData = new ArrayList<>();
        for (Row cloud : mCloudCategories) {
            if (cloud.is("parentId", parentId)) {
                pageData.add(cloudCategoryBean(storeId, cloud));
            }
        }
        return Reply.ok(new Row().set("pageData", pageData));
    }

    private Row cloudCategoryBean(int storeId, Row cloud) {
        int id = cloud.num("id");
        List<Row> children = new ArrayList<>();
        for (Row child : mCloudCategories) {
            if (child.is("parentId", id)) {
                children.add(cloudCategoryBean(storeId, child));
            }
        }
        int count = 0;
        for (Row goods : mCloudGoods) {
            Row category = find(mCloudCategories, goods.num("categoryId"));
            if (goods.is("categoryId", id) || (category != null && category.is("parentId", id))) {
                count++;
            }
        }
        boolean downloaded = downloadedCategory(storeId, id) != null;
        return new Row()
                .set("categoryId", id)
                .set("categoryName", cloud.str("name"))
                .set("isDownload", downloaded ? 1 : 0)
                .set("download", downloaded ? "已下载" : "")
                .set("hasSubCategory", children.isEmpty() ? 0 : 1)
                .set("goodsCount", count)
                .set("isShowCount", 1)
                .set("subCategory", children);
    }

    private Row downloadedCategory(int storeId, int cloudId) {
        for (Row category : mCategories) {
            if (category.is("storeId", storeId) && category.is("cloudId", cloudId)) {
                return category;
            }
        }
        return null;
    }

    /** The shop's copy of the cloud category (made now, with its parent's, when missing), or null. */
    private Row shopCopyOfCloudCategory(int storeId, Row cloud) {
        if (cloud == null) {
            return null;
        }
        Row copy = downloadedCategory(storeId, cloud.num("id"));
        if (copy != null) {
            return copy;
        }
        Row parent = shopCopyOfCloudCategory(storeId, find(mCloudCategories, cloud.num("parentId")));
        int parentId = parent == null ? 0 : parent.num("id");
        return mStore.add(mCategories, "id", new Row()
                .set("storeId", storeId)
                .set("parentId", parentId)
                .set("name", cloud.str("name"))
                .set("diySort", childCategories(storeId, parentId).size() + 1)
                .set("isDisabled", 0)
                .set("cloudId", cloud.num("id"))
                .set("createdAt", ShopStore.now()));
    }

    private List<Row> childCategories(int storeId, int parentId) {
        List<Row> children = new ArrayList<>();
        for (Row category : mCategories) {
            if (category.is("storeId", storeId) && category.is("parentId", parentId)) {
                children.add(category);
            }
        }
        children.sort(Comparator.comparingInt((Row row) -> row.num("diySort")).thenComparingInt(row -> row.num("id")));
        return children;
    }

    // ---- brands ----

    /**
     * Query parentId (empty or 0: the top level). Answered as text that the app parses itself:
     * data is an object of initial letter -> the brands under it (StockBrandBean, and the id /
     * title / parentId that GoodBrandActivity reads); no brands give {}.
     */
    private Reply brands(Request request, int storeId) {
        int parentId = request.num("parentId");
        Map<String, List<Row>> groups = new TreeMap<>();
        for (Row brand : mBrands) {
            if (!brand.is("storeId", storeId) || !brand.is("parentId", parentId)) {
                continue;
            }
            int id = brand.num("id");
            int count = 0;
            boolean hasSub = false;
            for (Row goods : shopGoods(storeId)) {
                if (goods.is("brandId", id) || goods.is("secondBrandId", id)) {
                    count++;
                }
            }
            for (Row sub : mBrands) {
                hasSub |= sub.is("parentId", id);
            }
            boolean disabled = brand.num("isDisabled") == 1;
            groups.computeIfAbsent(brand.str("initial"), key -> new ArrayList<>()).add(new Row()
                    .set("brandId", String.valueOf(id))
                    .set("brandName", brand.str("name"))
                    .set("initial", brand.str("initial"))
                    .set("isEdit", 1)
                    .set("isDisabled", disabled ? 1 : 0)
                    .set("isDisabledMsg", disabled ? "该品牌已停用" : "")
                    .set("isShowCount", 1)
                    .set("goodsCount", count)
                    .set("diySort", brand.num("diySort"))
                    .set("hasSubBrand", hasSub ? 1 : 0)
                    .set("id", String.valueOf(id))
                    .set("title", brand.str("name"))
                    .set("parentId", String.valueOf(brand.num("parentId")))
                    .set("storeId", storeId));
        }
        return Reply.ok(groups);
    }

    /**
     * GoodBrandAddReq: brandId (set when editing), brandName, initial, isDisabled, parentId (0 or
     * empty: a top-level brand).
     */
    private Reply saveBrand(Request request, int storeId) {
        String name = text(request.str("brandName"));
        if (name.isEmpty()) {
            return Reply.fail("请输入品牌名称");
        }
        Row brand = null;
        int brandId = request.num("brandId");
        if (brandId > 0) {
            brand = shopRow(mBrands, storeId, brandId);
            if (brand == null) {
                return Reply.fail("品牌不存在");
            }
        }
        int parentId = brand != null ? brand.num("parentId") : request.num("parentId");
        if (parentId > 0 && shopRow(mBrands, storeId, parentId) == null) {
            return Reply.fail("上级品牌不存在");
        }
        for (Row other : mBrands) {
            if (other != brand && other.is("storeId", storeId) && other.is("name", name)) {
                return Reply.fail("品牌已存在");
            }
        }
        if (brand == null) {
            brand = mStore.add(mBrands, "id", new Row()
                    .set("storeId", storeId)
                    .set("parentId", parentId)
                    .set("diySort", 0)
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        }
        brand.set("name", name)
                .set("initial", initial(request.str("initial"), name))
                .set("isDisabled", request.num("isDisabled") == 1 ? 1 : 0);
        return Reply.ok();
    }

    /**
     * GoodBrandOperReq: brandId, type: delete (del), disable, enable, or download (brandId is then
     * a cloud brand, which the shop gets a copy of).
     */
    private Reply operateBrand(Request request, int storeId) {
        String type = text(request.str("type"));
        int brandId = request.num("brandId");
        if ("download".equals(type)) {
            Row cloud = find(mCloudBrands, brandId);
            if (cloud == null) {
                return Reply.fail("云端品牌不存在");
            }
            if (downloadedBrand(storeId, brandId) != null) {
                return Reply.fail("该品牌已下载");
            }
            shopCopyOfCloudBrand(storeId, cloud);
            return Reply.ok();
        }
        Row brand = shopRow(mBrands, storeId, brandId);
        if (brand == null) {
            return Reply.fail("品牌不存在");
        }
        if (isDelete(type)) {
            for (Row sub : mBrands) {
                if (sub.is("parentId", brandId)) {
                    return Reply.fail("请先删除该品牌下的子品牌");
                }
            }
            for (Row goods : shopGoods(storeId)) {
                if (goods.is("brandId", brandId) || goods.is("secondBrandId", brandId)) {
                    return Reply.fail("该品牌下有商品，不能删除");
                }
            }
            mBrands.remove(brand);
        } else if ("enable".equals(type) || "disable".equals(type)) {
            brand.set("isDisabled", "disable".equals(type) ? 1 : 0);
        } else {
            return Reply.fail("不支持的操作");
        }
        return Reply.ok();
    }

    /**
     * Query type, parentId. Answered as text that the app parses itself: data is an object of
     * initial letter -> the cloud brands under it (CloudBrandBean), marked when downloaded.
     */
    private Reply cloudBrands(Request request, int storeId) {
        Map<String, List<Row>> groups = new TreeMap<>();
        for (Row cloud : mCloudBrands) {
            int id = cloud.num("id");
            int count = 0;
            for (Row goods : mCloudGoods) {
                if (goods.is("brandId", id)) {
                    count++;
                }
            }
            Row copy = downloadedBrand(storeId, id);
            groups.computeIfAbsent(cloud.str("initial"), key -> new ArrayList<>()).add(new Row()
                    .set("brandId", String.valueOf(id))
                    .set("brandName", cloud.str("name"))
                    .set("initial", cloud.str("initial"))
                    .set("isDownload", copy == null ? 0 : 1)
                    .set("download", copy == null ? "" : String.valueOf(copy.num("id")))
                    .set("hasSubBrand", 0)
                    .set("goodsCount", count)
                    .set("isShowCount", 1));
        }
        return Reply.ok(groups);
    }

    private Row downloadedBrand(int storeId, int cloudId) {
        for (Row brand : mBrands) {
            if (brand.is("storeId", storeId) && brand.is("cloudId", cloudId)) {
                return brand;
            }
        }
        return null;
    }

    /** The shop's copy of the cloud brand (made now when missing), or null. */
    private Row shopCopyOfCloudBrand(int storeId, Row cloud) {
        if (cloud == null) {
            return null;
        }
        Row copy = downloadedBrand(storeId, cloud.num("id"));
        if (copy != null) {
            return copy;
        }
        return mStore.add(mBrands, "id", new Row()
                .set("storeId", storeId)
                .set("parentId", 0)
                .set("name", cloud.str("name"))
                .set("initial", cloud.str("initial"))
                .set("diySort", 0)
                .set("isDisabled", 0)
                .set("cloudId", cloud.num("id"))
                .set("createdAt", ShopStore.now()));
    }

    // ---- shared ----

    /** An endpoint of a shop's data: the request names the mechanic by userId (and storeId). */
    interface ShopCall {
        Reply handle(Request request, int storeId) throws Exception;
    }

    ShopServer.Endpoint inShop(ShopCall call) {
        return inShop(mStore, call);
    }

    static ShopServer.Endpoint inShop(ShopStore store, ShopCall call) {
        return request -> {
            Row mechanic = LoginEndpoints.caller(store, request);
            if (mechanic == null || mechanic.is("isDeleted", ShopStore.YES)) {
                return Reply.fail("用户不存在");
            }
            return call.handle(request, mechanic.num("storeId"));
        };
    }

    /** The shop's goods, the newest first. */
    private List<Row> shopGoods(int storeId) {
        List<Row> goods = new ArrayList<>();
        for (int i = mStore.goods.size() - 1; i >= 0; i--) {
            if (ofShop(mStore.goods.get(i), storeId)) {
                goods.add(mStore.goods.get(i));
            }
        }
        return goods;
    }

    private Row shopGoods(int storeId, int id) {
        return shopRow(mStore.goods, storeId, id);
    }

    private static Row shopRow(List<Row> table, int storeId, int id) {
        Row row = find(table, id);
        return row != null && ofShop(row, storeId) ? row : null;
    }

    /**
     * Whether the row belongs to the shop. Rows that other parts seed into the shared goods and
     * projects tables without a "storeId" belong to every shop.
     */
    static boolean ofShop(Row row, int storeId) {
        return !row.containsKey("storeId") || row.is("storeId", storeId);
    }

    /** Whether the goods or project is in use; one seeded without "isEnabled" is. */
    static boolean isEnabled(Row row) {
        return !row.containsKey("isEnabled") || row.num("isEnabled") == 1;
    }

    private static Row find(List<Row> table, int id) {
        return id > 0 ? ShopStore.find(table, "id", id) : null;
    }

    /** The rows of the page that pageNo and pageSize name; all rows when pageSize is not given. */
    static List<Row> page(List<Row> rows, Request request) {
        int size = request.num("pageSize");
        if (size <= 0) {
            return rows;
        }
        int from = (Math.max(1, request.num("pageNo")) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static int totalPage(int count, Request request) {
        int size = request.num("pageSize");
        if (count == 0) {
            return 0;
        }
        return size <= 0 ? 1 : (count + size - 1) / size;
    }

    /** Whether one of the texts holds the keyword (ignoring case); no keyword matches all. */
    static boolean containsKeyword(String keyword, String... texts) {
        String key = text(keyword).toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The comma-separated ids, trimmed, without empty ones. */
    static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text(text).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static boolean isDelete(String type) {
        return "delete".equals(type) || "del".equals(type);
    }

    static String text(String text) {
        return text == null ? "" : text.trim();
    }

    /** The text as a number, or null when empty or not a number. */
    static Double number(String text) {
        try {
            double value = Double.parseDouble(text(text));
            return Double.isNaN(value) || Double.isInfinite(value) ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double toDouble(Object value) {
        Double number = value instanceof Number ? Double.valueOf(((Number) value).doubleValue())
                : number(value == null ? null : String.valueOf(value));
        return number == null ? 0 : number;
    }

    /** An amount as the app shows it ("12.50"), or "" when there is none. */
    static String money(Object value) {
        return value == null ? "" : String.format(Locale.US, "%.2f", toDouble(value));
    }

    private static int toInt(String text) {
        Double number = number(text);
        return number == null ? 0 : number.intValue();
    }

    private static String idText(int id) {
        return id > 0 ? String.valueOf(id) : "";
    }

    /** The index letter that the app sent, else the name's first letter, else "#". */
    private static String initial(String initial, String name) {
        String letter = text(initial).isEmpty() ? name.substring(0, 1) : text(initial).substring(0, 1);
        letter = letter.toUpperCase(Locale.ROOT);
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
    }
}
