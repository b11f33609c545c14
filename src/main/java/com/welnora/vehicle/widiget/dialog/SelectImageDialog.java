/*
 * Shows a full-width, content-height dialog from dlg_select_upload_image with three text options.
 * The two image options forward the clicked view id to the DialogClickListener given through
 * setCallBack and leave the dialog open, while the cancel option only dismisses it.
 */
package com.welnora.vehicle.widiget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

/**
 * 选择上传图片的方式
 */

public class SelectImageDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvSelectImage;
    private TextView mTvTakeImage;
    private TextView mTvCancel;

    private DialogClickListener mDialogClickListener;

    public SelectImageDialog(Context context) {
        super(context);
    }

    /**
     * All three options point at this dialog's onClick, so the switch there is the one place that
     * routes taps.
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.dlg_select_upload_image);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvSelectImage = findViewById(R.id.tv_select_picture);
        mTvTakeImage = findViewById(R.id.tv_take_photo);
        mTvCancel = findViewById(R.id.tv_cancel_select);

        mTvSelectImage.setOnClickListener(this);
        mTvTakeImage.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_picture:
            case R.id.tv_take_photo:
                // There is no null check on the listener, so setCallBack must be called before
                // either image option is tapped. The caller tells the two options apart by the id
                // passed and decides itself when to dismiss.
                mDialogClickListener.onClick(v.getId());
                break;
            case R.id.tv_cancel_select:
                dismiss();
                break;
        }
    }

    public void setCallBack(DialogClickListener listener) {
        this.mDialogClickListener = listener;
    }
}
