/*
 * Loads one store order by its order number, shows it, and lets the user cancel it or carry out
 * its pending step. initData reads the intent extras, builds empty goods and card lists with their
 * adapters, and asks the presenter for the detail. showOrderDetail then fills the screen, chooses
 * the list adapter by order type and primes the shared StoreOrderGoodOperReq, which the pay-type
 * dialog and remark box amend before orderGoodOper sends it. A successful cancel or operation
 * posts StoreOrderManagerUIEvent and closes the screen; so does any StoreOrderDetailEvent,
 * received through an EventBus registration that runs from initView until onBaseDestroy.
 */
package com.welnora.vehicle.ui.storeorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderCardBean;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodBean;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.mvp.contract.order.StoreOrderDetailContract;
import com.welnora.vehicle.mvp.datasource.order.StoreOrderDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.StoreOrderDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.storeorder.adapter.StoreOrderCardListAdapter;
import com.welnora.vehicle.ui.storeorder.adapter.StoreOrderGoodListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.CancelReasonDialog;
import com.welnora.vehicle.widiget.dialog.DialogView;
import com.welnora.vehicle.widiget.dialog.SelectPayTypeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderDetailActivity extends BaseActivity implements StoreOrderDetailContract.ViewRenderer, SelectPayTypeDialog.OnItemListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.tv_order_company)
    TextView mTvOrderCompany;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.ll_order_stauts)
    LinearLayout mLlOrderStatus;
    @BindView(R.id.et_member_name)
    EditText mEtMemberName;
    @BindView(R.id.et_member_phone)
    EditText mEtMemberPhone;
    @BindView(R.id.listview)
    NonScrollListView mGoodListview;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_order_good_tip)
    TextView mTvOrderGoodTip;
    @BindView(R.id.tv_order_coupons)
    TextView mTvOrderCoupons;
    @BindView(R.id.tv_order_total)
    TextView mTvOrderTotal;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.ll_pay_type)
    LinearLayout mLlPayType;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_opt)
    TextView mTvOpt;
    @BindView(R.id.ll_opt)
    LinearLayout mLlOpt;
    @BindView(R.id.tv_select_pay_type)
    TextView mTvSelectPayType;
    @BindView(R.id.ll_select_pay_type)
    LinearLayout mLlSelectPayType;
    @BindView(R.id.fouce_view)
    View mFouceView;
    @BindView(R.id.tv_remark_tip)
    TextView mTvRemarkTip;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;

    private StoreOrderDetailContract.Presenter mPresenter;
    /**
     * Taken from the "orderNo" extra; it is used for the detail request and passed on to the
     * open-card screen.
     */
    private String mOrderNo;
    /**
     * Owned by this activity and shared with the adapters. showOrderDetail refills these lists in
     * place so the adapters see the new rows.
     */
    private List<StoreOrderGoodBean> mGoodList;
    private List<StoreOrderCardBean> mCardList;
    private StoreOrderGoodListAdapter mGoodListAdapter;
    private StoreOrderCardListAdapter mCardListAdapter;
    /**
     * Created once in initData and filled in showOrderDetail. onPayTypeSelect and the confirm
     * dialog then modify it, and the same object is reused for every send.
     */
    private StoreOrderGoodOperReq mStoreOrderGoodOperReq;
    /**
     * Null until the first detail arrives, and the click handlers return early while it is null.
     */
    private StoreOrderDetailRsp.DataBean mDataBean;
    private Dialog mGoodOptDlg;
    /**
     * From the "isOpt" extra. When true, the screen uses the optional "title" extra and hides the
     * order status row.
     */
    private boolean mIsOpt;
    private CancelReasonDialog mDlgCancel;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Matches the register call in initView; without it EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the concrete contract type so calls such as getOrderDetail and cancelOrder need
        // no cast.
        mPresenter = new StoreOrderDetailPresenterImpl(this, new StoreOrderDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_order_detail;
    }

    @Override
    protected void initView() {
        // Registered here so that onRefreshEvent can close the screen.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("订单详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOrderNo = StringUtils.isEmptyInit(intent.getStringExtra("orderNo"));
        mIsOpt = intent.getBooleanExtra("isOpt", false);
        if (mIsOpt) {
            String title = intent.getStringExtra("title");
            if (!StringUtils.isEmpty(title)) {
                mTitlebar.setTitle(title);
            }
            mLlOrderStatus.setVisibility(View.GONE);
        }
        // Created before the request so showOrderDetail always has a request object to fill.
        mStoreOrderGoodOperReq = new StoreOrderGoodOperReq();
        mGoodList = new ArrayList<>();
        mCardList = new ArrayList<>();
        mGoodListAdapter = new StoreOrderGoodListAdapter(this, mGoodList);
        mCardListAdapter = new StoreOrderCardListAdapter(this, mCardList);
        // The goods adapter is the default. showOrderDetail switches to the card adapter only for
        // card orders that have cards.
        mGoodListview.setAdapter(mGoodListAdapter);
        // The presenter returns the result through showOrderDetail, the ViewRenderer callback.
        mPresenter.getOrderDetail(mOrderNo);
    }

    /**
     * Any StoreOrderDetailEvent closes this screen, whatever it carries, and it is handled on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.StoreOrderDetailEvent storeOrderDetailEvent) {
        finish();
    }

    @Override
    public void showOrderDetail(StoreOrderDetailRsp.DataBean dataBean) {
        mDataBean = dataBean;
        mTvOrderNum.setText(dataBean.getOrderNo());
        mTvOrderDate.setText(dataBean.getCreatedAt());
        mTvOrderCompany.setText(dataBean.getCompanyName());
        mTvOrderStatus.setText(dataBean.getOrderStatusName());
        //按订单展示类型设置客户信息是否可编辑
        String orderShowType = dataBean.getOrderShowType();
        // Maps the show type to a code. "payGoodsOrder" gives 1 with editable name and phone,
        // "payCardOrder" gives 2 with editable fields, and any other non-empty value gives 0 with
        // locked fields. An empty show type also leaves 0 but skips this block, so editability and
        // backgrounds stay as in the layout. The code later decides the remark box and the
        // pay-type selector.
        int type = 0;
        if (!StringUtils.isEmpty(orderShowType)) {
            if ("payGoodsOrder".equals(orderShowType)) {
                type = 1;
                enableNameAndPhone(true);
            } else if ("payCardOrder".equals(orderShowType)) {
                type = 2;
                enableNameAndPhone(true);
                // Only the card and fallback branches set a white background; "payGoodsOrder"
                // keeps the layout's background.
                mEtMemberName.setBackgroundColor(getResources().getColor(R.color.white));
                mEtMemberPhone.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                type = 0;
                enableNameAndPhone(false);
                mEtMemberName.setBackgroundColor(getResources().getColor(R.color.white));
                mEtMemberPhone.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        String customName = StringUtils.isEmptyInit(dataBean.getOwnerName());
        mEtMemberName.setText(customName);
        if (!StringUtils.isEmpty(customName)) {
            // Places the cursor after the prefilled name.
            mEtMemberName.setSelection(customName.length());
        }
        mEtMemberPhone.setText(StringUtils.isEmptyInit(dataBean.getCellphone()));
        // Order type 2 is a card purchase: its cards replace mCardList and the list view switches
        // to the card adapter. If the card list is missing or empty, the list view keeps its
        // previous adapter, which starts as the goods adapter over an empty list.
        if (dataBean.getOrderType() == 2) {
            //开会员卡
            mTvOrderGoodTip.setText("购买会员卡");
            mTvRemarkTip.setText("开卡备注");
            StoreOrderDetailRsp.DataBean.OrderDetailDataBean orderDetailData = dataBean.getOrderDetailData();
            if (orderDetailData != null) {
                List<StoreOrderCardBean> orderCard = orderDetailData.getOrderCard();
                if (!ListUtils.isEmpty(orderCard)) {
                    mCardList.clear();
                    mCardList.addAll(orderCard);
                    mGoodListview.setAdapter(mCardListAdapter);
                }
            }
        } else {
            //非开会员卡
            mTvOrderGoodTip.setText("购买商品");
            mTvRemarkTip.setText("提货备注");
            StoreOrderDetailRsp.DataBean.OrderDetailDataBean orderDetailData = dataBean.getOrderDetailData();
            if (orderDetailData != null) {
                List<StoreOrderGoodBean> orderGoods = orderDetailData.getOrderGoods();
                if (!ListUtils.isEmpty(orderGoods)) {
                    mGoodList.clear();
                    mGoodList.addAll(orderGoods);
                    mGoodListview.setAdapter(mGoodListAdapter);
                }
            }
        }
        //显示金额
        mTvOrderAmount.setText("¥" + dataBean.getRealAmount());
        // Both the amount and total rows show realAmount, and the sale price shows payAmount. Each
        // value is appended to the currency sign as returned, with no formatting.
        mTvOrderCoupons.setText("-¥" + dataBean.getCouponAmount());
        mTvOrderTotal.setText("¥" + dataBean.getRealAmount());
        mTvSalePrice.setText("¥" + dataBean.getPayAmount());
        //是否展示支付方式：1、是
        if (dataBean.getIsShowPayName() == 1) {
            // The pay row is shown only when isShowPayName is 1. The paying mechanic's name is
            // filled only when mechanic data is present.
            mLlPayType.setVisibility(View.VISIBLE);
            mTvPayType.setText(dataBean.getPayName());
            StoreOrderDetailRsp.DataBean.MechanicDataBean mechanicData = dataBean.getMechanicData();
            if (mechanicData != null) {
                mTvAccountName.setText(mechanicData.getPaidMechanicName());
            }
        } else {
            mLlPayType.setVisibility(View.GONE);
        }
        // Remark box: code 1 leaves it editable for a new remark, code 2 hides it, and code 0
        // shows it read-only with the cancel reason or a fallback text.
        String cancelReason = dataBean.getCancelReason();
        //备注
        if (type == 1) {
            mLlRemark.setVisibility(View.VISIBLE);
            mEtRemark.setEnabled(true);
        } else if (type == 2) {
            mLlRemark.setVisibility(View.GONE);
        } else {
            mLlRemark.setVisibility(View.VISIBLE);
            mEtRemark.setText(StringUtils.isEmptyDefault(cancelReason, "无"));
            mEtRemark.setEnabled(false);
        }

        //操作按钮
        StoreOrderDetailRsp.DataBean.OptShowBean optShow = dataBean.getOptShow();
        // This code only ever shows the two buttons; it never hides them. The counter makes the
        // button bar visible only when at least one button is shown, for example cancel 1 and paid
        // 0 gives show = 1, so the bar appears.
        if (optShow != null) {
            int show = 0;
            if (optShow.getIsShowCancel() == 1) {
                show++;
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText(StringUtils.isEmptyDefault(optShow.getCancelName(), "取消订单"));
            }
            if (optShow.getIsShowPaid() == 1) {
                show++;
                mTvOpt.setVisibility(View.VISIBLE);
                mTvOpt.setText(StringUtils.isEmptyDefault(optShow.getOptName(), "核算"));
            }
            if (show > 0) {
                mLlOpt.setVisibility(View.VISIBLE);
            }
        }
        // The pay-type selector appears only for code 1 orders whose pay config is non-empty.
        if (ListUtils.isEmpty(dataBean.getPayConfig()) || type != 1) {
            mLlSelectPayType.setVisibility(View.GONE);
        } else {
            mLlSelectPayType.setVisibility(View.VISIBLE);
        }
        // Primes the request with the store and user from preferences, this order's number and the
        // server's current pay type. The paying mechanic is set to the current user, and
        // onPayTypeSelect may overwrite the pay type later.
        mStoreOrderGoodOperReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mStoreOrderGoodOperReq.setUserId(SharedPreferencesUtils.getUserId());
        mStoreOrderGoodOperReq.setOrderNo(dataBean.getOrderNo());
        mStoreOrderGoodOperReq.setPayType(dataBean.getPayType());
        mStoreOrderGoodOperReq.setPayMechanicId(SharedPreferencesUtils.getUserId());
    }

    private void enableNameAndPhone(boolean b) {
        mEtMemberName.setEnabled(b);
        mEtMemberPhone.setEnabled(b);
    }

    @Override
    public void onCancelOrderSuccess() {
        EventBus.getDefault().post(new AllEvent.StoreOrderManagerUIEvent());
        finish();
    }

    @Override
    public void onOrderGoodOperResult(StoreOrderGoodOperRsp.DataBean dataBean) {
        EventBus.getDefault().post(new AllEvent.StoreOrderManagerUIEvent());
        finish();
    }

    @OnClick({R.id.ll_select_pay_type, R.id.tv_cancel, R.id.tv_opt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_pay_type:
                selectPayType();
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
            case R.id.tv_opt:
                operOrder();
                break;
        }
    }

    private void operOrder() {
        // Ignored until the detail has loaded.
        if (mDataBean == null) {
            return;
        }
        // Card orders open StoreOrderOpenCardActivity with the same order number; all other orders
        // go through the confirm dialog to orderGoodOper.
        if (mDataBean.getOrderType() == 2) {
            //开卡订单
            Intent intent = new Intent(StoreOrderDetailActivity.this, StoreOrderOpenCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", mOrderNo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            //购买商品
            showGoodConfirmDialog();
        }
    }

    /**
     * 选择支付方式
     */
    private void selectPayType() {
        if (mDataBean == null) {
            return;
        }
        // Because this activity is the dialog's listener, the user's choice comes back through
        // onPayTypeSelect.
        List<SelectPayTypeBean> payTypeList = mDataBean.getPayConfig();
        if (!ListUtils.isEmpty(payTypeList)) {
            SelectPayTypeDialog dialog = new SelectPayTypeDialog(this, payTypeList);
            dialog.setOnItemListener(this);
            dialog.show();
        } else {
            ToastUtils.shortToast(this, "未获取到支付方式");
        }
    }

    private void showCancelDialog() {
        // A new dialog is made on each tap. It is stored in a field so the confirm callback can
        // dismiss it.
        mDlgCancel = new CancelReasonDialog(this, "", false);
        mDlgCancel.setReasonListener(new CancelReasonDialog.ReasonListener() {
            @Override
            public void confirm(String reason) {
                //取消
                if (mDlgCancel != null) {
                    mDlgCancel.dismiss();
                }
                // The dialog is dismissed before this check, so an empty reason closes it with a
                // toast and the user must tap cancel again. The canceller id sent below is the
                // user id turned into a string by appending "".
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.shortToast(StoreOrderDetailActivity.this, "请输入取消原因");
                    return;
                }
                if (mDataBean != null) {
                    StoreOrderCancelReq req = new StoreOrderCancelReq();
                    req.setStoreId(SharedPreferencesUtils.getStoreId());
                    req.setUserId(SharedPreferencesUtils.getUserId());
                    req.setOrderNo(mDataBean.getOrderNo());
                    //取消人id
                    req.setCancelMechanicId(SharedPreferencesUtils.getUserId() + "");
                    req.setCancelReason(reason);
                    // On success the presenter calls onCancelOrderSuccess, which refreshes the
                    // order list and closes this screen.
                    mPresenter.cancelOrder(req);
                }
            }
        });
        mDlgCancel.show();
    }

    @Override
    public void onPayTypeSelect(SelectPayTypeBean bean) {
        // Only the label and the request's pay type change here; nothing is sent until the
        // operation is confirmed.
        mTvSelectPayType.setText(bean.getPayName());
        //支付类型
        mStoreOrderGoodOperReq.setPayType(bean.getPayType());
    }


    /**
     * 确认对话框 （核算订单，提货）
     */
    private void showGoodConfirmDialog() {
        mGoodOptDlg = DialogView.getDeleteDialog(this, "确定执行该操作吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodOptDlg != null) {
                    mGoodOptDlg.dismiss();
                }
                // The remark is read when the user confirms. An empty remark does not clear a
                // remark stored by an earlier confirm, because the request object is reused.
                String remark = mEtRemark.getText().toString();
                // On success onOrderGoodOperResult posts the list refresh event and closes the
                // screen.
                if (!StringUtils.isEmpty(remark)) {
                    //备注
                    mStoreOrderGoodOperReq.setStoreRemark(remark);
                }
                //执行操作
                mPresenter.orderGoodOper(mStoreOrderGoodOperReq);
            }
        });
    }

}
