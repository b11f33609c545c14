/*
 * Lists pay types in a full-width dialog and hands the chosen SelectPayTypeBean to OnItemListener.
 * The constructor builds a SelectPayTypeAdapter over the given list and receives its row taps in
 * onPaySelected. The cancel text is the only other control and only dismisses.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.SelectPayTypeAdapter;
import com.welnora.vehicle.model.storeorder.SelectPayTypeBean;

import java.util.List;

/**
 * 选择支付方式
 */
public class SelectPayTypeDialog extends BaseDialog implements View.OnClickListener, SelectPayTypeAdapter.OnPayTypeClickListener {

    private List<SelectPayTypeBean> mPayList;

    private TextView mTvCancel;

    private ListView mListView;

    private OnItemListener mOnItemListener;

    public SelectPayTypeDialog(Context context, List<SelectPayTypeBean> list) {
        super(context);
        this.mPayList = list;

        SelectPayTypeAdapter selectPayTypeAdapter = new SelectPayTypeAdapter(context, mPayList);
        selectPayTypeAdapter.setOnPayTypeClickListener(this);
        // mListView is set nowhere but initLayout, so this line needs initLayout to have already
        // run during super(context).
        mListView.setAdapter(selectPayTypeAdapter);

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.dlg_select_pay_type);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel = findViewById(R.id.tv_cancel);
        mListView = findViewById(R.id.slv_pay_type);

        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Maps the adapter position back into mPayList and then closes the dialog. With no listener
     * set, the tap is ignored and the dialog stays open.
     */
    @Override
    public void onPaySelected(int position) {
        if (mOnItemListener != null) {
            mOnItemListener.onPayTypeSelect(mPayList.get(position));
            dismiss();
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    public interface OnItemListener {
        void onPayTypeSelect(SelectPayTypeBean bean);
    }

}
