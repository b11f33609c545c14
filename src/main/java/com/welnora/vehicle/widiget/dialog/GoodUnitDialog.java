/*
 * Lists goods units in a centred dialog four fifths of the screen tall and hands the tapped unit
 * back to the caller. The constructor copies the given list and builds the views through initView.
 * initListener routes item taps to the GoodUnitListener and then closes the dialog. The close text
 * view dismisses without a selection.
 */
package com.welnora.vehicle.widiget.dialog;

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
import com.welnora.vehicle.model.goods.unit.GoodUnitBean;
import com.welnora.vehicle.ui.goods.adapter.GoodUnitListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 单位列表筛选
 * </pre>
 */

public class GoodUnitDialog extends Dialog implements View.OnClickListener {

    private TextView mTvClose;

    private RecyclerView mRecyclerView;
    private GoodUnitListAdapter mListAdapter;
    private GoodUnitListener mGoodUnitListener;

    /**
     * The dialog's own copy of the units. The adapter and the click handler both index into it, so
     * an adapter position maps straight to a bean here.
     */
    private List<GoodUnitBean> mDataList = new ArrayList<>();

    public interface GoodUnitListener {
        void onGoodUnitSelected(GoodUnitBean bean);
    }

    private Context mContext;

    public GoodUnitDialog(Context context, List<GoodUnitBean> list) {
        super(context, R.style.dialog);
        mContext = context;
        // Clearing and then adding copies the caller's entries, so later changes to the caller's
        // list do not reach the adapter. A null list throws here.
        mDataList.clear();
        mDataList.addAll(list);
        this.getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    protected void initView() {
        this.setContentView(R.layout.dlg_good_unit);
        int height = BaseUtils.getScreenHeight(mContext);
        // Integer division runs first, so a 1920-pixel screen gives 1920 / 5 * 4 = 1536 pixels,
        // and a 1921-pixel screen gives the same.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 5 * 4);

        mTvClose = findViewById(R.id.tv_close);
        mRecyclerView = findViewById(R.id.recyclerView);

        mTvClose.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 1,
                mContext.getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);

        mListAdapter = new GoodUnitListAdapter(R.layout.item_good_unit, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_unit_item child count. The dialog dismisses after that tap
                // even when no listener is set.
                switch (view.getId()) {
                    case R.id.ll_unit_item:
                        if (mGoodUnitListener != null) {
                            mGoodUnitListener.onGoodUnitSelected(mDataList.get(position));
                        }
                        dismiss();
                        break;
                }
            }
        });
    }


    public GoodUnitListener getGoodUnitListener() {
        return mGoodUnitListener;
    }

    public void setGoodUnitListener(GoodUnitListener goodUnitListener) {
        this.mGoodUnitListener = goodUnitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

}
