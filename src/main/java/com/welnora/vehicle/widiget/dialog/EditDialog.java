/*
 * Shows two options, edit and delete, in a full-width dialog and reports which one was tapped.
 * initView wires both text views to onClick. onClick passes the tapped view's id to the
 * DialogClickListener given through setCallBack, then dismisses the dialog.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

public class EditDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvEdit;
    private TextView mTvDelete;

    private DialogClickListener mDialogClickListener;

    private int mType;

    public EditDialog(Context context, int type) {
        super(context);
        mType = type;
    }

    public EditDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dlg_edit);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvEdit = findViewById(R.id.tv_edit);
        mTvDelete = findViewById(R.id.tv_delete);

        mTvEdit.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id;
        // The listener receives R.id.tv_edit or R.id.tv_delete, so callers branch on those same
        // ids. It is called directly, so setCallBack must run before the dialog is shown.
        switch (v.getId()) {
            case R.id.tv_edit:
                id = R.id.tv_edit;
                mDialogClickListener.onClick(id);
                dismiss();
                break;
            case R.id.tv_delete:
                id = R.id.tv_delete;
                mDialogClickListener.onClick(id);
                dismiss();
                break;
        }
    }

    public void setCallBack(DialogClickListener listener) {
        mDialogClickListener = listener;
    }


}
