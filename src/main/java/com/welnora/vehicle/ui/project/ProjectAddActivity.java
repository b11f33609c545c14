/*
 * Creates a new service project, or edits an existing one when the launch extra opType is 1. It
 * collects the name, work amount and enabled flag into one ProjectAddReq and sends it through the
 * presenter. The category comes from ProjectCategoryActivity, which posts a
 * SelectProjectCategoryEvent over EventBus. The activity registers with EventBus in initView and
 * unregisters in onBaseDestroy. On success it posts refresh events for other screens and closes
 * itself.
 */
package com.welnora.vehicle.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.ProjectAddReq;
import com.welnora.vehicle.model.project.ProjectListBean;
import com.welnora.vehicle.mvp.contract.project.ProjectAddContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectAddActivity extends BaseActivity implements ProjectAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;
    @BindView(R.id.ll_select_project_type)
    LinearLayout mLlSelectProjectType;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_hours_amount)
    EditText mEtHoursAmount;
    @BindView(R.id.et_project_code)
    EditText mEtProjectCode;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;


    /**
     * Starts false. The single openEnabled call in initData turns it true, so the screen opens
     * with the switch on.
     */
    private boolean mIsEnabled;
    private ProjectAddContract.Presenter mPresenter;

    /**
     * Created in initData and filled step by step: category ids from initProject or the category
     * event, the code from refreshProjectCode, and the name and amount in addProject.
     */
    private ProjectAddReq mProjectAddReq;
    /**
     * Set to 1 for edit mode. Any other value, including the default 0, means add mode.
     */
    private int mOpType;
    /**
     * The list position of the project being edited, sent back unchanged in UpdateProjectEvent.
     */
    private int mPosition;
    private ProjectListBean mProjectListBean;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the typed contract as well, so addProject can call the presenter directly.
        mPresenter = new ProjectAddPresenterImpl(this, new ProjectAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_add;
    }

    @Override
    protected void initView() {
        // The registration is needed to receive SelectProjectCategoryEvent, and it must be paired
        // with the unregister in onBaseDestroy.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("新增服务项目");
        initListener();
    }

    private void initListener() {

    }


    @Override
    protected void initData() {

        mProjectAddReq = new ProjectAddReq();
        mProjectAddReq.setUserId(SharedPreferencesUtils.getUserId());
        mProjectAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        openEnabled();
        Bundle extras = getIntent().getExtras();
        // A missing opType or position extra reads as 0, which selects add mode.
        mOpType = extras.getInt("opType", 0);
        mPosition = extras.getInt("position", 0);
        // Edit mode changes the title and the amount label and prefills the fields from the passed
        // bean.
        if (mOpType == 1) {
            mTitlebar.setTitle("编辑服务项目");
            mTvAmountTip.setText("工时费");
            mProjectListBean = (ProjectListBean) extras.getSerializable("projectBean");
            initProject();

        }
    }

    private void initProject() {
        // Without a bean nothing is prefilled, and the category must then be picked before saving.
        if (mOpType == 1 && mProjectListBean != null) {
            mEtProjectName.setText(mProjectListBean.getItemName());
            mEtHoursAmount.setText(mProjectListBean.getWorkAmount());
            mTvProjectType.setText(mProjectListBean.getItemCategoryFullName());
            mEtProjectCode.setText(mProjectListBean.getItemCode());
            // The first-level id is turned into a string by concatenation, for example 12 becomes
            // "12". The second- and third-level ids are copied as they are.
            mProjectAddReq.setItemCategoryId("" + mProjectListBean.getItemCategoryId());
            mProjectAddReq.setItemSecondCategoryId(mProjectListBean.getSecondCategoryId());
            mProjectAddReq.setItemThirdCategoryId(mProjectListBean.getThirdCategoryId());
            mProjectAddReq.setItemId(mProjectListBean.getItemId() + "");
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddProjectSuccess() {
        // In edit mode the updated bean and its position go out first, so a list can update that
        // row. ProjectManagerUIEvent is posted in both modes before the screen closes.
        if (mOpType == 1 && mProjectListBean != null) {
            EventBus.getDefault().post(new AllEvent.UpdateProjectEvent(mProjectListBean, mPosition));
        }
        EventBus.getDefault().post(new AllEvent.ProjectManagerUIEvent());
        finish();
    }


    private void openEnabled() {
        // Each call flips the flag. For example, false becomes true, the image is shown selected
        // and the request gets isEnabled 1.
        mIsEnabled = !mIsEnabled;
        mIvStart.setSelected(mIsEnabled);
        mProjectAddReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    private void addProject() {
        // Fields are checked in this order: name, category, work amount. The first empty one shows
        // a toast and returns before any request is sent.
        String projectName = mEtProjectName.getText().toString().trim();

        if (StringUtils.isEmpty(projectName)) {
            ToastUtil.show(ProjectAddActivity.this, "请输入项目名称");
            return;
        }
        // The category is checked on the request, not on the label text, since only the event or
        // initProject sets the id.
        String itemCategoryId = mProjectAddReq.getItemCategoryId();
        if (StringUtils.isEmpty(itemCategoryId)) {
            ToastUtil.show(ProjectAddActivity.this, "请选择项目分类");
            return;
        }
        String workAmount = mEtHoursAmount.getText().toString().trim();
        if (StringUtils.isEmpty(workAmount)) {
            ToastUtil.show(ProjectAddActivity.this, "请输入工时费");
            return;
        }

        // The edit bean is updated in place so that the UpdateProjectEvent posted on success
        // carries the new name and amount.
        if (mOpType == 1 && mProjectListBean != null) {
            mProjectListBean.setItemName(projectName);
            mProjectListBean.setWorkAmount(workAmount);
        }

        mProjectAddReq.setItemName(projectName);

        mProjectAddReq.setWorkAmount(workAmount);

        mProjectAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mProjectAddReq.setDiySort("1");
        mProjectAddReq.setRemark("");

        // The result comes back through onAddProjectSuccess, which closes the screen.
        mPresenter.addProject(mProjectAddReq);
    }


    private void selectProject() {
        // No result is expected from this launch; the chosen category arrives as an EventBus
        // event.
        Intent intent = new Intent(this, ProjectCategoryActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectProjectCategoryEvent event) {
        int level = event.getLevel();
        mTvProjectType.setText(event.getCategoryName());
        // The level decides how many ids are kept, and deeper ids are reset to null. For example,
        // picking a level-2 category after a level-3 one clears the old third-level id. Any other
        // level only updates the label.
        if (level == 1) {
            mProjectAddReq.setItemCategoryId(event.getCategoryId());
            mProjectAddReq.setItemSecondCategoryId(null);
            mProjectAddReq.setItemThirdCategoryId(null);
        } else if (level == 2) {
            mProjectAddReq.setItemCategoryId(event.getCategoryId());
            mProjectAddReq.setItemSecondCategoryId(event.getSecondCategoryId());
            mProjectAddReq.setItemThirdCategoryId(null);
        } else if (level == 3) {
            mProjectAddReq.setItemCategoryId(event.getCategoryId());
            mProjectAddReq.setItemSecondCategoryId(event.getSecondCategoryId());
            mProjectAddReq.setItemThirdCategoryId(event.getThirdCategoryId());
        }
    }

    @OnClick({R.id.ll_select_project_type, R.id.iv_start, R.id.tv_save})
    public void onViewClicked(View view) {
        // The three ids come from the @OnClick list, which the generated binding wires to this
        // method.
        switch (view.getId()) {
            case R.id.ll_select_project_type:
                selectProject();
                break;
            case R.id.iv_start:
                openEnabled();
                break;
            case R.id.tv_save:
                addProject();
                break;
        }
    }

    @Override
    public void refreshProjectCode(String projectCode) {
        // The presenter-supplied code is stored only in the request. The code field on screen is
        // not changed here.
        mProjectAddReq.setItemCode(projectCode);
    }
}
