/*
 * Exercises the card-type screens. open() starts CardCategoryActivity in management mode; its
 * header button, or a tap on a row, leads to CardCategoryAddActivity, and after a save the list
 * must show the saved name. Project choice is not driven through ProjectSelectActivity: the test
 * checks that it was started, then posts on EventBus the event it would send. Stored types are
 * read from mStore under its lock.
 */
package com.welnora.vehicle.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Jobs: browse card types (CardCategoryActivity), add or edit a card type (CardCategoryAddActivity). */
public class CardCategoryActivityTest extends ShopTestBase {

    @Before
    public void loggedIn() {
        LoggedIn.asSeed(mStore);
    }

    /** As PersonalFragment's 卡种管理 opens it. */
    private CardCategoryActivity open() {
        Bundle extras = new Bundle();
        // opType 0 opens the list for managing card types.
        extras.putInt("opType", 0);
        return Robolectric.buildActivity(CardCategoryActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /**
     * Sets the field text directly; the form recomputes from it, as the assertions show, for
     * example the selling price after the recharge changes.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewProjectCardTypeIsStoredAndListed() {
        CardCategoryActivity types = open();
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // Waits for the seeded list to load before the add button is tapped.
        waitForRow(list, R.id.tv_cate_name, "储值卡1000");
        CardShop.tap(types.findViewById(R.id.rl_right_text));
        CardCategoryAddActivity form = next(types, CardCategoryAddActivity.class);

        type(form, R.id.et_cate_name, "洗车十次卡");
        // Switches the form to a project card, which offers the project add button.
        CardShop.tap(form.findViewById(R.id.ll_card_type_project));
        CardShop.tap(form.findViewById(R.id.tv_project_add));
        // The picker is only checked as started, not run.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(ProjectSelectActivity.class.getName(), picker.getComponent().getClassName());
        ShopStore.Row project;
        synchronized (mStore) {
            project = ShopStore.find(mStore.projects, "name", "精致洗车");
        }
        // What ProjectSelectActivity hands back when its projects are added to the bill.
        ProjectSelectRsp.DataBean.PageDataBean chosen = new ProjectSelectRsp.DataBean.PageDataBean();
        chosen.setItemId(project.str("id"));
        chosen.setItemName(project.str("name"));
        chosen.setItemQuantity(10);
        chosen.setWorkAmount(30f);
        // Posted on the default EventBus, where the form receives it; settle lets the event be
        // handled before the list and price are read.
        EventBus.getDefault().post(new AllEvent.SelectProjectEvent(Collections.singletonList(chosen)));
        settle();
        assertEquals(1, ((ListView) form.findViewById(R.id.slv_card_project)).getAdapter().getCount());
        // The selling price is quantity times work amount: 10 × 30 = 300.00.
        assertEquals("300.00", text(form, R.id.et_cate_shoujia));
        type(form, R.id.et_valid_date, "6");
        CardShop.tap(form.findViewById(R.id.iv_card_start));

        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        // The list shows the new type after the form finishes, so the list has been reloaded.
        waitForRow(list, R.id.tv_cate_name, "洗车十次卡");
        synchronized (mStore) {
            ShopStore.Row stored = CardShop.category(mStore, "洗车十次卡");
            assertEquals(2, stored.num("cardType"));
            assertEquals("300.00", stored.str("price"));
            assertEquals(6, stored.num("validPeriod"));
            // 2 is the period type that a month choice stores in the card-opening test, and it is
            // stored here without any period type being chosen.
            assertEquals(2, stored.num("validPeriodType"));
            assertEquals(1, stored.num("isEnabled"));
            List<?> items = (List<?>) stored.get("chooseItems");
            assertEquals(1, items.size());
            assertEquals(10, ((ShopStore.Row) items.get(0)).num("itemQuantity"));
        }
    }

    @Test
    public void editingATypeShowsItsValuesAndStoresTheChanges() {
        // Counted first so the test can show that the edit replaces the type and adds none.
        int kept = mStore.cardCategories.size();
        CardCategoryActivity types = open();
        RecyclerView list = types.findViewById(R.id.recyclerView);
        CardShop.click(list, waitForRow(list, R.id.tv_cate_name, "储值卡1000"), R.id.ll_cate_item);
        CardCategoryAddActivity form = next(types, CardCategoryAddActivity.class);
        waitFor(() -> "储值卡1000".equals(text(form, R.id.et_cate_name)));
        assertEquals("1000.00", text(form, R.id.et_cate_chongzhi));
        // The stored-value amount shows recharge plus give, 1000.00 + 100.00.
        assertEquals("¥1100.00", text(form, R.id.tv_chuzhi_amount));

        type(form, R.id.et_cate_name, "储值卡2000");
        type(form, R.id.et_cate_chongzhi, "2000");
        type(form, R.id.et_cate_zengsong, "300");
        // The selling price follows the recharge, 2000.00, and not the give amount.
        assertEquals("2000.00", text(form, R.id.et_cate_shoujia));
        CardShop.tap(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        waitForRow(list, R.id.tv_cate_name, "储值卡2000");
        synchronized (mStore) {
            assertEquals(kept, mStore.cardCategories.size());
            ShopStore.Row stored = CardShop.category(mStore, "储值卡2000");
            // The stored amount is the new recharge plus give: 2000 + 300 = 2300.00.
            assertEquals("2300.00", stored.str("amount"));
            assertEquals("2000.00", stored.str("price"));
            // Validity 1 with type 3 is kept as the seeded type had it; the card detail shows this
            // pair as one year.
            assertEquals(1, stored.num("validPeriod"));
            assertEquals(3, stored.num("validPeriodType"));
        }
    }

    @Test
    public void aTypeNeedsANameAndANameOfItsOwn() {
        int kept = mStore.cardCategories.size();
        CardCategoryActivity types = open();
        CardShop.tap(types.findViewById(R.id.rl_right_text));
        CardCategoryAddActivity form = next(types, CardCategoryAddActivity.class);
        // Everything but the name is valid, so the missing name is the first refusal, given at
        // once with no request.
        type(form, R.id.et_cate_chongzhi, "500");
        type(form, R.id.et_cate_zengsong, "0");
        type(form, R.id.et_valid_date, "12");
        CardShop.tap(form.findViewById(R.id.tv_save));
        assertEquals("请输入卡种名称", String.valueOf(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.et_cate_name, "储值卡1000");
        CardShop.tap(form.findViewById(R.id.tv_save));
        // A duplicate name is refused by the server, so the toast is waited for; the form stays
        // open and no type is added.
        waitFor(() -> "卡种名称已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        synchronized (mStore) {
            assertEquals(kept, mStore.cardCategories.size());
        }
    }
}
