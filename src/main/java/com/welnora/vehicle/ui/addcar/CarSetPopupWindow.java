/*
 * Drop-down popup that shows a list of car-set items in a RecyclerView. The constructor inflates
 * popup_car_set, binds its views and builds an adapter on the field mList. refrshCatSetList copies
 * new items into that same list and notifies the adapter. showPopupWindow anchors the popup under
 * a view only if it is not already showing.
 */
package com.welnora.vehicle.ui.addcar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carmodel.CarSetListBean;
import com.welnora.vehicle.ui.addcar.adapter.CarSetListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSetPopupWindow extends PopupWindow {
    private Context mContext;
    private View contentView;
    /**
     * Returned by ButterKnife.bind and kept here; the popup itself never calls unbind on it.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_item)
    TextView mTvItem;
    @BindView(R.id.rv_car_set)
    RecyclerView mRvCarSet;
    @BindView(R.id.popup_layout)
    LinearLayout mPopupLayout;


    /**
     * The adapter holds this exact instance, so updates must clear and refill it rather than
     * replace the reference.
     */
    private List<CarSetListBean> mList = new ArrayList<>();
    private CarSetListAdapter mCarSetListAdapter;

    public CarSetPopupWindow(Context context) {
        this.mContext = context;
        // The layout is inflated with no parent, so it is attached only through setContentView
        // below.
        contentView = View.inflate(context, R.layout.popup_car_set, null);
        setContentView(contentView);
        // Binding must come before the adapter setup below, which uses mRvCarSet.
        unbinder = ButterKnife.bind(this, contentView);
        PopWindowUtils.initPopopWindow(mContext, this,false);


        mCarSetListAdapter = new CarSetListAdapter(R.layout.item_car_set, mList);
        mRvCarSet.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCarSet.setAdapter(mCarSetListAdapter);
    }

    /**
     * The parameter is also named mList and hides the field, so the field is reached through this.
     * A null argument becomes an empty list, which simply empties the popup.
     */
    public void refrshCatSetList(List<CarSetListBean> mList) {
        mList = mList == null ? new ArrayList<CarSetListBean>() : mList;
        this.mList.clear();
        this.mList.addAll(mList);

        mCarSetListAdapter.notifyDataSetChanged();
    }

    public void showPopupWindow(View view) {
        if (!isShowing()) {
            // Shown only when not already showing, so repeated calls do not show it twice. The x
            // offset is the screen width plus 60.
            showAsDropDown(view, BaseUtils.getScreenWidth(mContext) + 60, 0);
        }
    }

}
