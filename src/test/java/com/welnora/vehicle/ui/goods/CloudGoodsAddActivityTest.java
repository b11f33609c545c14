/*
 * Tests the cloud goods screen, reached from the stock screen's add menu: filtering the cloud
 * catalogue by brand, category and download status, and downloading goods one at a time or several
 * at once into the shop's stored goods. Before each test the shop has no goods and the seed
 * mechanic is logged in, so the stored goods count goes 1 then 3 as downloads happen. popupList
 * clicks a drop-down and returns the popup's list, whichever popup ends up showing. The GoodsShop
 * helpers find rows and their texts by label.
 */
package com.welnora.vehicle.ui.goods;

import static com.welnora.vehicle.ui.goods.GoodsShop.latestPopup;
import static com.welnora.vehicle.ui.goods.GoodsShop.listRow;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CloudGoodsAddActivityTest extends ShopTestBase {

    @Before
    public void noGoodsYet() {
        // The later count of 3 stored goods depends on starting from no goods here.
        GoodsShop.noGoods(mStore);
        LoggedIn.asSeed(mStore);
    }

    /** Opens the cloud goods screen as the stock screen's "+ 新增" menu does. */
    private CloudGoodsAddActivity open() {
        StockManagerActivity stock = Robolectric.buildActivity(StockManagerActivity.class).setup().get();
        stock.findViewById(R.id.rl_right_text).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_add_cloud_good).performClick();
        // The started intent is reused to build the cloud screen, so any extras the stock screen
        // sets are carried over.
        Intent intent = shadowOf(stock).getNextStartedActivity();
        return Robolectric.buildActivity(CloudGoodsAddActivity.class, intent).setup().get();
    }

    /** Opens the filter popup that the click shows and returns its list. */
    private static ListView popupList(CloudGoodsAddActivity activity, int dropId) {
        // Remembers the current popup so that a new one can be told apart from one that is shown
        // again.
        PopupWindow before = latestPopup();
        activity.findViewById(dropId).performClick();
        // Accepts either a new popup that is showing or the same popup shown again, since a
        // drop-down may reuse its popup.
        waitFor(() -> latestPopup() != before && latestPopup().isShowing()
                || latestPopup() == before && before.isShowing());
        return latestPopup().getContentView().findViewById(R.id.listview);
    }

    @Test
    public void cloudGoodsAreFilteredAndDownloadedOneByOneOrInABatch() {
        CloudGoodsAddActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The unfiltered catalogue holds 9 goods.
        waitFor(() -> texts(list, R.id.tv_name).size() == 9);

        listRow(popupList(activity, R.id.rl_drop_band), R.id.tv_name, "博世").findViewById(R.id.tv_name).performClick();
        // Filtering by the 博世 brand leaves 4.
        waitFor(() -> texts(list, R.id.tv_name).size() == 4);
        ListView categories = popupList(activity, R.id.rl_drop_category);
        listRow(categories, R.id.tv_node_name, "制动系统").findViewById(R.id.rl_category).performClick();
        // Clicking a first-level category shows its nested list of second-level categories, which
        // is read from the same row.
        ListView seconds = listRow(categories, R.id.tv_node_name, "制动系统").findViewById(R.id.slv_category);
        listRow(seconds, R.id.tv_node_name, "刹车片").findViewById(R.id.rl_category).performClick();
        // Brand and second-level category together leave a single product.
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("博世陶瓷刹车片(前)", texts(list, R.id.tv_name).get(0));

        GoodsShop.row(list, R.id.tv_name, "博世陶瓷刹车片(前)").findViewById(R.id.iv_no_download).performClick();
        // After a download the row swaps the download icon for the downloaded label.
        waitFor(() -> GoodsShop.row(list, R.id.tv_name, "博世陶瓷刹车片(前)").findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, GoodsShop.row(list, R.id.tv_name, "博世陶瓷刹车片(前)").findViewById(R.id.iv_no_download).getVisibility());
        synchronized (mStore) {
            Row pads = ShopStore.find(mStore.goods, "name", "博世陶瓷刹车片(前)");
            // The stored product keeps the catalogue price of 320.
            assertEquals(320.0, ((Number) pads.get("price")).doubleValue(), 0.001);
            Row brand = ShopStore.find(mStore.goodsBrands, "id", pads.num("brandId"));
            assertEquals("博世", brand.str("name"));
            Row category = ShopStore.find(mStore.goodsCategories, "id", pads.num("secondCategoryId"));
            assertEquals("刹车片", category.str("name"));
            // The product's second category is a child of its first category, so the two ids stay
            // linked.
            assertEquals(pads.num("categoryId"), category.num("parentId"));
        }

        listRow(popupList(activity, R.id.rl_drop_category), R.id.tv_node_name, "所有分类")
                .findViewById(R.id.rl_category).performClick();
        // Clearing the category keeps the brand filter, so the list goes back to 4.
        waitFor(() -> texts(list, R.id.tv_name).size() == 4);
        GoodsShop.row(list, R.id.tv_name, "博世空气滤清器 AF2156").findViewById(R.id.iv_selected).performClick();
        GoodsShop.row(list, R.id.tv_name, "博世DOT4刹车油 1L").findViewById(R.id.iv_selected).performClick();
        // The bottom bar's button (the rows hold a tv_download label too).
        ((View) activity.findViewById(R.id.ll_check_all).getParent()).findViewById(R.id.tv_download).performClick();
        waitFor(() -> {
            synchronized (mStore) {
                // Two selected goods plus the one downloaded before give 3 stored goods.
                return mStore.goods.size() == 3;
            }
        });
        synchronized (mStore) {
            assertNotNull(ShopStore.find(mStore.goods, "name", "博世空气滤清器 AF2156"));
            assertNotNull(ShopStore.find(mStore.goods, "name", "博世DOT4刹车油 1L"));
        }

        listRow(popupList(activity, R.id.rl_all_status), R.id.tv_name, "未下载").findViewById(R.id.tv_name).performClick();
        // Of the brand's 4 goods, 3 are downloaded, so the not-downloaded filter leaves only the
        // wiper blade.
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals(Arrays.asList("博世风翼雨刮片 24/18"), texts(list, R.id.tv_name));
    }
}
