/*
 * Lets the user manage brands: loadData asks the presenter for the brand list, and showBrandList
 * fills an expandable list and builds a key strip beside it whose touches scroll the list to a
 * group. Adding a brand from the adapter goes to the presenter, whose success callback marks that
 * bean checked and redraws. A tip opens a dialog for requesting a missing brand, closed by the
 * presenter's success callback; the finish button closes the screen.
 */
package com.welnora.vehicle.ui.querymaster.brand;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.querymaster.brand.MasterBrandManagerContract;
import com.welnora.vehicle.mvp.datasource.querymaster.brand.MasterBrandManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.brand.MasterBrandManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.brand.MasterBrandListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.brand.HopeBrandDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterBrandManagerActivity extends MasterBaseActivity implements MasterBrandManagerContract.ViewRenderer, MasterBrandListAdapter.OnBrandListener {

    @BindView(R.id.titlebar) Titlebar mTitlebar;
    @BindView(R.id.et_search) EditText mEtSearch;
    @BindView(R.id.fl_brand_key) TextView mFlBrandKey;
    @BindView(R.id.ll_brand_keys) LinearLayout mLlBrandKeys;
    @BindView(R.id.lv_brand) MyExpandableListView mLvBrand;
    @BindView(R.id.iv_search_img) ImageView mIvSearchImg;
    @BindView(R.id.tv_hope_brand_tip) TextView mTvHopeBrandTip;
    @BindView(R.id.tv_manager_brand_finish)
    TextView mTvManagerBrandFinish;
    @BindView(R.id.iv_brand_help) ImageView mIvBrandHelp;

    private MasterBrandManagerContract.Presenter mPresenter;
    /**
     * showBrandList appends to this list, and the same list instance is handed to the adapter.
     */
    private List<Object> mBrandDatas = new ArrayList<>();
    private MasterBrandListAdapter mBrandListAdapter;
    private int mKeyItemHeight;//一个key的高度
    private int mLastKeyPos;//最后一个滑动到的key的位置
    /**
     * Replaced on every tap of the tip, so onHopeBrandSuccess dismisses only the most recent
     * dialog.
     */
    private HopeBrandDialog mHopeBrandDialog;

    //keyPositions: key在listview中的组位置
    private void initKeysView(List<String> keys, final HashMap<String, Integer> keyPositions) {
        //20dp
        mKeyItemHeight = BaseUtils.dp2px(this, 20);
        // One LayoutParams is shared by all key views, fixing each at mKeyItemHeight pixels tall;
        // the touch handler relies on that uniform height to turn a y offset into a key index.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        for (int i = 0; i < keys.size(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setText(keys.get(i));
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.gray_66));
            mLlBrandKeys.addView(tv);
        }
        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            // Cleared at the start of each gesture, so touching the same key again after
            // scrolling the list by hand jumps back to it.
            private String mLastKey;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mLastKey = null;
                }
                // y is relative to mLlBrandKeys. If mKeyItemHeight is 60 px, a touch at y = 130
                // gives 130 / 60 = 2, the third key.
                int y = (int) event.getY();
                //得到滑动到的item的索引
                int current = y / mKeyItemHeight;
                // Integer division truncates toward zero, so a drag up to one key height above the
                // strip still yields 0 and selects the first key; positions past the last key are
                // ignored.
                if (current > -1 && current < keys.size()) {
                    String key = keys.get(current);
                    // Move events repeat within one key's band, so the list is repositioned only
                    // when the key under the finger changes.
                    if (!key.equals(mLastKey)) {
                        // Every key must have an entry in keyPositions, because the Integer is
                        // unboxed here.
                        mLastKeyPos = keyPositions.get(key);
                        mLvBrand.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                // Consuming every event, including ACTION_DOWN, keeps the following move events
                // coming to this listener during a drag.
                return true;
            }
        });
    }

    private void showHopeBrandDlg() {
        mHopeBrandDialog = new HopeBrandDialog(this);
        mHopeBrandDialog.setClickListener(new HopeBrandDialog.DlgClickListener() {
            @Override
            public void onAddBrandConfirm(String brandName, String phoneNum, String company) {
                mPresenter.hopeBrand(brandName, phoneNum, company);
            }
        });
        mHopeBrandDialog.show();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // mPresenter is assigned only here; loadData, addBrand and the dialog callback all call
        // through it.
        mPresenter = new MasterBrandManagerPresenterImpl(this, new MasterBrandManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_master_brand_manager;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("品牌管理");
        mTitlebar.setMasterMode();
        mLvBrand.setHeaderDividersEnabled(false);
        mLvBrand.setGroupIndicator(null);
    }

    @Override
    protected void loadData() {
        mPresenter.getMasterBrandList();
    }

    @Override
    public void addBrand(BrandListBean brandListBean) {
        // The brand id goes through StringUtils.isEmptyInit before it is passed to the presenter
        // along with the bean.
        mPresenter.addBrand(brandListBean, StringUtils.isEmptyInit(brandListBean.getGoodsBrandId()));
    }

    @Override
    public void onAddBrandSuccess(BrandListBean brandListBean) {
        // The flag is set on the bean passed back and the whole list is redrawn; the change shows
        // in a row when the adapter holds that same object.
        brandListBean.setIs_check(true);
        mBrandListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_manager_brand_finish, R.id.tv_hope_brand_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manager_brand_finish:
                finish();
                break;
            case R.id.tv_hope_brand_tip:
                showHopeBrandDlg();
                break;
        }
    }

    @Override
    public void showBrandList(List<Object> filterDateList, List<String> dataStringList, List<String> keysList, HashMap<String, Integer> keysPositionMaps) {
        mBrandDatas.addAll(filterDateList);
        //初始化key
        initKeysView(keysList, keysPositionMaps);
        mBrandListAdapter = new MasterBrandListAdapter(this, mBrandDatas, dataStringList);
        mBrandListAdapter.setOnBrandListener(this);
        mLvBrand.setAdapter(mBrandListAdapter);
        // The list is hidden when the presenter delivered no brands.
        mLvBrand.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHopeBrandSuccess() {
        if (mHopeBrandDialog != null) {
            mHopeBrandDialog.dismiss();
        }
    }
}
