/*
 * Shows the parts drawn in one assembly picture for a vehicle. initData reads the vehicle,
 * category and picture bean from the launching Intent's extras, fills the header views and asks
 * the presenter for the parts list, passing the picture's number. The presenter answers through
 * showPartsList, which copies the rows into mDataList; parseDataList then pivots them into four
 * column beans in mShowList, the list the adapter was built on. The RecyclerView scrolls
 * horizontally, so each adapter item is one column: its title followed by one cell per part.
 * Tapping the picture opens it full size in an image browser.
 */
package com.welnora.vehicle.ui.querymaster;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.oe.OEPartsListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPartsShowListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPicListBean;
import com.welnora.vehicle.mvp.contract.querymaster.OePartsListContract;
import com.welnora.vehicle.mvp.datasource.querymaster.OePartsListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.OEPartsListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.oe.OEPartsListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;
import com.welnora.vehicle.widiget.photo.JBrowseImgActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : OE部件列表
 *              oe : OE零件号
 *              partRemark : 配件备注
 *              partNum : 装配数量
 *              stdPartName : 原厂零件名称
 * </pre>
 */

public class OEPartsActivity extends MasterBaseActivity
        implements View.OnClickListener, OePartsListContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_car_vin)
    TextView mTvCarVin;
    @BindView(R.id.iv_pic)
    EqualSidesImageView mIvPic;
    @BindView(R.id.tv_pic_name)
    TextView mTvPicName;
    @BindView(R.id.tv_cate_name)
    TextView mTvCateName;
    @BindView(R.id.listview)
    RecyclerView mListView;

    /**
     * Kept typed as the contract so initData can call getOePartsList. It is assigned in
     * createPresenter, which the base class uses to obtain the presenter.
     */
    private OePartsListContract.Presenter mPresenter;

    //零配件ID
    private String mCateId;
    //车型VIN
    private String mVin;
    //车型名称
    private String mCarModel;
    //品牌图片
    private String mBrandImage;
    //OE二级分类名称
    private String mCateName;

    //OE装配图数据Bean
    private OEPicListBean mOEPicListBean;

    //列表数据
    private List<OEPartsListBean> mDataList;
    private List<OEPartsShowListBean> mShowList;
    //列表数据-适配器
    private OEPartsListAdapter mListAdapter;
    //装配图ID
    private String mOePicNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This activity is both the view renderer the presenter reports back to and the context
        // for the datasource. The field is stored before returning so later code can reach the
        // typed presenter.
        mPresenter = new OEPartsListPresenterImpl(this, new OePartsListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oepart_info;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("部件列表");
        mTitlebar.setMasterMode();

        // Only the assembly picture listens for clicks; onClick dispatches on the clicked view's
        // id.
        mIvPic.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Expects the Intent to carry a Bundle, as OEPicListActivity builds one with these same
        // keys.
        Bundle bundle = getIntent().getExtras();
        // A missing category id falls back to "0", while the text extras fall back to an empty
        // string.
        mCateId = bundle.getString("cateId", "0");
        // The picture bean may be absent. In that case mOePicNo stays null, no picture is loaded
        // and the header keeps the plain category name.
        mOEPicListBean = (OEPicListBean) bundle.getSerializable("oePicBean");
        mVin = bundle.getString("vin", "");
        mCarModel = bundle.getString("carModel", "");
        mBrandImage = bundle.getString("brandImage", "");
        mCateName = bundle.getString("cateName", "");

        mTvCarInfo.setText(mCarModel);
        mTvCarVin.setText(mVin);
        mTvCateName.setText(mCateName);
        if (!StringUtils.isEmpty(mBrandImage)) {
            Picasso.get().load(mBrandImage).into(mIvBrand);
        }
        if (null != mOEPicListBean) {
            mOePicNo = mOEPicListBean.getPicNo();
            if (!StringUtils.isEmpty(mOEPicListBean.getPicUrl())) {
                Picasso.get().load(mOEPicListBean.getPicUrl()).into(mIvPic);
            } else {
                mIvPic.setImageResource(R.drawable.default_loading_image);
            }
            // Replaces the category text set a few lines above with the picture name plus a usage
            // hint.
            mTvCateName.setText(mOEPicListBean.getPicName() + " 配件列表（左右滑动查看配件全部信息，点击具体零件号可复制）");
            mTvPicName.setText(mOEPicListBean.getPicName() + " （点击放大查看）");
        }

        mDataList = new ArrayList<>();
        mShowList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes each adapter item a vertical column of cells, so several
        // columns sit side by side.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListView.setLayoutManager(manager);
        // The adapter is created over the still-empty mShowList. parseDataList fills that same
        // list instance later and then notifies this adapter.
        mListAdapter = new OEPartsListAdapter(this, mShowList);
        mListView.setAdapter(mListAdapter);

        // Sends the VIN, an empty second argument, the category id and the picture number; the
        // picture number is null when no bean came in.
        mPresenter.getOePartsList(mVin, "", mCateId, mOePicNo);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_pic:
                //点击放大查看
                if (null != mOEPicListBean) {
                    // The browser receives a one-element list holding only this picture's URL,
                    // opened at index 0.
                    ArrayList<String> picListingTop = new ArrayList<>();
                    picListingTop.add(mOEPicListBean.getPicUrl());
                    JBrowseImgActivity.start(this, picListingTop, 0);
                }
                break;
        }
    }

    @Override
    public void showPartsList(List<OEPartsListBean> partsList) {
        // Clearing before addAll replaces the previous rows, so a repeated response does not
        // duplicate parts.
        mDataList.clear();
        mDataList.addAll(partsList);
        parseDataList();
    }

    private void parseDataList() {
        // mShowList is cleared before the emptiness check, but notifyDataSetChanged is only
        // reached inside the non-empty branch.
        mShowList.clear();
        if (!ListUtils.isEmpty(mDataList)) {
            // Always builds exactly four columns. The index i chooses both the column title and
            // which part field fills the cells.
            for (int i = 0; i < 4; i++) {
                OEPartsShowListBean showListBean = new OEPartsShowListBean();
                List<String> showList = new ArrayList<>();
                String title;
                switch (i) {
                    case 0:
                        title = "位置序号";
                        break;
                    case 1:
                        title = "零件号";
                        break;
                    case 2:
                        title = "原厂零件名称";
                        break;
                    default:
                        title = "更多信息";
                        break;
                }
                // The title is cell 0, so part j lands at cell j+1. For example, three parts give
                // each column four strings.
                showList.add(title);

                for (int j = 0; j < mDataList.size(); j++) {
                    OEPartsListBean item = mDataList.get(j);
                    String showStr;
                    if (i == 0) {
                        showStr = item.getOrderNo();
                    } else if (i == 1) {
                        showStr = item.getOe();
                    } else if (i == 2) {
                        showStr = item.getStdPartName();
                    } else {
                        // Merges remark and fitted quantity. Remark "A" with quantity "2" gives
                        // "A,装配数量：2", quantity alone gives "装配数量：2", and neither gives "".
                        String partRemark = item.getPartRemark();
                        String partNum = item.getPartNum();
                        if (!StringUtils.isEmpty(partRemark) && !StringUtils.isEmpty(partNum)) {
                            showStr = partRemark + ",装配数量：" + partNum;
                        } else if (!StringUtils.isEmpty(partRemark)) {
                            showStr = partRemark;
                        } else if (!StringUtils.isEmpty(partNum)) {
                            showStr = "装配数量：" + partNum;
                        } else {
                            showStr = "";
                        }
                    }
                    showList.add(showStr);
                }

                showListBean.setShowList(showList);
                mShowList.add(showListBean);
            }

            mListAdapter.notifyDataSetChanged();
        }
    }

}
