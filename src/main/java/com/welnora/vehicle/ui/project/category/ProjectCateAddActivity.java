/*
 * Screen for creating or editing a project category. It reads the mode, the level, the parent id
 * and, when editing, the category bean from the intent extras. It fills a ProjectCateAddReq and
 * sends it through the presenter. The edit path pre-fills the form and the request from the bean,
 * while the add path starts enabled. Saving checks the name, copies the form values into the same
 * request and calls addProjectCate in both modes. On success it posts two EventBus events so the
 * category lists refresh, then closes.
 */
package com.welnora.vehicle.ui.project.category;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.categoty.ProjectCateAddReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectCateAddContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectCateAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectCateAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑分类
 */

public class ProjectCateAddActivity extends BaseActivity implements ProjectCateAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_cate_lb)
    EditText mEtCateLb;
    @BindView(R.id.et_cate_name)
    EditText mEtCateName;
    @BindView(R.id.et_cate_index)
    EditText mEtCateIndex;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.et_cate_remark)
    EditText mEtCateRemark;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * One request object, created in initData and updated by the form, the enable toggle and
     * fillUserInfo before saving.
     */
    private ProjectCateAddReq mCateAddReq;
    /**
     * Mirrors the enable switch and is kept in step with the request's isEnabled and the icon's
     * selected state.
     */
    private boolean mIsEnabled = true;
    private ProjectCateAddContract.Presenter mPresenter;
    private int mParentId;
    /**
     * 1 means edit; any other value means add.
     */
    private int mOperType;
    private int mOperLevel;
    private ProjectCategoryBean mCategoryBean;

    /**
     * 编辑分类，初始化数据
     */
    private void initEditData() {
        // Needs mCateAddReq to exist already, which is why initData creates it before calling
        // here. A bean isEnabled of 1 turns the switch on, and any other value turns it off.
        if (mCategoryBean != null) {
            String cateName = StringUtils.isEmptyInit(mCategoryBean.getItemCategoryName());
            mEtCateName.setText(cateName);

            int cateIndex = mCategoryBean.getItemCategorySort();
            mEtCateIndex.setText(cateIndex + "");

            mIsEnabled = mCategoryBean.getIsEnabled() == 1 ? true : false;

            mCateAddReq.setIsEnabled(mCategoryBean.getIsEnabled());
            mIvStart.setSelected(mIsEnabled);

            String remark = StringUtils.isEmptyInit(mCategoryBean.getRemark());
            mEtCateRemark.setText(remark);

            // The request carries the category id only in edit mode. onSave sends both modes
            // through the same presenter call.
            mCateAddReq.setItemCategoryId(mCategoryBean.getItemCategoryId() + "");
            mCateAddReq.setIsEnabled(mCategoryBean.getIsEnabled());
        }
    }

    private void onSave() {
        String cateName = mEtCateName.getText().toString().trim();
        // Only the name is required. The sort index and the remark may be empty, and the sort is
        // sent exactly as typed.
        if (StringUtils.isEmpty(cateName)) {
            ToastUtils.shortToast(this, "请输入分类名称");
            return;
        }

        String cateIndex = mEtCateIndex.getText().toString().trim();
        String remark = mEtCateRemark.getText().toString().trim();

        mCateAddReq.setItemCategoryName(cateName);
        mCateAddReq.setItemCategorySort(cateIndex);
        mCateAddReq.setRemark(remark);

        /**
         * 新增项目分类
         */
        mPresenter.addProjectCate(mCateAddReq);
    }


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ProjectCateAddPresenterImpl(this, new ProjectCateAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cate_add;
    }

    @Override
    protected void initData() {
        // Missing keys fall back to operType 0 (add), cateLevel 1 and parentId 0.
        Bundle bundle = getIntent().getExtras();
        mOperType = bundle.getInt("operType", 0);
        //获取当前操作的分类级别
        mOperLevel = bundle.getInt("cateLevel", 1);

        if (mOperType == 1) {
            mTitlebar.setTitle("编辑分类");
            //获取当前操作的分类实体对象
            mCategoryBean = ((ProjectCategoryBean) bundle.getSerializable("cateBean"));
        } else {
            mTitlebar.setTitle("新增分类");
        }

        mCateAddReq = new ProjectCateAddReq();
        mParentId = bundle.getInt("parentId");

        if (mOperType == 1) {
            initEditData();
        } else {
            //默认启用
            mCateAddReq.setIsEnabled(mIsEnabled ? 1 : 0);
            mIvStart.setSelected(mIsEnabled);
        }
        //设置父分类id
        mCateAddReq.setParentCategoryId(mParentId + "");
    }

    @Override
    protected void fillUserInfo() {
        // Relies on mCateAddReq already having been created in initData.
        mCateAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mCateAddReq.setUserId(SharedPreferencesUtils.getUserId());
    }

    @Override
    public void onAddCateSuccess() {
        // Two events are posted, one for each list that shows categories, before finish closes the
        // screen.
        ToastUtils.shortToast(this, mOperType == 1 ? "编辑成功！" : "新增成功！");

        //更新项目云分类
        EventBus.getDefault().post(new AllEvent.ProjectCateCloudAddEvent());

        //更新项目分类
        EventBus.getDefault().post(new AllEvent.ProjectCateListEvent());

        finish();
    }

    @OnClick({R.id.iv_start, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // Flips the flag and writes it to both the request and the icon so the two cannot
                // drift apart.
                mIsEnabled = !mIsEnabled;
                mCateAddReq.setIsEnabled(mIsEnabled ? 1 : 0);
                mIvStart.setSelected(mIsEnabled);
                break;
            case R.id.tv_save:
                onSave();
                break;
        }
    }
}
