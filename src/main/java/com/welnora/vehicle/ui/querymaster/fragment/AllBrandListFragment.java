/*
 * A brand list is shown in an expandable list, with a vertical strip of index letters beside it
 * that jumps the list to a letter's section when touched. initData asks the presenter for all
 * brands. The presenter is built in createPresenter, so it must exist before initData runs. The
 * presenter answers through showBrandList, which fills the adapter, builds the letter strip and
 * wires up the group clicks. The strip's touch listener and initKeysView share mKeyItemHeight, so
 * the row height used for layout and the height used for hit-testing stay the same.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.querymaster.AllBrandContract;
import com.welnora.vehicle.mvp.datasource.querymaster.AllBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.AllBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterBrandListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.querymaster.QueryMasterIntent;
import com.welnora.vehicle.widiget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllBrandListFragment extends BaseFragment implements AllBrandContract.ViewRenderer {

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

    /**
     * Holds entries of mixed types that the adapter shares; only BrandListBean entries react to
     * clicks, and showBrandList appends to it without clearing it first.
     */
    private List<Object> mBrandDatas = new ArrayList<>();
    private int mLastKeyPos;
    /**
     * Pixel height of one letter row, set in initKeysView; the touch listener divides the finger's
     * y by it to find the row.
     */
    private int mKeyItemHeight;
    private MasterBrandListAdapter mBrandListAdapter;
    private AllBrandContract.Presenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ysj_brand_list;
    }

    @Override
    protected void initView() {
        mTvBrandKey.setVisibility(View.GONE);
        mLvBrand.setHeaderDividersEnabled(false);
        // A null indicator removes the default expand arrow from group rows.
        mLvBrand.setGroupIndicator(null);
    }

    @Override
    protected void initData() {
        mPresenter.getAllBrand();
    }

    /**
     * @param keyDatas    [a, b, c.....
     * @param keyPosition 导航栏 位置 { A:content pos, B:content pos,...;}
     */
    @Override
    public void showBrandList(List<Object> brandDatas,
                              List<String> groupDatas,
                              List<String> keyDatas,
                              HashMap<String, Integer> keyPosition) {
        mBrandDatas.addAll(brandDatas);
        // Built before the adapter is set, because the touch handler reads keyDatas and
        // keyPosition, which it captures here.
        initKeysView(keyDatas, keyPosition);
        mBrandListAdapter = new MasterBrandListAdapter(getActivity(), mBrandDatas, groupDatas);
        mLvBrand.setAdapter(mBrandListAdapter);
        // Both views key off the same emptiness test, so exactly one of the empty placeholder and
        // the list is visible.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mLvBrand.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);
        // Returning true consumes every group click, so groups never expand or collapse; entries
        // that are not BrandListBean are simply ignored.
        mLvBrand.setOnGroupClickListener((expandableListView, view, i, l) -> {
            if (mBrandDatas.get(i) instanceof BrandListBean) {
                BrandListBean bean = (BrandListBean) mBrandDatas.get(i);
                QueryMasterIntent.showGoodList(getActivity(), bean);
            }
            return true;
        });
    }

    private void initKeysView(List<String> keyDatas, HashMap<String, Integer> keyPosition) {
        mKeyItemHeight = BaseUtils.dp2px(getActivity(), 20);
        // One LayoutParams object is shared by every letter view, giving each row the same fixed
        // height of mKeyItemHeight.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        for (int i = 0; i < keyDatas.size(); i++) {
            TextView view = new TextView(getActivity());
            view.setLayoutParams(textParams);
            view.setText(keyDatas.get(i));
            view.setTextSize(12);
            view.setTextColor(getActivity().getResources().
                    getColor(R.color.gray_66));
            mLlBrandKeys.addView(view);
        }
        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            // Remembers the key scrolled to during the current gesture, so moving within one row
            // does not reposition the list again.
            private String mLastKey;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Cleared at the start of each touch, so tapping the same letter again scrolls
                    // once more.
                    mLastKey = null;
                }
                float y = motionEvent.getY();
                // The cast truncates toward zero. If mKeyItemHeight is 60 px, y = 130 gives index
                // 2, the third letter. Any y between -60 and 0 also gives 0.
                int index = (int) (y / mKeyItemHeight);
                // Touches past the last row, or far enough above the strip, are ignored rather
                // than clamped.
                if (index > -1 && index < keyDatas.size()) {
                    String key = keyDatas.get(index);
                    if (!key.equals(mLastKey)) {
                        // Every key in keyDatas needs an entry in keyPosition, because the Integer
                        // is unboxed here.
                        mLastKeyPos = keyPosition.get(key);
                        // An offset of 0 puts that flat position at the very top of the list.
                        mLvBrand.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                // Returning true keeps the strip receiving the MOVE events of the whole gesture,
                // so dragging scrolls the list continuously.
                return true;
            }
        });
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter and its datasource both get this fragment, which is how the results reach
        // showBrandList.
        mPresenter = new AllBrandPresenterImpl(this, new AllBrandDatasourceImpl(this));
        return mPresenter;
    }
}
