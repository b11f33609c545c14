/*
 * Shows goods categories in a full-width popup whose top-level rows can expand, and reports the
 * choice through SelectCategoryListener. The constructor wires a SelectGoodCategoryAdapter over
 * mDataList, which setDataList refills in place. Tapping a parent row toggles its expansion.
 * Tapping a leaf top-level row or a second-level row reports it and closes the popup.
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
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.ui.goods.adapter.category_new.SelectGoodCategoryAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodCategoryPw extends PopupWindow {

    /**
     * The adapter receives this same instance. Keeping it and only refilling it is what keeps
     * mDataList.get(position) in step with the rows on screen.
     */
    private List<GoodCategoryBean> mDataList = new ArrayList<>();
    private ListView mListView;
    private Context mContext;
    private SelectCategoryListener mCategoryListener;
    private SelectGoodCategoryAdapter mAdapter;

    public SelectGoodCategoryPw(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_select_status, null);

        mListView = view.findViewById(R.id.listview);

        this.setBackgroundDrawable(new ColorDrawable(0x88000000));
        setContentView(view);
        int height = BaseUtils.getScreenHeight(mContext);
        // Height is screen height minus dp2px's result for 300, e.g. 1920 minus 900 leaves 1020
        // pixels.
        int contentHeight = height - BaseUtils.dp2px(mContext, 300);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(contentHeight);
        // 在外面可以点击触发
        setFocusable(true);

        mAdapter = new SelectGoodCategoryAdapter(mContext, mDataList, 1);

        mAdapter.setListener(new SelectGoodCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int position, int itemPosition, String title) {
                // position must be a top-level index from the adapter. title is not used in this
                // handler.
                GoodCategoryBean bean = mDataList.get(position);
                if (bean != null) {
                    // A flag of 1 means the row has subcategories. The tap flips the expanded
                    // state (true becomes false and back) and redraws without reporting or
                    // closing.
                    if (bean.getHasSubCategory() == 1) {//有下级展开下级
                        bean.setExpend(!bean.isExpend());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (mCategoryListener != null) {
                        // The listener receives itemPosition, not position, as its second
                        // argument. The popup closes only when a listener is set.
                        mCategoryListener.onSelectCategory(bean, itemPosition);
                        dismiss();
                    }
                }
            }

            @Override
            public void onSecondItemClick(GoodCategoryBean bean, int itemCate, String parentName) {
                // Second-level picks need a non-null bean. Its index and parent name are passed
                // through unchanged before the popup closes.
                if (bean != null) {
                    mCategoryListener.onSelectSecondCategory(bean, itemCate, parentName);
                    dismiss();
                }
            }
        });
        mListView.setAdapter(mAdapter);
    }

    public void setCategoryListener(SelectCategoryListener listener) {
        mCategoryListener = listener;
    }

    public void setDataList(List<GoodCategoryBean> list) {
        // Clearing first means a null or empty list leaves the popup with no rows rather than
        // stale ones.
        mDataList.clear();
        if (!ListUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    public interface SelectCategoryListener {

        void onSelectCategory(GoodCategoryBean bean, int position);

        void onSelectSecondCategory(GoodCategoryBean secondBean, int thirdIndex, String parentID);
    }

}
