/*
 * Offers a list of goods search types in a full-width dialog and returns the one picked. The
 * constructor builds a SelectSearchTypeAdapter over the given list and registers itself for item
 * clicks. onTypeSelected forwards the bean to OnItemListener and closes the dialog, while the
 * cancel text only closes it.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.good.GoodSearchTypeBean;
import com.welnora.vehicle.ui.querymaster.adapter.good.SelectSearchTypeAdapter;

import java.util.List;

public class SelecSearchTypeDialog extends BaseDialog implements View.OnClickListener,
        SelectSearchTypeAdapter.OnSearchTypeClickListener {

    private TextView mTvCancel;
    private ListView mListView;

    /**
     * Held as the caller's list reference, not a copy.
     */
    private List<GoodSearchTypeBean> mPayList;

    private OnItemListener mOnItemListener;

    /**
     * interface 搜索类型选择的回调接口
     */
    public interface OnItemListener {
        void onSearchTypeSelect(GoodSearchTypeBean bean);
    }

    public SelecSearchTypeDialog(Context context, List<GoodSearchTypeBean> list) {
        super(context);

        mPayList = list;

        // mListView is assigned only in initView, so initView must already have run by the time
        // super returns for this call to work.
        SelectSearchTypeAdapter adapter = new SelectSearchTypeAdapter(context, mPayList);
        adapter.setOnSearchTypeClickListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_select_search_type);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel = findViewById(R.id.tv_cancel);
        mListView = findViewById(R.id.slv_type);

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

    @Override
    public void onTypeSelected(GoodSearchTypeBean bean) {
        // Without a listener the selection is ignored and the dialog stays open.
        if (mOnItemListener != null) {
            mOnItemListener.onSearchTypeSelect(bean);
            dismiss();
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }
}
