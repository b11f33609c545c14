/*
 * Shows the owner's coupons from an order detail response and hands the tapped coupon to the
 * caller. The constructor attaches a SelectCouponAdapter through setOnTaskClickListener, and its
 * clicks arrive at onCouponClick as positions. That method resolves the position against
 * mCouponList, notifies OnCouponItemListener and closes the dialog. Cancel and confirm only
 * dismiss.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.SelectCouponAdapter;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.List;

public class SelectCouponDialog extends BaseDialog implements View.OnClickListener,
        SelectCouponAdapter.OnCouponClickListener {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private ListView mListView;

    /**
     * Shared with the caller by reference. onCouponClick reads from it at tap time, so edits to
     * the caller's list change what a position resolves to.
     */
    private List<OrderDetailRsp.DataBean.OwnerCouponBean> mCouponList;

    private OnCouponItemListener mOnCouponItemListener;
    private DialogClickListener mDialogClickListener;

    public SelectCouponDialog(Context context, List<OrderDetailRsp.DataBean.OwnerCouponBean> list) {
        super(context);

        mCouponList = list;

        SelectCouponAdapter adapter = new SelectCouponAdapter(context, mCouponList);
        adapter.setOnTaskClickListener(this);
        // mListView comes from initView, which must have run during super for this call to find a
        // view.
        mListView.setAdapter(adapter);

    }

    /**
     * interface 优惠券使用的回调接口
     */
    public interface OnCouponItemListener {
        void onCouponSelect(OrderDetailRsp.DataBean.OwnerCouponBean data);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.dlg_select_coupons);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mListView = findViewById(R.id.slv_coupon);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public void onCouponClick(int pos) {
        if (mOnCouponItemListener != null) {
            // pos must be a valid index into mCouponList. With no listener set, the tap is ignored
            // and the dialog stays open.
            mOnCouponItemListener.onCouponSelect(mCouponList.get(pos));
            dismiss();
        }
    }

    public void setCallBack(DialogClickListener listener) {
        mDialogClickListener = listener;
    }

    public void setOnCouponItemListener(OnCouponItemListener listener) {
        mOnCouponItemListener = listener;
    }
}
