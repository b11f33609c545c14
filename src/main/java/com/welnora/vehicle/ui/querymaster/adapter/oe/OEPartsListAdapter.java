/*
 * Renders each OEPartsShowListBean as one row whose cells are built at bind time: every string in
 * the bean's show list is inflated into its own TextView and added to the holder's LinearLayout.
 * When a row's first cell is the literal "零件号", the cells after it become tap-to-copy, putting
 * their text on the clipboard and showing a toast.
 */
package com.welnora.vehicle.ui.querymaster.adapter.oe;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.querymaster.oe.OEPartsShowListBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.ToastUtils;

import java.util.List;

public class OEPartsListAdapter extends RecyclerView.Adapter<OEPartsListAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, and must be non-null because getItemCount reads its size.
     */
    private List<OEPartsShowListBean> mDatas;
    private Context mContext;

    public OEPartsListAdapter(Context context, List<OEPartsShowListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_oepart_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so the cells left by the row previously bound here are removed
        // before new ones are added.
        holder.itemLayout.removeAllViews();
        OEPartsShowListBean oePartsShowListBean = mDatas.get(position);
        List<String> showList = oePartsShowListBean.getShowList();
        if (!ListUtils.isEmpty(showList)) {
            boolean hasPartNum = false;
            for (int i = 0; i < showList.size(); i++) {
                String text = showList.get(i);
                // Only index 0 can set the flag, so a row ["零件号", "A1", "B2"] makes A1 and B2
                // copyable while the header cell itself is not.
                if (i == 0 && "零件号".equals(text)) {
                    hasPartNum = true;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_oeparts_normal_text, null);
                TextView textView = view.findViewById(R.id.tv_text);
                // The tag carries the cell text to the click listener, which reads it back from
                // the view in onClick.
                textView.setTag(text);
                textView.setOnClickListener(i > 0 && hasPartNum ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(tag);
                        ToastUtils.shortToast(mContext, "已复制");
                    }
                } : null);
                textView.setText(text);
                holder.itemLayout.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
