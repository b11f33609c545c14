/*
 * Shows a category list fragment for one vehicle and turns a selection at any of its three levels
 * into a launch of OEPicListActivity. initView reads the category id and vehicle fields from the
 * launching intent and passes the id to the fragment through its arguments. It then registers a
 * listener whose callbacks all end in showOEPic, which forwards the chosen category and the stored
 * vehicle fields. The screen has no presenter of its own and loads nothing in loadData.
 */
package com.welnora.vehicle.ui.querymaster.allcar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.OEPicListActivity;
import com.welnora.vehicle.ui.querymaster.fragment.AllCategoryListFragment;
import com.welnora.vehicle.ui.querymaster.good.AllCateView;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

public class AllCategoryActivity extends BaseActivity {
    @BindView(R.id.titlebar) Titlebar mTitlebar;
    @BindView(R.id.flLayout) FrameLayout mFlLayout;
    @BindView(R.id.ll_cate_layout) LinearLayout mLlCateLayout;

    /**
     * All four stay null when the activity was started without an intent; mCateId is also null
     * when its extra is absent, and it reaches the fragment unchanged.
     */
    private String mCateId, mVin, mCarModel, mBrandImage;
    private AllCategoryListFragment mCategoryListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_category;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("全车件分类");
        Intent intent = getIntent();
        if (intent != null) {
            mCateId = intent.getStringExtra("cateId");
            mVin = StringUtils.isEmptyInit(intent.getStringExtra("vin"));
            mCarModel = StringUtils.isEmptyInit(intent.getStringExtra("carModel"));
            mBrandImage = StringUtils.isEmptyInit(intent.getStringExtra("brandImage"));
        }
        mCategoryListFragment = new AllCategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", mCateId);
        bundle.putInt("opType", 1);
        mCategoryListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flLayout, mCategoryListFragment).commit();
        // Set on the fragment instance rather than through the transaction, so the listener is in
        // place regardless of when the commit executes.
        mCategoryListFragment.setAllCateListener(new AllCateView.SelectAllCateListener() {
            @Override
            public void onAllCateSelected(AllCarCategoryBean allWmsAreaBean, int childAdapterPos) {
                // Only top-level selections are checked against the literal "其它"; second- and
                // third-level picks always open the picture list.
                if ("其它".equals(allWmsAreaBean.getCategoryName())) {
                    ToastUtil.show(AllCategoryActivity.this, "该分类无OE装配图信息");
                    return;
                }
                showOEPic(allWmsAreaBean);
            }

            @Override
            public void onAllSecondCateSelected(AllCarCategoryBean allWmsAreaBean, int childAdapterPos, String parentName, String currentName) {
                showOEPic(allWmsAreaBean);
            }

            @Override
            public void onAllThirdCateSelected(AllCarCategoryBean allWmsAreaBean, String parentParentName, String parentName, String currentName, String threeName, int childAdapterPos) {
                showOEPic(allWmsAreaBean);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Puts the selected bean's category id and name, plus the vehicle fields, into the intent;
     * null vehicle fields are sent as empty strings, so all three keys are always present.
     */
    private void showOEPic(AllCarCategoryBean allWmsAreaBean) {
        Intent intent = new Intent(this, OEPicListActivity.class);
        intent.putExtra("cateId", allWmsAreaBean.getCategoryId());
        intent.putExtra("cateName", allWmsAreaBean.getCategoryName());
        intent.putExtra("vin", mVin != null ? mVin : "");
        intent.putExtra("carModel", mCarModel != null ? mCarModel : "");
        intent.putExtra("brandImage", mBrandImage != null ? mBrandImage : "");
        startActivity(intent);
    }
}
