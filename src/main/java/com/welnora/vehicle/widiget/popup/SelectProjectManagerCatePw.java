/*
 * Shows project-management categories in a full-width popup with up to three levels and reports
 * the choice through SelectPCateListener. The constructor inflates the layout, sizes the window
 * and wires a SelectPCategoryAdapter over mDataList; setDataList refills that list in place. A
 * top-level row with sub-items only expands or collapses. A leaf top-level row, or any second- or
 * third-level row the adapter reports, goes to the listener and closes the popup.
 */
package com.welnora.vehicle.widiget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.ui.project.adapter.SelectPCategoryAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectManagerCatePw extends PopupWindow {

    /**
     * The adapter gets this same list object, and setDataList never reassigns it, so the positions
     * the adapter reports still index the rows it shows.
     */
    private List<ProjectCategoryBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private SelectPCateListener mSelectPCateListener;
    private SelectPCategoryAdapter mAdapter;

    public SelectProjectManagerCatePw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // For example, a 1920-pixel screen with dp2px(300) at 900 yields a 1020-pixel popup.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectPCategoryAdapter(mContext, mDataList, 1);

        mAdapter.setListener(new SelectPCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int position, int itemType) {
                // position is a top-level index into mDataList and must come from the adapter for
                // the current data.
                ProjectCategoryBean bean = mDataList.get(position);
                if (bean != null) {
                    // A value of 1 means the row has sub-items. The tap flips the expanded flag
                    // (off to on, then off again) and refreshes the list without reporting or
                    // closing.
                    if (bean.getHasSubItemCategory() == 1) {//有下级展开下级
                        bean.setExpend(!bean.isExpend());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (mSelectPCateListener != null) {
                        // The adapter's itemType becomes the listener's position argument, and the
                        // popup closes only if a listener was set.
                        mSelectPCateListener.onPCateSelected(bean, itemType);
                        dismiss();
                    }
                }
            }

            @Override
            public void onSecondItemClick(ProjectCategoryBean bean, int secondPosition, String secondName, String secondID) {
                if (mSelectPCateListener != null) {
                    // The second-level name and id are forwarded as given, then the popup closes.
                    mSelectPCateListener.onPSecondCateSelected(bean, secondPosition, secondName, secondID);
                    dismiss();
                }
            }

            @Override
            public void onThirdItemClick(ProjectCategoryBean bean, String thirdName, String thirdInitial, String thirdID, String secondID, int thirdPosition) {
                if (mSelectPCateListener != null) {
                    // All six third-level values, including the second-level id, are forwarded in
                    // the order received, then the popup closes.
                    mSelectPCateListener.onPThirdCateSelected(bean, thirdName, thirdInitial, thirdID, secondID, thirdPosition);
                    dismiss();
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void setDataList(List<ProjectCategoryBean> list) {
        // Null or empty input clears the popup's rows, and the adapter is notified either way.
        mDataList.clear();
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectPCateListener(SelectPCateListener listener) {
        mSelectPCateListener = listener;
    }

    public interface SelectPCateListener {

        void onPCateSelected(ProjectCategoryBean bean, int position);

        void onPSecondCateSelected(ProjectCategoryBean bean, int secondPosition, String secondName, String secondID);

        void onPThirdCateSelected(ProjectCategoryBean bean, String thirdName, String thirdInitial, String thirdID,
                                  String secondID, int thirdPosition);
    }

}
