/*
 * Shows a titled list of text lines in a dialog that spans the window's width, with a cancel view
 * that dismisses it. The constructor fills the title and the list through the views that initView
 * looks up, so those fields must already be set by the time super(context) returns. Subclasses
 * only supply the title and the ready-made lines.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;

import java.util.List;

/**
 * The bill of what is selected: a title and one line per selected item. It only shows the list.
 */
public class SelectBillDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvCancel;
    private ListView mListView;

    public SelectBillDialog(Context context, String title, List<String> lines) {
        super(context);

        mTvTitle.setText(title);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_select_bill);
        // Applied after setContentView: the window takes the full width and only as much height as
        // the list needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mListView = findViewById(R.id.listview);

        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
