/*
 * Robolectric tests for ProjectEditActivity. Each test starts the editor with the Bundle extras
 * that its caller screens put in, edits the fields, taps save and checks which event reaches the
 * default EventBus. The Screens subscriber is registered before each test and unregistered after
 * it, and each of its fields holds the last event of one type. Which field fills depends on
 * opType: 1 fills the open-bill event, 3 the order-detail event and 5 the card event. The position
 * and card type that went in come back on that event.
 */
package com.welnora.vehicle.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

public class ProjectEditActivityTest extends ShopTestBase {

    /** Stands where the screens that open the line editor subscribe (by opType). */
    public static class Screens {
        /**
         * Stays null until an UpdateOpenBillProjectEvent is posted while this instance is
         * registered, so a null here shows that no save went to the bill.
         */
        public AllEvent.UpdateOpenBillProjectEvent mOpenBill;
        public AllEvent.UpdateOrderDetailProjectEvent mOrderDetail;
        public AllEvent.UpdateCardCategoryProjectEvent mCard;

        @Subscribe
        public void onOpenBill(AllEvent.UpdateOpenBillProjectEvent event) {
            mOpenBill = event;
        }

        @Subscribe
        public void onOrderDetail(AllEvent.UpdateOrderDetailProjectEvent event) {
            mOrderDetail = event;
        }

        @Subscribe
        public void onCard(AllEvent.UpdateCardCategoryProjectEvent event) {
            mCard = event;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so this subscriber and its three fields start
     * at null in every test.
     */
    private final Screens mScreens = new Screens();

    @Before
    public void register() {
        // The default EventBus is shared by the whole process, so registration is paired with the
        // unregister below; without it, subscribers from earlier tests would keep catching events.
        EventBus.getDefault().register(mScreens);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(mScreens);
    }

    /** The editor as OpenBillActivity, OrderDetailActivity and CardAddActivity start it. */
    private static ProjectEditActivity open(int opType, int cardProjectType, int position, Serializable line) {
        // The line goes in under "projectBean" as a Serializable, so either a PageDataBean or an
        // order's OrderItemBean can be passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", opType);
        bundle.putInt("cardProjectType", cardProjectType);
        bundle.putInt("position", position);
        bundle.putSerializable("projectBean", line);
        intent.putExtras(bundle);
        // setup() runs create, start and resume, so the fields are already filled from the bundle
        // when the test reads them.
        return Robolectric.buildActivity(ProjectEditActivity.class, intent).setup().get();
    }

    private static ProjectSelectRsp.DataBean.PageDataBean pickedLine() {
        ProjectSelectRsp.DataBean.PageDataBean line = new ProjectSelectRsp.DataBean.PageDataBean();
        line.setItemId("12");
        line.setItemName("更换机油");
        // Quantity 0 goes in, yet the first test expects et_quantity to show "1".
        line.setItemQuantity(0);
        // The editor shows 50f as "50.00", with two decimals.
        line.setWorkAmount(50f);
        return line;
    }

    private static String text(ProjectEditActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(ProjectEditActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(ProjectEditActivity activity) {
        // The save click is followed by settle() before any assertion on the posted event or the
        // toast.
        activity.findViewById(R.id.tv_save).performClick();
        settle();
    }

    @Test
    public void anAdjustedLineGoesBackToTheBillAtItsPosition() {
        // Starts as the bill does: opType 1 with card type 0, editing the line at position 2.
        ProjectEditActivity activity = open(1, 0, 2, pickedLine());
        assertEquals("更换机油", text(activity, R.id.et_project_name));
        assertEquals("1", text(activity, R.id.et_quantity));
        assertEquals("50.00", text(activity, R.id.et_hours_amount));
        type(activity, R.id.et_project_name, "更换全合成机油");
        type(activity, R.id.et_quantity, "3");
        type(activity, R.id.et_hours_amount, "60.5");
        save(activity);

        assertTrue(activity.isFinishing());
        // The position comes back unchanged, so the bill can replace its line at index 2 instead
        // of adding one.
        assertEquals(2, mScreens.mOpenBill.getPosition());
        ProjectSelectRsp.DataBean.PageDataBean line = mScreens.mOpenBill.getProjectListBean();
        // The item id cannot be edited. It is carried over from the line that went in.
        assertEquals("12", line.getItemId());
        assertEquals("更换全合成机油", line.getItemName());
        assertEquals(3, line.getItemQuantity());
        // The typed "60.5" is parsed to a float, and the check allows a 0.001 tolerance.
        assertEquals(60.5f, line.getWorkAmount(), 0.001f);
    }

    @Test
    public void eachCallerGetsItsOwnEventAndBlankFieldsAreRefused() {
        ProjectEditActivity blank = open(1, 0, 0, pickedLine());
        // A single space is refused the same way as an empty name, so the name is checked after
        // trimming.
        type(blank, R.id.et_project_name, " ");
        save(blank);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(blank, R.id.et_project_name, "更换机油");
        // The quantity is only checked once the name passes, so this second save shows the
        // quantity toast.
        type(blank, R.id.et_quantity, "");
        save(blank);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
        // Neither refused save posted anything to the bill.
        assertNull(mScreens.mOpenBill);

        // A card's free project (type 2) keeps its work amount at 0.
        ProjectEditActivity card = open(5, 2, 1, pickedLine());
        // For card type 2 the work-amount field is disabled, so it cannot be typed into.
        assertFalse(card.findViewById(R.id.et_hours_amount).isEnabled());
        type(card, R.id.et_quantity, "4");
        save(card);
        // getType echoes the cardProjectType extra (2), and getPosition echoes position 1.
        assertEquals(2, mScreens.mCard.getType());
        assertEquals(1, mScreens.mCard.getPosition());
        assertEquals(4, mScreens.mCard.getProjectListBean().getItemQuantity());
        // The line went in with a work amount of 50f, but it comes back as 0.
        assertEquals(0f, mScreens.mCard.getProjectListBean().getWorkAmount(), 0.001f);

        OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean item =
                new OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean();
        item.setItemTitle("四轮定位");
        item.setItemQuantity(1);
        item.setWorkAmount(120f);
        // opType 3 takes the order's OrderItemBean, and the name field is filled from its
        // itemTitle.
        ProjectEditActivity order = open(3, 0, 0, item);
        assertEquals("四轮定位", text(order, R.id.et_project_name));
        type(order, R.id.et_hours_amount, "100");
        save(order);
        assertTrue(order.isFinishing());
        assertEquals(100f, mScreens.mOrderDetail.getProjectListBean().getWorkAmount(), 0.001f);
        // The order-detail save posts only its own event type, so the bill field is still null.
        assertNull(mScreens.mOpenBill);
    }
}
