/*
 * Lets the user pick a car series: the list's groups are engine displacements from the
 * "emssionList" intent extra, and each group's children are model years. Opening a new group asks
 * the presenter for that displacement's years, and refreshCarSeriesYearList then shows them.
 * mChildDatas is one child list shared by every group, so it always holds the years of the group
 * last loaded. Tapping a year posts the chosen model on EventBus, plus further events picked by
 * opType, and then closes the activity.
 */
package com.welnora.vehicle.ui.addcar;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.model.carmodel.CarSeriesYearBean;
import com.welnora.vehicle.mvp.contract.addcar.CarSeriesContract;
import com.welnora.vehicle.mvp.datasource.addcar.CarSeriesDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.addcar.CarSeriesPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.CarSeriesListAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 车型选择页面（车系）
 */
public class CarSeriesActivity extends BaseActivity
        implements CarSeriesContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.listview)
    ExpandableListView mListView;

    /**
     * Kept as the contract type so the click handler can call getCarModelYearList; createPresenter
     * hands the same instance to the base class.
     */
    private CarSeriesContract.Presenter mPresenter;
    private CarSeriesListAdapter mAdapter;
    /**
     * Group rows. The adapter is built on this same list instance, so it must be changed in place
     * and not reassigned.
     */
    private List<CarSeriesEmssionBean> mDatas;
    /**
     * Children for the current group only. It is cleared and refilled on each year-list response,
     * and onChildClick reads from it without using groupPosition.
     */
    private List<CarSeriesYearBean> mChildDatas;

    private String mBrandId;
    /**
     * Displacement of the group opened last. It is sent with the year request and reused as the
     * first part of the model label built on child click.
     */
    private String mDisplacement;

    /**
     * Index of the group whose years were last requested; -1 means no group has been opened yet.
     */
    private int mCurrentItemPos = -1;
    private int mLastItemPos = -1;  //记录上个被点击项的下标
    /**
     * Open/closed state of the current group only. It is flipped each time that same group is
     * tapped again.
     */
    private boolean mIsGroupOpen = false;
    private String mBrandName = "";
    private String mCarModelName = "";  //由上一个页面传来

    //区别是从哪个页面跳转过来的（1、扫一扫，2、选择完车型后更新车型tag）
    private int mOpType;

    /**
     * Builds the presenter with this activity as its view and a datasource built from this
     * context, and stores it in mPresenter before returning it.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CarSeriesPresenterImpl(this, new CarSeriesDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_series;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mDatas = new ArrayList<>();
        mChildDatas = new ArrayList<>();

        //初始化获取上一个车型品牌列表带过来的参数
        mBrandId = StringUtils.isEmptyInit(intent.getStringExtra("brandId"));
        mBrandName = StringUtils.isEmptyInit(intent.getStringExtra("brandName"));
        mCarModelName = StringUtils.isEmptyInit(intent.getStringExtra("carModelName"));
        // 1 and 2 pick the extra events posted on child click; 0, the default, posts only the
        // model event.
        mOpType = getIntent().getIntExtra("opType", 0);
        List<CarSeriesEmssionBean> emissionList
                = (List<CarSeriesEmssionBean>) intent.getSerializableExtra("emssionList");


        mTitlebar.setTitle(mBrandName + "-" + mCarModelName);
        // A missing list extra gives an empty list of groups instead of a null.
        mDatas.addAll(emissionList == null ? new ArrayList<CarSeriesEmssionBean>() : emissionList);
        // The adapter gets both list instances, so later in-place changes show after
        // notifyDataSetChanged.
        mAdapter = new CarSeriesListAdapter(this, mDatas, mChildDatas);
        mListView.setAdapter(mAdapter);
        mListView.setGroupIndicator(null);//去掉默认带的箭头

        //父Item点击
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Clears every group's expend flag first, so at most the tapped group stays marked as
            // expanded.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The list is typed to this class, so this check is false only for a null element.
                if (mDatas.get(groupPosition) instanceof CarSeriesEmssionBean) {
                    //更新所有排量的父Item，未点击的条目设定未展开的状态
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i) instanceof CarSeriesEmssionBean) {
                            CarSeriesEmssionBean bean = mDatas.get(i);
                            bean.setExpend(false);
                        }
                    }
                    //点击的不是同一个父条目
                    if (mCurrentItemPos != groupPosition) {
                        // A different group was tapped: it is marked expanded now, but the list
                        // expands it only when refreshCarSeriesYearList receives the years.
                        // Example: tapping group 2 first sets mCurrentItemPos from -1 to 2 and
                        // sends the year request for group 2's displacement.
                        CarSeriesEmssionBean itemBean = mDatas.get(groupPosition);
                        itemBean.setExpend(true);
                        mCurrentItemPos = groupPosition;
                        mIsGroupOpen = true;
                        //同时去请求车系所对应年份列表数据
                        mDisplacement = mDatas.get(mCurrentItemPos).getDisplacement();

                        //车型的显示标识由两部分组成，品牌和车系
                        // 车系的获取有两部分，一部分排量和汽车年份
                        mPresenter.getCarModelYearList(mBrandId, mCarModelName, StringUtils.isEmptyInit(mDisplacement));

                    } else { //点击相同父条目，展开合并
                        // The same group was tapped again: it is collapsed or expanded directly
                        // with the years already in mChildDatas, and no new request is sent.
                        if (mIsGroupOpen) {
                            //关闭当前展开子条目
                            CarSeriesEmssionBean itemBean = mDatas.get(groupPosition);
                            itemBean.setExpend(false);
                            mListView.collapseGroup(mCurrentItemPos);
                        } else {
                            //展开当前收起子条目
                            CarSeriesEmssionBean itemBean = mDatas.get(groupPosition);
                            itemBean.setExpend(true);
                            mListView.expandGroup(mCurrentItemPos);
                        }
                        // Flipped after the branch, so taps on one group alternate: open, close,
                        // open.
                        mIsGroupOpen = !mIsGroupOpen;
                    }
                    // Redraws the rows so the expend flags changed above are shown.
                    mAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the tap, so the list does not run its own expand toggle
                // on top of the manual one above.
                return true;
            }
        });

        /**
         * 子条目点击事件
         */
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Only the year list is indexed, because the shared child list always belongs to the
            // current group.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                //获取到车系车型Id

                String year = mChildDatas.get(childPosition).getYear();
                // Label is the displacement and the year joined by a space, e.g. "1.6L" and "2018"
                // give "1.6L 2018".
                String carModelName = StringUtils.isEmptyInit(mDisplacement) + " " + StringUtils.isEmptyInit(year);
                // Carries brand name, series name, brand id, the chosen year's car id, the label
                // and a fixed 0.
                EventBus.getDefault().post(new AllEvent.GetCarModelEvent(
                        mBrandName, mCarModelName, mBrandId, mChildDatas.get(childPosition).getCarId(), carModelName, 0));
                // Marked OK before finish() so a caller that started this page for a result sees
                // success.
                setResult(RESULT_OK);

                // opType 1 adds the scan-related events; opType 2 sends the car id again for
                // updating the model tag; any other value adds nothing.
                if (mOpType == 1) {
                    EventBus.getDefault().post(new AllEvent.ScanVinEvent());
                    EventBus.getDefault().post(new AllEvent.VinResultEvent());
                } else if (mOpType == 2) { //选择完车型后更新车型tag
                    EventBus.getDefault().post(new AllEvent.MasterSelectCarModel(mChildDatas.get(childPosition).getCarId()));
                }
                finish();
                return true;
            }
        });
    }

    /**
     * Left empty: all setup happens in initView from the intent extras.
     */
    @Override
    protected void initData() {

    }

    /**
     * Called by the presenter with the years for mCurrentItemPos; it replaces the shared child
     * list and then expands that group.
     */
    @Override
    public void refreshCarSeriesYearList(List<CarSeriesYearBean> yearList) {
        mChildDatas.clear();
        mChildDatas.addAll(yearList);
        // The new children must reach the adapter before the group is expanded below.
        mAdapter.notifyDataSetChanged();
        /**
         * 设置二级列表展开，并收起上一次展开的分组
         */
        mListView.expandGroup(mCurrentItemPos);
        // Collapses the group opened before. Example: opening 0 after 2 expands 0, collapses 2 and
        // sets mLastItemPos to 0; on the first load it is still -1, so nothing is collapsed.
        if (mLastItemPos != -1) {
            mListView.collapseGroup(mLastItemPos);
        }
        // Recorded before the current group is scrolled to the top so the next load knows which
        // group to collapse.
        mLastItemPos = mCurrentItemPos;
        //将当前分组置顶
         mListView.setSelectionFromTop(mCurrentItemPos, 0);
    }
}
