/*
 * Drives the cloud-brand download from start to finish. It logs in as the seed user, opens the
 * stock screen on brand management, uses the header's right-hand action to reach the cloud brand
 * list and downloads one brand from it. The checks follow that brand from the row's download icon
 * to the store's brand list, and then into the stock screen's brand tab.
 */
package com.welnora.vehicle.ui.goods.brand;

import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CloudBrandActivityTest extends ShopTestBase {

    @Test
    public void aCloudBrandIsDownloadedIntoTheShopsBrands() {
        LoggedIn.asSeed(mStore);
        StockManagerActivity stock = GoodsShop.openStock(R.id.ll_brand_manager);
        stock.findViewById(R.id.rl_right_text).performClick();
        CloudBrandActivity cloud = next(stock, CloudBrandActivity.class);
        RecyclerView list = cloud.findViewById(R.id.recyclerView);
        // Waits until all six cloud names are shown; the next line then checks their exact order.
        waitFor(() -> texts(list, R.id.tv_node_name).size() == 6);
        assertEquals(Arrays.asList("博世", "布雷博", "壳牌", "马勒", "美孚", "瓦尔塔"), texts(list, R.id.tv_node_name));

        GoodsShop.row(list, R.id.tv_node_name, "壳牌").findViewById(R.id.iv_no_download).performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the success toast shows, the downloaded row swaps its download icon for the
        // downloaded label.
        assertEquals(View.VISIBLE, GoodsShop.row(list, R.id.tv_node_name, "壳牌").findViewById(R.id.tv_download).getVisibility());
        assertEquals(View.GONE, GoodsShop.row(list, R.id.tv_node_name, "壳牌").findViewById(R.id.iv_no_download).getVisibility());
        synchronized (mStore) {
            // Exactly one brand row is stored, with its name and its upper-case initial.
            assertEquals(1, mStore.goodsBrands.size());
            Row brand = mStore.goodsBrands.get(0);
            assertEquals("壳牌", brand.str("name"));
            assertEquals("K", brand.str("initial"));
        }
        // Tab 2 of the stock screen is the brand list, and it must pick up the new brand without
        // the screen being reopened.
        RecyclerView brands = tab(stock, 2).findViewById(R.id.recyclerView);
        waitFor(() -> texts(brands, R.id.tv_node_name).contains("壳牌"));
    }
}
