/*
 * Robolectric tests for ProjectSelectActivity, the picker that a bill opens to add projects.
 * seed() puts four projects under 保养 and 美容 (刹车检查 is disabled) and registers the Bill subscriber,
 * which keeps the list from the last SelectProjectEvent. The first test narrows the list by
 * category, sets quantities with the add and subtract buttons, checks the review dialog and
 * confirms, which posts the picked lines and closes the picker. The second test covers excluded
 * ids, the toasts for an empty pick, the keyword search and the switch that keeps only projects
 * left on the customer's cards.
 */
package com.welnora.vehicle.ui.project;

import static com.welnora.vehicle.ui.project.Projects.itemOf;
import static com.welnora.vehicle.ui.project.Projects.rowOf;
import static com.welnora.vehicle.ui.project.Projects.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall screen lets every row be bound, so the text lookups below can find them.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class ProjectSelectActivityTest extends ShopTestBase {

    /** Stands where the screens that asked for projects (the bill, the booking, ...) subscribe. */
    public static class Bill {
        /**
         * Null until a SelectProjectEvent arrives. The second test relies on that to show that
         * nothing was posted.
         */
        public List<ProjectSelectRsp.DataBean.PageDataBean> mLines;

        @Subscribe
        public void onProjectEvent(AllEvent.SelectProjectEvent event) {
            mLines = event.getList();
        }
    }

    private final Bill mBill = new Bill();
    private Projects mProjects;
    private Row mChange;

    @Before
    public void seed() {
        LoggedIn.asSeed(mStore);
        mProjects = new Projects(mStore);
        Row upkeep = mProjects.category(null, "保养");
        Row beauty = mProjects.category(null, "美容");
        mProjects.project("打蜡", 150, true, beauty);
        mProjects.project("刹车检查", 30, false, upkeep);
        // Kept so its id can be compared with the picked line's itemId and passed in as an
        // exclusion.
        mChange = mProjects.project("更换机油", 50, true, upkeep);
        mProjects.project("小保养工时", 80, true, upkeep);
        // Registered here and unregistered after each test, because the default EventBus outlives
        // the test.
        EventBus.getDefault().register(mBill);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(mBill);
    }

    /** The picker as OpenBillActivity#addProject starts it. */
    private static ProjectSelectActivity open(int ownerId, String excludeItemIds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSelectActivity.class);
        // An ownerId of 0 opens the picker with no customer.
        intent.putExtra("ownerId", ownerId);
        // When there is nothing to exclude, the extra is left out altogether rather than put as
        // null.
        if (excludeItemIds != null) {
            intent.putExtra("excludeItemIds", excludeItemIds);
        }
        return Robolectric.buildActivity(ProjectSelectActivity.class, intent).setup().get();
    }

    private static View list(ProjectSelectActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void waitForNames(ProjectSelectActivity activity, String... names) {
        waitFor(() -> texts(list(activity), R.id.tv_name).equals(Arrays.asList(names)));
    }

    private static void tapOnRow(ProjectSelectActivity activity, String name, int id) {
        // itemOf climbs to the direct child of the list, so the button found belongs to that
        // project's own row.
        itemOf(list(activity), name).findViewById(id).performClick();
        settle();
    }

    private static void click(ProjectSelectActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void projectsPickedWithQuantitiesGoBackToTheScreenThatAsked() {
        ProjectSelectActivity activity = open(0, null);
        // The disabled 刹车检查 is not listed, and the other three come newest first.
        waitForNames(activity, "小保养工时", "更换机油", "打蜡");
        assertEquals("工时费：¥80.00", text(itemOf(list(activity), "小保养工时"), R.id.tv_info));

        click(activity, R.id.ll_project_cate);
        // 保养(3) counts 刹车检查 too, even though only two of its projects are listed.
        rowOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                "保养(3)", R.id.rl_category).performClick();
        waitForNames(activity, "小保养工时", "更换机油");
        assertEquals("保养", text(activity.getWindow().getDecorView(), R.id.tv_project_cate));

        tapOnRow(activity, "更换机油", R.id.iv_add);
        tapOnRow(activity, "更换机油", R.id.iv_add);
        tapOnRow(activity, "小保养工时", R.id.iv_add);
        assertEquals("2", text(itemOf(list(activity), "更换机油"), R.id.et_num));
        // The count is of distinct projects, not of quantities: 更换机油 ×2 and 小保养工时 ×1 make 2 items.
        assertEquals("已选项目：2项", text(activity.getWindow().getDecorView(), R.id.tv_select_count));
        tapOnRow(activity, "小保养工时", R.id.iv_sub);
        // Subtracting brings 小保养工时 back to 0, which removes it from the pick, so the count falls
        // to 1.
        assertEquals("已选项目：1项", text(activity.getWindow().getDecorView(), R.id.tv_select_count));

        click(activity, R.id.tv_review_bill);
        Dialog bill = ShadowDialog.getLatestDialog();
        assertEquals("已选项目：1项", text(bill.findViewById(android.R.id.content), R.id.tv_title));
        // The review dialog lists one line for each picked project.
        assertEquals(1, ((ListView) bill.findViewById(R.id.listview)).getAdapter().getCount());
        bill.findViewById(R.id.tv_cancel).performClick();

        click(activity, R.id.tv_add_bill);
        assertTrue(activity.isFinishing());
        assertEquals(1, mBill.mLines.size());
        ProjectSelectRsp.DataBean.PageDataBean line = mBill.mLines.get(0);
        // itemId is the store id as a string, and the work amount is the project's price, 50.
        assertEquals(String.valueOf(mChange.num("id")), line.getItemId());
        assertEquals("更换机油", line.getItemName());
        assertEquals(2, line.getItemQuantity());
        assertEquals(50f, line.getWorkAmount(), 0.001f);
    }

    @Test
    public void exclusionsKeywordsAndTheCardSwitchNarrowThePickAndAnEmptyPickIsRefused() {
        // The exclusion takes the project's id as a string, which hides 更换机油.
        ProjectSelectActivity activity = open(0, String.valueOf(mChange.num("id")));
        waitForNames(activity, "小保养工时", "打蜡");
        click(activity, R.id.tv_add_bill);
        // Confirming and reviewing each show their own toast while nothing is picked, and neither
        // closes the picker or posts anything.
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_review_bill);
        assertEquals("请先添加项目", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(mBill.mLines);

        EditText search = activity.findViewById(R.id.et_search_txt);
        search.setText("蜡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames(activity, "打蜡");

        // The card switch leaves the projects still left on the customer's usable cards.
        Row owner;
        synchronized (mStore) {
            owner = mStore.add(mStore.customers, "id", new Row().set("storeId", 1).set("name", "李先生"));
            List<Row> items = new ArrayList<>();
            // The card has 3 of 小保养工时 left and 0 of 打蜡, so only 小保养工时 passes the card switch.
            items.add(new Row().set("itemId", mProjects.projectNamed("小保养工时").num("id")).set("itemQuantity", 3));
            items.add(new Row().set("itemId", mProjects.projectNamed("打蜡").num("id")).set("itemQuantity", 0));
            mStore.add(mStore.cards, "id", new Row().set("storeId", 1).set("ownerId", owner.num("id"))
                    .set("isEnabled", 1).set("expireAt", "").set("items", items));
        }
        ProjectSelectActivity forOwner = open(owner.num("id"), null);
        // While the switch is off, the customer's picker lists every enabled project.
        waitForNames(forOwner, "小保养工时", "更换机油", "打蜡");
        click(forOwner, R.id.ll_project_check);
        waitForNames(forOwner, "小保养工时");
        // Tapping the switch again turns it off and brings the full list back.
        click(forOwner, R.id.ll_project_check);
        waitForNames(forOwner, "小保养工时", "更换机油", "打蜡");
    }
}
