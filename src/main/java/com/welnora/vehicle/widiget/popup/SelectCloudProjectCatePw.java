/*
 * Shows cloud project categories in a full-width popup list and reports the pick through
 * SelectPCateListener. The constructor inflates the layout, sizes the window and wires a
 * SelectPCloudCategoryAdapter over mDataList, which setDataList refills in place. Tapping a
 * top-level row that has children only toggles its expanded state. Tapping a leaf top-level row,
 * or a second- or third-level row, forwards the choice to the listener and closes the popup.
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
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.ui.project.adapter.SelectPCloudCategoryAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCloudProjectCatePw extends PopupWindow {

    /**
     * This is the one list instance given to the adapter. It is cleared and refilled rather than
     * reassigned, so the adapter's positions keep matching mDataList.get in onItemClick.
     */
    private List<PCloudCategoryBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private SelectPCateListener mSelectPCateListener;
    private SelectPCloudCategoryAdapter mAdapter;

    public SelectCloudProjectCatePw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // The window is shorter than the screen by whatever dp2px returns for 300. For example,
        // 1920 minus 900 gives a window 1020 pixels tall.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectPCloudCategoryAdapter(mContext, mDataList, 1);

        mAdapter.setListener(new SelectPCloudCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int position, int itemType) {
                // position indexes mDataList directly, so it must be a top-level row index coming
                // from the adapter.
                PCloudCategoryBean bean = mDataList.get(position);
                if (bean != null) {
                    // A value of 1 marks a row with children. The tap only flips its expanded flag
                    // (false to true, then back on the next tap) and redraws. Nothing is reported
                    // and the popup stays open.
                    if (bean.getHasSubItemCategory() == 1) {//有下级展开下级
                        bean.setExpend(!bean.isExpend());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    // itemType becomes the listener's second argument. With no listener set, a
                    // leaf tap does nothing and the popup stays open.
                    if (mSelectPCateListener != null) {
                        mSelectPCateListener.onPCateSelected(bean, itemType);
                        dismiss();
                    }
                }
            }

            @Override
            public void onSecondItemClick(PCloudCategoryBean bean, int position, String title) {
                if (mSelectPCateListener != null) {
                    mSelectPCateListener.onPSecondCateSelected(bean, position, title);
                    dismiss();
                }
            }

            @Override
            public void onThirdItemClick(PCloudCategoryBean bean, String parentName, String parentID, int position) {
                // The third-level values are passed on in the order they arrive, then the popup
                // closes.
                if (mSelectPCateListener != null) {
                    mSelectPCateListener.onPThirdCateSelected(bean, parentName, parentID, position);
                    dismiss();
                }
            }

        });
        mListView.setAdapter(mAdapter);
    }

    public void setDataList(List<PCloudCategoryBean> list) {
        // Null or empty input leaves the list empty. The adapter is still notified, so old rows
        // disappear.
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

        void onPCateSelected(PCloudCategoryBean bean, int position);

        void onPSecondCateSelected(PCloudCategoryBean bean, int position, String parentName);

        void onPThirdCateSelected(PCloudCategoryBean bean, String modelName, String initials, int isModel);
    }

}
