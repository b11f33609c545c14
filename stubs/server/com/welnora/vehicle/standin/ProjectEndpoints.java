/*
 * Stand-in shop server (not part of the app): the endpoints of the app's ProjectApiService (the
 * shop's service projects and their three levels of categories, the cloud catalogue that projects
 * and categories are downloaded from, project codes, and the project picker of orders and cards),
 * working on the projects table of the ShopStore.
 */
package com.welnora.vehicle.standin;

import com.welnora.vehicle.standin.ShopStore.Row;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.welnora.vehicle.standin.GoodsEndpoints.containsKeyword;
import static com.welnora.vehicle.standin.GoodsEndpoints.ids;
import static com.welnora.vehicle.standin.GoodsEndpoints.isDelete;
import static com.welnora.vehicle.standin.GoodsEndpoints.isEnabled;
import static com.welnora.vehicle.standin.GoodsEndpoints.money;
import static com.welnora.vehicle.standin.GoodsEndpoints.number;
import static com.welnora.vehicle.standin.GoodsEndpoints.ofShop;
import static com.welnora.vehicle.standin.GoodsEndpoints.page;
import static com.welnora.vehicle.standin.GoodsEndpoints.text;
import static com.welnora.vehicle.standin.GoodsEndpoints.toDouble;
import static com.welnora.vehicle.standin.GoodsEndpoints.totalPage;

/**
 * A project row of {@link ShopStore#projects}: "id", "storeId", "name", "code", "type", "price" (the
 * work amount, a number), "categoryId", "secondCategoryId", "thirdCategoryId" (the category path,
 * 0 where not set), "isEnabled" (1/0), "diySort", "remark", "cloudId" (the catalogue entry it was
 * downloaded from, 0 for the shop's own), "createdAt", "updatedAt".
 * <p>
 * The shop's project categories are the store's projectCategories; the cloud catalogue is kept
 * here. Both are keyed by "id" (ids come from the store's one sequence). A category has a "level"
 * (1 to 3) and a "parentId" (0 on level 1).
 */
final class ProjectEndpoints {

    private static final int MAX_LEVEL = 3;
    private static final String CODE_PREFIX = "XM";

    private final ShopStore mStore;
    /** The shops' project categories: id, storeId, parentId, level, name, sort, isEnabled, remark, cloudId. */
    private final List<Row> mCategories;
    /** The cloud catalogue's project categories: id, parentId, level, name, sort. */
    private final List<Row> mCloudCategories = new ArrayList<>();
    /** The cloud catalogue's projects: id, name, code, type, categoryId (a cloud category), price, remark, createdAt. */
    private final List<Row> mCloudProjects = new ArrayList<>();

    private ProjectEndpoints(ShopStore store) {
        mStore = store;
        mCategories = store.projectCategories;
    }

    static void register(ShopServer server) {
        ProjectEndpoints projects = new ProjectEndpoints(server.getStore());
        projects.seed();
        server.get("/item", projects.inShop(projects::projectList));
        server.get("/item/code", projects::itemCode);
        server.post("/item/store", projects.inShop(projects::save));
        server.post("/item/operating", projects.inShop(projects::operate));
        server.get("/item/choose", projects.inShop(projects::choose));
        server.get("/item/cloud", projects.inShop(projects::cloudProjects));
        server.get("/item/category", projects.inShop(projects::categories));
        server.post("/item/category/store", projects.inShop(projects::saveCategory));
        server.post("/item/category/operating", projects.inShop(projects::operateCategory));
        server.get("/item/category/cloud", projects.inShop(projects::cloudCategories));
    }

