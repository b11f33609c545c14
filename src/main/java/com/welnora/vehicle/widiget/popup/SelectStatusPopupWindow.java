/*
 * Shows a list of selectable statuses in a full-width popup sized to its content and reports the
 * tapped status to SelectStatusListener. The constructor binds a SelectStatusAdapter to mDataList,
 * and setDataList refills that list in place. The popup closes only after a status has actually
 * been reported.
 */
package com.welnora.vehicle.widiget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.status.SelectStatusBean;
import com.welnora.vehicle.ui.goods.adapter.status.SelectStatusAdapter;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectStatusPopupWindow extends PopupWindow {

    /**
     * This list is shared with the adapter. It is cleared and refilled rather than replaced, so
     * notifyDataSetChanged shows the new contents.
     */
    private List<SelectStatusBean> mDataList = new ArrayList<>();
    private ListView mListView;

    private SelectStatusAdapter mAdapter;

    private Context mContext;
    private SelectStatusListener mSelectStatusListener;

    public SelectStatusPopupWindow(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Unlike the category popups, the height follows the list's content instead of being
        // derived from the screen height.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectStatusAdapter(mContext, mDataList);
        mListView.setAdapter(mAdapter);

        mAdapter.setSelectStatusListener(new SelectStatusAdapter.SelectStatusListener() {
            @Override
            public void onSelectStatus(SelectStatusBean bean) {
                // A null bean or a missing listener leaves the popup open, because dismiss is only
                // reached after a successful report.
                if (bean != null && mSelectStatusListener != null) {
                    mSelectStatusListener.onSelectStatus(bean);
                    dismiss();
                }
            }
        });
    }

    public void setDataList(List<SelectStatusBean> list) {
        // Null or empty input empties the list. The adapter is notified in both cases so stale
        // rows go away.
        mDataList.clear();
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectStatusListener(SelectStatusListener listener) {
        mSelectStatusListener = listener;
    }

    public interface SelectStatusListener {
        void onSelectStatus(SelectStatusBean bean);
    }

}
