package com.welnora.vehicle.widiget.dialog.project;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选项目清单: one line per selected project with its quantity and labour fee. It only shows the
 * list.
 */
public class SelectProjectBillDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvCancel;
    private ListView mListView;

    public SelectProjectBillDialog(Context context, List<ProjectSelectRsp.DataBean.PageDataBean> list) {
        super(context);

        List<String> lines = new ArrayList<>();
        for (ProjectSelectRsp.DataBean.PageDataBean bean : list) {
            lines.add(bean.getItemName() + "  x" + bean.getItemQuantity()
                    + "  工时费：¥" + FloatUtils.formatFloat(bean.getWorkAmount()));
        }
        mTvTitle.setText("已选项目：" + list.size() + "项");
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
