/*
 * Covers the category form in two uses: adding a sub-category under a first-level category, and
 * renaming a first-level category. It also covers reaching that form for a new first-level
 * category through the cloud category screen. Each test logs in as the seed user, seeds one
 * first-level category and opens the stock screen on category management. It then moves between
 * screens by clicks, checking titles, toasts, list contents and the parent links kept in the
 * store. Validation is checked for a blank name and for a name already used at the first level.
 */
package com.welnora.vehicle.ui.goods.category;

import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GoodCategoryAddActivityTest extends ShopTestBase {

    /**
     * The name field is the only input these tests fill on this form.
     */
    private static EditText name(GoodCategoryAddActivity activity) {
        return activity.findViewById(R.id.et_cate_name);
    }

    @Test
    public void aSubCategoryIsAddedAndAFirstLevelCategoryRenamed() {
        LoggedIn.asSeed(mStore);
        // Parent id 0 makes this a first-level category; the row is kept to check the
        // sub-category's parentId and, later, the rename.
        Row upkeep = GoodsShop.category(mStore, 0, "保养");
        StockManagerActivity stock = GoodsShop.openStock(R.id.ll_cate_manager);
        // Tab 1 of the stock screen is the first-level category list.
        RecyclerView firstLevel = tab(stock, 1).findViewById(R.id.recyclerView);
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).size() == 1);
        GoodsShop.row(firstLevel, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performClick();
        GoodSecondCategoryActivity seconds = next(stock, GoodSecondCategoryActivity.class);
        RecyclerView secondLevel = seconds.findViewById(R.id.recyclerView);
        // The new parent has no children yet, so the second-level screen shows its empty
        // placeholder.
        waitFor(() -> seconds.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);

        // On the second-level screen, the header's right-hand action opens the form for a child of
        // the category shown.
        seconds.findViewById(R.id.rl_right_text).performClick();
        GoodCategoryAddActivity add = next(seconds, GoodCategoryAddActivity.class);
        assertEquals("新增分类", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        name(add).setText("机滤");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(secondLevel, R.id.tv_node_name).size() == 1);
        assertEquals(Arrays.asList("机滤"), texts(secondLevel, R.id.tv_node_name));
        assertEquals(View.GONE, seconds.findViewById(R.id.rl_list_empty).getVisibility());
        synchronized (mStore) {
            // The new sub-category is linked, by id, to the category whose screen it was added
            // from.
            assertEquals(upkeep.num("id"), ShopStore.find(mStore.goodsCategories, "name", "机滤").num("parentId"));
        }

        // The rename goes through the first-level list's long-press dialog, not through the
        // second-level screen.
        GoodsShop.row(firstLevel, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        GoodCategoryAddActivity edit = next(stock, GoodCategoryAddActivity.class);
        assertEquals("编辑分类", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The edit form is prefilled with the current name.
        assertEquals("保养", name(edit).getText().toString());
        name(edit).setText("保养件");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).contains("保养件"));
        synchronized (mStore) {
            assertEquals("保养件", upkeep.str("name"));
            // Two rows remain, the parent and its one child, so the edit renamed the seeded row in
            // place.
            assertEquals(2, mStore.goodsCategories.size());
        }
    }

    @Test
    public void aCategoryNeedsAFreeNameOfItsLevel() {
        LoggedIn.asSeed(mStore);
        GoodsShop.category(mStore, 0, "保养");
        StockManagerActivity stock = GoodsShop.openStock(R.id.ll_cate_manager);
        // Here the header action opens the cloud first-level screen, whose add button leads to the
        // same form.
        stock.findViewById(R.id.rl_right_text).performClick();
        GoodFirstCategoryAddActivity first = next(stock, GoodFirstCategoryAddActivity.class);
        first.findViewById(R.id.tv_add).performClick();
        GoodCategoryAddActivity add = next(first, GoodCategoryAddActivity.class);

        // A name made only of spaces counts as no name.
        name(add).setText("   ");
        add.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        name(add).setText("保养");
        add.findViewById(R.id.tv_save).performClick();
        // Repeating an existing first-level name is refused, and that toast is awaited; the form
        // stays open and the store keeps its one row.
        waitFor(() -> "分类名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        synchronized (mStore) {
            assertEquals(1, mStore.goodsCategories.size());
        }
    }
}