    /** A small cloud catalogue: project categories over three levels and projects in them. */
    private void seed() {
        Row upkeep = cloudCategory(null, "保养");
        Row oil = cloudCategory(upkeep, "机油保养");
        Row small = cloudCategory(oil, "小保养");
        Row big = cloudCategory(oil, "大保养");
        Row filters = cloudCategory(upkeep, "滤清器更换");
        Row repair = cloudCategory(null, "维修");
        Row brakes = cloudCategory(repair, "制动系统");
        Row chassis = cloudCategory(repair, "底盘");
        Row alignment = cloudCategory(chassis, "四轮定位");
        Row beauty = cloudCategory(null, "美容");
        Row wash = cloudCategory(beauty, "洗车");

        cloudProject("小保养工时", "YXM0001", small, 80);
        cloudProject("大保养工时", "YXM0002", big, 150);
        cloudProject("更换空气滤清器", "YXM0003", filters, 20);
        cloudProject("更换空调滤清器", "YXM0004", filters, 20);
        cloudProject("更换前刹车片", "YXM0005", brakes, 100);
        cloudProject("更换刹车油", "YXM0006", brakes, 120);
        cloudProject("四轮定位", "YXM0007", alignment, 120);
        cloudProject("普通洗车", "YXM0008", wash, 30);
        cloudProject("精致洗车", "YXM0009", wash, 60);
        cloudProject("打蜡", "YXM0010", beauty, 150);
    }

    private Row cloudCategory(Row parent, String name) {
        int parentId = parent == null ? 0 : parent.num("id");
        int sort = 1;
        for (Row other : mCloudCategories) {
            if (other.is("parentId", parentId)) {
                sort++;
            }
        }
        return mStore.add(mCloudCategories, "id", new Row()
                .set("parentId", parentId)
                .set("level", parent == null ? 1 : parent.num("level") + 1)
                .set("name", name)
                .set("sort", sort));
    }

    private void cloudProject(String name, String code, Row category, double price) {
        mStore.add(mCloudProjects, "id", new Row()
                .set("name", name)
                .set("code", code)
                .set("type", "")
                .set("categoryId", category.num("id"))
                .set("price", price)
                .set("remark", "")
                .set("createdAt", ShopStore.now()));
    }

    // ---- projects ----

    /**
     * Query itemCategoryId, itemSecondCategoryId, itemThirdCategoryId, keywords, enabledStatus (0
     * all, 1 not in use, 2 in use), pageNo, pageSize. ProjectListRsp.DataBean: totalPage,
     * pageData (ProjectListBean).
     */
    private Reply projectList(Request request, int storeId) {
        int status = request.num("enabledStatus");
        List<Row> found = new ArrayList<>();
        for (Row project : shopProjects(storeId)) {
            if ((status == 1 && isEnabled(project)) || (status == 2 && !isEnabled(project))
                    || !matches(project, request)) {
                continue;
            }
            found.add(project);
        }
        List<Row> pageData = new ArrayList<>();
        for (Row project : page(found, request)) {
            Row deepest = deepestCategory(project);
            pageData.add(new Row()
                    .set("itemId", project.num("id"))
                    .set("itemCategoryId", project.num("categoryId"))
                    .set("firstCategoryId", idText(project.num("categoryId")))
                    .set("secondCategoryId", idText(project.num("secondCategoryId")))
                    .set("thirdCategoryId", idText(project.num("thirdCategoryId")))
                    .set("itemCategoryName", deepest == null ? "" : deepest.str("name"))
                    .set("itemCategoryFullName", categoryPath(project))
                    .set("itemCode", text(project.str("code")))
                    .set("itemName", project.str("name"))
                    .set("itemType", text(project.str("type")))
                    .set("workAmount", money(project.get("price")))
                    .set("remark", text(project.str("remark")))
                    .set("diySort", project.num("diySort"))
                    .set("isEnabled", isEnabled(project) ? 1 : 0)
                    .set("enabledName", isEnabled(project) ? "已启用" : "未启用")
                    .set("createdAt", text(project.str("createdAt")))
                    .set("updatedAt", text(project.str("updatedAt"))));
        }
        Row data = new Row()
                .set("totalPage", totalPage(found.size(), request))
                .set("pageData", pageData);
        return Reply.ok(data);
    }

