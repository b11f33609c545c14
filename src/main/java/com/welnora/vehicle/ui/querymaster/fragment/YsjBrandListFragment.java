/*
 * Shows brands in an expandable list beside a vertical letter index. The presenter made in
 * createPresenter is asked for brands in initData and answers through showBrandList. That method
 * appends the entries to mBrandDatas, builds one TextView per letter, attaches the adapter and
 * switches between the list and the empty view. Touching the letter strip turns the touch height
 * into a letter row and scrolls the list to the position mapped to that letter. Clicking a group
 * whose entry is a BrandListBean opens the goods list for that brand.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.querymaster.YsjBrandContract;
import com.welnora.vehicle.mvp.datasource.querymaster.YsjBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.YsjBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterBrandListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.querymaster.QueryMasterIntent;
import com.welnora.vehicle.widiget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YsjBrandListFragment extends BaseFragment implements YsjBrandContract.ViewRenderer {
    @BindView(R.id.lv_brand)
    MyExpandableListView mLvBrand;
    @BindView(R.id.fl_brand_key)
    TextView mFlBrandKey;
    @BindView(R.id.ll_brand_keys)
    LinearLayout mLlBrandKeys;
    @BindView(R.id.tv_brand_key)
    TextView mTvBrandKey;
    @BindView(R.id.fl_brand_layout)
    FrameLayout mFlBrandLayout;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    private YsjBrandContract.Presenter mPresenter;
    private MasterBrandListAdapter mBrandListAdapter;
    /**
     * The adapter and the group click listener both read this one list, and showBrandList only
     * ever adds to it, never clearing it.
     */
    private List<Object> mBrandDatas = new ArrayList<>();

    /* 字母控件每个item的高度 */
    private int mKeyItemHeight;
    /* 最后一次点的字母控件的位置 */
    private int mLastKeyPos;

    private void initKeysView(final List<String> listKeys, final HashMap<String, Integer> mapPos) {
        // Every letter row is exactly 20dp tall, converted to pixels. The touch handler divides by
        // this same value, so the two must stay equal. One LayoutParams instance is shared by all
        // the rows.
        mKeyItemHeight = BaseUtils.dp2px(getActivity(), 20);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        for (int i = 0; i < listKeys.size(); i++) {
            TextView tvKey = new TextView(getActivity());
            tvKey.setLayoutParams(layoutParams);
            tvKey.setText(listKeys.get(i));
            tvKey.setTextSize(12);
            tvKey.setTextColor(getActivity().getResources().getColor(R.color.gray_66));
            mLlBrandKeys.addView(tvKey);
        }

        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Clearing the last key at the start of each gesture lets a new touch on the same
                // letter scroll the list again.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mLastKey = null;
                }
                // With 20dp as 40px, a touch at y=95 gives 95/40 = 2, the third letter. A y
                // between -40 and 0 truncates to 0, so the touch still maps to the first letter.
                // Larger or lower values fall outside the range and are ignored.
                int tempPos = (int) (motionEvent.getY() / mKeyItemHeight);
                if (tempPos > -1 && tempPos < listKeys.size()) {
                    String tempKey = listKeys.get(tempPos);
                    if (!tempKey.equals(mLastKey)) {
                        // mapPos must hold every key in listKeys. A missing key unboxes null and
                        // throws a NullPointerException.
                        mLastKeyPos = mapPos.get(tempKey);
                        mLvBrand.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = tempKey;
                    }
                }
                // Returning true consumes every event, so the strip keeps getting the MOVE events
                // of a drag.
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ysj_brand_list;
    }

    @Override
    protected void initView() {
        mTvBrandKey.setVisibility(View.GONE);
        mLvBrand.setHeaderDividersEnabled(false);
        // 去掉分组默认的图标
        mLvBrand.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        // mPresenter is assigned in createPresenter, so that method must have run before this
        // call.
        mPresenter.getBrandsList();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new YsjBrandPresenterImpl(this, new YsjBrandDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void showBrandList(List<Object> brandsDatas, List<String> listTitles, final List<String> listKeys, final HashMap<String, Integer> mapPos) {
        mBrandDatas.addAll(brandsDatas);

        initKeysView(listKeys, mapPos);
        mBrandListAdapter = new MasterBrandListAdapter(getActivity(), mBrandDatas, listTitles);
        mLvBrand.setAdapter(mBrandListAdapter);
        // The empty view and the list are toggled opposite each other on whether any entries
        // exist.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mLvBrand.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);

        // 点击第一层分组item的响应事件
        mLvBrand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // The group position indexes mBrandDatas directly, so the adapter's groups must
                // line up one to one with this list. Entries that are not BrandListBean do nothing
                // when clicked.
                if (mBrandDatas.get(i) instanceof BrandListBean) {
                    BrandListBean bean = (BrandListBean) mBrandDatas.get(i);
                    QueryMasterIntent.showGoodList(getActivity(), bean);
                }
                // Returning true consumes the click, so groups are never expanded or collapsed by
                // tapping.
                return true;
            }
        });
    }
}
