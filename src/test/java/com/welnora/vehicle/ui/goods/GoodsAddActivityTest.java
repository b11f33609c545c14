/*
 * Checks creating a goods item from the stock screen's add menu, and the checks that run before
 * anything is saved. The main test opens GoodsAddActivity from the started intent. It fills
 * category, brand and unit through their pickers, returning to the add screen after each one, and
 * supplies a photo by writing a real image file where the camera intent asked for it. It then
 * saves and checks the new row in the store and in the stock list. The other test shows that a
 * missing name or sale price stops the save and leaves the store without goods.
 */
package com.welnora.vehicle.ui.goods;

import static com.welnora.vehicle.ui.goods.GoodsShop.latestPopup;
import static com.welnora.vehicle.ui.goods.GoodsShop.listRow;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class GoodsAddActivityTest extends ShopTestBase {

    @Before
    public void noGoodsYet() {
        // Goods seeded elsewhere are removed so that the store's goods list is empty at the start.
        GoodsShop.noGoods(mStore);
        LoggedIn.asSeed(mStore);
    }

    /** Opens the add screen as the stock screen's "+ 新增" menu does. */
    private GoodsAddActivity openFromStock(StockManagerActivity stock) {
        // The right header text opens a popup menu, and its add item starts the add screen. That
        // intent is then built into a real activity.
        stock.findViewById(R.id.rl_right_text).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_add_good).performClick();
        Intent intent = shadowOf(stock).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsAddActivity.class, intent).setup().get();
    }

    /** Clicks the brand row of the brand picker's index list. */
    private static void pickBrand(GoodBrandActivity brands, String title) {
        ExpandableListView list = brands.findViewById(R.id.lv_brand);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Group views are built from the adapter rather than taken from the list's children.
            // The row is then clicked at its flat position, as a tap on the group would report it.
            View row = adapter.getGroupView(i, false, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.tv_item)).getText().toString())) {
                list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
                return;
            }
        }
        throw new AssertionError("no brand " + title);
    }

    @Test
    public void aNewGoodsItemIsSavedWithCategoryBrandUnitAndPhoto() throws Exception {
        Row upkeep = GoodsShop.category(mStore, 0, "保养");
        Row oil = GoodsShop.category(mStore, upkeep.num("id"), "机油");
        Row shell = GoodsShop.brand(mStore, "壳牌", "K");
        // Storage and camera permissions are granted before the screens exist, so the photo step
        // can start the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StockManagerActivity stock = Robolectric.buildActivity(StockManagerActivity.class).setup().get();
        settle();
        GoodsAddActivity add = openFromStock(stock);
        assertEquals("新增商品", text(add, R.id.tv_title));

        add.findViewById(R.id.ll_good_cate).performClick();
        settle();
        GoodCategoryActivity categories = next(add, GoodCategoryActivity.class);
        RecyclerView firstLevel = categories.findViewById(R.id.recyclerView);
        waitFor(() -> texts(firstLevel, R.id.tv_node_name).contains("保养"));
        GoodsShop.row(firstLevel, R.id.tv_node_name, "保养").findViewById(R.id.rl_category).performClick();
        // Clicking a first-level category opens a dialog with its second-level categories. Picking
        // one closes the category screen and shows both names with a space between them.
        Dialog seconds = ShadowDialog.getLatestDialog();
        listRow(seconds.findViewById(R.id.listview), R.id.tv_node_name, "机油").findViewById(R.id.rl_category).performClick();
        settle();
        assertTrue(categories.isFinishing());
        assertEquals("保养 机油", text(add, R.id.tv_good_cate));

        add.findViewById(R.id.ll_good_brand).performClick();
        settle();
        GoodBrandActivity brands = next(add, GoodBrandActivity.class);
        waitFor(() -> ((ExpandableListView) brands.findViewById(R.id.lv_brand)).getExpandableListAdapter() != null);
        pickBrand(brands, "壳牌");
        settle();
        assertTrue(brands.isFinishing());
        assertEquals("壳牌", text(add, R.id.tv_good_brand));

        add.findViewById(R.id.ll_good_unit).performClick();
        // The wait needs a dialog other than the second-level dialog, so the check passes only
        // once the unit dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != seconds && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        GoodsShop.row(units, R.id.tv_unit_name, "桶").findViewById(R.id.ll_unit_item).performClick();
        assertEquals("桶", text(add, R.id.tv_good_unit));

        add.findViewById(R.id.iv_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        settle();
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names the output file. The test writes a 40 × 30 PNG under that name
        // in TEMP_FILE_PATH, so a real image is there when the result arrives.
        String photo = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                new File(BaseConstants.TEMP_FILE_PATH, photo));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // The delete button becomes visible only after the photo has been taken in.
        waitFor(() -> add.findViewById(R.id.iv_delete_picture).getVisibility() == View.VISIBLE);

        ((EditText) add.findViewById(R.id.et_good_name)).setText("壳牌喜力 5W-40");
        ((EditText) add.findViewById(R.id.et_good_code)).setText("6901234567890");
        ((EditText) add.findViewById(R.id.et_purchase_price)).setText("198");
        ((EditText) add.findViewById(R.id.et_market_price)).setText("268");
        ((EditText) add.findViewById(R.id.et_good_store)).setText("20");
        add.findViewById(R.id.tv_save).performClick();
        waitFor(add::isFinishing);
        // The market price is saved as price and the purchase price as purchasePrice. The stock
        // field is saved as sku, and the photo as a thumb path ending in .png.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        synchronized (mStore) {
            Row goods = ShopStore.find(mStore.goods, "name", "壳牌喜力 5W-40");
            assertEquals(268.0, ((Number) goods.get("price")).doubleValue(), 0.001);
            assertEquals(198.0, ((Number) goods.get("purchasePrice")).doubleValue(), 0.001);
            assertEquals(20, goods.num("sku"));
            assertEquals("6901234567890", goods.str("code"));
            assertEquals(upkeep.num("id"), goods.num("categoryId"));
            assertEquals(oil.num("id"), goods.num("secondCategoryId"));
            assertEquals(shell.num("id"), goods.num("brandId"));
            assertEquals("桶", goods.str("unit"));
            assertTrue(goods.str("thumb"), goods.str("thumb").endsWith(".png"));
            assertEquals(1, goods.num("isEnabled"));
        }
        RecyclerView list = stock.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The stock screen's goods list shows the new item after the add screen has finished.
        waitFor(() -> texts(list, R.id.tv_name).contains("壳牌喜力 5W-40"));
    }

    @Test
    public void aNameAndASalePriceAreAskedForBeforeAnythingIsSent() {
        StockManagerActivity stock = Robolectric.buildActivity(StockManagerActivity.class).setup().get();
        GoodsAddActivity add = openFromStock(stock);
        ((EditText) add.findViewById(R.id.et_market_price)).setText("268");
        // The sale price is filled and the name is empty, so the name check answers first.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) add.findViewById(R.id.et_good_name)).setText("壳牌喜力");
        ((EditText) add.findViewById(R.id.et_market_price)).setText("");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入销售价", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither save left the screen or added a goods row.
        assertFalse(add.isFinishing());
        synchronized (mStore) {
            assertTrue(mStore.goods.isEmpty());
        }
    }
}
