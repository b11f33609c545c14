/*
 * Shows a category list and passes user choices to a SelectAllCateListener. A tap on a row that
 * has subcategories flips that row's expanded flag and redraws the list in place. Taps on other
 * rows, and the adapter's second- and third-level callbacks, are forwarded to the listener and
 * dropped when none is set. The constructors cast the context to Activity, so the view must be
 * created with an Activity context.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.ui.querymaster.adapter.allcar.AllCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllCateView extends LinearLayout {

    /**
     * Holds the constructor's context cast to Activity; any other context type fails with
     * ClassCastException at construction.
     */
    private Activity mContext;
    private View contentView;
    private ListView mCateListView;
    private AllCategoryAdapter mCateAdapter;
    private List<AllCarCategoryBean> mCateList;
    private SelectAllCateListener mAllCateListener;

    public AllCateView(Context context) {
        super(context);
        mContext = (Activity) context;
        initView();
    }

    public AllCateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        initView();
    }

    public AllCateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_all_category, this);

        mCateListView = (ListView) contentView.findViewById(R.id.allCategory);
        mCateList = new ArrayList<>();
        // The adapter is given mCateList, and refreshCateList refills this same list object
        // instead of assigning a new one.
        mCateAdapter = new AllCategoryAdapter(mContext, mCateList, 1);
        mCateListView.setAdapter(mCateAdapter);

        mCateAdapter.setListener(new AllCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int position, int level) {
                // position indexes mCateList, the list handed to the adapter.
                AllCarCategoryBean cateBean = mCateList.get(position);
                if (cateBean != null) {
                    // A value of 1 marks a row with subcategories; such rows only expand or
                    // collapse and are never reported as selected.
                    if (cateBean.getHasSubCategory() == 1) {
                        cateBean.setExpend(!cateBean.isExpend());
                        mCateAdapter.notifyDataSetChanged();
                    } else {
                        if (mAllCateListener != null) {
                            mAllCateListener.onAllCateSelected(cateBean, level);
                        }
                    }
                }
            }

            @Override
            public void onSecondItemClick(AllCarCategoryBean cateBean, int defModelId, String defModelIds, String defModelIdNames) {
                if (mAllCateListener != null) {
                    mAllCateListener.onAllSecondCateSelected(cateBean, defModelId, defModelIds, defModelIdNames);
                }
            }

            @Override
            public void onThirdItemClick(AllCarCategoryBean cateBean, String defModelId, String defModelIds, String defModelIdNames, String defModelIds_url, int defModelId_cuxiao) {
                if (mAllCateListener != null) {
                    mAllCateListener.onAllThirdCateSelected(cateBean, defModelId, defModelIds, defModelIdNames, defModelIds_url, defModelId_cuxiao);
                }
            }
        });
        // Posts an event carrying code 1 once the list and its callbacks are set up.
        EventBus.getDefault().post(new AllEvent.GoodCateBrandList(1));
    }

    /**
     * Replaces the whole contents with the given list; a null argument makes addAll throw.
     */
    public void refreshCateList(List<AllCarCategoryBean> allCarCategoryBean) {
        mCateList.clear();
        mCateList.addAll(allCarCategoryBean);
        mCateAdapter.notifyDataSetChanged();
    }

    public void setAllCateListener(SelectAllCateListener mAllCateListener) {
        this.mAllCateListener = mAllCateListener;
    }

    /**
     * Callbacks for a chosen category at each level; the second- and third-level calls carry the
     * model id, path and names the adapter supplies.
     */
    public interface SelectAllCateListener {
        void onAllSecondCateSelected(AllCarCategoryBean cateModel, int defModelId, String selCatePath, String selCateName);

        void onAllThirdCateSelected(AllCarCategoryBean cateModel, String defModelId, String selCatePath, String selCateName, String selCateNameFa, int selModelType);

        void onAllCateSelected(AllCarCategoryBean cateModel, int levelPos);
    }
}
