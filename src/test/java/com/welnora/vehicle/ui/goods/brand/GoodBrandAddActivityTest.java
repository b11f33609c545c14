/*
 * Exercises the screen that adds or edits a shop's own brand. It is reached either from the brand
 * tab through the cloud brand list or from a long press on a listed brand. Before each test,
 * openBrands logs in as the seed user and opens the stock screen on brand management. The first
 * test adds a brand and then renames that same row, checking toasts, the stored row and the brand
 * tab. The second test checks three refusals in turn: a blank name, an empty initial, and a name
 * that is already taken.
 */
package com.welnora.vehicle.ui.goods.brand;

import static com.welnora.vehicle.ui.goods.GoodsShop.tab;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodsShop;
import com.welnora.vehicle.ui.goods.StockManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class GoodBrandAddActivityTest extends ShopTestBase {

    /**
     * Set before each test; openAdd starts from here, and the tests read the brand tab and start
     * the edit flow from it.
     */
    private StockManagerActivity mStock;

    @Before
    public void openBrands() {
        LoggedIn.asSeed(mStore);
        mStock = GoodsShop.openStock(R.id.ll_brand_manager);
    }

    /** The add screen as the brand tab's "+ 新增品牌" and then "添加自定义品牌" open it. */
    private GoodBrandAddActivity openAdd() {
        mStock.findViewById(R.id.rl_right_text).performClick();
        CloudBrandActivity cloud = next(mStock, CloudBrandActivity.class);
        cloud.findViewById(R.id.tv_add).performClick();
        return next(cloud, GoodBrandAddActivity.class);
    }

    /**
     * Fills both fields; each call replaces whatever the previous call typed.
     */
    private static void type(GoodBrandAddActivity activity, String name, String initial) {
        ((EditText) activity.findViewById(R.id.et_brand_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_band_index_name)).setText(initial);
    }

    @Test
    public void anOwnBrandIsAddedAndThenRenamed() {
        GoodBrandAddActivity add = openAdd();
        assertEquals("新增品牌", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        // The initial is typed as lower-case "c", and the store check below expects it to be held
        // as "C".
        type(add, "长城", "c");
        add.findViewById(R.id.tv_save).performClick();
        // The save counts as done only once the screen is finishing, so the toast is read after
        // that.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Row brand;
        synchronized (mStore) {
            // The row object is kept so the rename check later reads this same object instead of
            // searching by name again.
            brand = mStore.goodsBrands.get(0);
            assertEquals("长城", brand.str("name"));
            assertEquals("C", brand.str("initial"));
        }
        RecyclerView list = tab(mStock, 2).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tv_node_name).contains("长城"));
        // With one brand stored, the tab's empty placeholder must be hidden.
        assertEquals(android.view.View.GONE, tab(mStock, 2).findViewById(R.id.rl_list_empty).getVisibility());

        // Editing starts from a long press on the row; this opens a dialog whose edit option leads
        // to the same form, now titled for editing.
        GoodsShop.row(list, R.id.tv_node_name, "长城").findViewById(R.id.rl_brand).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        GoodBrandAddActivity edit = next(mStock, GoodBrandAddActivity.class);
        assertEquals("编辑品牌", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        // The edit form is prefilled with the stored upper-case initial.
        assertEquals("C", ((EditText) edit.findViewById(R.id.et_band_index_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_brand_name)).setText("长城润滑油");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The whole list must be just the new name, so the rename must not leave the old entry
        // beside it.
        waitFor(() -> Arrays.asList("长城润滑油").equals(texts(list, R.id.tv_node_name)));
        synchronized (mStore) {
            assertEquals(1, mStore.goodsBrands.size());
            // The original row object now holds the new name and no second row exists, so an edit
            // updates the row in place.
            assertEquals("长城润滑油", brand.str("name"));
        }
    }

    @Test
    public void aBrandNeedsANameAnInitialAndANameNotTaken() {
        // A brand with the same name is stored first, so that the third attempt collides with it.
        GoodsShop.brand(mStore, "博世", "B");
        GoodBrandAddActivity add = openAdd();
        // A single space is refused as if the name were empty.
        type(add, " ", "B");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入商品品牌名称", ShadowToast.getTextOfLatestToast());
        settle();
        type(add, "博世", "");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入商品品牌首字母", ShadowToast.getTextOfLatestToast());
        settle();
        // Unlike the first two refusals, which are read at once, the taken-name toast is awaited.
        type(add, "博世", "b");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "品牌已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save keeps the form open and leaves the store with its one seeded brand.
        assertFalse(add.isFinishing());
        synchronized (mStore) {
            assertEquals(1, mStore.goodsBrands.size());
        }
    }
}
