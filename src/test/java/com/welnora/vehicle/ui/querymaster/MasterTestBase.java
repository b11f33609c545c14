package com.welnora.vehicle.ui.querymaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.querymaster.fragment.MasterYsFragment;
import com.welnora.vehicle.widiget.dialog.InputVinDialog;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the parts catalogue's tests: the seeded mechanic is logged in.
 */
public abstract class MasterTestBase extends ShopTestBase {

    protected static final String LAVIDA_VIN = "LSVNV2182J2100001";
    /** Two car models fit this VIN. */
    protected static final String LAVIDA_2019_VIN = "LSVAM4187K2100002";
    protected static final String COROLLA_VIN = "LFMAPE2C0K0300003";

    @Before
    public void logIn() {
        LoggedIn.asSeed(mStore);
    }

    /** Builds the activity from the intent and lets its first requests come back. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = ShopTestBase.open(type, intent);
        settle();
        return activity;
    }

    /** Waits for the next screen the activity starts and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Opens the query master as HomeFragment's 查询大师 entry does. */
    protected static QueryMasterActivity openQueryMaster() {
        return open(QueryMasterActivity.class, new Intent(RuntimeEnvironment.getApplication(), QueryMasterActivity.class));
    }

    /** The query entry page of the tab with this opType (0 maintenance, 1 all-car parts). */
    protected static MasterYsFragment entry(QueryMasterActivity activity, int opType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MasterYsFragment && fragment.getArguments().getInt("opType") == opType) {
                return (MasterYsFragment) fragment;
            }
        }
        throw new AssertionError("no entry page " + opType);
    }

    /** The VIN dialog shown last (the loading spinner is a dialog too). */
    protected static Dialog vinDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof InputVinDialog) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no VIN dialog");
    }

    /** Types the VIN into the VIN dialog of the entry page and confirms it. */
    protected static void typeVin(MasterYsFragment entry, String vin) {
        click(entry.getView().findViewById(R.id.ll_input_vin));
        Dialog dialog = vinDialog();
        ((EditText) dialog.findViewById(R.id.et_vin)).setText(vin);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** The car page of a VIN of one car model, reached by typing it on the maintenance (0) or all-car (1) tab. */
    protected static MasterCarInfoActivity carPage(String vin, int opType) {
        QueryMasterActivity activity = openQueryMaster();
        if (opType == 1) {
            click(activity.findViewById(R.id.ll_master2_all));
        }
        typeVin(entry(activity, opType), vin);
        return next(activity, MasterCarInfoActivity.class);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a grid shows in its cell at this position. */
    protected static String cell(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.text))
                .getText().toString();
    }

    /** The rows of the list, laid out as shown. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts under textId of the list's rows. */
    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
