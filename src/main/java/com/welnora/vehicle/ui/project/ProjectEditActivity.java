/*
 * Edits one project line item (name, quantity and work amount) handed in through intent extras,
 * then sends the changed item back on the default EventBus and closes. initData reads opType,
 * cardProjectType and position. With opType 1, 2, 4 or 5 the item is a ProjectSelectRsp page
 * entry, and with 3 it is an order item. initProject then fills the inputs from that item.
 * saveProject checks the inputs, writes them into the same object and posts the event type chosen
 * by opType, with the position, so the receiver knows which entry changed. No presenter is used.
 */
package com.welnora.vehicle.ui.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

public class ProjectEditActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_quantity)
    EditText mEtQuantity;
    @BindView(R.id.et_hours_amount)
    EditText mEtHoursAmount;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;

    /**
     * This is the item for opType 1, 2, 4 and 5. It is changed in place on save.
     */
    private ProjectSelectRsp.DataBean.PageDataBean mProjectListBean;
    /**
     * This picks which item type is read and which event is posted. Any other value leaves the
     * inputs empty and makes save do nothing.
     */
    private int mOpType;
    /**
     * Value 2 locks the hours field at "0". The value is also passed on in the opType 5 event.
     */
    private int mCardProjectType;
    /**
     * This is the index of the edited entry in the caller's list. It is returned unchanged in
     * every event.
     */
    private int mPosition;
    /**
     * This is the item for opType 3.
     */
    private OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean mOrderItemBean;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_edit;
    }

    @Override
    protected void initViews() {
        mTitlebar.setTitle("项目编辑");
        initListener();
    }

    private void initListener() {
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras. A missing key reads as 0, so a missing opType
        // means no item is loaded.
        Bundle extras = getIntent().getExtras();
        mOpType = extras.getInt("opType", 0);
        mCardProjectType = extras.getInt("cardProjectType", 0);
        mPosition = extras.getInt("position", 0);
        if (mOpType == 1 || mOpType == 2 || mOpType == 4 || mOpType == 5) {
            mProjectListBean = (ProjectSelectRsp.DataBean.PageDataBean) extras.getSerializable("projectBean");
            initProject();
        } else if (mOpType == 3) {
            mOrderItemBean = (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean) extras.getSerializable("projectBean");
            initProject();
        }

        // This runs after initProject, so it overrides the loaded amount. For example,
        // cardProjectType 2 with a work amount of 35.5 still shows "0".
        if (mCardProjectType == 2) {
            mEtHoursAmount.setEnabled(false);
            mEtHoursAmount.setText("0");
        }
    }

    private void initProject() {
        if (mOpType == 1 || mOpType == 2 || mOpType == 4 || mOpType == 5) {
            if (mProjectListBean == null) {
                return;
            }
            mEtProjectName.setText(mProjectListBean.getItemName());
            // A quantity of 0 or below is shown as "1". A quantity of 3 is shown as "3".
            mEtQuantity.setText(mProjectListBean.getItemQuantity() <= 0 ? "1" : mProjectListBean.getItemQuantity() + "");
            mEtHoursAmount.setText(FloatUtils.formatFloat(mProjectListBean.getWorkAmount()) + "");
        } else if (mOpType == 3) {
            if (mOrderItemBean == null) {
                return;
            }
            mEtProjectName.setText(mOrderItemBean.getItemTitle());
            mEtQuantity.setText(mOrderItemBean.getItemQuantity() <= 0 ? "1" : mOrderItemBean.getItemQuantity() + "");
            mEtHoursAmount.setText(FloatUtils.formatFloat(mOrderItemBean.getWorkAmount()) + "");
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                saveProject();
                break;
        }
    }

    private void saveProject() {
        String projectName = mEtProjectName.getText().toString().trim();
        String quantity = mEtQuantity.getText().toString().trim();
        String hoursAmount = mEtHoursAmount.getText().toString().trim();
        // Name is checked before quantity, so only the first empty field is reported. The hours
        // text is not checked here and goes straight to FloatUtils.parseFloat.
        if (StringUtils.isEmpty(projectName)) {
            ToastUtil.show(this, "请输入项目名称");
        } else if (StringUtils.isEmpty(quantity)) {
            ToastUtil.show(this, "请输入数量");
        } else {
            if (mOpType == 1 || mOpType == 2 || mOpType == 4 || mOpType == 5) {
                if (mProjectListBean == null) {
                    return;
                }
                mProjectListBean.setItemName(projectName);
                // Integer.parseInt accepts only an optional sign and digits. Any other quantity
                // text throws NumberFormatException.
                mProjectListBean.setItemQuantity(Integer.parseInt(quantity));
                mProjectListBean.setWorkAmount(FloatUtils.parseFloat(hoursAmount));
                // Only the opType 5 event also carries cardProjectType.
                if (mOpType == 1) {
                    EventBus.getDefault().post(new AllEvent.UpdateOpenBillProjectEvent(mProjectListBean, mPosition));
                } else if (mOpType == 2) {
                    EventBus.getDefault().post(new AllEvent.UpdateCheckItemProjectEvent(mProjectListBean, mPosition));
                } else if (mOpType == 4) {
                    EventBus.getDefault().post(new AllEvent.UpdateBespeakAddProjectEvent(mProjectListBean, mPosition));
                } else if (mOpType == 5) {
                    EventBus.getDefault().post(new AllEvent.UpdateCardCategoryProjectEvent(mProjectListBean, mPosition, mCardProjectType));
                }
            } else if (mOpType == 3) {
                if (mOrderItemBean == null) {
                    return;
                }
                mOrderItemBean.setItemTitle(projectName);
                mOrderItemBean.setItemQuantity(Integer.parseInt(quantity));
                mOrderItemBean.setWorkAmount(FloatUtils.parseFloat(hoursAmount));
                EventBus.getDefault().post(new AllEvent.UpdateOrderDetailProjectEvent(mOrderItemBean, mPosition));
            } else {
                // An unknown opType returns before finish, so the screen stays open and no event
                // is posted.
                return;
            }
            // The screen closes only after an event has been posted.
            finish();
        }
    }

    @Override
    protected void onBasePause() {
        // This only delegates to the base class.
        super.onBasePause();
    }
}
