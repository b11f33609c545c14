/*
 * Checks the goods picker that an order or card screen opens, against three seeded goods. Each
 * test seeds the store under its lock, opens GoodSelectActivity with car and owner extras, and
 * narrows the shop tab's list by category popup, brand popup, keyword or exclusion. It then adds
 * quantities and presses the add button. The picked lines reach the test as a SelectGoodEvent
 * caught by the Asker. List checks read rows through GoodsShop.texts and use waitFor, because the
 * list fills after its request has been answered.
 */
package com.welnora.vehicle.ui.goods;

import static com.welnora.vehicle.ui.goods.GoodsShop.latestPopup;
import static com.welnora.vehicle.ui.goods.GoodsShop.listRow;
import static com.welnora.vehicle.ui.goods.GoodsShop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.standin.ShopStore.Row;
import com.welnora.vehicle.ui.LoggedIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodSelectActivityTest extends ShopTestBase {

    /** Stands for the screen that asked for goods (an order, a card, ...): keeps what comes back. */
    public static class Asker {
        /**
         * Null until a SelectGoodEvent arrives, so a refused pick can be checked with assertNull.
         */
        List<GoodSelectRsp.DataBean.PageDataBean> mPicked;

        @Subscribe
        public void onGoodEvent(AllEvent.SelectGoodEvent event) {
            mPicked = event.getList();
        }
    }

    private final Asker mAsker = new Asker();
    private Row mUpkeep;
    private Row mOil;
    private Row mBrakes;
    private Row mBosch;

    /**
     * The data is two first-level categories, one second-level category under the first, two
     * brands, and three goods that differ in category and brand. The Asker is registered only
     * after the store has been seeded.
     */
    @Before
    public void seedGoods() {
        LoggedIn.asSeed(mStore);
        GoodsShop.noGoods(mStore);
        mUpkeep = GoodsShop.category(mStore, 0, "保养");
        mOil = GoodsShop.category(mStore, mUpkeep.num("id"), "机油");
        mBrakes = GoodsShop.category(mStore, 0, "刹车");
        mBosch = GoodsShop.brand(mStore, "博世", "B");
        Row shell = GoodsShop.brand(mStore, "壳牌", "K");
        GoodsShop.goods(mStore, "壳牌机油", 268, 5, mUpkeep, mOil, shell);
        GoodsShop.goods(mStore, "博世机滤", 45, 8, mUpkeep, null, mBosch);
        GoodsShop.goods(mStore, "博世刹车片", 320, 2, mBrakes, null, mBosch);
        EventBus.getDefault().register(mAsker);
    }

    @After
    public void stopAsking() {
        EventBus.getDefault().unregister(mAsker);
    }

    /** Opens the picker as an order's project row does (OpenBillActivity#onAddGoods). */
    private GoodSelectActivity open(String excludeGoodsIds) {
        return open(excludeGoodsIds, 0);
    }

    /**
     * excludeGoodsIds is put on the intent only when it is not null, so the picker can be tested
     * with the extra absent.
     */
    private GoodSelectActivity open(String excludeGoodsIds, int ownerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodSelectActivity.class);
        intent.putExtra("carId", "7");
        intent.putExtra("carModel", "大众 朗逸");
        intent.putExtra("ownerId", ownerId);
        if (excludeGoodsIds != null) {
            intent.putExtra("excludeGoodsIds", excludeGoodsIds);
        }
        return Robolectric.buildActivity(GoodSelectActivity.class, intent).setup().get();
    }

    private static RecyclerView storeGoods(GoodSelectActivity activity) {
        return goods(activity, 0);
    }

    /** The goods list of the tab: 0 the shop's goods, 1 the goods on the owner's member cards. */
    private static RecyclerView goods(GoodSelectActivity activity, int tab) {
        // The tab index is the fragment's position in the activity's fragment manager.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static ListView popupList(GoodSelectActivity activity, int id) {
        // The popup is recorded before the click so that the wait can tell a new popup from the
        // previous one. A popup window that is reused only passes once it is showing again.
        PopupWindow before = latestPopup();
        activity.findViewById(id).performClick();
        waitFor(() -> latestPopup() != null && (latestPopup() != before || before.isShowing()) && latestPopup().isShowing());
        return latestPopup().getContentView().findViewById(R.id.listview);
    }

    private static void pickCategory(GoodSelectActivity activity, String first, String second) {
        ListView categories = popupList(activity, R.id.ll_select_cate);
        listRow(categories, R.id.tv_node_name, first).findViewById(R.id.rl_category).performClick();
        if (second != null) {
            // The first-level row is looked up again after the click, because listRow builds a new
            // row view from the adapter each time. Only a row built after the click holds the
            // opened second-level list.
            ListView seconds = listRow(categories, R.id.tv_node_name, first).findViewById(R.id.slv_category);
            listRow(seconds, R.id.tv_node_name, second).findViewById(R.id.rl_category).performClick();
        }
    }

    private static void add(RecyclerView list, String name, int times) {
        for (int i = 0; i < times; i++) {
            // The row is looked up on every pass, since each add click can rebind the list.
            GoodsShop.row(list, R.id.tv_name, name).findViewById(R.id.iv_add).performClick();
        }
    }

    @Test
    public void goodsArePickedWithQuantitiesAndHandedBack() {
        GoodSelectActivity activity = open(null);
        RecyclerView list = storeGoods(activity);
        waitFor(() -> texts(list, R.id.tv_name).size() == 3);
        assertEquals("大众 朗逸", ((TextView) activity.findViewById(R.id.tv_car_model)).getText().toString());

        // The brake category holds only one of the three goods.
        pickCategory(activity, "刹车", null);
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        pickCategory(activity, "所有分类", null);
        // Choosing the brand keeps the two goods of that brand, in the list order the assertion
        // expects.
        listRow(popupList(activity, R.id.ll_select_brand), R.id.tv_name, "博世").findViewById(R.id.tv_name).performClick();
        waitFor(() -> texts(list, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("博世刹车片", "博世机滤"), texts(list, R.id.tv_name));

        add(list, "博世刹车片", 2);
        add(list, "博世机滤", 1);
        assertEquals("2", ((TextView) GoodsShop.row(list, R.id.tv_name, "博世刹车片").findViewById(R.id.et_num)).getText().toString());
        // The selected count adds up the quantities, 2 + 1 = 3. The bill dialog counts distinct
        // goods instead and shows 2.
        assertEquals("已选项目：3项", ((TextView) activity.findViewById(R.id.tv_select_count)).getText().toString());

        activity.findViewById(R.id.tv_review_bill).performClick();
        Dialog bill = ShadowDialog.getLatestDialog();
        assertEquals("已选商品：2项", ((TextView) bill.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ListView) bill.findViewById(R.id.listview)).getAdapter().getCount());
        bill.findViewById(R.id.tv_cancel).performClick();
        // The dialog's cancel is settled before the add button is pressed on the activity.
        settle();

        activity.findViewById(R.id.tv_add_bill).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(2, mAsker.mPicked.size());
        // Picked lines come back in the order they were first added, with their quantity and list
        // price.
        GoodSelectRsp.DataBean.PageDataBean pads = mAsker.mPicked.get(0);
        assertEquals("博世刹车片", pads.getGoodsTitle());
        assertEquals(2, pads.getQuantity());
        assertEquals(320f, pads.getGoodsPrice(), 0.001f);
        assertEquals(1, mAsker.mPicked.get(1).getQuantity());
    }

    @Test
    public void filtersExclusionsAndAnEmptyPickAreHandled() {
        Row filter;
        synchronized (mStore) {
            // The second seeded goods, read under the store's lock like every GoodsShop seeding
            // helper.
            filter = mStore.goods.get(1);
        }
        // Its id passed as excludeGoodsIds leaves two of the three goods in the list.
        GoodSelectActivity activity = open(String.valueOf(filter.num("id")));
        RecyclerView list = storeGoods(activity);
        waitFor(() -> texts(list, R.id.tv_name).size() == 2);
        assertFalse(texts(list, R.id.tv_name).contains("博世机滤"));

        // Choosing the second-level category leaves only the goods seeded with that second-level
        // id.
        pickCategory(activity, "保养", "机油");
        waitFor(() -> texts(list, R.id.tv_name).size() == 1);
        assertEquals("壳牌机油", texts(list, R.id.tv_name).get(0));
        pickCategory(activity, "刹车", null);
        waitFor(() -> texts(list, R.id.tv_name).size() == 1 && texts(list, R.id.tv_name).contains("博世刹车片"));

        pickCategory(activity, "所有分类", null);
        // The list reloads; a search sent before it is back would be taken for its next page.
        settle();
        EditText search = activity.findViewById(R.id.et_search_txt);
        search.setText("机油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> Arrays.asList("壳牌机油").equals(texts(list, R.id.tv_name)));

        // A subtract click at quantity 0 leaves the quantity at "0".
        GoodsShop.row(list, R.id.tv_name, "壳牌机油").findViewById(R.id.iv_sub).performClick();
        assertEquals("0", ((TextView) GoodsShop.row(list, R.id.tv_name, "壳牌机油").findViewById(R.id.et_num)).getText().toString());
        // With no quantities the add button only shows a toast. The picker stays open and nothing
        // is posted.
        activity.findViewById(R.id.tv_add_bill).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(mAsker.mPicked);
    }

    @Test
    public void afterTheScreenIsRecreatedTheKeywordStillFiltersTheShownGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodSelectActivity.class);
        intent.putExtra("carId", "7");
        intent.putExtra("carModel", "大众 朗逸");
        // No ownerId extra is given here.
        ActivityController<GoodSelectActivity> controller =
                Robolectric.buildActivity(GoodSelectActivity.class, intent).setup();
        waitFor(() -> texts(storeGoods(controller.get()), R.id.tv_name).size() == 3);
        // A rotation: the pager shows the fragments the system restored.
        controller.recreate();
        GoodSelectActivity activity = controller.get();
        // The list is looked up again after recreate, because the activity and its fragments are
        // new instances.
        RecyclerView list = storeGoods(activity);
        waitFor(() -> texts(list, R.id.tv_name).size() == 3);
        EditText search = activity.findViewById(R.id.et_search_txt);
        search.setText("刹车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> Arrays.asList("博世刹车片").equals(texts(list, R.id.tv_name)));
    }

    @Test
    public void memberGoodsAreTheGoodsLeftOnTheOwnersCardsAndAddToTheStorePick() {
        Row pads;
        synchronized (mStore) {
            pads = mStore.goods.get(2);
            // A card owned by owner 5 that still holds 3 of the third seeded goods. The picker is
            // opened for that owner.
            mStore.add(mStore.cards, "cardId", new Row().set("storeId", 1).set("ownerId", 5).set("isEnabled", 1)
                    .set("expireAt", "").set("goods", new ArrayList<>(Arrays.asList(
                            new Row().set("goodsId", pads.num("id")).set("goodsQuantity", 3)))));
        }
        GoodSelectActivity activity = open(null, 5);
        waitFor(() -> texts(storeGoods(activity), R.id.tv_name).size() == 3);
        add(storeGoods(activity), "壳牌机油", 1);

        activity.findViewById(R.id.ll_member_goods).performClick();
        settle();
        RecyclerView member = goods(activity, 1);
        // The member tab lists only the goods left on that owner's cards.
        waitFor(() -> Arrays.asList("博世刹车片").equals(texts(member, R.id.tv_name)));
        add(member, "博世刹车片", 2);
        // The count covers both tabs: 1 from the shop plus 2 from the card gives 3.
        assertEquals("已选项目：3项", ((TextView) activity.findViewById(R.id.tv_select_count)).getText().toString());
        activity.findViewById(R.id.tv_add_bill).performClick();
        assertEquals(Arrays.asList("壳牌机油", "博世刹车片"),
                Arrays.asList(mAsker.mPicked.get(0).getGoodsTitle(), mAsker.mPicked.get(1).getGoodsTitle()));
        // The card line keeps the card's goodsQuantity of 3 next to the picked quantity.
        assertEquals(3, mAsker.mPicked.get(1).getGoodsQuantity());
    }
}