    /** Query storeId. ProjectItemCodeRsp.DataBean: itemCode, the next code that no project of the shop has. */
    private Reply itemCode(Request request) {
        int storeId = request.num("storeId");
        if (ShopStore.find(mStore.shops, "storeId", storeId) == null) {
            return Reply.fail("门店不存在");
        }
        return Reply.ok(new Row().set("itemCode", nextCode(storeId)));
    }

    private String nextCode(int storeId) {
        Set<String> codes = new LinkedHashSet<>();
        for (Row project : shopProjects(storeId)) {
            codes.add(text(project.str("code")));
        }
        int number = codes.size() + 1;
        while (codes.contains(String.format("%s%04d", CODE_PREFIX, number))) {
            number++;
        }
        return String.format("%s%04d", CODE_PREFIX, number);
    }

    /**
     * ProjectAddReq: itemId (set when editing), itemName, itemCode, itemType, workAmount,
     * itemCategoryId, itemSecondCategoryId, itemThirdCategoryId, isEnabled, diySort, remark. A
     * new project without a code gets the next one.
     */
    private Reply save(Request request, int storeId) {
        Row project = null;
        if (!text(request.str("itemId")).isEmpty()) {
            project = shopProject(storeId, request.num("itemId"));
            if (project == null) {
                return Reply.fail("项目不存在");
            }
        }
        String name = text(request.str("itemName"));
        if (name.isEmpty()) {
            return Reply.fail("请输入项目名称");
        }
        int first = request.num("itemCategoryId");
        int second = request.num("itemSecondCategoryId");
        int third = request.num("itemThirdCategoryId");
        if (first <= 0) {
            return Reply.fail("请选择项目分类");
        }
        if (!isPath(storeId, first, second, third)) {
            return Reply.fail("项目分类不存在");
        }
        Double price = number(request.str("workAmount"));
        if (price == null || price < 0) {
            return Reply.fail("请输入正确的工时费");
        }
        String code = text(request.str("itemCode"));
        for (Row other : shopProjects(storeId)) {
            if (other != project && !code.isEmpty() && code.equals(text(other.str("code")))) {
                return Reply.fail("项目编号已存在");
            }
        }
        if (project == null) {
            project = mStore.add(mStore.projects, "id", new Row()
                    .set("storeId", storeId)
                    .set("code", code.isEmpty() ? nextCode(storeId) : code)
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        } else if (!code.isEmpty()) {
            project.set("code", code);
        }
        project.set("name", name)
                .set("type", text(request.str("itemType")))
                .set("price", price)
                .set("categoryId", first)
                .set("secondCategoryId", second)
                .set("thirdCategoryId", third)
                .set("isEnabled", request.num("isEnabled") == 1 ? 1 : 0)
                .set("diySort", request.num("diySort"))
                .set("remark", text(request.str("remark")))
                .set("updatedAt", ShopStore.now());
        return Reply.ok();
    }

    /**
     * ProjectOperateReq: itemId and type: delete (del), enable, disable on the shop's projects, or
     * download, where itemId holds cloud project ids (comma separated) that the shop gets copies
     * of, with their categories.
     */
    private Reply operate(Request request, int storeId) {
        String type = text(request.str("type"));
        List<String> ids = ids(request.str("itemId"));
        if (ids.isEmpty()) {
            return Reply.fail("请选择项目");
        }
        if ("download".equals(type)) {
            List<Row> targets = new ArrayList<>();
            for (String id : ids) {
                Row cloud = find(mCloudProjects, (int) toDouble(id));
                if (cloud == null) {
                    return Reply.fail("云端项目不存在");
                }
                targets.add(cloud);
            }
            for (Row cloud : targets) {
                if (downloadedProject(storeId, cloud.num("id")) == null) {
                    download(storeId, cloud);
                }
            }
            return Reply.ok();
        }
        if (!isDelete(type) && !"enable".equals(type) && !"disable".equals(type)) {
            return Reply.fail("不支持的操作");
        }
        List<Row> targets = new ArrayList<>();
        for (String id : ids) {
            Row project = shopProject(storeId, (int) toDouble(id));
            if (project == null) {
                return Reply.fail("项目不存在");
            }
            targets.add(project);
        }
        for (Row project : targets) {
            if (isDelete(type)) {
                mStore.projects.remove(project);
            } else {
                project.set("isEnabled", "enable".equals(type) ? 1 : 0).set("updatedAt", ShopStore.now());
            }
        }
        return Reply.ok();
    }

    private void download(int storeId, Row cloud) {
        List<Row> path = new ArrayList<>();
        for (Row category = shopCopyOfCloudCategory(storeId, find(mCloudCategories, cloud.num("categoryId")));
             category != null; category = find(mCategories, category.num("parentId"))) {
            path.add(0, category);
        }
        mStore.add(mStore.projects, "id", new Row()
                .set("storeId", storeId)
                .set("name", cloud.str("name"))
                .set("code", cloud.str("code"))
                .set("type", cloud.str("type"))
                .set("price", cloud.get("price"))
                .set("categoryId", path.size() > 0 ? path.get(0).num("id") : 0)
                .set("secondCategoryId", path.size() > 1 ? path.get(1).num("id") : 0)
                .set("thirdCategoryId", path.size() > 2 ? path.get(2).num("id") : 0)
                .set("isEnabled", 1)
                .set("diySort", 1)
                .set("remark", cloud.str("remark"))
                .set("cloudId", cloud.num("id"))
                .set("createdAt", ShopStore.now())
                .set("updatedAt", ShopStore.now()));
    }

    /**
     * The project picker. Query itemCategoryId, itemSecondCategoryId, itemThirdCategoryId,
     * keywords, excludeItemIds, isCardItem (1: the projects left on the member cards of ownerId),
     * pageNo, pageSize. ProjectSelectRsp.DataBean: totalPage, itemCategorys (the first-level
     * categories, the filtered one selected), pageData.
     */
    private Reply choose(Request request, int storeId) {
        Set<String> excluded = new LinkedHashSet<>(ids(request.str("excludeItemIds")));
        Set<Integer> onCards = request.num("isCardItem") == 1
                ? cardItems(storeId, request.num("ownerId")) : null;
        List<Row> found = new ArrayList<>();
        for (Row project : shopProjects(storeId)) {
            if (!isEnabled(project) || excluded.contains(String.valueOf(project.num("id")))
                    || (onCards != null && !onCards.contains(project.num("id"))) || !matches(project, request)) {
                continue;
            }
            found.add(project);
        }
        List<Row> pageData = new ArrayList<>();
        for (Row project : page(found, request)) {
            pageData.add(new Row()
                    .set("itemId", String.valueOf(project.num("id")))
                    .set("itemName", project.str("name"))
                    .set("itemQuantity", 0)
                    .set("workAmount", (float) toDouble(project.get("price")))
                    .set("orderGoods", new ArrayList<Row>())
                    .set("recommendGoods", new ArrayList<Row>()));
        }
        List<Row> categories = new ArrayList<>();
        for (Row category : childCategories(storeId, 0)) {
            categories.add(new Row()
                    .set("itemCategoryName", category.str("name"))
                    .set("itemSelected", category.is("id", request.num("itemCategoryId")) ? 1 : 0));
        }
        Row data = new Row()
                .set("totalPage", totalPage(found.size(), request))
                .set("itemCategorys", categories)
                .set("pageData", pageData);
        return Reply.ok(data);
    }

    /** The projects (ids) that the customer still has on the usable member cards of this shop. */
    private Set<Integer> cardItems(int storeId, int ownerId) {
        Set<Integer> items = new LinkedHashSet<>();
        for (Row card : CardEndpoints.usableCards(mStore, storeId, ownerId)) {
            for (Row line : CardEndpoints.rows(card.get("items"))) {
                if (line.num("itemQuantity") > 0) {
                    items.add(line.num("itemId"));
                }
            }
        }
        return items;
    }

    /** Whether the project fits the category and keyword filters of the request. */
    private static boolean matches(Row project, Request request) {
        int first = request.num("itemCategoryId");
        int second = request.num("itemSecondCategoryId");
        int third = request.num("itemThirdCategoryId");
        if ((first > 0 && !project.is("categoryId", first))
                || (second > 0 && !project.is("secondCategoryId", second))
                || (third > 0 && !project.is("thirdCategoryId", third))) {
            return false;
        }
        return containsKeyword(request.str("keywords"), project.str("name"), project.str("code"));
    }

    // ---- cloud projects ----

    /**
     * Query itemCategoryId, itemSecondCategoryId, itemThirdCategoryId (cloud categories),
     * keywords, downloadStatus (0 all, 1 not downloaded, 2 downloaded), pageNo, pageSize.
     * CloudProjectAddRsp.DataBean: totalPage, pageData (CloudProjectBean).
     */
    private Reply cloudProjects(Request request, int storeId) {
        int status = request.num("downloadStatus");
        List<Row> found = new ArrayList<>();
        for (Row cloud : mCloudProjects) {
            boolean downloaded = downloadedProject(storeId, cloud.num("id")) != null;
            if ((status == 1 && downloaded) || (status == 2 && !downloaded)
                    || !inCloudCategory(cloud, request.num("itemCategoryId"))
                    || !inCloudCategory(cloud, request.num("itemSecondCategoryId"))
                    || !inCloudCategory(cloud, request.num("itemThirdCategoryId"))
                    || !containsKeyword(request.str("keywords"), cloud.str("name"), cloud.str("code"))) {
                continue;
            }
            found.add(cloud);
        }
        List<Row> pageData = new ArrayList<>();
        for (Row cloud : page(found, request)) {
            Row category = find(mCloudCategories, cloud.num("categoryId"));
            boolean downloaded = downloadedProject(storeId, cloud.num("id")) != null;
            pageData.add(new Row()
                    .set("itemId", cloud.num("id"))
                    .set("itemType", cloud.str("type"))
                    .set("itemCode", cloud.str("code"))
                    .set("itemName", cloud.str("name"))
                    .set("itemCategoryId", cloud.num("categoryId"))
                    .set("itemCategoryName", category == null ? "" : category.str("name"))
                    .set("remark", cloud.str("remark"))
                    .set("workAmount", money(cloud.get("price")))
                    .set("diySort", 1)
                    .set("isDownload", downloaded ? 1 : 0)
                    .set("download", downloaded ? "已下载" : "")
                    .set("createdAt", cloud.str("createdAt"))
                    .set("updatedAt", cloud.str("createdAt")));
        }
        return Reply.ok(new Row()
                .set("totalPage", totalPage(found.size(), request))
                .set("pageData", pageData));
    }

    /** Whether the cloud project's category is the given cloud category or under it (0: any). */
    private boolean inCloudCategory(Row cloud, int categoryId) {
        if (categoryId <= 0) {
            return true;
        }
        for (Row category = find(mCloudCategories, cloud.num("categoryId")); category != null;
             category = find(mCloudCategories, category.num("parentId"))) {
            if (category.is("id", categoryId)) {
                return true;
            }
        }
        return false;
    }

    private Row downloadedProject(int storeId, int cloudId) {
        for (Row project : shopProjects(storeId)) {
            if (project.is("cloudId", cloudId)) {
                return project;
            }
        }
        return null;
    }

    // ---- categories ----

    /**
     * Query parentId (absent or 0: the first level), pageNo, pageSize. ProjectCategoryListRsp.DataBean:
     * totalPage, pageData: the categories under the parent, each with its own under subItemCategory.
     */
    private Reply categories(Request request, int storeId) {
        int parentId = request.num("parentId");
        if (parentId > 0 && shopCategory(storeId, parentId) == null) {
            return Reply.fail("分类不存在");
        }
        List<Row> found = childCategories(storeId, parentId);
        List<Row> pageData = new ArrayList<>();
        for (Row category : page(found, request)) {
            pageData.add(categoryBean(storeId, category));
        }
        return Reply.ok(new Row()
                .set("totalPage", totalPage(found.size(), request))
                .set("pageData", pageData));
    }

    private Row categoryBean(int storeId, Row category) {
        int id = category.num("id");
        List<Row> children = new ArrayList<>();
        for (Row child : childCategories(storeId, id)) {
            children.add(categoryBean(storeId, child));
        }
        int count = 0;
        for (Row project : shopProjects(storeId)) {
            if (project.is("categoryId", id) || project.is("secondCategoryId", id) || project.is("thirdCategoryId", id)) {
                count++;
            }
        }
        return new Row()
                .set("itemCategoryId", id)
                .set("itemCategoryName", category.str("name"))
                .set("categoryLevel", category.num("level"))
                .set("itemCategorySort", category.num("sort"))
                .set("hasSubItemCategory", children.isEmpty() ? 0 : 1)
                .set("subItemCategory", children)
                .set("isEdit", 1)
                .set("isEnabled", category.num("isEnabled"))
                .set("isShowCount", 1)
                .set("itemCount", count)
                .set("remark", category.str("remark"));
    }

    /**
     * ProjectCateAddReq: itemCategoryId (set when editing), itemCategoryName, itemCategorySort,
     * parentCategoryId (0: a first-level category), isEnabled, remark. Categories have three levels.
     */
    private Reply saveCategory(Request request, int storeId) {
        String name = text(request.str("itemCategoryName"));
        if (name.isEmpty()) {
            return Reply.fail("请输入分类名称");
        }
        String sortText = text(request.str("itemCategorySort"));
        Double sort = number(sortText);
        if (!sortText.isEmpty() && (sort == null || sort != Math.floor(sort))) {
            return Reply.fail("请输入正确的排序");
        }
        Row category = null;
        int parentId;
        if (!text(request.str("itemCategoryId")).isEmpty()) {
            category = shopCategory(storeId, request.num("itemCategoryId"));
            if (category == null) {
                return Reply.fail("分类不存在");
            }
            parentId = category.num("parentId");
        } else {
            parentId = request.num("parentCategoryId");
            Row parent = shopCategory(storeId, parentId);
            if (parentId > 0 && parent == null) {
                return Reply.fail("上级分类不存在");
            }
            if (parent != null && parent.num("level") >= MAX_LEVEL) {
                return Reply.fail("项目分类最多三级");
            }
        }
        for (Row sibling : childCategories(storeId, parentId)) {
            if (sibling != category && sibling.is("name", name)) {
                return Reply.fail("分类名称已存在");
            }
        }
        if (category == null) {
            Row parent = shopCategory(storeId, parentId);
            category = mStore.add(mCategories, "id", new Row()
                    .set("storeId", storeId)
                    .set("parentId", parentId)
                    .set("level", parent == null ? 1 : parent.num("level") + 1)
                    .set("cloudId", 0)
                    .set("createdAt", ShopStore.now()));
        }
        if (sort != null || !category.containsKey("sort")) {
            // No sort given puts a new category last.
            category.set("sort", sort != null ? sort.intValue() : childCategories(storeId, parentId).size());
        }
        category.set("name", name)
                .set("isEnabled", request.num("isEnabled") == 1 ? 1 : 0)
                .set("remark", text(request.str("remark")));
        return Reply.ok();
    }

    /**
     * PCategoryOperReq: itemCategoryId and type: delete (del), enable, disable on the shop's
     * categories, or download, where itemCategoryId is a cloud category that the shop gets a copy
     * of, with the cloud categories above it; a first-level cloud category goes under the shop's
     * category parentId when that is given.
     */
    private Reply operateCategory(Request request, int storeId) {
        String type = text(request.str("type"));
        int categoryId = request.num("itemCategoryId");
        if ("download".equals(type)) {
            Row cloud = find(mCloudCategories, categoryId);
            if (cloud == null) {
                return Reply.fail("云端分类不存在");
            }
            if (downloadedCategory(storeId, categoryId) != null) {
                return Reply.fail("该分类已下载");
            }
            Row under = cloud.num("parentId") == 0 ? shopCategory(storeId, request.num("parentId")) : null;
            if (under != null && under.num("level") + cloudDepth(cloud) > MAX_LEVEL) {
                return Reply.fail("项目分类最多三级");
            }
            shopCopyOfCloudCategory(storeId, cloud, under);
            return Reply.ok();
        }
        Row category = shopCategory(storeId, categoryId);
        if (category == null) {
            return Reply.fail("分类不存在");
        }
        if (isDelete(type)) {
            if (!childCategories(storeId, categoryId).isEmpty()) {
                return Reply.fail("请先删除该分类下的子分类");
            }
            for (Row project : shopProjects(storeId)) {
                if (project.is("categoryId", categoryId) || project.is("secondCategoryId", categoryId)
                        || project.is("thirdCategoryId", categoryId)) {
                    return Reply.fail("该分类下有项目，不能删除");
                }
            }
            mCategories.remove(category);
        } else if ("enable".equals(type) || "disable".equals(type)) {
            category.set("isEnabled", "enable".equals(type) ? 1 : 0);
        } else {
            return Reply.fail("不支持的操作");
        }
        return Reply.ok();
    }

    /** How many levels the cloud category spans with the levels under it (1 for a leaf). */
    private int cloudDepth(Row cloud) {
        int depth = 0;
        for (Row child : mCloudCategories) {
            if (child.is("parentId", cloud.num("id"))) {
                depth = Math.max(depth, cloudDepth(child));
            }
        }
        return depth + 1;
    }

    /**
     * Query type, parentId (absent or 0: the whole tree), pageNo, pageSize. PCloudCategoryRsp.DataBean:
     * totalPage, pageData: the cloud categories, each with its own under subItemCategory, marked
     * when the shop has downloaded them.
     */
    private Reply cloudCategories(Request request, int storeId) {
        List<Row> found = new ArrayList<>();
        for (Row cloud : mCloudCategories) {
            if (cloud.is("parentId", request.num("parentId"))) {
                found.add(cloud);
            }
        }
        List<Row> pageData = new ArrayList<>();
        for (Row cloud : page(found, request)) {
            pageData.add(cloudCategoryBean(storeId, cloud));
        }
        return Reply.ok(new Row()
                .set("totalPage", totalPage(found.size(), request))
                .set("pageData", pageData));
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
        for (Row project : mCloudProjects) {
            if (inCloudCategory(project, id)) {
                count++;
            }
        }
        boolean downloaded = downloadedCategory(storeId, id) != null;
        return new Row()
                .set("itemCategoryId", id)
                .set("itemCategoryName", cloud.str("name"))
                .set("categoryLevel", cloud.num("level"))
                .set("itemCategorySort", cloud.num("sort"))
                .set("hasSubItemCategory", children.isEmpty() ? 0 : 1)
                .set("subItemCategory", children)
                .set("isDownload", downloaded ? 1 : 0)
                .set("download", downloaded ? "已下载" : "")
                .set("isEdit", 0)
                .set("isEnabled", 1)
                .set("isShowCount", 1)
                .set("itemCount", count)
                .set("remark", "");
    }

    private Row downloadedCategory(int storeId, int cloudId) {
        for (Row category : mCategories) {
            if (category.is("storeId", storeId) && category.is("cloudId", cloudId)) {
                return category;
            }
        }
        return null;
    }

    private Row shopCopyOfCloudCategory(int storeId, Row cloud) {
        return shopCopyOfCloudCategory(storeId, cloud, null);
    }

    /**
     * The shop's copy of the cloud category (made now, with those of the cloud categories above
     * it, when missing), or null. A first-level cloud category goes under the given shop category
     * (null: on the first level).
     */
    private Row shopCopyOfCloudCategory(int storeId, Row cloud, Row under) {
        if (cloud == null) {
            return null;
        }
        Row copy = downloadedCategory(storeId, cloud.num("id"));
        if (copy != null) {
            return copy;
        }
        Row parent = cloud.num("parentId") == 0 ? under
                : shopCopyOfCloudCategory(storeId, find(mCloudCategories, cloud.num("parentId")), under);
        int parentId = parent == null ? 0 : parent.num("id");
        return mStore.add(mCategories, "id", new Row()
                .set("storeId", storeId)
                .set("parentId", parentId)
                .set("level", parent == null ? 1 : parent.num("level") + 1)
                .set("name", cloud.str("name"))
                .set("sort", childCategories(storeId, parentId).size() + 1)
                .set("isEnabled", 1)
                .set("remark", "")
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
        children.sort(Comparator.comparingInt((Row row) -> row.num("sort")).thenComparingInt(row -> row.num("id")));
        return children;
    }

    private Row shopCategory(int storeId, int id) {
        Row category = find(mCategories, id);
        return category != null && category.is("storeId", storeId) ? category : null;
    }

    /** Whether first / second / third name a path of the shop's categories (second and third may be 0). */
    private boolean isPath(int storeId, int first, int second, int third) {
        Row top = shopCategory(storeId, first);
        Row middle = shopCategory(storeId, second);
        Row bottom = shopCategory(storeId, third);
        return top != null && top.num("parentId") == 0
                && (second <= 0 || (middle != null && middle.num("parentId") == first))
                && (third <= 0 || (second > 0 && bottom != null && bottom.num("parentId") == second));
    }

    /** The project's deepest category. */
    private Row deepestCategory(Row project) {
        for (String key : new String[]{"thirdCategoryId", "secondCategoryId", "categoryId"}) {
            Row category = find(mCategories, project.num(key));
            if (category != null) {
                return category;
            }
        }
        return null;
    }

    /** The project's category names joined with "/", as the category picker shows them ("A/B/C"). */
    private String categoryPath(Row project) {
        StringBuilder path = new StringBuilder();
        for (String key : new String[]{"categoryId", "secondCategoryId", "thirdCategoryId"}) {
            Row category = find(mCategories, project.num(key));
            if (category != null) {
                path.append(path.length() == 0 ? "" : "/").append(category.str("name"));
            }
        }
        return path.toString();
    }

    // ---- shared ----

    private ShopServer.Endpoint inShop(GoodsEndpoints.ShopCall call) {
        return GoodsEndpoints.inShop(mStore, call);
    }

    /** The shop's projects, the newest first. */
    private List<Row> shopProjects(int storeId) {
        List<Row> projects = new ArrayList<>();
        for (int i = mStore.projects.size() - 1; i >= 0; i--) {
            if (ofShop(mStore.projects.get(i), storeId)) {
                projects.add(mStore.projects.get(i));
            }
        }
        return projects;
    }

    private Row shopProject(int storeId, int id) {
        Row project = find(mStore.projects, id);
        return project != null && ofShop(project, storeId) ? project : null;
    }

    private static Row find(List<Row> table, int id) {
        return id > 0 ? ShopStore.find(table, "id", id) : null;
    }

    private static String idText(int id) {
        return id > 0 ? String.valueOf(id) : "";
    }
}
