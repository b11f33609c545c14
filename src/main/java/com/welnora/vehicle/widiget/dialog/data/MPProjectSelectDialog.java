/*
 * Shows a centered, four-fifths-height list of manager project service statistics rows. A tap on a
 * row passes its position to a ProjectSelectListener and closes the dialog. Construction copies
 * the caller's list, builds the divider, layout manager and adapter, and then attaches the row
 * listener. The close view dismisses without reporting anything.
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
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.ui.data.manager.adapter.ManagerProjectSelectListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MPProjectSelectDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the constructor's copy of the caller's rows, which is the instance the adapter reads.
     * Position values refer to this list's order.
     */
    private List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> mDataList = new ArrayList<>();
    private ManagerProjectSelectListAdapter mListAdapter;
    private ProjectSelectListener mProjectSelectListener;

    private TextView mTvClose;
    private RecyclerView mRecyclerView;

    public MPProjectSelectDialog(Context context, List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> list) {
        super(context, R.style.dialog);
        mContext = context;
        mDataList.clear();
        // Passing null throws here, before any window setup.
        mDataList.addAll(list);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the ll_item child counts as a selection, and any other child click is
                    // ignored.
                    case R.id.ll_item:
                        if (mProjectSelectListener != null) {
                            // A missing listener drops the selection, but the dialog still
                            // dismisses below.
                            mProjectSelectListener.onProjectSelect(position);
                        }
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected void initView() {
        setContentView(R.layout.dlg_manager_project_select);

        int screenHeight = BaseUtils.getScreenHeight(mContext);
        // Integer math truncates before scaling: a 1280-pixel screen gives 1280 / 5 = 256, and 256
        // * 4 = 1024.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 5 * 4);

        mTvClose = (TextView) findViewById(R.id.tv_close);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mTvClose.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mListAdapter = new ManagerProjectSelectListAdapter(R.layout.item_manager_project_select_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Order matters here, because initListener uses mListAdapter, which is assigned just
        // above.
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setProjectSelectListener(ProjectSelectListener projectSelectListener) {
        this.mProjectSelectListener = projectSelectListener;
    }

    public interface ProjectSelectListener {
        void onProjectSelect(int position);
    }
}
