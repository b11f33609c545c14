/*
 * Shows one row per detection category, each holding a non-scrolling inner list of that category's
 * items filtered by the current check type. On every bind it builds a fresh CheckPartsItemAdapter
 * over the filtered items. It hands that adapter the detection id, car id, car model and owner id
 * kept here, so changed values reach the item rows only at the next getView. setCheckType triggers
 * that rebuild itself; the car and owner setters only update the fields.
 */
package com.welnora.vehicle.ui.addcar.adapter.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱车检测 item
 *
 */
public class CheckPartsAdapter extends BaseAdapter {

    private Context context;
    private List<CarCheckDetailRsp.DataBean.DetectDataBean> mDataList;
    private String mDetectId;
    private String mCarId;
    private String mCarModel;
    private int mOwnerId;
    /**
     * Filter mode for items: 1 keeps all of them, 2 keeps those with checkedStatus 1, 3 keeps
     * those with checkedStatus 0; any other value shows no items.
     */
    private int mCheckType;

    public CheckPartsAdapter(Context context, List<CarCheckDetailRsp.DataBean.DetectDataBean> dataList, String detectId, int checkType, String carId, String carModel, int ownerId) {
        this.context = context;
        this.mDataList = dataList;
        mDetectId = detectId;
        mCheckType = checkType;
        mCarId = StringUtils.isEmptyInit(carId);
        mCarModel = StringUtils.isEmptyInit(carModel);
        mOwnerId = ownerId;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarCheckDetailRsp.DataBean.DetectDataBean detectDataBean = mDataList.get(position);
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_check_cate, null);
            viewHold = new ViewHold();
            viewHold.listView = convertView.findViewById(R.id.lv_parts);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean> items = detectDataBean.getDetectItems();
        // A category with no items clears its inner list and returns the row.
        if (ListUtils.isEmpty(items)) {
            // Clearing the adapter matters because a recycled row could otherwise still show the
            // items of another category.
            viewHold.listView.setAdapter(null);
            return convertView;
        }

        List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean> detectItems = new ArrayList<>();

        // keep only the items matching the selected check type
        for (int i = 0; i < items.size(); i++) {
            CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean detectItemsBean = items.get(i);
            int checkedStatus = detectItemsBean.getCheckedStatus();
            // Example: items with checkedStatus 0, 1, 1 give three rows when the type is 1, two
            // when it is 2, and one when it is 3.
            if ((mCheckType == 3 && checkedStatus == 0) || (mCheckType == 2 && checkedStatus == 1) || mCheckType == 1) {
                detectItems.add(detectItemsBean);
            }
        }

        // A new inner adapter is built on each bind of a non-empty category, so it picks up the
        // current filter and car fields.
        CheckPartsItemAdapter adapter = new CheckPartsItemAdapter(context, detectItems, mDetectId, mCarId, mCarModel, mOwnerId);
        viewHold.listView.setAdapter(adapter);

        return convertView;
    }

    public void setCheckType(int checkType) {
        mCheckType = checkType;
        // Redraws every category so each one rebuilds its inner adapter with the new filter.
        notifyDataSetChanged();
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }

    public void setCarModel(String carModel) {
        mCarModel = carModel;
    }

    public void setOwnerId(int ownerId) {
        mOwnerId = ownerId;
    }

    private static class ViewHold {
        private NonScrollListView listView;
    }

}
