/*
 * Shows a centered list of mechanics, four fifths of the screen high. A row tap reports its
 * position to an ArtificerSelectListener without closing, so several taps can come before confirm.
 * The constructor copies the caller's list, then builds the views, the adapter and the row
 * listener in that order. Confirm calls onConfirm and leaves closing to the caller, while close
 * dismisses.
 */
package com.welnora.vehicle.widiget.dialog.data;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.ui.data.manager.adapter.branchshop.BSHomeSelectArtificerListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BSHomeSelectArtificerDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the constructor's copy of the caller's list, and the adapter reads this instance.
     * Adding or removing items in the caller's list later does not change the rows.
     */
    private List<MechanicsBean> mDataList = new ArrayList<>();
    private BSHomeSelectArtificerListAdapter mListAdapter;
    private ArtificerSelectListener mArtificerSelectListener;

    private TextView mTvClose;
    private TextView mTvConfirm;
    private RecyclerView mRecyclerView;

    public BSHomeSelectArtificerDialog(Context context, List<MechanicsBean> list) {
        super(context, R.style.dialog);
        mContext = context;
        mDataList.clear();
        // A null list throws here, before any view is built.
        mDataList.addAll(list);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (mArtificerSelectListener != null) {
                            // Position indexes the copied list, which keeps the caller's order, so
                            // it matches the caller's list as it was at construction. The adapter
                            // is redrawn right after the callback, and only when a listener
                            // exists. The dialog stays open.
                            mArtificerSelectListener.onArtificerSelect(position);
                            mListAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected void initView() {
        setContentView(R.layout.dlg_bs_home_artificer_select);

        int screenHeight = BaseUtils.getScreenHeight(mContext);
        // Integer division comes first: a 1920-pixel screen gives 1920 / 5 = 384, and 384 * 4 =
        // 1536.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 5 * 4);

        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mTvClose.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mListAdapter = new BSHomeSelectArtificerListAdapter(R.layout.item_bs_home_select_artificer, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Must follow adapter creation, because initListener calls a method on mListAdapter.
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mArtificerSelectListener != null) {
                    // Confirm does not dismiss, so closing after confirm is up to the listener or
                    // the caller.
                    mArtificerSelectListener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    public void setArtificerSelectListener(ArtificerSelectListener artificerSelectListener) {
        this.mArtificerSelectListener = artificerSelectListener;
    }

    public interface ArtificerSelectListener {
        void onArtificerSelect(int position);

        void onConfirm();
    }
}
