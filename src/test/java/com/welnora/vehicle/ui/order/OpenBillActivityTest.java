/*
 * Tests opening a work order for a car that has just been received. @Before logs in the seeded
 * mechanic and receives a car through the server, and open passes that reception to
 * OpenBillActivity as the serializable infoBean extra. Projects and goods are picked in
 * ProjectSelectActivity and GoodSelectActivity, whose add-to-bill buttons finish the picker and
 * hand the choice back to the bill. Confirming or saving goes through AssignDialog, and only its
 * mechanic confirmation sends the order. Afterwards the tests read the resulting order straight
 * from the store while holding its lock.
 */
package com.welnora.vehicle.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.standin.ShopStore;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.widiget.dialog.AssignDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job: open a work order after a repair reception (AddCarActivity hands the reception over). */
public class OpenBillActivityTest extends ShopTestBase {

    /**
     * The seeded mechanic, whose userId the created order must carry as serverMechanicId.
     */
    private ShopStore.Row mMechanic;
    /**
     * The reception returned by Orders.receiveCar; its storeCarId and ownerId must reappear on the
     * created order.
     */
    private RepairAddCarRsp.DataBean mCar;

    @Before
    public void receivedCar() {
        mMechanic = LoggedIn.asSeed(mStore);
        mCar = Orders.receiveCar(mServer, "京A12345", "王五", "13912345678");
    }

    private OpenBillActivity open() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoBean", mCar);
        return open(OpenBillActivity.class, new Intent().putExtras(bundle));
    }

    /** Picks one of a project through ProjectSelectActivity, as 添加项目 opens it. */
    private void addProject(OpenBillActivity bill, String name) {
        bill.findViewById(R.id.tv_add_project).performClick();
        // The picker is the activity that the tap on the add-project view started from the bill.
        ProjectSelectActivity picker = next(bill, ProjectSelectActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // waitForRow waits for the named project to appear in the list and returns its position,
        // and iv_add in that row selects it.
        row(list, waitForRow(list, R.id.tv_name, name)).findViewById(R.id.iv_add).performClick();
        settle();
        picker.findViewById(R.id.tv_add_bill).performClick();
        settle();
        // The picker finishing shows that the add-to-bill tap closed it and sent the selection
        // back.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void billWithProjectGoodsAndMechanicIsSettledAndItsDetailOpens() {
        OpenBillActivity bill = open();
        assertEquals("京A12345", text(bill.getWindow().getDecorView(), R.id.tv_car_no));
        // The owner line shows the name and the phone joined by three spaces.
        assertEquals("王五   13912345678", text(bill.getWindow().getDecorView(), R.id.tv_user_name));

        addProject(bill, "更换机油");
        ListView projects = bill.findViewById(R.id.slv_project);
        assertEquals(1, projects.getAdapter().getCount());

        // Two oil filters for the project, through GoodSelectActivity.
        projects.getAdapter().getView(0, null, projects).findViewById(R.id.tv_add_goods).performClick();
        // The tap on the add-goods view of row 0, built fresh from the adapter, opened this picker
        // for that project's goods.
        GoodSelectActivity goods = next(bill, GoodSelectActivity.class);
        RecyclerView goodList = goods.findViewById(R.id.recyclerView);
        int row = waitForRow(goodList, R.id.tv_name, "机油滤清器");
        row(goodList, row).findViewById(R.id.iv_add).performClick();
        settle();
        // A second tap on iv_add raises the filter to quantity 2, which the store check below
        // confirms.
        row(goodList, row).findViewById(R.id.iv_add).performClick();
        settle();
        goods.findViewById(R.id.tv_add_bill).performClick();
        settle();
        assertTrue(goods.isFinishing());
        // 170 is the oil change at 80 plus two filters at 45, the same prices that make the order
        // detail tests' 125. This screen writes the subtotal with an ASCII colon.
        assertEquals("小计:¥170.00", text(bill.getWindow().getDecorView(), R.id.tv_project_account));

        ((EditText) bill.findViewById(R.id.et_remark)).setText("客户自带机油");
        bill.findViewById(R.id.tv_confirm).performClick();
        // The confirm tap does not send anything yet; it first shows AssignDialog with its status
        // tip so a mechanic can be chosen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog);
        Dialog masters = ShadowDialog.getLatestDialog();
        assertEquals("开单已完成", text(masters.getWindow().getDecorView(), R.id.tv_status_tip));
        masters.findViewById(R.id.tv_confirm_master).performClick();
        // Confirming the mechanic sends the order, and the bill closes once the order is created.
        waitFor(bill::isFinishing);

        ShopStore.Row order;
        synchronized (mStore) {
            assertEquals(1, mStore.orders.size());
            order = mStore.orders.get(0);
            // Status 2 is the status of the orders listed in the tab that the detail tests call
            // settleTab.
            assertEquals(2, order.num("orderStatus"));
            assertEquals(mCar.getStoreCarId(), order.num("storeCarId"));
            assertEquals(mCar.getOwnerInfo().getOwnerId(), order.num("ownerId"));
            assertEquals("baoyang", order.str("serviceType"));
            assertEquals("客户自带机油", order.str("storeRemark"));
            assertEquals(mMechanic.num("userId"), order.num("serverMechanicId"));
            // The stored realAmount matches the 170 subtotal shown on screen.
            assertEquals(170, order.num("realAmount"));
            List<?> items = (List<?>) order.get("items");
            assertEquals(1, items.size());
            ShopStore.Row item = (ShopStore.Row) items.get(0);
            assertEquals("更换机油", item.str("itemTitle"));
            ShopStore.Row good = (ShopStore.Row) ((List<?>) item.get("goods")).get(0);
            assertEquals("机油滤清器", good.str("goodsTitle"));
            assertEquals(2, good.num("goodsQuantity"));
        }
        // The mechanic serves the order himself: its detail opens, ready to be settled.
        OrderDetailActivity detail = next(bill, OrderDetailActivity.class);
        // The order number is only known once the order has been stored, so the detail showing it
        // proves the detail was opened for this new order.
        waitFor(() -> ("工单编号:" + order.str("orderNo")).equals(
                text(detail.getWindow().getDecorView(), R.id.tv_order_num)));
    }

    @Test
    public void billWithoutProjectsIsRefusedWithTheServersMessage() {
        OpenBillActivity bill = open();
        // Saving with no projects still asks for a mechanic first, so the refusal only comes after
        // that confirmation.
        bill.findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AssignDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_master).performClick();
        waitFor(() -> "请添加服务项目".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The spinner goes away, so the form can be completed and sent again.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The bill stays open so the form can be sent again, and the store holds no order.
        assertTrue(!bill.isFinishing());
        synchronized (mStore) {
            assertEquals(0, mStore.orders.size());
        }
    }
}
