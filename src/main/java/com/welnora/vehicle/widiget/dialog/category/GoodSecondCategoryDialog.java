/*
 * Shows a right-anchored, full-screen picker of second-level categories and reports the tapped row
 * to a SecondCateListener, together with the first-level id and name stored by initList. The
 * constructor inflates the layout and wires it once. Rows appear only after initList, which can be
 * called again to swap the list and the title. The adapter's child callback forwards the choice
 * and then dismisses. show() restyles the window each time, after the base show.
 */
package com.welnora.vehicle.widiget.dialog.category;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.ui.goods.adapter.GoodSecondCategoryAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodSecondCategoryDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Backing list for each adapter built in initList. The adapter gets this same instance, so
     * rows keep the order they were given in.
     */
    private List<GoodCategoryBean> mDataList;
    private GoodSecondCategoryAdapter mCategoryAdapter;

    private ListView mListView;
    private TextView mTvCancel;
    private TextView mTvCommit;
    private TextView mTvCateName;

    /**
     * Parent id and name captured by initList and passed back with every selection. A selection
     * therefore reports the parent from the latest initList call.
     */
    private String mFirstCateId;
    private String mFirstCateName;

    private SecondCateListener mSecondCateListener;

    public GoodSecondCategoryDialog(Context context) {
        super(context, R.style.fullDialog);
        mContext = context;
        mDataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_category, null);
        mListView = (ListView) view.findViewById(R.id.listview);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mTvCommit = (TextView) view.findViewById(R.id.tv_commit);

        mTvCateName = (TextView) view.findViewById(R.id.tv_cate_name);
        // Default title until initList supplies a non-empty first-level name.
        mTvCateName.setText("配件分类");

        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);

        setContentView(view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void initList(List<GoodCategoryBean> list, String
            firstCateId, String firstCateName) {
        // The stored id and name go through StringUtils.isEmptyInit, but the title check below
        // tests the raw argument. An empty or null name therefore shows the default title.
        mFirstCateId = StringUtils.isEmptyInit(firstCateId);
        mFirstCateName = StringUtils.isEmptyInit(firstCateName);

        mTvCateName.setText(StringUtils.isEmpty(firstCateName) ? "配件分类" : firstCateName);

        // Replaces, never appends: a second initList call drops the earlier rows and builds a new
        // adapter over the new list. A null list throws here.
        mDataList.clear();
        mDataList.addAll(list);
        mCategoryAdapter = new GoodSecondCategoryAdapter(mContext, mDataList);
        mCategoryAdapter.setCateChildListener(new GoodSecondCategoryAdapter.CateChildListener() {
            @Override
            public void onCateChildSelect(GoodCategoryBean data) {
                // A null row or a missing listener skips the callback, but the dialog still
                // closes. Any tap on a child row ends the picker.
                if (mSecondCateListener != null && data != null) {
                    mSecondCateListener.onSecondCateSelected(data, mFirstCateId, mFirstCateName);
                }
                dismiss();
            }
        });
        mListView.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSecondCateListener(SecondCateListener listener) {
        this.mSecondCateListener = listener;
    }

    public interface SecondCateListener {
        void onSecondCateSelected(GoodCategoryBean data, String firstCateId, String firstCateName);
    }

    @Override
    public void show() {
        super.show();
        // Layout params are read and written after super.show(), so every show reapplies right
        // gravity, full width and height, the animation style and the left padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimationSelect);
        // Left padding is the value BaseUtils.dp2px returns for 60. It makes the content start
        // that far in from the left edge of the full-width window.
        getWindow().getDecorView().setPadding(BaseUtils.dp2px(mContext, 60.0F), 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
