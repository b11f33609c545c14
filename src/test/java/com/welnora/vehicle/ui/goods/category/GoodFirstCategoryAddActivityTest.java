/*
 * Checks that downloading one cloud sub-category also stores its first-level parent. Starting from
 * a seed login with no categories, the test opens the cloud list from the category tab's header
 * action. It then expands a first-level row and downloads one child from the nested list. Finally
 * it checks the parent link in the store and confirms that the category tab now holds the parent
 * alone.
 */
package com.welnora.vehicle.ui.goods.category;

import static com.welnora.vehicle.ui.goods.GoodsShop.listRow;
import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;

import org.junit.Test;

import java.util.Arrays;

public class GoodFirstCategoryAddActivityTest extends ShopTestBase {

    @Test
    public void aCloudSubCategoryIsDownloadedWithItsFirstLevel() {
        LoggedIn.asSeed(mStore);
        StockManagerActivity stock = GoodsShop.openStock(R.id.ll_cate_manager);
        View categoriesTab = tab(stock, 1);
        // The category tab starts empty, so the downloaded parent will be the only first-level row
        // afterwards.
        waitFor(() -> categoriesTab.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);

        stock.findViewById(R.id.rl_right_text).performClick();
        GoodFirstCategoryAddActivity cloud = next(stock, GoodFirstCategoryAddActivity.class);
        RecyclerView list = cloud.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_node_name).size() == 3);
        // Cloud names carry a count in brackets, while the names stored below do not.
        assertEquals("保养件(4)", texts(list, R.id.tv_node_name).get(0));
        // The first-level row is clicked before its nested list of children is read.
        GoodsShop.row(list, R.id.tv_node_name, "保养件(4)").findViewById(R.id.rl_category).performClick();
        ListView seconds = GoodsShop.row(list, R.id.tv_node_name, "保养件(4)").findViewById(R.id.slv_category);
        listRow(seconds, R.id.tv_node_name, "机油(2)").findViewById(R.id.iv_no_download).performClick();
        // Both the row and its nested list are looked up again inside the condition, so each check
        // reads the list as it is currently shown.
        waitFor(() -> listRow(GoodsShop.row(list, R.id.tv_node_name, "保养件(4)").findViewById(R.id.slv_category),
                R.id.tv_node_name, "机油(2)").findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        synchronized (mStore) {
            Row first = ShopStore.find(mStore.goodsCategories, "name", "保养件");
            // The parent is stored as first level (parentId 0), and the downloaded child points at
            // the parent's id.
            assertEquals(0, first.num("parentId"));
            assertEquals(first.num("id"), ShopStore.find(mStore.goodsCategories, "name", "机油").num("parentId"));
        }

        RecyclerView firstLevel = categoriesTab.findViewById(R.id.recyclerView);
        // Only the parent shows at first level, under its plain name with no count.
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).size() == 1);
        assertEquals(Arrays.asList("保养件"), texts(firstLevel, R.id.tv_node_name));
        assertEquals(View.GONE, categoriesTab.findViewById(R.id.rl_list_empty).getVisibility());
    }
}
