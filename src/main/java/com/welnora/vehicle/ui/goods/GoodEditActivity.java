/*
 * Lets the user edit one goods line's quantity, unit price, discounted unit price, goods amount
 * and paid amount, then hands the edited bean back through EventBus. initData reads opType,
 * cardGoodType, position and a serialized "goodBean" from the intent extras. For opType 1 it keeps
 * the bean as an order-detail goods bean, and for 2 to 5 as a goods-selection page bean; initGood
 * then copies that bean into the five inputs. Text watchers registered in initListener derive the
 * amounts from quantity and prices, and they cap the discounted price and the paid amount.
 * saveGood checks that no input is empty, writes the text back into the same bean, posts the event
 * that matches opType together with position and then finishes.
 */
package com.welnora.vehicle.ui.goods;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品编辑
 * */
public class GoodEditActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodName;
    @BindView(R.id.et_quantity)
    EditText mEtQuantity;
    @BindView(R.id.et_unit_price)
    EditText mEtUnitPrice;
    @BindView(R.id.et_coupon_price)
    EditText mEtCouponPrice;
    @BindView(R.id.et_good_price)
    EditText mEtGoodPrice;
    @BindView(R.id.et_pay_price)
    EditText mEtPayPrice;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Row index from the caller, passed back unchanged in every posted event so the receiver can
     * tell which line was edited.
     */
    private int mPosition;
    /**
     * Set only when opType is 1; initGood and saveGood return early while it is null.
     */
    private OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean mOrderGoodsBean;
    private int mOpType;  //操作类型（0、未知；1、订单详情；2、开单结算；3、开单；4、预约单添加项目；5、会员卡使用）
    /**
     * Set only when opType is 2 to 5; initGood and saveGood read and write it in that case.
     */
    private GoodSelectRsp.DataBean.PageDataBean mPageDataBean;
    private int mCardGoodType; //会员卡使用商品类型

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No presenter work is needed here: everything runs in this screen and the result leaves
        // through EventBus.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_edit;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("商品编辑");

        initListener();
    }

    @Override
    protected void initData() {
        // Every key falls back to 0, so a missing opType skips both branches below and leaves the
        // inputs blank.
        Bundle extras = getIntent().getExtras();
        mOpType = extras.getInt("opType", 0);
        mCardGoodType = extras.getInt("cardGoodType", 0);
        mPosition = extras.getInt("position", 0);
        if (mOpType == 1) { //订单详情
            mOrderGoodsBean = (OrderDetailRsp.DataBean
                    .OrderDetailDataBean.OrderItemBean.OrderGoodsBean) extras.getSerializable("goodBean");
            initGood();
        } else if (mOpType == 2 || mOpType == 3 || mOpType == 4 || mOpType == 5) { //开单结算;//开单;//预约单添加项目;//会员卡使用
            mPageDataBean = (GoodSelectRsp.DataBean.PageDataBean) extras.getSerializable("goodBean");
            initGood();
        }
        // Type 4 locks the four price inputs so only quantity stays editable; the quantity watcher
        // also skips recalculation for this type, so the loaded amounts are kept.
        if (mCardGoodType == 4) {//会员卡服务项目，价格禁止编辑
            mEtGoodPrice.setEnabled(false);
            mEtCouponPrice.setEnabled(false);
            mEtUnitPrice.setEnabled(false);
            mEtPayPrice.setEnabled(false);
        }
    }

    /**
     * If the watchers are already registered when these setText calls run, each call fires them,
     * so the order matters: unit price is set before discounted price and goods amount before paid
     * amount, so whatever a watcher copies across is replaced by the bean's own value on the
     * following line.
     */
    private void initGood() {
        if (mOpType == 1) { //订单详情
            if (mOrderGoodsBean == null) return;
            mTvGoodName.setText(mOrderGoodsBean.getGoodsTitle());
            // The empty-string concatenation turns the int into text, because setText(int) would
            // be read as a string resource id.
            mEtQuantity.setText(mOrderGoodsBean.getGoodsQuantity() + "");
            mEtUnitPrice.setText(FloatUtils.formatFloat(mOrderGoodsBean.getGoodsUnitPrice()) + "");
            mEtCouponPrice.setText(FloatUtils.formatFloat(mOrderGoodsBean.getPayUnitPrice()) + "");
            mEtGoodPrice.setText(FloatUtils.formatFloat(mOrderGoodsBean.getGoodsAmount()) + "");
            mEtPayPrice.setText(FloatUtils.formatFloat(mOrderGoodsBean.getGoodsPayAmount()) + "");
        } else if (mOpType == 2 || mOpType == 3 || mOpType == 4 || mOpType == 5) { //开单结算;//开单;//预约单添加项目;//会员卡添加商品类型
            if (mPageDataBean == null) return;
            mTvGoodName.setText(mPageDataBean.getGoodsTitle());
            mEtQuantity.setText(mPageDataBean.getQuantity() + "");
            mEtUnitPrice.setText(FloatUtils.formatFloat(mPageDataBean.getGoodsPrice()) + "");
            mEtCouponPrice.setText(FloatUtils.formatFloat(mPageDataBean.getPayUnitPrice()) + "");
            mEtGoodPrice.setText(FloatUtils.formatFloat(mPageDataBean.getGoodsAmount()) + "");
            mEtPayPrice.setText(FloatUtils.formatFloat(mPageDataBean.getGoodsPayAmount()) + "");
        }
    }

    private void initListener() {
        //数量：输入监听
        mEtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //会员卡服务项目不重新计算金额
                if (mCardGoodType == 4) return;
                // Example with unit 10, discounted 8 and quantity 3: the goods amount becomes 30
                // and the paid amount 24. Setting the goods amount first fires its watcher, which
                // copies 30 into the paid field; the next line then replaces it with 24, so these
                // two setText lines must stay in this order.
                int quantity = Integer.parseInt(StringUtils.isEmptyInitZero(s.toString().trim()));
                String unitPrice = mEtUnitPrice.getText().toString().trim(); //单价
                String couponPrice = mEtCouponPrice.getText().toString().trim();
                unitPrice = StringUtils.isEmptyInitZero(unitPrice);
                couponPrice = StringUtils.isEmptyInitZero(couponPrice);
                float goodsPrice = FloatUtils.parseFloat(unitPrice) * quantity;
                float goodsCoupon = FloatUtils.parseFloat(couponPrice) * quantity;
                mEtGoodPrice.setText(FloatUtils.formatFloat(goodsPrice) + "");
                mEtPayPrice.setText(FloatUtils.formatFloat(goodsCoupon) + "");
            }
        });

        //单价
        mEtUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String unitPrice = s.toString().trim();
                // Copying the unit price into the discounted field fires the discount watcher, and
                // the lines below then set both amounts to unit price times quantity, so a new
                // unit price drops any earlier discount. Example: unit 12 and quantity 2 give 24
                // in both amounts.
                mEtCouponPrice.setText(unitPrice); //同时修改优惠价
                // An empty unit price sets both amounts to 0, while an empty quantity leaves them
                // untouched.
                if (!StringUtils.isEmpty(unitPrice)) {
                    float _unitPrice = FloatUtils.parseFloat(unitPrice);
                    String quantity = mEtQuantity.getText().toString().trim();
                    if (!StringUtils.isEmpty(quantity)) {
                        int _quantity = Integer.parseInt(quantity);
                        float goodsPrice = _unitPrice * _quantity;
                        mEtGoodPrice.setText(FloatUtils.formatFloat(goodsPrice) + "");
                        mEtPayPrice.setText(FloatUtils.formatFloat(goodsPrice) + "");
                    }
                } else {
                    mEtGoodPrice.setText("0");
                    mEtPayPrice.setText("0");
                }
            }
        });

        //优惠价：输入改变支付金额
        mEtCouponPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String couponPrice = s.toString().trim();
                // An empty discounted price sets the paid amount to 0; an empty quantity leaves it
                // unchanged.
                if (!StringUtils.isEmpty(couponPrice)) {
                    String quantity = mEtQuantity.getText().toString().trim();
                    if (!StringUtils.isEmpty(quantity)) {
                        float goodCoupon = FloatUtils.parseFloat(couponPrice);
                        String unitPrice = mEtUnitPrice.getText().toString().trim();
                        unitPrice = StringUtils.isEmptyInitZero(unitPrice);
                        float _unitPrice = FloatUtils.parseFloat(unitPrice);
                        // 优惠价不能高于单价
                        if (goodCoupon > _unitPrice) {
                            mEtCouponPrice.setText(unitPrice);
                            mEtCouponPrice.setSelection(unitPrice.length());
                            goodCoupon = _unitPrice;
                        }
                        int _quantity = Integer.parseInt(quantity);
                        float goodCouponPrice = goodCoupon * _quantity;
                        mEtPayPrice.setText(FloatUtils.formatFloat(goodCouponPrice) + "");
                    }
                } else {
                    mEtPayPrice.setText("0");
                }
            }
        });

        //商品金额：输入改变支付金额
        mEtGoodPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String goodPrice = s.toString().trim();
                // The raw text is copied without formatting, so any change to the goods amount,
                // typed or computed, first resets the paid amount to the same value; later steps
                // may then lower it.
                mEtPayPrice.setText(goodPrice);
            }
        });

        //支付价：输入监听，不能高于商品金额
        mEtPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String payPrice = s.toString().trim(); //支付金额
                payPrice = StringUtils.isEmptyInitZero(payPrice);
                String goodPrice = mEtGoodPrice.getText().toString().trim();
                goodPrice = StringUtils.isEmptyInitZero(goodPrice);
                // The paid amount may not exceed the goods amount; the reset re-enters this
                // watcher with equal values and stops there. Example: with a goods amount of 30, a
                // typed 35 is reset to 30.
                if (FloatUtils.parseFloat(payPrice) > FloatUtils.parseFloat(goodPrice)) {
                    mEtPayPrice.setText(goodPrice);
                    mEtPayPrice.setSelection(goodPrice.length());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // Only the save view is wired to this handler, through the view binding.
        switch (view.getId()) {
            case R.id.tv_save:
                saveGood();
                break;
        }
    }

    private void saveGood() {
        // The fields are checked in display order, and the first empty one shows a toast and stops
        // the save while the screen stays open.
        String quantity = mEtQuantity.getText().toString().trim();
        if (StringUtils.isEmpty(quantity)) {
            ToastUtil.show(GoodEditActivity.this, "请输入数量");
            return;
        }
        String unitPrice = mEtUnitPrice.getText().toString().trim(); //单价
        if (StringUtils.isEmpty(unitPrice)) {
            ToastUtil.show(GoodEditActivity.this, "请输入单价");
            return;
        }
        String couponPrice = mEtCouponPrice.getText().toString().trim(); //优惠价
        if (StringUtils.isEmpty(couponPrice)) {
            ToastUtil.show(GoodEditActivity.this, "请输入优惠价");
            return;
        }
        String goodPrice = mEtGoodPrice.getText().toString().trim(); //金额
        if (StringUtils.isEmpty(goodPrice)) {
            ToastUtil.show(GoodEditActivity.this, "请输入商品金额");
            return;
        }
        String goodPayPrice = mEtPayPrice.getText().toString().trim(); //支付优惠后金额
        if (StringUtils.isEmpty(goodPayPrice)) {
            ToastUtil.show(GoodEditActivity.this, "请输入优惠后金额");
            return;
        }

        // The parsed values are written into the bean read from the extras; the posted event
        // carries this bean and position, which is how the caller learns of the edit.
        if (mOpType == 1) { //订单详情
            if (mOrderGoodsBean == null) return;
            mOrderGoodsBean.setGoodsQuantity(Integer.parseInt(quantity));
            mOrderGoodsBean.setGoodsUnitPrice(FloatUtils.parseFloat(unitPrice));
            mOrderGoodsBean.setPayUnitPrice(FloatUtils.parseFloat(couponPrice));
            mOrderGoodsBean.setGoodsAmount(FloatUtils.parseFloat(goodPrice));
            mOrderGoodsBean.setGoodsPayAmount(FloatUtils.parseFloat(goodPayPrice));

            EventBus.getDefault().post(new AllEvent.UpdateOrderDetailGoodEvent(mOrderGoodsBean, mPosition));
        } else if (mOpType == 2 || mOpType == 3 || mOpType == 4 || mOpType == 5) { //开单结算;//开单;//预约单添加项目;//会员卡使用项目
            if (mPageDataBean == null) return;
            mPageDataBean.setQuantity(Integer.parseInt(quantity));
            mPageDataBean.setGoodsPrice(FloatUtils.parseFloat(unitPrice));
            mPageDataBean.setPayUnitPrice(FloatUtils.parseFloat(couponPrice));
            mPageDataBean.setGoodsAmount(FloatUtils.parseFloat(goodPrice));
            mPageDataBean.setGoodsPayAmount(FloatUtils.parseFloat(goodPayPrice));
            // Each opType posts its own event class, and type 5 also passes cardGoodType along.
            if (mOpType == 2) {
                EventBus.getDefault().post(new AllEvent.UpdateCheckItemGoodEvent(mPageDataBean, mPosition));
            } else if (mOpType == 3) {
                EventBus.getDefault().post(new AllEvent.UpdateOpenBillGoodEvent(mPageDataBean, mPosition));
            } else if (mOpType == 4) {
                EventBus.getDefault().post(new AllEvent.UpdateBespeakAddGoodEvent(mPageDataBean, mPosition));
            } else if (mOpType == 5) { //会员卡使用操作
                EventBus.getDefault().post(new AllEvent.UpdateCardCategoryGoodEvent(mPageDataBean, mPosition, mCardGoodType));
            }
        } else {
            // An unknown opType returns without finishing, as do the null-bean checks above, so
            // the screen stays open.
            return;
        }

        // Reached only after one of the events above has been posted.
        finish();
    }

}
