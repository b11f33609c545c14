/*
 * A bottom-anchored dialog that shows a task-status message and a flow layout of staff names, lets
 * the user pick one, and hands the pick to OnMasterListener on confirm. setMasterList has to be
 * called after construction to fill the labels and the list. It preselects the first entry both as
 * mCurrentMasterBean and by marking its item view selected. Item clicks update mCurrentMasterBean,
 * and the first click on another entry clears the preset highlight once. Cancel only dismisses,
 * while confirm calls the listener without dismissing.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View contentView;
    private AutoFlowLayout mAflMaster;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvaskStatus;
    private TextView mTvStatusTip;

    /**
     * Own copy of the list given to setMasterList; the adapter and the click listener both read
     * positions from it.
     */
    private List<MasterListBean> mMasterList = new ArrayList<>();
    private OnMasterListener mOnMasterListener;
    private MasterListBean mCurrentMasterBean;
    /**
     * Item view of entry 0 from the latest setMasterList, kept so its preset highlight can be
     * removed.
     */
    private View mFirstView;
    /**
     * True until the user first picks an entry other than 0; while true, the adapter marks
     * position 0 selected.
     */
    private boolean isFirstLoad = true;

    public AssignDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        initView();
        setListener();


    }

    private void setListener() {

    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_assign, null);
        mAflMaster = (AutoFlowLayout) contentView.findViewById(R.id.afl_master);
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mTvaskStatus = (TextView)contentView. findViewById(R.id.tv_task_status);
        mTvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm_master);
        mTvStatusTip = (TextView) contentView.findViewById(R.id.tv_status_tip);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Full-width, content-height window at the bottom of the screen, using the
        // dialogWindowAnim animations.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm_master:
                // Nothing happens when the list was empty, because mCurrentMasterBean is then
                // null; the dialog also stays open, leaving dismissal to the caller.
                if (mOnMasterListener != null && mCurrentMasterBean != null) {
                    mOnMasterListener.onConfirm(mCurrentMasterBean);
                }
                break;
        }

    }

    public void setMasterList(List<MasterListBean> masterList, int taskStatus) {
        // Codes -6 to -1 and 2 to 4 each set a fixed tip and next-task text; any other value, such
        // as 0 or 1, keeps the default pair set just below.
        if (taskStatus == -6) {
            mTvStatusTip.setText("选择提成人员");
            mTvaskStatus.setText("充值");
        }else if (taskStatus == -5) {
            mTvStatusTip.setText("选择提成人员");
            mTvaskStatus.setText("会员开卡");
        } else if (taskStatus == -4) {
            mTvStatusTip.setText("生成结算单完成");
            mTvaskStatus.setText("后续任务：确认收款完成");
        } else if (taskStatus == -3) {
            mTvStatusTip.setText("施工已完成");
            mTvaskStatus.setText("后续任务：生成结算单");
        } else if (taskStatus == -2) {
            mTvStatusTip.setText("选择服务人员");
            mTvaskStatus.setText("技师服务");
        } else if (taskStatus == -1) {
            mTvStatusTip.setText("开单已完成");
            mTvaskStatus.setText("技师服务");
        } else {
            String task = "后续任务：录入报告";
            String status = "接车任务已完成";
            if (taskStatus == 2) {
                task = "后续任务：推送报告、确认施工";
                status = "录入报告已完成";
            } else if (taskStatus == 3) {
                task = "后续任务：确认施工";
                status = "录入报告已完成";
            } else if (taskStatus == 4) {
                task = "后续任务：完成施工";
                status = "录入报告已完成";
            }
            mTvStatusTip.setText(status);
            mTvaskStatus.setText(task);
        }
        // Reset so the new first item gets the preset highlight.
        isFirstLoad = true;
        // A null list is treated as empty: the flow layout is hidden and no entry is current.
        if (masterList == null) {
            masterList = new ArrayList<>();
        }
        mMasterList.clear();
        mMasterList.addAll(masterList);

        mAflMaster.setVisibility(ListUtils.isEmpty(mMasterList) ? View.GONE : View.VISIBLE);
        // Old item views are removed before the new adapter builds fresh ones.
        mAflMaster.clearViews();

        mCurrentMasterBean = ListUtils.isEmpty(mMasterList) ? null : mMasterList.get(0);

        mAflMaster.setAdapter(new FlowAdapter(mMasterList) {
            @Override
            public View getView(final int position) {
                final View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_master_list, null);

                TextView attrTV = (TextView) view.findViewById(R.id.tv_attr_tag);
                attrTV.setText(mMasterList.get(position).getTrueName());

                // Only the first entry is highlighted on load, matching the preselected
                // mCurrentMasterBean.
                if (isFirstLoad && position == 0) {
                    view.setSelected(true);
                    mFirstView = view;
                }
                return view;
            }
        });
        mAflMaster.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Clears the preset highlight once; this code only ever changes the highlight of
                // entry 0.
                if (isFirstLoad && position != 0) {
                    mFirstView.setSelected(false);
                    isFirstLoad = false;
                }
                // The position indexes mMasterList, the same list the adapter was built from.
                mCurrentMasterBean = mMasterList.get(position);
            }
        });
    }

    public void setOnMasterListener(OnMasterListener onMasterListener) {
        this.mOnMasterListener = onMasterListener;
    }

    public interface OnMasterListener {
        void onConfirm(MasterListBean result);
    }
}
