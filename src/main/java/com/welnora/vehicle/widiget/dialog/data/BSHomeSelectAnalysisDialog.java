/*
 * Shows a centered picker of three analysis types. Tapping one reports its index and a fixed label
 * to an OnSelectAnalysis listener and closes the dialog. The close view dismisses without
 * reporting anything, and the confirm view's case does nothing.
 */
package com.welnora.vehicle.widiget.dialog.data;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.BaseUtils;

public class BSHomeSelectAnalysisDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView mTvClose;
    private TextView mTvConfirm;
    private TextView mTvReceive;
    private TextView mTvRadio;
    private TextView mTvRepair;

    private OnSelectAnalysis mOnSelectAnalysis;

    public BSHomeSelectAnalysisDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    protected void initView() {
        setContentView(R.layout.dlg_bs_home_analysis_select);

        int screenHeight = BaseUtils.getScreenHeight(mContext);
        // Height is three fifths of the screen, with the integer division done first. A 1921-pixel
        // screen gives 1921 / 5 = 384, and 384 * 3 = 1152, so the remainder is dropped.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 5 * 3);

        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvReceive = (TextView) findViewById(R.id.tv_receive);
        mTvRadio = (TextView) findViewById(R.id.tv_radio);
        mTvRepair = (TextView) findViewById(R.id.tv_repair);

        mTvClose.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTvReceive.setOnClickListener(this);
        mTvRadio.setOnClickListener(this);
        mTvRepair.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three option views map to indexes 0, 1 and 2 in the order receive, radio, repair.
        // switchType turns each index into its label.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                break;
            case R.id.tv_receive:
                switchType(0);
                break;
            case R.id.tv_radio:
                switchType(1);
                break;
            case R.id.tv_repair:
                switchType(2);
                break;
            default:
                break;
        }
    }

    /**
     * Any index other than 0, 1 or 2 leaves desc empty. The listener is still called with that
     * empty label, and the dialog still closes.
     */
    private void switchType(int index) {
        String desc = "";
        if (index == 0) {
            desc = "接车数";
        } else if (index == 1) {
            desc = "转化率";
        } else if (index == 2) {
            desc = "施工数";
        }

        // With no listener set, the choice is dropped, but the dialog still closes.
        if (mOnSelectAnalysis != null) {
            mOnSelectAnalysis.onSelectAnalysis(index, desc);
        }
        dismiss();
    }

    public void setOnSelectAnalysis(OnSelectAnalysis onSelectAnalysis) {
        this.mOnSelectAnalysis = onSelectAnalysis;
    }

    public interface OnSelectAnalysis {
        void onSelectAnalysis(int index, String desc);
    }
}
