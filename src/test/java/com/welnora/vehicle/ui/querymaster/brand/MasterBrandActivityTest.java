/*
 * Robolectric tests that go from the car page's brand tiles to the brand manager and
 * followed-brand screens. They tap rows, buttons and dialogs as a user would, then check both what
 * the screen shows and the rows recorded in the shared store mStore. The static helpers find a
 * tile, row or brand id by its visible title, and throw an AssertionError when nothing matches, so
 * a missing brand fails the test at once. Each action that reaches the store is followed by
 * settle() before any assertion. Reads of mStore's lists hold its monitor.
 */
package com.welnora.vehicle.ui.querymaster.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.querymaster.MasterCarInfoActivity;
import com.welnora.vehicle.ui.querymaster.MasterTestBase;
import com.welnora.vehicle.widiget.dialog.brand.HopeBrandDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MasterBrandActivityTest extends MasterTestBase {

    /** Taps the brand tile of the car page that shows the text (添加品牌, 管理品牌 or a brand). */
    private static void tapTile(MasterCarInfoActivity car, String text) {
        // Scans each grid position and compares the cell text; the first match is clicked and the
        // rest are ignored.
        GridView brands = car.findViewById(R.id.gv_brand);
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (text.equals(cell(brands, i))) {
                // No view is passed, and the position doubles as the id, so the grid's item
                // listener must decide by position alone.
                brands.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + text);
    }

    /** The brand row of the brand manager's list. */
    private static View brandRow(MasterBrandManagerActivity manager, String title) {
        // getGroupView is called without a convertView, so the row is built from the adapter's
        // current data; a row fetched before a click does not show its later state, which is why
        // the test fetches it again after adding.
        ExpandableListView list = manager.findViewById(R.id.lv_brand);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Object item = adapter.getGroup(i);
            // Groups that are not BrandListBean are skipped, so header entries never match a
            // title.
            if (item instanceof BrandListBean && title.equals(((BrandListBean) item).getTitle())) {
                return adapter.getGroupView(i, false, null, list);
            }
        }
        throw new AssertionError("no brand " + title);
    }

    private static List<String> followedTitles(MasterMyBrandActivity mine) {
        return texts((RecyclerView) mine.findViewById(R.id.recyclerView), R.id.tv_brand_name);
    }

    private static View followedRow(MasterMyBrandActivity mine, String title) {
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Matches on the text of tv_brand_name, so two followed brands with the same title would
        // return the first.
        for (View row : rows(list)) {
            if (title.equals(((TextView) row.findViewById(R.id.tv_brand_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no followed brand " + title);
    }

    /** The brand's id, as the brand manager's list holds it. */
    private static String brandId(MasterBrandManagerActivity manager, String title) {
        ExpandableListAdapter adapter = ((ExpandableListView) manager.findViewById(R.id.lv_brand)).getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            Object item = adapter.getGroup(i);
            // The id comes from the list's own bean rather than the store, so follow() can then
            // look up the store row for exactly that brand.
            if (item instanceof BrandListBean && title.equals(((BrandListBean) item).getTitle())) {
                return ((BrandListBean) item).getGoodsBrandId();
            }
        }
        throw new AssertionError("no brand " + title);
    }

    /** The store's row of the seeded mechanic's following of the brand, or null. */
    private Row follow(String brandId) {
        // Holds mStore's monitor while walking followedBrands, so the list is not read halfway
        // through a store update.
        synchronized (mStore) {
            for (Row row : mStore.followedBrands) {
                // Only brandId is compared; the seeded mechanic is assumed because the test checks
                // userId separately.
                if (row.is("brandId", brandId)) {
                    return row;
                }
            }
            return null;
        }
    }

    @Test
    public void brandsAreFollowedAndANewOneIsAskedFor() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        tapTile(car, "添加品牌");
        MasterBrandManagerActivity manager = next(car, MasterBrandManagerActivity.class);
        // Following 博世 from its row in the manager.
        click(brandRow(manager, "博世").findViewById(R.id.tv_add_brand));
        // The toast and the button's changed state appear only after the store call completes,
        // hence settle() first.
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        TextView added = brandRow(manager, "博世").findViewById(R.id.tv_add_brand);
        assertEquals("已添加", added.getText().toString());
        // After a follow the button reads 已添加 and is disabled, so the same brand cannot be
        // followed twice from this row.
        assertFalse(added.isEnabled());
        // The stored follow belongs to the first seeded mechanic.
        assertEquals(mStore.mechanics.get(0).num("userId"), follow(brandId(manager, "博世")).num("userId"));

        // The hint link opens a HopeBrandDialog for requesting a brand that is not listed.
        click(manager.findViewById(R.id.tv_hope_brand_tip));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HopeBrandDialog);
        ((EditText) dialog.findViewById(R.id.et_brand_name)).setText("马勒");
        ((EditText) dialog.findViewById(R.id.et_contact_name)).setText("李经理");
        ((EditText) dialog.findViewById(R.id.et_contact_phone)).setText("13912345678");
        click(dialog.findViewById(R.id.btn_confirm));
        settle();
        // A valid request closes the dialog once the send has settled.
        assertFalse(dialog.isShowing());
        synchronized (mStore) {
            // get(0) is safe here because nothing else in this test makes a request, so the first
            // row is the one just sent.
            Row asked = mStore.brandRequests.get(0);
            assertEquals("马勒", asked.str("title"));
            assertEquals("李经理", asked.str("contact"));
            assertEquals("13912345678", asked.str("cellphone"));
        }
    }

    @Test
    public void followedBrandsArePinnedUnpinnedAndUnfollowed() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        tapTile(car, "添加品牌");
        MasterBrandManagerActivity manager = next(car, MasterBrandManagerActivity.class);
        String bosch = brandId(manager, "博世");
        String mobil = brandId(manager, "美孚");
        // Following 博世 before 美孚 fixes the list order that is checked below.
        click(brandRow(manager, "博世").findViewById(R.id.tv_add_brand));
        settle();
        click(brandRow(manager, "美孚").findViewById(R.id.tv_add_brand));
        settle();

        tapTile(car, "管理品牌");
        MasterMyBrandActivity mine = next(car, MasterMyBrandActivity.class);
        assertEquals(Arrays.asList("博世", "美孚"), followedTitles(mine));
        // Pinning 美孚 moves it to the top, sets isTop to 1 in the store and hides its pin button.
        click(followedRow(mine, "美孚").findViewById(R.id.tv_brand_top));
        settle();
        assertEquals(Arrays.asList("美孚", "博世"), followedTitles(mine));
        assertEquals(1, follow(mobil).num("isTop"));
        assertEquals(View.GONE, followedRow(mine, "美孚").findViewById(R.id.tv_brand_top).getVisibility());

        // A long press on a pinned row asks whether to unpin it instead of pinning it again.
        followedRow(mine, "美孚").findViewById(R.id.rl_brand_item).performLongClick();
        Dialog unpin = ShadowDialog.getLatestDialog();
        assertEquals("是否取消置顶", ((TextView) unpin.findViewById(R.id.tv_title)).getText().toString());
        click(unpin.findViewById(R.id.btn_ok));
        settle();
        assertEquals(0, follow(mobil).num("isTop"));
        // Once unpinned, 美孚 returns to follow order, after 博世.
        assertEquals(Arrays.asList("博世", "美孚"), followedTitles(mine));

        // Edit mode allows rows to be selected; cancelling with no selection is refused on the
        // spot, so the toast is checked without settle().
        click(mine.findViewById(R.id.tv_edit_brand));
        click(mine.findViewById(R.id.tv_cancel_focus));
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        // Selecting 博世 and cancelling its follow removes only that row from the screen and the
        // store, leaving 美孚 followed.
        click(followedRow(mine, "博世").findViewById(R.id.rl_brand_item));
        click(mine.findViewById(R.id.tv_cancel_focus));
        settle();
        assertEquals(Collections.singletonList("美孚"), followedTitles(mine));
        assertEquals(null, follow(bosch));
        assertTrue(follow(mobil) != null);
    }

    @Test
    public void aBrandRequestIsCheckedBeforeItIsSent() {
        MasterCarInfoActivity car = carPage(LAVIDA_VIN, 0);
        tapTile(car, "添加品牌");
        MasterBrandManagerActivity manager = next(car, MasterBrandManagerActivity.class);
        click(manager.findViewById(R.id.tv_hope_brand_tip));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The checks run in order (brand name, then contact, then phone), and each toast names the
        // first empty field.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_brand_name)).setText("马勒");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_contact_name)).setText("李经理");
        ((EditText) dialog.findViewById(R.id.et_contact_phone)).setText("12345");
        // A filled but malformed phone number is refused after settle(); the dialog stays open and
        // no request reaches the store.
        click(dialog.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        synchronized (mStore) {
            assertTrue(mStore.brandRequests.isEmpty());
        }
    }
}
