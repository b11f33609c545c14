/*
 * Right-side panel that shows a grid of child categories and reports the one the user taps.
 * initList replaces the grid's data and builds a new adapter. The adapter's selection callback
 * forwards the id and name to the CateChildListener and then closes the dialog. The cancel text
 * only closes it. show anchors the full-screen window to the right with a 60dp inset on the left.
 */
package com.welnora.vehicle.widiget.dialog.category;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.yuncategory.CategoryRsp;
import com.welnora.vehicle.ui.goods.adapter.CategoryChildFilterAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.custom.CategoryChildGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件分类Dialog
 */
public class CategoryChildDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private CategoryChildGridView mGridView;
    private TextView mTvCateName;
    private TextView mTvCancel;

    /**
     * Owned by the dialog and handed to each new adapter; initList refills it in place.
     */
    private List<CategoryRsp.DataBean> mDataList = new ArrayList<>();
    private CategoryChildFilterAdapter mCategoryAdapter;

    private CateChildListener mCateChildListener;

    private String mParentCateId;
    private String mParentCateName;

    public CategoryChildDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View mView = View.inflate(mContext, R.layout.dialog_category_child, null);

        mGridView = (CategoryChildGridView) mView.findViewById(R.id.lv_selection);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvCateName = (TextView) mView.findViewById(R.id.tv_cate_name);
        mTvCateName.setText("配件分类");

        mTvCancel.setOnClickListener(this);

        setContentView(mView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化List，筛选item数据
     * @param cateList 数据
     * @param parentCateId 父分类id
     * @param parentCateName 父分类名称
     */
    public void initList(List<CategoryRsp.DataBean> cateList, String parentCateId, String parentCateName) {
        this.mParentCateId = StringUtils.isEmptyInit(parentCateId);
        this.mParentCateName = StringUtils.isEmptyInit(parentCateName);

        // Clears first, so calling initList again shows only the new categories instead of adding
        // them to the old ones.
        mDataList.clear();
        mDataList.addAll(cateList);
        mCategoryAdapter = new CategoryChildFilterAdapter(mContext, mDataList);
        // The adapter reports a tap with the chosen id and name.
        mCategoryAdapter.setCateChildClickListener(new CategoryChildFilterAdapter.CateChildClickListener() {
            @Override
            public void onCateChildSelect(String mCateId, String mCateName) {

                if (mCateChildListener != null) {
                    mCateChildListener.onCateChildSelect(mCateId, mCateName);
                }

                // Closes on every selection, even when no listener is set.
                dismiss();
            }
        });

        mGridView.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 类描述：配件分类监听
     */
    public interface CateChildListener {

        void onCateChildSelect(String cateId, String cateName);
    }

    public void setCateChildListener(CateChildListener listener) {
        this.mCateChildListener = listener;
    }

    @Override
    public void show() {
        // Attributes are applied after super.show() so they act on the window now on screen. Width
        // and height fill the screen, and the decor padding keeps the grid 60dp from the left
        // edge.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimationSelect);// 设置窗口弹出动画

        getWindow().getDecorView().setPadding(BaseUtils.dp2px(mContext, 60), 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
