/*
 * Shows a brand list loaded through the presenter, with a side column of key labels for jumping
 * through it, and reports the tapped brand before closing. createPresenter wires the presenter,
 * initData asks it for the list, and the presenter answers through showBrandList. showBrandList
 * fills the shared list, builds the key column and installs the adapter and the click handler.
 * Tapping a brand row marks it checked, posts a SelectGoodBrandEvent on the default EventBus and
 * finishes the activity.
 */
package com.welnora.vehicle.ui.goods;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.goods.GoodBrandContract;
import com.welnora.vehicle.mvp.datasource.goods.GoodBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.GoodBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.BrandFilterListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodBrandActivity extends BaseActivity implements GoodBrandContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.lv_brand)
    MyExpandableListView mLvBrand;
    @BindView(R.id.fl_brand_key)
    TextView mFlBrandKey;
    @BindView(R.id.ll_brand_keys)
    LinearLayout mLlBrandKeys;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    /**
     * 品牌数据列表
     */
    private List<Object> mBrandDatas = new ArrayList<>();

    private BrandFilterListAdapter mBrandListAdapter;

    private GoodBrandContract.Presenter mPresenter;

    /**
     * Height in pixels of one key row. The touch handler divides by it, so initKeysView sets it
     * before the listener that uses it is attached.
     */
    private int mKeyItemHeight;

    /**
     * Flat list position of the last key jumped to.
     */
    private int mLastKeyPos;

    /**
     * Adds one TextView per key to the key column, all sharing one LayoutParams with a fixed
     * height, so a row index can be worked out from the touch y alone. keyPositions must hold an
     * entry for every key, because its value is unboxed into an int.
     */
    private void initKeysView(final List<String> keys, final HashMap<String, Integer> keyPositions) {
        mKeyItemHeight = BaseUtils.dp2px(this, 20);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        for (int i = 0; i < keys.size(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setText(keys.get(i));
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.gray_66));
            mLlBrandKeys.addView(tv);
        }
        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            // Key of the last jump within the current gesture, so dragging inside one row scrolls
            // the list only once.
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reset at the start of each gesture so that tapping the same key again still
                // scrolls.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mLastKey = null;
                }
                // With a row height of 40 px, a touch at y = 95 gives 95 / 40 = 2.375, which
                // truncates to row 2. A y between -40 and 0 also truncates to row 0, and anything
                // past the last row is dropped by the range check below.
                int pos = (int) (event.getY() / mKeyItemHeight);
                if (pos > -1 && pos < keys.size()) {
                    String key = keys.get(pos);
                    if (!key.equals(mLastKey)) {
                        mLastKeyPos = keyPositions.get(key);
                        // Places the key's first list item at the top edge of the list.
                        mLvBrand.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                // Consuming every event keeps the rest of the gesture's move events coming to this
                // listener.
                return true;
            }
        });
    }


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodBrandPresenterImpl(this, new GoodBrandDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_brand;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("品牌");
        mLvBrand.setHeaderDividersEnabled(false);
        // 不显示“展开收起”button
        mLvBrand.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        // The answer comes back through showBrandList.
        mPresenter.getGoodBrandsList("0");
    }

    @Override
    public void showBrandList(List<Object> bands, List<String> bandNames, List<String> keys, final HashMap<String, Integer> keyPositions) {
        mBrandDatas.addAll(bands);
        initKeysView(keys, keyPositions);

        mBrandListAdapter = new BrandFilterListAdapter(this, mBrandDatas, bandNames);
        mLvBrand.setAdapter(mBrandListAdapter);

        // An empty result shows the empty placeholder instead of the list.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mLvBrand.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);

        //设置品牌项点击事件
        mLvBrand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only BrandListBean entries are selectable; other entries in the mixed list
                // ignore the tap.
                if (mBrandDatas.get(groupPosition) instanceof BrandListBean) {
                    BrandListBean brandListBean = (BrandListBean) mBrandDatas.get(groupPosition);
                    brandListBean.setIs_check(true);
                    mBrandListAdapter.notifyDataSetChanged();
                    //用户选择商品品牌
                    EventBus.getDefault().post(new AllEvent.SelectGoodBrandEvent(brandListBean));
                    finish();
                }
                // Returning true consumes the click, so groups never expand or collapse when
                // tapped.
                return true;
            }
        });
    }
}
