/*
 * Builds a repair order for the car passed in the launching intent. The header shows owner and car
 * details. The user picks service items and, for each item, parts in other screens, which report
 * back through EventBus. Every change rebuilds the order's JSON item list and running subtotal
 * into one shared OpenBillReq. mCurPosition records which item a parts pick or edit targets during
 * the round trip to another screen. Saving or settling first requires choosing a mechanic in a
 * dialog; the mechanic list is fetched from the presenter once and cached, and the presenter's
 * openBill result decides the next screen.
 */
package com.welnora.vehicle.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.order.OpenBillReq;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.mvp.contract.order.OpenBillContract;
import com.welnora.vehicle.mvp.datasource.order.OpenBillDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.OpenBillPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.GoodSelectActivity;
import com.welnora.vehicle.ui.order.adapter.OpenBillProjectListAdapter;
import com.welnora.vehicle.ui.project.ProjectEditActivity;
import com.welnora.vehicle.ui.project.ProjectSelectActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.utils.project.ProjectUtils;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, receiving showMasterList and showBillInfo, and as the adapter's
 * listener for taps on items and their parts.
 */
public class OpenBillActivity extends BaseActivity implements OpenBillContract.ViewRenderer,
        OpenBillProjectListAdapter.ProjectEditListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.slv_project)
    NonScrollListView mSlvProject;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_project_account)
    TextView mTvProjectAccount;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    private OpenBillProjectListAdapter mOpenBillProjectListAdapter;
    /**
     * Selected service items in display order. The adapter holds this same list, so it is changed
     * in place and never reassigned, and adapter positions index straight into it.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mSelectedItemList = new ArrayList<>();
    /**
     * Index in mSelectedItemList of the item targeted by the last part add or edit. It is set
     * before another screen opens and read when that screen's event comes back.
     */
    private int mCurPosition;

    private RepairAddCarRsp.DataBean mAddCarBean;

    /**
     * Filled over the screen's life: ids in initData, orderItems on every showProject call, and
     * remark, type and mechanic at submit.
     */
    private OpenBillReq mOpenBillReq;

    private OpenBillContract.Presenter mPresenter;

    private EditDialog mEditDialog;

    private AssignDialog mAssignDialog;

    /**
     * Cache of mechanics. While it is empty, getDetectId builds the dialog and asks the presenter
     * to load the list.
     */
    private List<MasterListBean> mMasterList;

    private int mOwnerId;
    private String mCarId;

    /**
     * Sum of every item's labour plus its parts' pay amounts, recomputed from zero in showProject.
     */
    private float mOrderAmount;
    private String mOrderItems;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView, so the destroyed screen no longer receives
        // selection events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new OpenBillPresenterImpl(this, new OpenBillDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bill;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("接车开单");
        // The subscription lasts until onBaseDestroy, so events posted by selection or edit
        // screens opened on top of this one still reach the handlers below.
        EventBus.getDefault().register(this);
        //初始化添加的项目列表
        mOpenBillProjectListAdapter = new OpenBillProjectListAdapter(this, mSelectedItemList);
        mOpenBillProjectListAdapter.setProjectEditListener(this);
        mSlvProject.setAdapter(mOpenBillProjectListAdapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        mMasterList = new ArrayList<>();
        mOpenBillReq = new OpenBillReq();
        mOpenBillReq.setUserId(SharedPreferencesUtils.getUserId());
        mOpenBillReq.setStoreId(SharedPreferencesUtils.getStoreId());
        // A launching intent without extras would make bundle null and throw here. A missing
        // infoBean only leaves the header and the request ids unset.
        mAddCarBean = (RepairAddCarRsp.DataBean) bundle.getSerializable("infoBean");
        if (mAddCarBean != null) {
            RepairAddCarRsp.DataBean.OwnerInfoBean ownerInfo = mAddCarBean.getOwnerInfo();
            if (ownerInfo != null) {
                // The owner id is kept as an int for the selection screens and as a string in the
                // request.
                mOwnerId = ownerInfo.getOwnerId();
                mOpenBillReq.setOwnerId(ownerInfo.getOwnerId() + "");
            }
            RepairAddCarRsp.DataBean.StoreCarInfoBean storeCarInfo = mAddCarBean.getStoreCarInfo();
            if (storeCarInfo != null) {
                mCarId = storeCarInfo.getCarId() + "";
                mTvUserName.setText(storeCarInfo.getOwnerName() + "   " + storeCarInfo.getCellphone());
                mTvCarNo.setText(storeCarInfo.getCarNo());
                mTvCarInfo.setText(storeCarInfo.getCarBrandName() + " " + storeCarInfo.getCarModel());
                ImageUtils.showImage(mIvHeadIcon, "", R.drawable.ic_user);
            }

            mOpenBillReq.setStoreCarId(mAddCarBean.getStoreCarId() + "");

            ServiceTypeListBean serviceType = mAddCarBean.getServiceType();
            if (serviceType != null) {
                mOpenBillReq.setServiceType(serviceType.getKey());
            }
        }
    }

    @Override
    public void onAddGoods(int position) {
        // Stored so the SelectGoodEvent that comes back adds the chosen parts to this item.
        mCurPosition = position;
        Intent intent = new Intent(this, GoodSelectActivity.class);
        intent.putExtra("carId", StringUtils.isEmptyInit(mCarId));
        intent.putExtra("carModel", mTvCarInfo.getText().toString().trim());
        intent.putExtra("ownerId", mOwnerId);
        // Parts already attached to this item are sent as exclusion ids to the selection screen.
        if (!ListUtils.isEmpty(mSelectedItemList)) {
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
            if (pageDataBean != null) {
                List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
                if (!ListUtils.isEmpty(orderGoods)) {
                    intent.putExtra("excludeGoodsIds", GoodsUtils.getGoodExcludeIds(orderGoods));
                }
            }
        }
        startActivity(intent);
    }

    @Override
    public void onGoodEdit(int position, int goodPosition) {
        mCurPosition = position;
        // Type 1 makes the dialog act on the part at goodPosition inside item mCurPosition.
        showEditDialog(goodPosition, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.SelectGoodEvent allEvent) {
        List<GoodSelectRsp.DataBean.PageDataBean> list = allEvent.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Merges the parts into the item at mCurPosition, which onAddGoods set. priceUser true is
        // passed on to GoodsUtils.setGoodPrice.
        showGood(list, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodEvent(AllEvent.UpdateOpenBillGoodEvent allEvent) {
        GoodSelectRsp.DataBean.PageDataBean good = allEvent.getGoodBean();
        int position = allEvent.getPosition();
        // The item comes from mCurPosition, which onGoodEdit set; the event's position only
        // selects the part within that item. A part position out of range is ignored.
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
        List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
        if (!ListUtils.isEmpty(orderGoods) && orderGoods.size() > position) {
            GoodSelectRsp.DataBean.PageDataBean pageDataBean1 = orderGoods.get(position);
            pageDataBean1.setQuantity(good.getQuantity());
            pageDataBean1.setGoodsPrice(good.getGoodsPrice());
            pageDataBean1.setPayUnitPrice(good.getPayUnitPrice());
            pageDataBean1.setGoodsAmount(good.getGoodsAmount());
            pageDataBean1.setGoodsPayAmount(good.getGoodsPayAmount());
            // isUpdate true skips merging and only rebuilds the subtotal and request JSON from the
            // edited values.
            showProject(mSelectedItemList, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UpdateOpenBillProjectEvent allEvent) {
        int position = allEvent.getPosition();
        ProjectSelectRsp.DataBean.PageDataBean projectBean = allEvent.getProjectListBean();
        //进行更新
        ProjectSelectRsp.DataBean.PageDataBean dataBean = mSelectedItemList.get(position);
        dataBean.setWorkAmount(projectBean.getWorkAmount());
        dataBean.setItemQuantity(projectBean.getItemQuantity());
        showProject(mSelectedItemList, true);
    }

    @Override
    public void onProjectEdit(int position) {
        mCurPosition = position;
        // Type 0 makes the dialog act on the whole item at this position.
        showEditDialog(position, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectEvent(AllEvent.SelectProjectEvent allEvent) {
        List<ProjectSelectRsp.DataBean.PageDataBean> list = allEvent.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // isUpdate false merges the picked items into the selection. An empty pick returns earlier
        // and leaves everything unchanged.
        showProject(list, false);
    }

    @OnClick({R.id.tv_add_project, R.id.tv_confirm, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_project:
                addProject();
                break;
            case R.id.tv_confirm:
                // 2 settles the order and 1 saves it as a draft. Both pass through mechanic
                // assignment before anything is sent.
                confirmOpenBill(2);
                break;
            case R.id.tv_save:
                confirmOpenBill(1);
                break;
            default:
                break;
        }
    }

    private void addProject() {
        Intent intent = new Intent(this, ProjectSelectActivity.class);
        intent.putExtra("ownerId", mOwnerId);
        if (!ListUtils.isEmpty(mSelectedItemList)) {
            // Items already selected are sent as exclusions to the selection screen.
            intent.putExtra("excludeItemIds", ProjectUtils.getProjectExcludeIds(mSelectedItemList));
        }
        startActivity(intent);
    }

    private void confirmOpenBill(int i) {
        String remark = mEtRemark.getText().toString().trim();
        mOpenBillReq.setStoreRemark(remark);
        //i等于1表示暂存单，否则为结算单
        if (i == 1) {
            mOpenBillReq.setType("save");
        } else {
            mOpenBillReq.setType("settle");
        }
        //开单前先分配维修技师
        getDetectId();
    }

    /**
     * Submission waits for a mechanic, because openBill runs only from the dialog's confirm
     * callback. The first call creates the dialog and requests the mechanic list, and
     * showMasterList then opens the dialog. Later calls reuse that dialog with the cached list.
     */
    private void getDetectId() {
        //判断是否有缓存维修技师的列表
        if (ListUtils.isEmpty(mMasterList)) {
            //进行加载
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean master) {
                    //点击确定直接分配技师和订单进行接单
                    mOpenBillReq.setServerMechanicId(master.getUserId());
                    // Remark, type and orderItems are already in the request, so only the mechanic
                    // id is added before sending.
                    mPresenter.openBill(mOpenBillReq);
                    mAssignDialog.dismiss();
                }
            });
            mPresenter.getMasterList();
            return;
        }
        showMasterDialog();
    }

    /**
     * Type 0 targets the whole item at position; type 1 targets the part at position inside item
     * mCurPosition. Edit opens another screen whose result returns as an UpdateOpenBill event,
     * while delete takes effect at once.
     */
    private void showEditDialog(int position, int type) {
        mEditDialog = new EditDialog(this, type);
        mEditDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_edit:
                        if (type == 0) {
                            // The item and its index are passed to the edit screen, so
                            // UpdateOpenBillProjectEvent can write back to the same slot.
                            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(position);
                            Intent intent = new Intent(OpenBillActivity.this, ProjectEditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("opType", 1);
                            bundle.putInt("position", position);
                            bundle.putSerializable("projectBean", pageDataBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 1) {
                            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
                            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
                            // A part index that no longer exists does nothing instead of throwing.
                            if (ListUtils.isEmpty(orderGoods) || orderGoods.size() <= position) {
                                return;
                            }
                            GoodSelectRsp.DataBean.PageDataBean dataBean = orderGoods.get(position);
                            GoodsUtils.showCheckItemGoodEdit(OpenBillActivity.this, 3, position, dataBean);
                        }
                        break;
                    case R.id.tv_delete:

                        if (type == 0) {
                            //删除项目
                            mSelectedItemList.remove(position);
                        } else if (type == 1) {
                            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
                            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
                            if (ListUtils.isEmpty(orderGoods) || orderGoods.size() <= position) {
                                return;
                            }
                            orderGoods.remove(position);
                        } else {
                            return;
                        }
                        // After the list refresh, showProject recomputes the subtotal and
                        // orderItems, so the removed entry also leaves the request.
                        mOpenBillProjectListAdapter.notifyDataSetChanged();
                        showProject(mSelectedItemList, true);
                        break;
                    default:
                        break;
                }
            }
        });
        mEditDialog.show();
    }

    /**
     * Adds picked parts to item mCurPosition. A null or empty part list takes all of them;
     * otherwise GoodsUtils.goodListFilter merges them. isUpdate true skips the merge and only
     * recomputes.
     */
    private void showGood(List<GoodSelectRsp.DataBean.PageDataBean> list, boolean isUpdate, boolean priceUser) {
        //配件去重
        ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(mCurPosition);
        List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = pageDataBean.getOrderGoods();
        //判断是否需要更新原本的配件列表
        if (!isUpdate) {
            if (orderGoods == null || orderGoods.isEmpty()) {
                if (orderGoods == null) {
                    // A null list is replaced by a new one, which setOrderGoods below attaches to
                    // the item.
                    orderGoods = new ArrayList<>();
                }
                //如果当前项目对应的配件列表就是空，就重新赋值
                orderGoods.addAll(list);
            } else {
                GoodsUtils.goodListFilter(orderGoods, list);
            }
            GoodsUtils.setGoodPrice(orderGoods, priceUser);
            pageDataBean.setOrderGoods(orderGoods);
        }
        showProject(mSelectedItemList, true);
    }


    private void showMasterDialog() {
        // Fills the dialog from the cached list before showing it.
        mAssignDialog.setMasterList(mMasterList, -1);
        mAssignDialog.show();
    }

    /**
     * When isUpdate is false, new items are merged first: all of them go into an empty selection,
     * otherwise they pass through ProjectUtils.projectListFilter. Then orderItems and the subtotal
     * are rebuilt from scratch over every item. An item's total is itemQuantity times workAmount,
     * and its parts add their goodsPayAmount. For example, quantity 2 at 50 with parts paying 30
     * and 20 gives 100 + 50 = 150.
     */
    private void showProject(List<ProjectSelectRsp.DataBean.PageDataBean> list, boolean isUpdate) {
        if (!isUpdate) {
            if (ListUtils.isEmpty(mSelectedItemList)) {
                mSelectedItemList.addAll(list);
            } else {
                ProjectUtils.projectListFilter(mSelectedItemList, list);
            }
        }
        //拼接参数
        mOrderItems = "";
        mOrderAmount = 0.0F;
        JSONArray jsonArray = new JSONArray();
        for (ProjectSelectRsp.DataBean.PageDataBean dataBean : mSelectedItemList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemId", dataBean.getItemId());
            float workAmount = dataBean.getWorkAmount();
            float itemAmount = dataBean.getItemQuantity() * workAmount;
            jsonObject.put("workAmount", workAmount);
            jsonObject.put("itemQuantity", dataBean.getItemQuantity());
            jsonObject.put("totalAmount", itemAmount);

            List<GoodSelectRsp.DataBean.PageDataBean> orderGoods = dataBean.getOrderGoods();
            if (!ListUtils.isEmpty(orderGoods)) {
                float goodsAmount = 0.0F;
                JSONArray jsonArray1 = new JSONArray();
                for (GoodSelectRsp.DataBean.PageDataBean good : orderGoods) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("goodsId", good.getGoodsId());
                    jsonObject1.put("goodsQuantity", good.getQuantity());
                    jsonObject1.put("goodsUnitPrice", good.getGoodsPrice());
                    jsonObject1.put("payUnitPrice", good.getPayUnitPrice());
                    // goodsPayAmount, not goodsAmount, counts toward the subtotal, although both
                    // are sent.
                    float goodAmount = good.getGoodsPayAmount();
                    jsonObject1.put("goodsAmount", good.getGoodsAmount());
                    jsonObject1.put("goodsPayAmount", goodAmount);
                    goodsAmount += goodAmount;
                    jsonArray1.add(jsonObject1);
                }
                jsonObject.put("orderGoods", jsonArray1);
                mOrderAmount += goodsAmount;
            }
            mOrderAmount += itemAmount;
            jsonArray.add(jsonObject);
        }
        // Replaces any earlier orderItems in the request, so the request always matches the list
        // as last shown.
        mOrderItems = jsonArray.toString();
        String account = FloatUtils.formatFloat(mOrderAmount);
        mTvProjectAccount.setText("小计:¥" + account);
        mOpenBillReq.setOrderItems(mOrderItems);
        mOpenBillProjectListAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the created order. It opens the order's detail when the assigned mechanic is the
     * signed-in user, otherwise the order list, and closes this screen in both cases.
     */
    @Override
    public void showBillInfo(OpenBillRsp.DataBean data, String servicePrice) {
        //判断分配的技师是否就是当前用户本人,
        // 判断是否可以跳转到工单详情
        String serverMechanicId = mOpenBillReq.getServerMechanicId();
        // The user id is turned into a string to compare it with the mechanic id held in the
        // request.
        if ((SharedPreferencesUtils.getUserId() + "").equals(serverMechanicId)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderNo", data.getOrderNo());
            startActivity(intent);
        } else {
            startActivity(new Intent(this, OrderManagerActivity.class));
        }
        finish();
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        // Fills the cache, so a later submit skips the fetch and reuses the dialog created in
        // getDetectId.
        mMasterList.clear();
        mMasterList.addAll(list);
        showMasterDialog();
    }
}
