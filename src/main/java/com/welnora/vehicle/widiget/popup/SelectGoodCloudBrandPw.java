/*
 * Shows cloud brands in a full-width popup list and passes the tapped brand to GoodBrandListener.
 * The constructor sets up the window and a SelectGoodCloudBrandAdapter over mDataList. setDataList
 * replaces that list's contents and refreshes the adapter, and a brand tap from the adapter always
 * ends with the popup closing.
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
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.ui.goods.adapter.brand_new.SelectGoodCloudBrandAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodCloudBrandPw extends PopupWindow {

    /**
     * The adapter is built with this very list, so setDataList edits it in place instead of
     * assigning a new one.
     */
    private List<CloudBrandBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private GoodBrandListener mGoodBrandListener;
    private SelectGoodCloudBrandAdapter mAdapter;

    public SelectGoodCloudBrandPw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // For example, if getScreenHeight returns 1920 and dp2px(300) returns 900, the popup is
        // 1020 pixels tall.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectGoodCloudBrandAdapter(mContext, mDataList);
        mAdapter.setBrandItemListener(new SelectGoodCloudBrandAdapter.BrandItemListener() {
            @Override
            public void onBrandSelected(CloudBrandBean bean) {
                // The listener is called only when it exists and the bean is non-null.
                if (mGoodBrandListener != null && bean != null) {
                    mGoodBrandListener.onBrandSelected(bean);
                }
                // This runs even if nothing was reported, so any brand tap closes the popup.
                dismiss();
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void setDataList(List<CloudBrandBean> list) {
        // Old rows are always dropped. A null or empty argument leaves nothing to show, and
        // notifyDataSetChanged redraws in both cases.
        mDataList.clear();
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setGoodBrandListener(GoodBrandListener listener) {
        mGoodBrandListener = listener;
    }

    public interface GoodBrandListener {

        void onBrandSelected(CloudBrandBean bean);
    }

}
