/*
 * Checks the stock screen's goods tab: filtering, editing, deleting and paging, all against goods
 * seeded in the store. The screen is reached either directly through open() or from the home page
 * grid through openFromHome(), and both log in first. Each test waits for the list to show a given
 * number of rows before acting, because the list fills after its request has been answered.
 * Changes made by the screens are then checked in the store under its lock and again in the list.
 */
package com.welnora.vehicle.ui.goods;

import static com.welnora.vehicle.ui.goods.GoodsShop.latestPopup;
import static com.welnora.vehicle.ui.goods.GoodsShop.listRow;
import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class StockManagerActivityTest extends ShopTestBase {

    @Before
    public void noGoodsYet() {
        GoodsShop.noGoods(mStore);
    }

    /**
     * Login happens before the activity is built, so the first list request already has the
     * session.
     */
    private StockManagerActivity open() {
        LoggedIn.asSeed(mStore);
        return Robolectric.buildActivity(StockManagerActivity.class).setup().get();
    }

    /** Opens the stock screen by the home page's 库存管理 entry of the main screen. */
    private StockManagerActivity openFromHome() {
        LoggedIn.asSeed(mStore);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.sgw_function);
        // The grid fills after the activity starts, so the click waits until there are entries.
        waitFor(() -> grid.getCount() > 0);
        settle();
        // The loop does not stop at the first match, so every grid child with that label is
        // clicked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View entry = grid.getChildAt(i);
            if ("库存管理".equals(((TextView) entry.findViewById(R.id.tv_cate)).getText().toString())) {
                entry.findViewById(R.id.ll_cate).performClick();
            }
        }
        return next(main, StockManagerActivity.class);
    }

    @Test
    public void stockGoodsAreFilteredByCategoryBrandAndKeyword() {
        Row upkeep = GoodsShop.category(mStore, 0, "保养");
        Row oil = GoodsShop.category(mStore, upkeep.num("id"), "机油");
        Row brakes = GoodsShop.category(mStore, 0, "刹车");
        Row bosch = GoodsShop.brand(mStore, "博世", "B");
        Row shell = GoodsShop.brand(mStore, "壳牌", "K");
        GoodsShop.goods(mStore, "壳牌机油", 268, 5, upkeep, oil, shell);
        GoodsShop.goods(mStore, "博世机滤", 45, 8, upkeep, null, bosch);
        GoodsShop.goods(mStore, "博世刹车片", 320, 2, brakes, null, bosch);
        StockManagerActivity activity = openFromHome();
        View goodsTab = tab(activity, 0);
        RecyclerView list = goodsTab.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_name).size() == 3);
        // The rows come in the reverse of the seeding order. The first row shows the stock of the
        // last seeded goods, which is 2.
        assertEquals(Arrays.asList("博世刹车片", "博世机滤", "壳牌机油"), texts(list, R.id.tv_name));
        assertEquals("库存：2", texts(list, R.id.tv_stock).get(0));

        goodsTab.findViewById(R.id.ll_select_cate).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        ListView categories = latestPopup().getContentView().findViewById(R.id.listview);
        listRow(categories, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performClick();
        ListView seconds = listRow(categories, R.id.tv_node_name, "保养").findViewById(R.id.slv_category);
        // Choosing the second-level category leaves only the goods seeded with that id. The filter
        // label then shows the second-level name.
        listRow(seconds, R.id.tv_node_name, "机油").findViewById(R.id.rl_category).performClick();
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("壳牌机油", texts(list, R.id.tv_name).get(0));
        assertEquals("机油", ((TextView) goodsTab.findViewById(R.id.tv_select_cate)).getText().toString());

        goodsTab.findViewById(R.id.ll_select_cate).performClick();
        waitFor(() -> latestPopup().isShowing());
        categories = latestPopup().getContentView().findViewById(R.id.listview);
        // Choosing all categories clears the category filter before the brand is chosen. The
        // result of 2 rows is then the brand's goods only.
        listRow(categories, R.id.tv_node_name, "所有分类").findViewById(R.id.rl_category).performClick();
        goodsTab.findViewById(R.id.ll_select_brand).performClick();
        waitFor(() -> latestPopup().isShowing());
        ListView brands = latestPopup().getContentView().findViewById(R.id.listview);
        listRow(brands, R.id.tv_name, "博世").findViewById(R.id.tv_name).performClick();
        waitFor(() -> texts(list, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("博世刹车片", "博世机滤"), texts(list, R.id.tv_name));

        EditText search = goodsTab.findViewById(R.id.et_search_txt);
        search.setText("刹车");
        // The keyword filter applies together with the chosen brand and leaves one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("博世刹车片", texts(list, R.id.tv_name).get(0));
    }

    @Test
    public void aGoodsItemIsEditedFromItsLongPressMenu() {
        Row oilCategory = GoodsShop.category(mStore, 0, "保养");
        Row goods = GoodsShop.goods(mStore, "壳牌机油", 268, 5, oilCategory, null, null);
        synchronized (mStore) {
            // The code is set on the row after it was created, under the store's lock.
            goods.set("code", "KP-5W40");
        }
        StockManagerActivity activity = open();
        RecyclerView list = tab(activity, 0).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);

        // A long press opens a dialog, and its edit item starts GoodsAddActivity with the goods on
        // the intent.
        GoodsShop.row(list, R.id.tv_name, "壳牌机油").findViewById(R.id.ll_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        GoodsAddActivity edit = Robolectric.buildActivity(GoodsAddActivity.class, intent).setup().get();
        EditText price = edit.findViewById(R.id.et_market_price);
        // The price loads after the screen opens, so the test waits for the formatted 268.00
        // before reading the other fields.
        waitFor(() -> "268.00".equals(price.getText().toString()));
        assertEquals("编辑商品", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("壳牌机油", ((EditText) edit.findViewById(R.id.et_good_name)).getText().toString());
        assertEquals("5", ((EditText) edit.findViewById(R.id.et_good_store)).getText().toString());
        assertEquals("KP-5W40", ((EditText) edit.findViewById(R.id.et_good_code)).getText().toString());

        price.setText("298");
        ((EditText) edit.findViewById(R.id.et_good_store)).setText("12");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (mStore) {
            // Only price and stock were changed. The code and category stay as they were in the
            // store.
            assertEquals(298.0, ((Number) goods.get("price")).doubleValue(), 0.001);
            assertEquals(12, goods.num("sku"));
            assertEquals("KP-5W40", goods.str("code"));
            assertEquals(oilCategory.num("id"), goods.num("categoryId"));
        }
        // The list refreshes after the edit screen finishes and shows the new price and stock.
        waitFor(() -> "价格：¥298.00".equals(texts(list, R.id.tv_price).get(0)));
        assertEquals("库存：12", texts(list, R.id.tv_stock).get(0));
    }

    @Test
    public void aGoodsItemIsDeletedFromItsLongPressMenu() {
        GoodsShop.goods(mStore, "壳牌机油", 268, 5, null, null, null);
        Row filter = GoodsShop.goods(mStore, "博世机滤", 45, 8, null, null, null);
        StockManagerActivity activity = open();
        RecyclerView list = tab(activity, 0).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_name).size() == 2);

        GoodsShop.row(list, R.id.tv_name, "博世机滤").findViewById(R.id.ll_item).performLongClick();
        // After the delete item is used, the row leaves the list and the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("壳牌机油", texts(list, R.id.tv_name).get(0));
        synchronized (mStore) {
            assertFalse(mStore.goods.contains(filter));
            assertEquals(1, mStore.goods.size());
        }
    }

    @Test
    public void theListPagesByTenAndAFirstLevelPickDropsTheSecondLevel() {
        Row upkeep = GoodsShop.category(mStore, 0, "保养");
        Row oil = GoodsShop.category(mStore, upkeep.num("id"), "机油");
        Row brakes = GoodsShop.category(mStore, 0, "刹车");
        // There are eleven goods in the same first- and second-level category and one brake goods,
        // 12 in all.
        for (int i = 1; i <= 11; i++) {
            GoodsShop.goods(mStore, "机油" + i, 100 + i, i, upkeep, oil, null);
        }
        GoodsShop.goods(mStore, "博世刹车片", 320, 2, brakes, null, null);
        StockManagerActivity activity = open();
        View goodsTab = tab(activity, 0);
        RecyclerView list = goodsTab.findViewById(R.id.recyclerView);
        // The first page holds 10 rows. Pulling up loads the remaining 2, and the oldest seeded
        // goods ends up last.
        waitFor(() -> texts(list, R.id.tv_name).size() == 10);
        GoodsShop.pullUp(goodsTab.findViewById(R.id.refreshLayout), list, R.id.tv_name);
        waitFor(() -> texts(list, R.id.tv_name).size() == 12);
        assertEquals("机油1", texts(list, R.id.tv_name).get(11));

        goodsTab.findViewById(R.id.ll_select_cate).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        ListView categories = latestPopup().getContentView().findViewById(R.id.listview);
        listRow(categories, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performClick();
        ListView seconds = listRow(categories, R.id.tv_node_name, "保养").findViewById(R.id.slv_category);
        listRow(seconds, R.id.tv_node_name, "机油").findViewById(R.id.rl_category).performClick();
        // The second-level category matches 11 goods, and one page again shows 10 of them.
        waitFor(() -> texts(list, R.id.tv_name).size() == 10);
        goodsTab.findViewById(R.id.ll_select_cate).performClick();
        waitFor(() -> latestPopup().isShowing());
        categories = latestPopup().getContentView().findViewById(R.id.listview);
        // Choosing a first-level category drops the earlier second-level choice. Had it been kept,
        // the brake goods would not match, because its secondCategoryId is 0.
        listRow(categories, R.id.tv_node_name, "刹车").findViewById(R.id.rl_category).performClick();
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("博世刹车片", texts(list, R.id.tv_name).get(0));
    }
}
