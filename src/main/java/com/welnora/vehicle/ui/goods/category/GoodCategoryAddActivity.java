/*
 * Lets the user type a category name and submit it, either to add a new category or to rename an
 * existing one, depending on the intent extras. initData reads the parent id, mode and level from
 * the launching intent. The save click checks the name and hands it to the presenter. On success,
 * onAddCategorySuccess announces the change on EventBus and closes the screen.
 */
package com.welnora.vehicle.ui.goods.category;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryAddContract;
import com.welnora.vehicle.mvp.datasource.goods.category.GoodCategoryAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.category.GoodCategoryAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

public class GoodCategoryAddActivity extends BaseActivity implements GoodCategoryAddContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_first_cate_tip)
    TextView mTvFirstCateTip;
    @BindView(R.id.et_cate_name)
    EditText mEtCateName;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    private GoodCategoryAddContract.Presenter mPresenter;

    private String mParentCateId;
    private String mCategoryId;
    private String mCategoryName;
    /**
     * 1-编辑 0-新增
     */
    private int mOpType;

    /**
     * Category level, passed unchanged to the list-changed event. It defaults to 1, so a launch
     * without extras, as from the first-level add screen, posts level 1.
     */
    private int mLevel;


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodCategoryAddPresenterImpl(this, new GoodCategoryAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_category_add;
    }

    @Override
    protected void initView() {
        mTvFirstCateTip.setText(Html.fromHtml(String.format(getResources().getString(R.string.is_first_cate))));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing or empty parent id falls back to "0", so the presenter always receives a
        // parent id.
        mParentCateId = StringUtils.isEmptyDefault(intent.getStringExtra("parentCateId"), "0");

        mOpType = intent.getIntExtra("opType", 0);

        mLevel = intent.getIntExtra("level", 1);

        if (mOpType == 1) {//编辑
            mTitlebar.setTitle("编辑分类");

            mCategoryId = StringUtils.isEmptyDefault(intent.getStringExtra("categoryId"), "");

            mCategoryName = StringUtils.isEmptyDefault(intent.getStringExtra("categoryName"), "");
            // Fills the field only when a name was passed, and puts the cursor after its last
            // character. For example, a 4-character name leaves the cursor at index 4.
            if (!StringUtils.isEmpty(mCategoryName)) {
                mEtCateName.setText(mCategoryName);
                mEtCateName.setSelection(mCategoryName.length());
            }
        } else {
            mTitlebar.setTitle("新增分类");
        }
    }

    @Override
    public void onAddCategorySuccess() {
        ToastUtil.show(this, mOpType == 1 ? "保存成功" : "添加成功");

        // Listeners filter on the level: the second-level list reloads only when this is 2, which
        // its edit and add launches pass.
        EventBus.getDefault().post(new AllEvent.StockCategoryListEvent(mLevel));
        finish();
    }

    private void addCategory() {
        // The name is trimmed, so a name made only of spaces counts as empty and is rejected
        // before any request is made.
        String cateName = mEtCateName.getText().toString().trim();
        if (StringUtils.isEmpty(cateName)) {
            ToastUtil.show(this, "请输入分类名称");
            return;
        }
        // Both modes send the same final argument 1; only edit mode passes the existing category
        // id, and add mode sends an empty id.
        if (mOpType == 1) {
            mPresenter.addCategory(mParentCateId, cateName, mCategoryId, 1);
        } else {
            mPresenter.addCategory(mParentCateId, cateName, "", 1);
        }
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                addCategory();
                break;
        }
    }
}
