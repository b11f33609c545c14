package com.welnora.vehicle.widiget.dialog.good;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选商品清单: one line per selected good with its quantity and price. It only shows the list.
 */
public class SelectGoodBillDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvCancel;
    private ListView mListView;

    public SelectGoodBillDialog(Context context, List<GoodSelectRsp.DataBean.PageDataBean> list) {
        super(context);

        List<String> lines = new ArrayList<>();
        for (GoodSelectRsp.DataBean.PageDataBean bean : list) {
            lines.add(bean.getGoodsTitle() + "  x" + bean.getQuantity()
                    + "  ¥" + FloatUtils.formatFloat(bean.getGoodsPrice()));
        }
        mTvTitle.setText("已选商品：" + list.size() + "项");
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_select_bill);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mListView = findViewById(R.id.listview);

        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
