/*
 * Binds the middle level of the category tree inside a row of AllCategoryAdapter. It expands and
 * collapses its own rows and nests an AllThirdCategoryAdapter under any expanded row that has
 * children. Tapping a row with children flips that bean's expand flag and rebinds the list.
 * Tapping a leaf is reported through onItemClick with this adapter's parent id and name. Taps from
 * the nested third level come back through onThridItemClick, which pairs the second-level node's
 * id and name with this adapter's parent values. The expand state is stored on the beans rather
 * than in the adapter.
 */
package com.welnora.vehicle.ui.querymaster.adapter.allcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.util.List;

public class AllSecondCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AllCarCategoryBean> mDataList;
    private ItemCategoryListener mListener;
    private int mLevel;  /* 层级，一级分类为1 */
    private String mParentId;   /* 父级分类Id */
    private String mParentName; /* 父级分类名称  */

    public AllSecondCategoryAdapter(Context context, List<AllCarCategoryBean> dataList, int level, String parentId, String parentName) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        mLevel = level;
        // Both parent values pass through StringUtils.isEmptyInit before storage. They are then
        // sent unchanged with every leaf click and every third-level click this adapter raises.
        this.mParentId = StringUtils.isEmptyInit(parentId);
        this.mParentName = StringUtils.isEmptyInit(parentName);
    }

    @Override
    public int getCount() {
        return mDataList.size();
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
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_all_category, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_node_name);
            holder.subList = (NonScrollListView) view.findViewById(R.id.slv_category);
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_category);
            holder.categoryLayout = (LinearLayout) view.findViewById(R.id.ll_category);
            holder.operIcon = (ImageView) view.findViewById(R.id.iv_oper);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        AllCarCategoryBean cateNode = mDataList.get(position);
        holder.titleView.setText(cateNode.getCategoryName());
        // The bean itself is stored on the row, so the click handler acts on the node most
        // recently bound to this possibly recycled view.
        holder.rowLayout.setTag(cateNode);

        // Level 3 gets gray_e4, other levels above 1 get gray_ee, and level 1 or below gets white.
        // At level 2, as when nested under a top level of 1, rows are gray_ee.
        if (mLevel > 1) {
            if (mLevel == 3) {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e4));
            } else {
                holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_ee));
            }
        } else {
            holder.categoryLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        if (cateNode.getHasSubCategory() == 1) {
            holder.operIcon.setImageResource(R.drawable.ic_drop_down2);
        } else {
            holder.operIcon.setImageResource(R.drawable.ic_right_item);
        }
        if (cateNode.isExpend()) {   /* 节点已展开时显示子分类  */
            List<AllCarCategoryBean> subList = cateNode.getSubCategory();

            // An expanded row whose flag is 1 but whose sub-list is null or empty hides its nested
            // list.
            if (cateNode.getHasSubCategory() == 1 && !ListUtils.isEmpty(subList)) {
                // The nested adapter gets the next level, plus this row's node, as a String id and
                // a name, for its own parent values.
                AllThirdCategoryAdapter subCategoryAdapter = new AllThirdCategoryAdapter(mContext, subList,
                        mLevel + 1, cateNode.getCategoryId() + "", cateNode.getCategoryName());
                subCategoryAdapter.setListener(new AllThirdCategoryAdapter.ItemCategoryListener() {
                    @Override
                    public void onItemClick(AllCarCategoryBean dataNode, int level, String categoryId, String categoryName) {
                        if (null != mListener) {
                            // The third level reports this row's node as its parentId and
                            // parentName, which arrive here as categoryId and categoryName, and
                            // this adapter adds its own parent values. With a top level of 1, a
                            // third-level tap reaches the outer listener carrying the top node's
                            // id and name, the second node's id and name, and level 3.
                            mListener.onThridItemClick(dataNode, mParentId, mParentName, categoryId, categoryName, level);
                        }
                    }
                });
                holder.subList.setAdapter(subCategoryAdapter);
                holder.subList.setVisibility(View.VISIBLE);
            } else {
                holder.subList.setVisibility(View.GONE);
            }
        } else {
            // Hidden in the collapsed case too, so a recycled row never shows a nested list left
            // over from an earlier node.
            holder.subList.setVisibility(View.GONE);
        }
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllCarCategoryBean dataNode = (AllCarCategoryBean) v.getTag();
                if (null != dataNode) {
                    // Rows with children toggle in place: flipping the flag and calling
                    // notifyDataSetChanged rebinds this list, and the rebind builds or hides the
                    // nested third-level list. Only rows without children reach the listener, so a
                    // row with children never raises onItemClick.
                    if (dataNode.getHasSubCategory() == 1) {
                        dataNode.setExpend(!dataNode.isExpend());
                        notifyDataSetChanged();
                    } else {
                        if (null != mListener) {
                            mListener.onItemClick(dataNode, mLevel, mParentId, mParentName);
                        }
                    }
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView titleView;
        NonScrollListView subList;
        RelativeLayout rowLayout;
        LinearLayout categoryLayout;
        ImageView operIcon;
    }

    /**
     * onItemClick carries second-level leaves with the owning top node as parent. onThridItemClick
     * carries third-level taps together with both ancestor levels.
     */
    public interface ItemCategoryListener {

        void onItemClick(AllCarCategoryBean dataNode, int level, String parentId, String parentTitle);

        void onThridItemClick(AllCarCategoryBean dataNode, String parentId, String parentName, String categoryId, String categoryName, int level);
    }

    public void setListener(ItemCategoryListener listener) {
        this.mListener = listener;
    }
}
