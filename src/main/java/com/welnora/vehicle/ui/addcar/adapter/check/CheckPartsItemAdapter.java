/*
 * Lists the detection items of one category; each row shows the item name and a flow of tags for
 * its checked parts, colored by detection status. Tapping the row or any of its tags starts
 * CheckPartsItemActivity with the item plus the detection id, car id, car model and owner id held
 * by the adapter. The item bound to a row travels through the tag of its click container, which
 * both click paths read back, so a recycled row opens the item it currently shows.
 */
package com.welnora.vehicle.ui.addcar.adapter.check;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.ui.addcar.check.CheckPartsItemActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class CheckPartsItemAdapter extends BaseAdapter {

    private Context context;
    private List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean> mDataList;
    /**
     * Passed through unchanged to the detail screen; car id and model are run through
     * StringUtils.isEmptyInit in the constructor, but detection id and owner id are not.
     */
    private String mDetectId;
    private String mCarId;
    private String mCarModel;
    private int mOwnerId;
    private OnPartItemListener mOnPartItemListener;

    public interface OnPartItemListener {
        void onPartItemClick(CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean itemsBean);
    }

    public CheckPartsItemAdapter(Context context, List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean> dataList, String detectId, String carId, String carModel, int ownerId) {
        this.context = context;
        this.mDataList = dataList;
        mDetectId = detectId;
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
        CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean itemsBean = mDataList.get(position);
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_check_part, null);
            viewHold = new ViewHold();
            viewHold.tvPartName = convertView.findViewById(R.id.tv_part_name);
            viewHold.aflCate = convertView.findViewById(R.id.afl_cate);
            viewHold.llItem = convertView.findViewById(R.id.ll_check_part_item);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.tvPartName.setText(itemsBean.getItemName());
        // Storing the bean on the container, rather than capturing it in the lambda, lets both
        // listeners read whichever item the recycled row was last bound to.
        viewHold.llItem.setTag(itemsBean);
        viewHold.llItem.setOnClickListener(v -> {
            CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean itemsTag = (CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean) v.getTag();
            if (itemsTag != null) {
                showCheckPartItem(itemsTag, mCarId, mCarModel);
            }
        });

        // Old tags are removed first so a recycled row does not keep the parts of the item it
        // showed before; when the new item has no parts the flow stays empty.
        viewHold.aflCate.clearViews();
        List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.CheckPartsBean> checkParts = itemsBean.getCheckParts();
        if (!ListUtils.isEmpty(checkParts)) {
            viewHold.aflCate.setAdapter(new FlowAdapter<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.CheckPartsBean>(checkParts) {
                @Override
                public View getView(int position) {
                    // Each tag inflates a new view on every call; nothing is recycled inside the
                    // flow layout.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_flow_check_list, null);
                    TextView tvCate = view.findViewById(R.id.tv_attr_tag);
                    CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.CheckPartsBean checkPartsBean = checkParts.get(position);
                    // Label is the sub item name, a space, then the checked part, e.g. "Tire" and
                    // "front left" give "Tire front left".
                    String name = checkPartsBean.getSubItemName() + " " + checkPartsBean.getCheckedPart();
                    // Status 1, 2 and 3 pick green, warning and urgent colors for that label; any
                    // other status shows the checked part message instead, in gray.
                    if (checkPartsBean.getDetectStatus() == 1) {
                        tvCate.setText(StringUtils.isEmptyInit(name));
                        tvCate.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (checkPartsBean.getDetectStatus() == 2) {
                        tvCate.setText(StringUtils.isEmptyInit(name));
                        tvCate.setTextColor(context.getResources().getColor(R.color.warning_color));
                    } else if (checkPartsBean.getDetectStatus() == 3) {
                        tvCate.setText(StringUtils.isEmptyInit(name));
                        tvCate.setTextColor(context.getResources().getColor(R.color.urgent_color));
                    } else {
                        tvCate.setText(checkPartsBean.getSubItemName() + " " + checkPartsBean.getCheckedPartMsg());
                        tvCate.setTextColor(context.getResources().getColor(R.color.gray_66));
                    }
                    return view;
                }
            });
            viewHold.aflCate.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    try {
                        // The tag click ignores which tag was hit and opens the whole item, read
                        // from the row container so it matches the current bind; any exception
                        // here is only logged.
                        CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean itemsTag = (CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean) viewHold.llItem.getTag();
                        if (itemsTag != null) {
                            showCheckPartItem(itemsTag, mCarId, mCarModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        return convertView;
    }

    private void showCheckPartItem(CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean itemsBean, String carId, String carModel) {
        // Car id and model come from the parameters while detection id and owner id come from the
        // fields; both callers pass the fields, so the values match.
        Intent intent = new Intent(context, CheckPartsItemActivity.class);
        // The item bean goes in as an extra, so its class must be Serializable or Parcelable for
        // this putExtra call to compile.
        intent.putExtra("detectItemsBean", itemsBean);
        intent.putExtra("detectId", mDetectId);
        intent.putExtra("carId", carId);
        intent.putExtra("carModel", carModel);
        intent.putExtra("ownerId", mOwnerId);
        context.startActivity(intent);
    }

    public void setOnPartItemListener(OnPartItemListener onPartItemListener) {
        mOnPartItemListener = onPartItemListener;
    }

    private static class ViewHold {
        private TextView tvPartName;
        private AutoFlowLayout aflCate;
        private LinearLayout llItem;
    }

}
