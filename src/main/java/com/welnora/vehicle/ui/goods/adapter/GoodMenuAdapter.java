/*
 * Binds the list of goods brands to single-text menu rows. Each row's background and text color
 * come from the brand's checked flag. The adapter only reads that flag; toggling it and calling
 * notifyDataSetChanged is up to the code that owns the list.
 */
package com.welnora.vehicle.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;

import java.util.List;

//品牌菜单的适配器
public class GoodMenuAdapter extends BaseAdapter {
	/**
	 * Kept by reference, so the owner's changes to checked flags show on the next refresh.
	 */
	private List<GoodSelectRsp.DataBean.GoodsBrandsBean> list;
	private Context context;

	public GoodMenuAdapter(Context context,List<GoodSelectRsp.DataBean.GoodsBrandsBean> list) {
		super();
		this.list = list;
		this.context=context;

	}


	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// View.inflate with a null root, so the XML root's layout params are not applied.
			convertView = View.inflate(context, R.layout.item_check_menu, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		GoodSelectRsp.DataBean.GoodsBrandsBean menuItem = list.get(position);
		// Both colors are set in each branch because recycled rows would otherwise keep the
		// previous brand's highlight.
		if (menuItem.isChecked()) {
			holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.main_blue));
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.gray_66));
		}

		holder.tv_name.setText(menuItem.getGoodsBrandName());
		return convertView;
	}
	/**
	 * Holds the menu text view so it is looked up once per inflated row.
	 */
	static class ViewHolder {
		private TextView tv_name;
	}
 
}
