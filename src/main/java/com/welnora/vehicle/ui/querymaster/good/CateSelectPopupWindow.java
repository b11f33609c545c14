/*
 * Shows a right-anchored popup where the user picks a parts category from one of two tabbed
 * category views, and passes the chosen name to one registered listener. The constructor inflates
 * the layout, wires both category views and the tab and cancel buttons, then opens on tab 0. The
 * selected tab sets mQueryVehiclePartsCategory, which setListener sends along with the name
 * whenever either view reports a choice. Choices from the all-car view also write an id, type 2
 * and a name into the GoodListFilterBean passed to the constructor, which is the same object
 * handed to YsjCateView. The lists and the listener must be supplied through their setters before
 * a choice can reach the caller.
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
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.PopupWindowUtils;

import java.util.List;

/**
 * 配件分类选择
 */
public class CateSelectPopupWindow extends PopupWindow {
    /**
     * 0 按Ysj分类，1 按全车分类
     */
    private int mQueryVehiclePartsCategory;
    /**
     * Title text, reset to 配件分类 on every tab change and on a cancel that YsjCateView handles, and
     * replaced by titles that YsjCateView pushes through refreshTitle.
     */
    private TextView tv_cate_name;
    private TextView tv_cancel;
    private LinearLayout ll_cate_layout;
    private View contentView;
    /**
     * The constructor's context cast to Activity, so any other kind of context fails with
     * ClassCastException at construction.
     */
    private Activity mContext;
    /**
     * The tab bar view, given to YsjCateView as its popup root view.
     */
    private View mViewLocation;
    /**
     * Held by reference, so the filter fields written on an all-car selection are visible to
     * whoever passed it in.
     */
    private GoodListFilterBean cateFilterBean;
    /**
     * 全车配件分类
     */
    private AllCateView mAllCateView;
    /**
     * Ysj配件分类
     */
    private YsjCateView mYsjCateView;
    private TextView mTvUnitYsj;
    private TextView mTvUnitAll;
    /**
     * Selected tab: 0 means the Ysj view and any other value the all-car view. It starts at 0, and
     * the cancel button reads it to decide whether YsjCateView handles the cancel first.
     */
    private int mCurrentPosition;
    /**
     * Null until setCateSelectPopupListener is called, and while null, setListener neither reports
     * nor dismisses.
     */
    private CateSelectPopupListener mCateSelectPopupListener;

    /**
     * Fired once per completed choice with the display name and 0 or 1 for the tab it came from.
     */
    public interface CateSelectPopupListener {

        void refreshCate(String cateName, int queryVehiclePartsCategory);
    }

