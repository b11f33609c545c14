/*
 * Tests the member card list and the card detail. Cards are opened through the server endpoint
 * with CardShop, then CardManagerActivity is started and its RecyclerView rows are read. The list
 * puts the newest card first, filters on a keyword sent through the editor's search action, loads
 * ten at a time with onLoadMore, and shows an empty view when nothing matches. A tapped row opens
 * CardDetailActivity, which loads the card by id and shows a toast when no card has that id.
 */
package com.welnora.vehicle.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs: browse / search member cards (CardManagerActivity), view one card (CardDetailActivity). */
public class CardManagerActivityTest extends ShopTestBase {

    /**
     * Two seeded card types of different kinds: the balance type and the first type with cardType
     * 2, whose rows offer project recharge.
     */
    private ShopStore.Row mBalanceType;
    private ShopStore.Row mWashType;

    @Before
    public void loggedIn() {
        LoggedIn.asSeed(mStore);
        mBalanceType = CardShop.category(mStore, "储值卡1000");
        synchronized (mStore) {
            mWashType = ShopStore.find(mStore.cardCategories, "cardType", 2);
        }
    }

    private CardManagerActivity open() {
        return Robolectric.buildActivity(CardManagerActivity.class).setup().get();
    }

    private static RecyclerView list(CardManagerActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void search(CardManagerActivity activity, String keywords) {
        EditText search = activity.findViewById(R.id.et_user_search);
        search.setText(keywords);
        // The search runs on the editor's search action, not on a text change, so the action is
        // sent by hand.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void cardsListNewestFirstAndSearchFindsOneMember() {
        int zhang = CardShop.addCustomer(mStore, "张三", "13911110001");
        int li = CardShop.addCustomer(mStore, "李四", "13911110002");
        CardShop.openCard(mServer, zhang, "张三", "13911110001", mBalanceType, null);
        // The second card is opened last, so it is the newest and lists first.
        CardShop.openCard(mServer, li, "李四", "13911110002", mWashType, null);

        CardManagerActivity activity = open();
        RecyclerView list = list(activity);
        // waitForRow returns the position of the row it finds; 0 shows that the newest card is on
        // top.
        assertEquals(0, waitForRow(list, R.id.tv_name, "李四"));
        View first = row(list, 0);
        assertEquals("李四", text(first, R.id.tv_name));
        assertEquals(mWashType.str("cardCategoryName"), text(first, R.id.tv_card_type));
        // A projects card offers project recharge, a balance card balance recharge.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_project_change).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_card_change).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_card_change).getVisibility());
        assertEquals("张三", text(row(list, 1), R.id.tv_name));

        // A phone number is enough to narrow the list to one member.
        search(activity, "13911110001");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张三", text(row(list, 0), R.id.tv_name));

        // Cancelling the search reloads the full list.
        CardShop.tap(activity.findViewById(R.id.tv_search_cancel));
        waitForRow(list, R.id.tv_name, "李四");
    }

    @Test
    public void tappingACardShowsItsHolderValidityAndBalances() {
        int zhang = CardShop.addCustomer(mStore, "张三", "13911110001");
        ShopStore.Row project;
        synchronized (mStore) {
            project = mStore.projects.get(0);
        }
        // One project given 3 times at a work amount of 50, so the detail shows X3 and 3 × 50 =
        // ¥150.00.
        ShopStore.Row card = CardShop.openCard(mServer, zhang, "张三", "13911110001", mBalanceType,
                "[{\"itemId\":\"" + project.num("id") + "\",\"itemQuantity\":3,\"workAmount\":50}]");

        CardManagerActivity activity = open();
        RecyclerView list = list(activity);
        CardShop.click(list, waitForRow(list, R.id.tv_name, "张三"), R.id.ll_card);
        CardDetailActivity detail = next(activity, CardDetailActivity.class);

        TextView name = detail.findViewById(R.id.tv_card_name);
        waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("13911110001", ((TextView) detail.findViewById(R.id.tv_card_phone)).getText().toString());
        assertEquals("储值卡1000", ((TextView) detail.findViewById(R.id.tv_card_category)).getText().toString());
        // The balance type's stored value: 1000 recharge plus 100 give.
        assertEquals("¥1100.00", ((TextView) detail.findViewById(R.id.tv_chuzhi_amount)).getText().toString());
        // The type's validity, period 1 of type 3, shown as one year.
        assertEquals("1年", ((TextView) detail.findViewById(R.id.tv_card_valid)).getText().toString());
        assertEquals(ShopStore.SEED_SHOP_NAME, ((TextView) detail.findViewById(R.id.tv_card_company)).getText().toString());
        assertEquals(card.str("createdAt"), ((TextView) detail.findViewById(R.id.tv_card_open_date)).getText().toString());
        ListView projects = detail.findViewById(R.id.slv_card_project);
        assertEquals(1, projects.getAdapter().getCount());
        View row = projects.getAdapter().getView(0, null, projects);
        assertEquals(project.str("name"), text(row, R.id.tv_name));
        assertEquals("X3", text(row, R.id.tv_quantity));
        assertEquals("¥150.00", text(row, R.id.tv_price));
    }

    @Test
    public void listPagesByTenAndAnUnknownCardIsRefused() {
        int kept;
        synchronized (mStore) {
            kept = mStore.cards.size();
        }
        for (int i = 0; i < 12; i++) {
            // Phone numbers are padded to four digits, so for example i = 3 gives 13900000003.
            CardShop.openCard(mServer, 0, "会员" + i, "1390000" + String.format("%04d", i), mBalanceType, null);
        }
        CardManagerActivity activity = open();
        RecyclerView list = list(activity);
        // The first page holds ten cards even though more exist.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.onLoadMore(null);
        // kept counts the cards already in the store, so after the next page all of them plus the
        // twelve new ones are listed.
        waitFor(() -> list.getAdapter().getItemCount() == kept + 12);
        // Newest first, the twelve new cards take positions 0 to 11 with 会员11 on top, so the
        // oldest of them, 会员0, is at 11.
        assertEquals("会员0", text(row(list, 11), R.id.tv_name));

        search(activity, "没有这个人");
        // With no match the empty view shows and the list is hidden.
        waitFor(() -> activity.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        assertFalse(list.getVisibility() == View.VISIBLE);

        android.content.Intent intent = new android.content.Intent()
                .putExtra("cardId", 99999).putExtra("memberId", 0).putExtra("ownerId", 0);
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, intent).setup().get();
        waitFor(() -> "会员卡不存在".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(((TextView) detail.findViewById(R.id.tv_card_name)).getText().toString().isEmpty());
    }
}
