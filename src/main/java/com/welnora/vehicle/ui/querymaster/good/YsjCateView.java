/*
 * Shows a list of top-level categories. Tapping one opens a popup grid of its subcategories, led
 * by a synthetic "全部" entry. Picking an entry writes the chosen id, a display label and filter
 * type 2 into the shared GoodListFilterBean, then reports the label to YsjCateListener. The
 * constructors cast the Context to Activity. The popup anchors below the view given to
 * setPopupRootView, and a child pick writes into the bean from setCateFilterBean, so both must be
 * set before the user taps.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.ui.querymaster.adapter.good.CategoryAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.good.CategoryChildAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.PopupWindowUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.custom.CategoryChildGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YsjCateView extends LinearLayout {
    private YsjCateListener mYsjCateListener;
    private List<YsjCategoryBean> mYsjCateDatas;
    private List<YsjCategoryBean> mCateChildList;
    private CategoryAdapter mCateAdapter;
    private CategoryChildAdapter mCateChildAdapter;
    private ListView mCateListView;
    private View contentView;
    private Activity mContext;

    private CategoryChildGridView gridView;

    private CateChildSelectPopWindow mPopCateChildSelect;
    private View mPopupRootView;

    private GoodListFilterBean cateFilterBean;
    /**
     * Title of the last tapped top-level category, trimmed to its first word when the popup opens.
     */
    private String cate_name = "";
    private String cateSelectUrl = "";
    /**
     * Id of the last tapped top-level category, used as the filter id when "全部" is picked.
     */
    private String tempCateId = "";

    public YsjCateView(Context context) {
        super(context);
        mContext = (Activity) context;
        initView();
    }

    public YsjCateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        initView();
    }

    public YsjCateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_all_category, this);
        mCateListView = (ListView) contentView.findViewById(R.id.allCategory);
        mYsjCateDatas = new ArrayList<>();

        mCateChildList = new ArrayList<>();

        mCateAdapter = new CategoryAdapter(mContext, mYsjCateDatas);
        mCateListView.setAdapter(mCateAdapter);

        mCateChildAdapter = new CategoryChildAdapter(mContext, mCateChildList);

        // Refills the shared child list with "全部" at index 0 followed by any subcategories, then
        // opens a fresh popup on each tap.
        mCateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                YsjCategoryBean bean = mYsjCateDatas.get(position);
                cate_name = bean.getTitle();
                tempCateId = bean.getId();
                List<YsjCategoryBean> ysjChildCateBeen = bean.getSub_cate_list();

                mCateChildList.clear();
                YsjCategoryBean firstCategory = new YsjCategoryBean();
                firstCategory.setId("100000000000");
                firstCategory.setTitle("全部");
                mCateChildList.add(0, firstCategory);

                if (!ListUtils.isEmpty(ysjChildCateBeen)) {
                    mCateChildList.addAll(ysjChildCateBeen);
                }
                mPopCateChildSelect = new CateChildSelectPopWindow(mContext);
                mPopCateChildSelect.showPopupWindow(mPopupRootView);
            }
        });

        EventBus.getDefault().post(new AllEvent.GoodCateBrandList(0));
    }

    /**
     * Returns true only when it closed a showing popup, so the caller can tell whether the call
     * was used up.
     */
    public boolean doCancelOper() {
        if (mPopCateChildSelect != null && mPopCateChildSelect.isShowing()) {
            mPopCateChildSelect.dismiss();
            return true;
        }
        return false;
    }

    public void setCateFilterBean(GoodListFilterBean bean) {
        cateFilterBean = bean;
    }

    public void setPopupRootView(View view) {
        mPopupRootView = view;
    }

    /**
     * Clears and refills the list passed to the adapter at construction, then notifies it.
     */
    public void setYsjCateList(List<YsjCategoryBean> list) {
        mYsjCateDatas.clear();
        mYsjCateDatas.addAll(list);
        mCateAdapter.notifyDataSetChanged();
    }

    public void setYsjCateListener(YsjCateListener listener) {
        this.mYsjCateListener = listener;
    }

    public interface YsjCateListener {
        void refreshCate(String url);

        void refreshTitle(String title);
    }

    private class CateChildSelectPopWindow extends PopupWindow {
        private View contentView;

        public CateChildSelectPopWindow(final Activity context) {
            contentView = View.inflate(context, R.layout.popup_select_view, null);
            setContentView(contentView);

            // Keeps only the text before the first space, so "发动机 系统" becomes "发动机". A name made
            // only of spaces splits to an empty array and is left as is.
            if (!StringUtils.isEmpty(cate_name)) {
                String cateTitle[] = cate_name.split(" ");
                if (cateTitle.length > 0) {
                    cate_name = cateTitle[0];
                }
            }
            if (mYsjCateListener != null) {
                mYsjCateListener.refreshTitle(cate_name);
            }

            PopupWindowUtils.initPopopWindow(CateChildSelectPopWindow.this, mContext, false);

            gridView = (CategoryChildGridView) contentView.findViewById(R.id.lv_selection);
            gridView.setAdapter(mCateChildAdapter);
            // "全部" selects the parent itself, with the parent's id and its name as the label; any
            // other entry uses the child's id and the label "parent child".
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    String clickItemId = mCateChildList.get(position).getId();
                    String clickItemTitle = mCateChildList.get(position).getTitle();

                    if (clickItemId.equals("100000000000")) {
                        cateFilterBean.setFilterId(tempCateId);
                        cateSelectUrl = cate_name;
                    } else {
                        cateFilterBean.setFilterId(clickItemId);
                        cateSelectUrl = cate_name + " " + clickItemTitle;
                    }
                    cateFilterBean.setFilterType(2);
                    cateFilterBean.setFilterName(cateSelectUrl);

                    if (mYsjCateListener != null) {
                        mYsjCateListener.refreshCate(cateSelectUrl);
                        // The popup is dismissed only inside the listener check, so with no
                        // listener set it stays open after a pick.
                        CateChildSelectPopWindow.this.dismiss();
                    }
                }
            });
        }

        public void showPopupWindow(View parent) {
            if (!this.isShowing()) {
                // From API 24, the height is set to the screen height minus the anchor's visible
                // bottom, so the popup fills to the bottom edge: 1920 − 400 gives 1520px.
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    parent.getGlobalVisibleRect(rect);
                    int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    this.setHeight(h);
                }
                this.showAsDropDown(parent, 0, 0);
            }
        }
    }

}
