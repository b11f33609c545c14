/*
 * Shows cloud goods categories in a full-width popup with expandable top-level rows and reports
 * the selection through SelectCategoryListener. The constructor creates a
 * SelectGoodCloudCategoryAdapter over mDataList, which setDataList refills in place. A tap on a
 * parent row only toggles its expansion. A tap on a leaf top-level row or a second-level row is
 * forwarded and closes the popup.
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
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.ui.goods.adapter.category_new.SelectGoodCloudCategoryAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodCloudCategoryPw extends PopupWindow {

    /**
     * Handed to the adapter at construction and only ever cleared and refilled, so adapter indexes
     * keep matching this list.
     */
    private List<CloudCateListBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private SelectCategoryListener mCategoryListener;
    private SelectGoodCloudCategoryAdapter mAdapter;

    public SelectGoodCloudCategoryPw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // The window height is screen height less dp2px's result for 300. For example, 1920 less
        // 900 gives 1020 pixels.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);

        // Making the popup focusable lets it take input focus while shown, so key events such as
        // back go to it.
        setFocusable(true);

        mAdapter = new SelectGoodCloudCategoryAdapter(mContext, mDataList, 1);

        mAdapter.setListener(new SelectGoodCloudCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int firstPosition, int itemType, String firstParentID) {
                // firstPosition indexes mDataList directly. firstParentID is not used in this
                // handler.
                CloudCateListBean bean = mDataList.get(firstPosition);
                if (bean != null) {
                    // A flag of 1 marks a row with children. Its expanded state flips and the list
                    // redraws, with no callback and no dismissal.
                    if (bean.getHasSubCategory() == 1) {//有下级展开下级
                        bean.setExpend(!bean.isExpend());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (mCategoryListener != null) {
                        // itemType is what arrives as the listener's position argument. Without a
                        // listener the tap is ignored and the popup stays open.
                        mCategoryListener.onSelectCategory(bean, itemType);
                        dismiss();
                    }
                }
            }

            @Override
            public void onSecondItemClick(CloudCateListBean bean, int secondPosition, String secondParentID) {
                // A non-null bean is required. Its secondPosition and secondParentID are forwarded
                // as received, then the popup closes.
                if (bean != null) {
                    mCategoryListener.onSelectSecondCategory(bean, secondPosition, secondParentID);
                    dismiss();
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void setCategoryListener(SelectCategoryListener listener) {
        mCategoryListener = listener;
    }

    public void setDataList(List<CloudCateListBean> list) {
        mDataList.clear();
        // A null or empty input leaves the list empty, and the adapter still redraws.
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public interface SelectCategoryListener {

        void onSelectCategory(CloudCateListBean bean, int position);

        void onSelectSecondCategory(CloudCateListBean bean, int secondPosition, String secondParentID);
    }

}
