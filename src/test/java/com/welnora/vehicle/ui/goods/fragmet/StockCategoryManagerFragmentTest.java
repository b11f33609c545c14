/*
 * Checks the category tab of the stock screen and the second-level screen opened from it: listing,
 * deletion by long press, and the two refusals a delete can meet. Before each test the store gets
 * a seed login and a fixed tree of two first-level categories, one of which has two children. The
 * seeded rows are held in fields so the checks can test store membership by object. The refusals
 * are a category that still has children and a category that has goods assigned.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;
import com.welnora.vehicle.ui.goods.category.GoodSecondCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StockCategoryManagerFragmentTest extends ShopTestBase {

    /**
     * Seeded tree: mUpkeep has the children mOil and mFilter, and mBrakes stands alone at first
     * level.
     */
    private Row mUpkeep;
    private Row mOil;
    private Row mFilter;
    private Row mBrakes;

    @Before
    public void seedCategories() {
        GoodsShop.noGoods(mStore);
        LoggedIn.asSeed(mStore);
        mUpkeep = GoodsShop.category(mStore, 0, "保养");
        // The children take their parent's id as the second argument.
        mOil = GoodsShop.category(mStore, mUpkeep.num("id"), "机油");
        mFilter = GoodsShop.category(mStore, mUpkeep.num("id"), "机滤");
        mBrakes = GoodsShop.category(mStore, 0, "刹车");
    }

    private static void longPressDelete(RecyclerView list, String name) {
        GoodsShop.row(list, R.id.tv_node_name, name).findViewById(R.id.rl_category).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
    }

    @Test
    public void categoriesAndTheirSubCategoriesAreListedAndDeleted() {
        StockManagerActivity activity = GoodsShop.openStock(R.id.ll_cate_manager);
        assertEquals("分类管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView firstLevel = tab(activity, 1).findViewById(R.id.recyclerView);
        // Only the two first-level rows show; their children do not appear on this tab.
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).size() == 2);
        assertEquals(Arrays.asList("保养", "刹车"), texts(firstLevel, R.id.tv_node_name));

        GoodsShop.row(firstLevel, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performClick();
        GoodSecondCategoryActivity seconds = next(activity, GoodSecondCategoryActivity.class);
        // The second-level screen is titled with its parent's name.
        assertEquals("保养", ((TextView) seconds.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView secondLevel = seconds.findViewById(R.id.recyclerView);
        waitFor(() -> texts(secondLevel, R.id.tv_node_name).size() == 2);
        assertEquals(Arrays.asList("机油", "机滤"), texts(secondLevel, R.id.tv_node_name));
        // A child with nothing under it is deleted straight away.
        longPressDelete(secondLevel, "机滤");
        waitFor(() -> texts(secondLevel, R.id.tv_node_name).size() == 1);
        assertEquals("机油", texts(secondLevel, R.id.tv_node_name).get(0));

        // In this test mBrakes has neither children nor goods, so it is deleted too.
        longPressDelete(firstLevel, "刹车");
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).size() == 1);
        synchronized (mStore) {
            // Membership is checked by the seeded row objects: the deleted child and the deleted
            // first-level row are gone, while the untouched child stays.
            assertFalse(mStore.goodsCategories.contains(mFilter));
            assertFalse(mStore.goodsCategories.contains(mBrakes));
            assertTrue(mStore.goodsCategories.contains(mOil));
        }
    }

    @Test
    public void aCategoryInUseIsNotDeletedAndTheServersReasonIsShown() {
        // One goods row in mBrakes gives it the "(1)" label and blocks its deletion.
        GoodsShop.goods(mStore, "博世刹车片", 320, 2, mBrakes, null, null);
        StockManagerActivity activity = GoodsShop.openStock(R.id.ll_cate_manager);
        RecyclerView list = tab(activity, 1).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_node_name).size() == 2);
        assertEquals("刹车(1)", texts(list, R.id.tv_node_name).get(1));

        // mUpkeep still has two children, so deleting it is refused for that reason.
        longPressDelete(list, "保养");
        waitFor(() -> "请先删除该分类下的子分类".equals(ShadowToast.getTextOfLatestToast()));
        longPressDelete(list, "刹车(1)");
        waitFor(() -> "该分类下有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // Both rows stay listed, in their original order, after the two refusals.
        assertEquals(Arrays.asList("保养", "刹车(1)"), texts(list, R.id.tv_node_name));
        synchronized (mStore) {
            // All four seeded rows remain in the store.
            assertEquals(4, mStore.goodsCategories.size());
        }
    }
}
