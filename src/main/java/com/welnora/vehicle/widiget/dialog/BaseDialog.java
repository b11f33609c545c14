/*
 * Base for bottom-anchored dialogs in the MyDialog style: the constructor runs a fixed sequence of
 * hooks that subclasses override. The order is initView and initLayout (through initContentView),
 * then window gravity and animation, then initData and initListener. Because the hooks run inside
 * this constructor, a subclass's own field initializers have not yet run when they are called.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.welnora.vehicle.R;

public abstract class BaseDialog extends Dialog {

    public Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        initContentView();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        initData();
        initListener();
    }

    protected void initListener() {

    }

    protected void initData() {

    }

    /**
     * A subclass overriding this replaces the calls to initView and initLayout.
     */
    protected void initContentView() {
        initView();
        initLayout();
    }

    protected void initView() {

    }

    protected void initLayout() {

    }
}
