/*
 * Checks the brand tab of the stock screen. Brands are listed in order of their initial, and a
 * brand that has goods shows a count after its name. Deletion works by long press: a brand with no
 * goods is removed from both the list and the store, while a brand with goods is refused with a
 * toast and stays.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StockBrandManagerFragmentTest extends ShopTestBase {

    /**
     * Opens the row's long-press dialog and picks its delete option; the result is not waited for
     * here.
     */
    private static void longPressDelete(RecyclerView list, String name) {
        GoodsShop.row(list, R.id.tv_node_name, name).findViewById(R.id.rl_brand).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    }

    @Test
    public void brandsAreListedByInitialAndDeleted() {
        LoggedIn.asSeed(mStore);
        GoodsShop.noGoods(mStore);
        GoodsShop.brand(mStore, "美孚", "M");
        GoodsShop.brand(mStore, "博世", "B");
        Row shell = GoodsShop.brand(mStore, "壳牌", "K");
        // One goods row under the third brand gives that brand the "(1)" suffix in the list.
        GoodsShop.goods(mStore, "壳牌机油", 268, 5, null, null, shell);
        StockManagerActivity activity = GoodsShop.openStock(R.id.ll_brand_manager);
        assertEquals("品牌管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = tab(activity, 2).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_node_name).size() == 3);
        // Brands seeded with initials M, B, K are listed as B, K, M, so the order follows the
        // initial and not the order of insertion.
        assertEquals(Arrays.asList("博世", "壳牌(1)", "美孚"), texts(list, R.id.tv_node_name));

        longPressDelete(list, "美孚");
        waitFor(() -> texts(list, R.id.tv_node_name).size() == 2);
        // The brand that has goods is found by its shown label, with the count included.
        longPressDelete(list, "壳牌(1)");
        waitFor(() -> "该品牌下有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("博世", "壳牌(1)"), texts(list, R.id.tv_node_name));
        synchronized (mStore) {
            // Only the brand without goods was removed from the store.
            assertEquals(2, mStore.goodsBrands.size());
            assertFalse(mStore.goodsBrands.stream().anyMatch(brand -> brand.is("name", "美孚")));
        }
    }
}
