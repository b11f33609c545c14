/*
 * Shows stock brands in a full-width popup list and hands the tapped brand to GoodBrandListener.
 * The constructor builds the window and a SelectGoodBrandAdapter over mDataList. setDataList
 * refills that list in place and refreshes the adapter, and every brand tap reported by the
 * adapter closes the popup.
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
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.ui.goods.adapter.brand_new.SelectGoodBrandAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodBrandPw extends PopupWindow {

    /**
     * This list is shared with the adapter by reference. setDataList mutates it instead of
     * replacing it, so the adapter sees the new rows.
     */
    private List<StockBrandBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private GoodBrandListener mGoodBrandListener;
    private SelectGoodBrandAdapter mAdapter;

    public SelectGoodBrandPw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // The window is shorter than the screen by dp2px's result for 300. For example, a
        // 1920-pixel screen and a result of 900 give 1020 pixels.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectGoodBrandAdapter(mContext, mDataList);
        mAdapter.setBrandItemListener(new SelectGoodBrandAdapter.BrandItemListener() {
            @Override
            public void onBrandSelected(StockBrandBean bean) {
                // A brand is only reported when both the listener and the bean are non-null.
                if (mGoodBrandListener != null && bean != null) {
                    mGoodBrandListener.onBrandSelected(bean);
                }
                // Dismissal does not depend on the check above. A null bean or a missing listener
                // still closes the popup, just without reporting anything.
                dismiss();
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void setDataList(List<StockBrandBean> list) {
        // Null or empty input empties the list, and the adapter is notified either way.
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

        void onBrandSelected(StockBrandBean bean);
    }

}
