/*
 * Covers the entry screen of the parts catalogue: how a car is found, and what each way records. A
 * car can be found by a typed VIN on the maintenance tab (0) or the all-car tab (1), by choosing
 * brand, model and displacement in the car model catalogue, or by rerunning a query from the
 * history tab. Typed VIN queries are checked against mStore.masterHistory or masterAllHistory, one
 * list per tab, while catalogue picks, unknown VINs and refused scans must leave both lists empty.
 * The private helpers find the history pages nested inside the history fragment and click groups
 * and children of the catalogue's expandable lists by their text.
 */
package com.welnora.vehicle.ui.querymaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.vehicle.model.carmodel.CarModelBean;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.ui.addcar.CarSeriesActivity;
import com.welnora.vehicle.ui.querymaster.fragment.MasterHistoryAllListFragment;
import com.welnora.vehicle.ui.querymaster.fragment.MasterHistoryFragment;
import com.welnora.vehicle.ui.querymaster.fragment.MasterHistoryListFragment;
import com.welnora.vehicle.ui.querymaster.fragment.MasterYsFragment;
import com.welnora.vehicle.ui.scan.ScanVinActivity;
import com.welnora.vehicle.ui.scan.VinSelectImgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class QueryMasterActivityTest extends MasterTestBase {

    @Test
    public void aTypedVinOpensItsCarPageAndIsKeptInTheHistory() {
        QueryMasterActivity activity = openQueryMaster();
        MasterYsFragment entry = entry(activity, 0);
        click(entry.getView().findViewById(R.id.ll_input_vin));
        Dialog dialog = vinDialog();
        EditText field = dialog.findViewById(R.id.et_vin);
        field.setText(LAVIDA_VIN);
        // The field formats the 17 characters into groups of 3, 6, 3 and 5 separated by spaces, so
        // the text read back differs from the VIN set.
        assertEquals("LSV NV2182 J21 00001", field.getText().toString());
        // A full VIN enables confirm; a partial one does not (see the unknown VIN test).
        assertTrue(dialog.findViewById(R.id.btn_confirm).isEnabled());
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());

        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);
        assertEquals("大众 朗逸 2018款 1.5L 自动舒适版", text(car, R.id.tv_car_info));
        assertEquals(LAVIDA_VIN, text(car, R.id.tv_car_vin));
        GridView categories = car.findViewById(R.id.gv_category);
        assertEquals("润滑油", cell(categories, 0));
        GridView brands = car.findViewById(R.id.gv_brand);
        int count = brands.getAdapter().getCount();
        assertEquals("添加品牌", cell(brands, count - 2));
        assertEquals("管理品牌", cell(brands, count - 1));
        // The history lists are read while holding mStore's lock, as in every test here. One row
        // holds the VIN and the id of the one model found for it, "1010".
        synchronized (mStore) {
            assertEquals(1, mStore.masterHistory.size());
            Row row = mStore.masterHistory.get(0);
            assertEquals(LAVIDA_VIN, row.str("vin"));
            assertEquals("1010", row.str("carIds"));
        }
    }

    @Test
    public void aCarModelChosenInTheCatalogueOpensItsCarPage() {
        QueryMasterActivity activity = openQueryMaster();
        click(entry(activity, 0).getView().findViewById(R.id.ll_select_carmodel));
        // The pick intent is taken directly rather than through next so its opType extra, 2, can
        // be checked before the catalogue is built.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, pick.getIntExtra("opType", 0));
        CarModelActivity models = open(CarModelActivity.class, pick);

        ExpandableListView brands = models.findViewById(R.id.listview);
        // Clicking a brand group expands it, and settle lets its models load before the first
        // model is clicked.
        clickGroup(brands, group(brands, "大众"));
        settle();
        clickChild(brands, group(brands, "大众"), 0);
        CarSeriesActivity series = next(models, CarSeriesActivity.class);
        ExpandableListView emissions = series.findViewById(R.id.listview);
        clickGroup(emissions, group(emissions, "1.5L"));
        settle();
        clickChild(emissions, group(emissions, "1.5L"), 0);
        // Choosing a displacement closes the series screen; the car page is then started from the
        // query master itself.
        assertTrue(series.isFinishing());

        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);
        assertEquals("大众 朗逸 2018款 1.5L 自动舒适版", text(car, R.id.tv_car_info));
        // A car chosen from the catalogue has no VIN, and the maintenance plan is refused with a
        // toast because it needs one.
        assertEquals("", text(car, R.id.tv_car_vin));
        click(car.findViewById(R.id.tv_car_maintenance));
        assertEquals("仅限通过VIN码查询", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(car).getNextStartedActivity());
        synchronized (mStore) {
            // Only VIN queries are recorded, so this query leaves the history empty.
            assertTrue(mStore.masterHistory.isEmpty());
        }
    }

    @Test
    public void anAllCarQueryByVinOpensTheCarsPartsPage() {
        QueryMasterActivity activity = openQueryMaster();
        click(activity.findViewById(R.id.ll_master2_all));
        typeVin(entry(activity, 1), COROLLA_VIN);

        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);
        assertEquals("丰田 卡罗拉 2019款 1.2T S-CVT GL先锋版", text(car, R.id.tv_car_info));
        assertEquals(COROLLA_VIN, text(car, R.id.tv_car_vin));
        GridView categories = car.findViewById(R.id.gv_category);
        // The all-car tab shows a different grid from the maintenance tab: 3 categories starting
        // with 保养件, and 6 brand cells.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("保养件", cell(categories, 0));
        GridView brands = car.findViewById(R.id.gv_brand);
        assertEquals(6, brands.getAdapter().getCount());
        synchronized (mStore) {
            assertEquals(1, mStore.masterAllHistory.size());
            // All-car queries go to their own list, keyed by amVehicleId.
            assertEquals("1014", mStore.masterAllHistory.get(0).str("amVehicleId"));
        }
    }

    @Test
    public void oneOfSeveralModelsOfAVinIsPicked() {
        QueryMasterActivity activity = openQueryMaster();
        typeVin(entry(activity, 0), LAVIDA_2019_VIN);

        MasterSelectCarListActivity pick = next(activity, MasterSelectCarListActivity.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("大众 朗逸 2019款 1.5L 手动风尚版", "大众 朗逸 2019款 280TSI DSG 豪华版"),
                texts(list, R.id.tv_name));
        // Index 1 is the second model, the 280TSI.
        click(rows(list).get(1).findViewById(R.id.rl_item));

        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);
        assertEquals("大众 朗逸 2019款 280TSI DSG 豪华版", text(car, R.id.tv_car_info));
        assertEquals(LAVIDA_2019_VIN, text(car, R.id.tv_car_vin));
        synchronized (mStore) {
            // The history stores the id of the model picked, "1012", not of the first one listed.
            assertEquals("1012", mStore.masterHistory.get(0).str("carIds"));
        }
    }

    @Test
    public void aQueryIsRunAgainFromTheHistory() {
        QueryMasterActivity activity = openQueryMaster();
        typeVin(entry(activity, 0), LAVIDA_VIN);
        // One query on each tab, so each history list later holds exactly one row.
        next(activity, MasterCarInfoActivity.class);
        click(activity.findViewById(R.id.ll_master2_all));
        typeVin(entry(activity, 1), COROLLA_VIN);
        next(activity, MasterCarInfoActivity.class);

        click(activity.findViewById(R.id.ll_master2_history));
        Fragment history = historyPage(activity, MasterHistoryListFragment.class);
        ((SmartRefreshLayout) history.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh loads the page and settle lets its request come back before the rows are
        // read.
        settle();
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        // The maintenance history shows only the Lavida; the Corolla query went to the all-car
        // list.
        assertEquals(Collections.singletonList("大众 朗逸 2018款 1.5L 自动舒适版"), texts(list, R.id.tv_carmodel));
        assertEquals(Collections.singletonList(LAVIDA_VIN), texts(list, R.id.tv_vin));
        click(rows(list).get(0).findViewById(R.id.ll_sarch_item_root));
        MasterCarInfoActivity car = next(activity, MasterCarInfoActivity.class);
        assertEquals("大众 朗逸 2018款 1.5L 自动舒适版", text(car, R.id.tv_car_info));

        // tv_unit_all lives in the history fragment that holds both pages, so it is found through
        // the parent fragment.
        click(history.getParentFragment().getView().findViewById(R.id.tv_unit_all));
        Fragment allHistory = historyPage(activity, MasterHistoryAllListFragment.class);
        ((SmartRefreshLayout) allHistory.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        RecyclerView allList = allHistory.getView().findViewById(R.id.recyclerView);
        assertEquals(Collections.singletonList(COROLLA_VIN), texts(allList, R.id.tv_vin));
        click(rows(allList).get(0).findViewById(R.id.ll_item));
        MasterCarInfoActivity allCar = next(activity, MasterCarInfoActivity.class);
        assertEquals("丰田 卡罗拉 2019款 1.2T S-CVT GL先锋版", text(allCar, R.id.tv_car_info));
        // A query rerun from the all-car history opens the car page with opType 1.
        assertEquals(1, allCar.getIntent().getIntExtra("opType", 0));
    }

    @Test
    public void aVinOutsideTheCatalogueIsToldAndOpensNothing() {
        QueryMasterActivity activity = openQueryMaster();
        click(entry(activity, 0).getView().findViewById(R.id.ll_input_vin));
        Dialog dialog = vinDialog();
        ((EditText) dialog.findViewById(R.id.et_vin)).setText("LSVNV2182");
        // Nine characters leave confirm disabled; the dialog is closed without a query.
        assertFalse(dialog.findViewById(R.id.btn_confirm).isEnabled());
        click(dialog.findViewById(R.id.iv_dlg_close));

        typeVin(entry(activity, 0), "LSVZZ9999Z9999999");
        settle();
        // Each tab reports an unknown VIN with its own toast. Neither tab starts a screen or
        // records the query.
        assertEquals("未找到对应车型信息", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.ll_master2_all));
        typeVin(entry(activity, 1), "LSVZZ9999Z9999999");
        settle();
        assertEquals("未找到VIN码对应的车型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        synchronized (mStore) {
            assertTrue(mStore.masterHistory.isEmpty());
            assertTrue(mStore.masterAllHistory.isEmpty());
        }
    }

    @Test
    public void scanningAndImageRecognitionStopAtTheRefusedOcrLicence() {
        QueryMasterActivity activity = openQueryMaster();
        MasterYsFragment entry = entry(activity, 0);
        click(entry.getView().findViewById(R.id.ll_image_identify));
        // Without storage permission the tap shows a toast and opens this app's details page in
        // the system settings. That intent is started from the application, not the activity.
        assertEquals("请前往应用设置开启文件存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Once both permissions are granted, the same tap opens image selection with scanType 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(entry.getView().findViewById(R.id.ll_image_identify));
        VinSelectImgActivity image = next(activity, VinSelectImgActivity.class);
        assertEquals(1, image.getIntent().getIntExtra("scanType", 0));
        // The kernel's licence is refused, so no picture is asked for and nothing is recognised.
        assertNull(shadowOf(image).getNextStartedActivity());

        // The scan entry opens the VIN scanner with scanType 1 as well.
        click(entry.getView().findViewById(R.id.ll_master2_scan));
        ScanVinActivity scan = next(activity, ScanVinActivity.class);
        assertEquals(1, scan.getIntent().getIntExtra("scanType", 0));
        settle();
        // After settling, the refused recognition leaves the query master with no new screen and
        // the history empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        synchronized (mStore) {
            assertTrue(mStore.masterHistory.isEmpty());
        }
    }

    /** A page of the history tab. */
    private static Fragment historyPage(QueryMasterActivity activity, Class<? extends Fragment> type) {
        // History pages are child fragments of MasterHistoryFragment, so each of the activity's
        // top-level fragments is searched for one, then its children for the first of the type
        // asked for.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MasterHistoryFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page;
                    }
                }
            }
        }
        throw new AssertionError("no history page " + type.getSimpleName());
    }

    /** The group of the list whose item reads as the text (a brand's title, a displacement). */
    private static int group(ExpandableListView list, String text) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // The same helper serves both catalogue lists: brand groups hold CarModelBean items
            // matched by title, and displacement groups hold CarSeriesEmssionBean items matched by
            // displacement. && binds tighter than ||, so each cast is guarded by its own
            // instanceof.
            Object item = adapter.getGroup(i);
            if (item instanceof CarModelBean && text.equals(((CarModelBean) item).getTitle())
                    || item instanceof CarSeriesEmssionBean && text.equals(((CarSeriesEmssionBean) item).getDisplacement())) {
                return i;
            }
        }
        throw new AssertionError("no group " + text);
    }

    private static void clickGroup(ExpandableListView list, int group) {
        // The group index is packed, then turned into its flat position in the list, which is what
        // performItemClick takes; clicking a group toggles its expansion.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
    }

    private static void clickChild(ExpandableListView list, int group, int child) {
        // A child's flat position depends on its group being expanded, so callers click and settle
        // the group first.
        list.performItemClick(null,
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }
}
