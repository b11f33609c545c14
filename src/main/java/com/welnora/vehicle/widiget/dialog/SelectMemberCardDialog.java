/*
 * Lists member cards in a full-width dialog and reports the user's choice through
 * OnCardItemListener. The card list given to the constructor feeds a SelectMemberCardAdapter,
 * whose row taps come back to onCardClick, which looks the card up by position in that same list.
 * The pay-offline, cancel and confirm buttons all end in dismiss, and pay-offline first notifies
 * onPayOffSelect.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.SelectMemberCardAdapter;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.List;

/**
 * 选择会员卡
 */
public class SelectMemberCardDialog extends BaseDialog implements View.OnClickListener, SelectMemberCardAdapter.OnTaskClickListener {

    private List<OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean> mCardList;

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvPayOffLine;

    private ListView mListView;

    private DialogClickListener mDialogClickListener;

    private OnCardItemListener mOnCardItemListener;


    public SelectMemberCardDialog(Context context, List<OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean> mMemberCards) {
        super(context);

        this.mCardList = mMemberCards;

        SelectMemberCardAdapter selectMemberCardAdapter = new SelectMemberCardAdapter(context, mCardList);
        selectMemberCardAdapter.setOnTypeClickListener(this);
        // mListView is only assigned in initLayout, so this line relies on initLayout having run
        // inside super(context). For the same reason the view fields carry no initializers, since
        // those would run after super and reset the views to null.
        mListView.setAdapter(selectMemberCardAdapter);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.dlg_select_member_cards);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvPayOffLine = findViewById(R.id.tv_pay_offline);

        mListView = findViewById(R.id.slv_card);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTvPayOffLine.setOnClickListener(this);
    }

    /**
     * The position indexes mCardList, the same list the adapter was built from, so the two must
     * stay in step. With no listener set, a tap does nothing and the dialog stays open.
     */
    @Override
    public void onCardClick(int position) {
        if (mOnCardItemListener != null) {
            mOnCardItemListener.onCardSelect(mCardList.get(position));
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_pay_offline:
                if (mOnCardItemListener != null) {
                    mOnCardItemListener.onPayOffSelect();
                }
            // The pay-offline case has no break, so after notifying the listener it falls through
            // to dismiss, just like cancel and confirm.
            case R.id.tv_cancel:
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }


    public void setCallBack(DialogClickListener listener) {
        this.mDialogClickListener = listener;
    }

    public void setOnCardItemListener(OnCardItemListener listener) {
        mOnCardItemListener = listener;
    }

    public interface OnCardItemListener {
        void onCardSelect(OrderDetailRsp.DataBean.OrderDetailDataBean.MemberCardsBean card);

        void onPayOffSelect();
    }
}
