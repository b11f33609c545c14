/*
 * A popup with two tabs, each holding a brand view, that share one GoodListFilterBean. Brand JSON
 * reaches the views through setYsjBrandList and setAllBrandList, and the first tab is shown when
 * the popup is built. On confirm, the checked brands from both views are merged, joined into
 * comma-separated ids and titles, and written into the filter bean with filter type 1. The
 * listener then gets the joined names and the popup closes; with nothing checked it shows a toast
 * and stays open. Cancel closes the popup without touching the filter bean.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.PopupWindowUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectPopWindow extends PopupWindow implements View.OnClickListener {

    private int mCurPosition;
    private Context mContext;
    private View contentView;
    private GoodListFilterBean brandFilterBean;
    private LinearLayout ll_brand_popwindow;
    private TextView tv_cancel, tv_commit;
    private TextView mTvUnitYsj, mTvUnitAll;
    private YsjBrandView mYsjBrandView;
    private AllBrandView mAllBrandView;
    private OnBrandSelectedListener mOnBrandSelectedListener;
    /**
     * Refilled on each confirm with the checked brands of both tabs, first tab first.
     */
    private List<BrandListBean> mSelectedList;

    public BrandSelectPopWindow(Context context, GoodListFilterBean brandFilterBean) {
        mContext = context;
        contentView = View.inflate(this.mContext, R.layout.act_brand_pwindow, null);
        this.setContentView(contentView);
        this.brandFilterBean = brandFilterBean;

        ll_brand_popwindow = (LinearLayout) contentView.findViewById(R.id.ll_brand_popwindow);
        // Top padding equals the status bar height; the cast requires an Activity context.
        ll_brand_popwindow.setPadding(0, BaseUtils.getStatusHeight((Activity) mContext), 0, 0);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_commit = (TextView) contentView.findViewById(R.id.tv_commit);
        mTvUnitYsj = (TextView) contentView.findViewById(R.id.tv_unit_ysj);
        mTvUnitAll = (TextView) contentView.findViewById(R.id.tv_unit_all);

        mSelectedList = new ArrayList<>();
        mAllBrandView = (AllBrandView) contentView.findViewById(R.id.allBrandView);
        // Both views get the filter bean before any data arrives, so they can restore the saved
        // selection when their lists load.
        mAllBrandView.setBrandFilterBean(brandFilterBean);
        mYsjBrandView = (YsjBrandView) contentView.findViewById(R.id.ysjBrandView);
        mYsjBrandView.setBrandFilterBean(brandFilterBean);

        mTvUnitYsj.setOnClickListener(this);
        mTvUnitAll.setOnClickListener(this);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSelectedBrand();
            }
        });
        PopupWindowUtils.initPopopWindow(this, (Activity) mContext, false);
        // Opens on the first tab.
        changeTab(0);
    }

    public void setYsjBrandList(String jsonData) {
        mYsjBrandView.setBrandList(jsonData);
    }

    public void setAllBrandList(String jsonData) {
        mAllBrandView.setBrandList(jsonData);
    }

    /**
     * Position 0 shows the first tab; any other value shows the all-brands tab. Both the selected
     * state and the text colours are swapped.
     */
    private void changeTab(int position) {
        mCurPosition = position;
        if (0 == position) {
            mTvUnitYsj.setSelected(true);
            mTvUnitAll.setSelected(false);

            mTvUnitYsj.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvUnitAll.setTextColor(mContext.getResources().getColor(R.color.main_orange));
            mAllBrandView.setVisibility(View.GONE);
            mYsjBrandView.setVisibility(View.VISIBLE);

        } else {
            mTvUnitYsj.setSelected(false);
            mTvUnitAll.setSelected(true);

            mTvUnitYsj.setTextColor(mContext.getResources().getColor(R.color.main_orange));
            mTvUnitAll.setTextColor(mContext.getResources().getColor(R.color.white));
            mYsjBrandView.setVisibility(View.GONE);
            mAllBrandView.setVisibility(View.VISIBLE);
        }
    }

    private void commitSelectedBrand() {
        // Clearing first keeps repeated confirms from piling up entries from earlier attempts.
        mSelectedList.clear();
        List<BrandListBean> ysjList = mYsjBrandView.getSelectedList();
        if (!ListUtils.isEmpty(ysjList)) {
            mSelectedList.addAll(ysjList);
        }
        List<BrandListBean> allList = mAllBrandView.getSelectedList();
        if (!ListUtils.isEmpty(allList)) {
            mSelectedList.addAll(allList);
        }

        if (!ListUtils.isEmpty(mSelectedList)) {
            // Beans with ids 12 and 40 and titles A and B produce "12,40" and "A,B"; an empty
            // string marks that no value has been added yet.
            String filterBrandId = "", filterBrandName = "";
            for (int index = 0; index < mSelectedList.size(); index++) {
                if ((mSelectedList.get(index) instanceof BrandListBean)) {
                    BrandListBean bean = mSelectedList.get(index);
                    if (bean.isIs_check()) {
                        if (filterBrandId.equals("")) {
                            filterBrandId = bean.getGoodsBrandId();
                        } else {
                            filterBrandId = filterBrandId + "," + bean.getGoodsBrandId();
                        }

                        if (filterBrandName.equals("")) {
                            filterBrandName = bean.getTitle();
                        } else {
                            filterBrandName = filterBrandName + "," + bean.getTitle();
                        }
                    }
                }
            }
            // The filter bean changes only on this path, where at least one brand is checked.
            brandFilterBean.setFilterId(filterBrandId);
            brandFilterBean.setFilterName(filterBrandName);
            brandFilterBean.setFilterType(1);

            // When the joined name string is empty, the listener gets the default label instead.
            filterBrandName = StringUtils.isEmpty(filterBrandName) ? "品牌" : filterBrandName;
            if (mOnBrandSelectedListener != null) {
                mOnBrandSelectedListener.onBrandSelected(filterBrandName);
            }
            dismiss();
        } else {
            ToastUtil.show(mContext, "请至少选择一个品牌");
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the two tab labels; the cancel and confirm buttons have their own
        // listeners.
        switch (v.getId()) {
            case R.id.tv_unit_ysj:
                changeTab(0);
                break;

            case R.id.tv_unit_all:
                changeTab(1);
                break;

            default:
                break;
        }
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener mOnBrandSelectedListener) {
        this.mOnBrandSelectedListener = mOnBrandSelectedListener;
    }

    /**
     * Shown at the right edge of the parent's window with no offset, and only when not already
     * showing.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
        }
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(String filterBrandName);
    }
}