    public CateSelectPopupWindow(Context context, GoodListFilterBean cateFilterBean) {
        this.mContext = (Activity) context;
        contentView = View.inflate(context, R.layout.act_category_pwindow, null);
        setContentView(contentView);
        this.cateFilterBean = cateFilterBean;
        tv_cate_name = (TextView) contentView.findViewById(R.id.tv_cate_name);
        tv_cate_name.setText("配件分类");
        ll_cate_layout = (LinearLayout) contentView.findViewById(R.id.ll_cate_layout);
        mViewLocation = contentView.findViewById(R.id.ll_cate_tab);
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll_cate_layout.setPadding(0, BaseUtils.getStatusHeight(mContext), 0, 0);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        mTvUnitYsj = (TextView) contentView.findViewById(R.id.tv_unit_ysj);
        mTvUnitAll = (TextView) contentView.findViewById(R.id.tv_unit_all);
        mYsjCateView = (YsjCateView) contentView.findViewById(R.id.ysjCateView);
        // The Ysj view gets its root view, listener and filter bean here, before any list arrives
        // through setYsjCateList.
        mYsjCateView.setPopupRootView(mViewLocation);
        initYsjCateListener();
        mYsjCateView.setCateFilterBean(cateFilterBean);
        mAllCateView = (AllCateView) contentView.findViewById(R.id.allCateView);
        initAllCateListener();
        // mCurrentPosition is still 0 here, so the popup opens on the Ysj tab with the category
        // flag set to 0.
        changeTab(mCurrentPosition);
        mTvUnitYsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
            }
        });
        mTvUnitAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the Ysj tab, YsjCateView gets the cancel first; when doCancelOper returns
                // true the title resets and the popup stays open. Otherwise, or on the all-car
                // tab, the popup closes.
                if (mCurrentPosition == 0) {
                    if (mYsjCateView.doCancelOper()) {
                        tv_cate_name.setText("配件分类");
                        return;
                    }
                }
                dismiss();
            }
        });
        PopupWindowUtils.initPopopWindow(this, mContext, false);
    }

    /**
     * Swaps visibility, selected state and text colors of the two tabs and sets the category flag
     * to match, so later callbacks report the tab that was visible. Any position other than 0
     * selects the all-car tab.
     */
    private void changeTab(int position) {
        mCurrentPosition = position;
        tv_cate_name.setText("配件分类");
        if (position == 0) {
            mQueryVehiclePartsCategory = 0;
            mTvUnitYsj.setSelected(true);
            mTvUnitAll.setSelected(false);
            mTvUnitYsj.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvUnitAll.setTextColor(mContext.getResources().getColor(R.color.main_orange));
            mYsjCateView.setVisibility(View.VISIBLE);
            mAllCateView.setVisibility(View.GONE);
        } else {
            mQueryVehiclePartsCategory = 1;
            mTvUnitYsj.setSelected(false);
            mTvUnitAll.setSelected(true);
            mTvUnitYsj.setTextColor(mContext.getResources().getColor(R.color.main_orange));
            mTvUnitAll.setTextColor(mContext.getResources().getColor(R.color.white));
            mYsjCateView.setVisibility(View.GONE);
            mAllCateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each callback acts only when level equals its own depth of 1, 2 or 3. Example: second name
     * A, category B at level 2 gives the name "A B"; with content C at level 3 it gives "A C B".
     */
    private void initAllCateListener() {
        mAllCateView.setAllCateListener(new AllCateView.SelectAllCateListener() {
            @Override
            public void onAllCateSelected(AllCarCategoryBean partsCateBean, int level) {
                if (level == 1) {
                    cateFilterBean.setFilterId(partsCateBean.getCategoryId());
                    cateFilterBean.setFilterType(2);
                    cateFilterBean.setFilterName(partsCateBean.getCategoryName());
                    setListener(partsCateBean.getCategoryName());
                }
            }

            @Override
            public void onAllSecondCateSelected(AllCarCategoryBean partsCateBean, int level, String firstCateName, String secondCateName) {
                if (level == 2) {
                    cateFilterBean.setFilterId(partsCateBean.getCategoryId());
                    cateFilterBean.setFilterType(2);
                    String thirdName = secondCateName + " " + partsCateBean.getCategoryName();
                    cateFilterBean.setFilterName(thirdName);
                    setListener(thirdName);
                }
            }

            @Override
            public void onAllThirdCateSelected(AllCarCategoryBean partsCateBean, String firstCateName, String secondCateName, String thirdCateName, String content, int level) {
                if (level == 3) {
                    cateFilterBean.setFilterId(partsCateBean.getCategoryId());
                    cateFilterBean.setFilterType(2);
                    String qcps = secondCateName + " " + content + " " + partsCateBean.getCategoryName();
                    cateFilterBean.setFilterName(qcps);
                    setListener(qcps);
                }
            }
        });
    }

    /**
     * The Ysj view builds its own name. Only the title update and the report pass through here,
     * and this class writes nothing to cateFilterBean on this path.
     */
    private void initYsjCateListener() {
        mYsjCateView.setYsjCateListener(new YsjCateView.YsjCateListener() {
            @Override
            public void refreshCate(String cateName) {
                setListener(cateName);
            }

            @Override
            public void refreshTitle(String title) {
                tv_cate_name.setText(title);
            }
        });
    }

    /**
     * Reports the name with the current tab's flag, then closes the popup. With no listener, the
     * popup stays open.
     */
    private void setListener(String cateName) {
        if (mCateSelectPopupListener != null) {
            mCateSelectPopupListener.refreshCate(cateName, mQueryVehiclePartsCategory);
            dismiss();
        }
    }

    public void setAllCateList(List<AllCarCategoryBean> allCateList) {
        mAllCateView.refreshCateList(allCateList);
    }

    public void setYsjCateList(List<YsjCategoryBean> ysjCateList) {
        mYsjCateView.setYsjCateList(ysjCateList);
    }

    public void setCateSelectPopupListener(CateSelectPopupListener cateSelectPopupListener) {
        mCateSelectPopupListener = cateSelectPopupListener;
    }

    /**
     * 设置窗口显示
     */
    public void showPopupWindow(View contentView) {
        // A call while the popup is already visible is ignored. The given view only supplies the
        // window to attach to, and the popup is placed at its right edge.
        if (!isShowing()) {
            this.showAtLocation(contentView, Gravity.RIGHT, 0, 0);
        }
    }
}
