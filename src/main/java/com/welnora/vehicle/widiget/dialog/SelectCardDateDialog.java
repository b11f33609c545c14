/*
 * Lets the user pick a card date from a list of strings in a full-width dialog. The constructor
 * attaches a SelectCardDateAdapter, which calls onDateClick with the tapped position. onDateClick
 * forwards that position to OnCardItemListener before the dialog closes. Cancel and confirm both
 * just dismiss.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.SelectCardDateAdapter;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.List;

public class SelectCardDateDialog extends BaseDialog implements View.OnClickListener,
        SelectCardDateAdapter.OnDateClickListener {

    private TextView mTvCancel;
    private TextView mTvConfirm;
    private NonScrollListView mListView;

    /**
     * This is the caller's list itself, not a copy. Positions passed to the listener index into
     * it.
     */
    private List<String> mCardList;

    private OnCardItemListener mOnCardItemListener;
    private DialogClickListener mDialogClickListener;

    public SelectCardDateDialog(Context context, List<String> list) {
        super(context);

        mCardList = list;

        // mListView is assigned only in initView, so initView must have run before super returns
        // for this to work.
        SelectCardDateAdapter adapter = new SelectCardDateAdapter(context, mCardList);
        adapter.setOnDateClickListener(this);
        mListView.setAdapter(adapter);

    }

    /**
     * interface 卡券日期选择的回调接口
     */
    public interface OnCardItemListener {
        void onDateSelect(int pos);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_select_cards_date);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mListView = findViewById(R.id.slv_card);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            // Confirm carries no selection of its own; choosing happens through a date tap.
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public void onDateClick(int pos) {
        // If no OnCardItemListener is set, a date tap is dropped and the dialog stays open.
        if (mOnCardItemListener != null) {
            mOnCardItemListener.onDateSelect(pos);
            dismiss();
        }
    }

    public void setCallBack(DialogClickListener listener) {
        mDialogClickListener = listener;
    }

    public void setOnCardItemListener(OnCardItemListener listener) {
        mOnCardItemListener = listener;
    }
}
