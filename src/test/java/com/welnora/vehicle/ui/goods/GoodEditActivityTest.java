/*
 * Checks the goods-line editor opened through GoodsUtils and what it posts back on the default
 * EventBus when save is pressed. Each test builds a line with line(), opens the editor from a
 * plain caller activity, types into its quantity and price fields, saves, and then reads the event
 * that the Asker caught. The Asker has to be registered before save is clicked, so registration
 * happens in the @Before method and is undone in @After. An order line (type 3) comes back as
 * UpdateOpenBillGoodEvent and a card line (type 5) comes back as UpdateCardCategoryGoodEvent.
 */
package com.welnora.vehicle.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.goods.GoodsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoodEditActivityTest extends ShopTestBase {

    /** Stands for the order or card screen whose goods line is edited: keeps what comes back. */
    public static class Asker {
        AllEvent.UpdateOpenBillGoodEvent mOrderLine;
        AllEvent.UpdateCardCategoryGoodEvent mCardLine;

        @Subscribe
        public void onGoodEvent(AllEvent.UpdateOpenBillGoodEvent event) {
            mOrderLine = event;
        }

        @Subscribe
        public void onGoodEvent(AllEvent.UpdateCardCategoryGoodEvent event) {
            mCardLine = event;
        }
    }

    private final Asker mAsker = new Asker();

    @Before
    public void listen() {
        EventBus.getDefault().register(mAsker);
    }

    @After
    public void stopListening() {
        // Unregistering keeps events from a later test out of this instance. The looper is then
        // idled so that work still queued on the main thread runs before the next test starts.
        EventBus.getDefault().unregister(mAsker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both totals are price times quantity, so line(2, 320f) starts with an amount and a pay
     * amount of 640 each.
     */
    private static GoodSelectRsp.DataBean.PageDataBean line(int quantity, float price) {
        GoodSelectRsp.DataBean.PageDataBean bean = new GoodSelectRsp.DataBean.PageDataBean();
        bean.setGoodsId("12");
        bean.setGoodsTitle("博世刹车片");
        bean.setQuantity(quantity);
        bean.setGoodsPrice(price);
        bean.setPayUnitPrice(price);
        bean.setGoodsAmount(price * quantity);
        bean.setGoodsPayAmount(price * quantity);
        return bean;
    }

    /** Opens the editor the way an order's goods line does (OpenBillActivity: type 3) or a card's (type 5). */
    private static GoodEditActivity open(int opType, GoodSelectRsp.DataBean.PageDataBean bean, int cardGoodType) {
        // A bare activity is the one that starts the editor. The 1 passed to the GoodsUtils
        // helpers is the line position that comes back on the event.
        Activity asker = Robolectric.buildActivity(Activity.class).setup().get();
        if (opType == 5) {
            GoodsUtils.showCardCategoryGoodEdit(asker, opType, 1, bean, cardGoodType);
        } else {
            GoodsUtils.showCheckItemGoodEdit(asker, opType, 1, bean);
        }
        return next(asker, GoodEditActivity.class);
    }

    private static EditText field(GoodEditActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void aPickedLineGetsItsQuantityAndDiscountAndGoesBack() {
        GoodEditActivity activity = open(3, line(2, 320f), 0);
        assertEquals("博世刹车片", text(activity, R.id.tv_good_name));
        assertEquals("2", text(activity, R.id.et_quantity));
        assertEquals("320.00", text(activity, R.id.et_unit_price));
        assertEquals("640.00", text(activity, R.id.et_pay_price));

        // Changing the quantity recomputes the goods amount at once: 3 × 320 = 960.
        field(activity, R.id.et_quantity).setText("3");
        assertEquals("960.00", text(activity, R.id.et_good_price));
        // The coupon price acts as the paid unit price: 3 × 300 = 900 as the pay amount, and it is
        // saved as payUnitPrice 300 while goodsPrice stays 320.
        field(activity, R.id.et_coupon_price).setText("300");
        assertEquals("900.00", text(activity, R.id.et_pay_price));
        activity.findViewById(R.id.tv_save).performClick();

        assertTrue(activity.isFinishing());
        // The position is the one given to showCheckItemGoodEdit when the editor was opened.
        assertEquals(1, mAsker.mOrderLine.getPosition());
        GoodSelectRsp.DataBean.PageDataBean edited = mAsker.mOrderLine.getGoodBean();
        assertEquals(3, edited.getQuantity());
        assertEquals(320f, edited.getGoodsPrice(), 0.001f);
        assertEquals(300f, edited.getPayUnitPrice(), 0.001f);
        assertEquals(960f, edited.getGoodsAmount(), 0.001f);
        assertEquals(900f, edited.getGoodsPayAmount(), 0.001f);
    }

    @Test
    public void pricesAreCappedRequiredAndFixedForCardServiceGoods() {
        GoodEditActivity activity = open(3, line(2, 320f), 0);
        // Amounts above their limits are cut back. A unit price of 350 becomes the list price
        // 320.00, and a pay amount of 700 becomes 2 × 320 = 640.00.
        field(activity, R.id.et_coupon_price).setText("350");
        assertEquals("320.00", text(activity, R.id.et_coupon_price));
        field(activity, R.id.et_pay_price).setText("700");
        assertEquals("640.00", text(activity, R.id.et_pay_price));
        // An empty quantity blocks the save. A toast is shown, the screen stays open and no event
        // is posted.
        field(activity, R.id.et_quantity).setText("");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(mAsker.mOrderLine);
        // Runs the queued work of the refused save before a second editor is opened in the same
        // test.
        shadowOf(Looper.getMainLooper()).idle();

        // A card line of card goods type 4 has both price fields disabled. Its amount stays at
        // 80.00 when the quantity becomes 4, and the type 4 is sent back on the event.
        GoodEditActivity card = open(5, line(1, 80f), 4);
        assertFalse(card.findViewById(R.id.et_unit_price).isEnabled());
        assertFalse(card.findViewById(R.id.et_pay_price).isEnabled());
        field(card, R.id.et_quantity).setText("4");
        assertEquals("80.00", text(card, R.id.et_good_price));
        card.findViewById(R.id.tv_save).performClick();
        assertEquals(4, mAsker.mCardLine.getType());
        assertEquals(4, mAsker.mCardLine.getGoodBean().getQuantity());
        assertEquals(80f, mAsker.mCardLine.getGoodBean().getGoodsAmount(), 0.001f);
    }
}
