/*
 * Right-side grid panel for third-level categories that remembers its parent category, so the
 * CATE_ALL entry can stand for the parent. initList stores the parent id and name, replaces the
 * data and installs an adapter callback. When the tapped id equals CATE_ALL as text, the listener
 * gets the parent's id and name; otherwise it gets the entry's own. Each selection closes the
 * dialog; cancel closes without reporting.
 */
package com.welnora.vehicle.widiget.dialog.category;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.goods.yuncategory.CateThreeListBean;
import com.welnora.vehicle.ui.goods.adapter.CategoryThirdFilterAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.custom.CategoryChildGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件分类第三层
 */
public class CategoryThirdDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private CategoryChildGridView mGridView;
    private TextView mTvCateName;
    private TextView mTvCancel;

    private List<CateThreeListBean> mDataList = new ArrayList<>();
    private CategoryThirdFilterAdapter mCategoryAdapter;

    private CateThirdListener mCateThirdListener;

    /**
     * Set by initList and handed to the listener in place of the CATE_ALL entry's own id and name.
     */
    private String mParentCateId;
    private String mParentCateName;

    public CategoryThirdDialog(Context context) {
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
    public void initList(List<CateThreeListBean> cateList, String parentCateId, String parentCateName) {
        // Stored as returned by StringUtils.isEmptyInit, so the parent values the listener may
        // later receive are whatever that helper gives back.
        this.mParentCateId = StringUtils.isEmptyInit(parentCateId);
        this.mParentCateName = StringUtils.isEmptyInit(parentCateName);

        // Clears first, so a second initList call replaces the grid contents rather than adding to
        // them.
        mDataList.clear();
        mDataList.addAll(cateList);
        mCategoryAdapter = new CategoryThirdFilterAdapter(mContext, mDataList);
        mCategoryAdapter.setCateThirdListener(new CategoryThirdFilterAdapter.CateThirdListener() {
            @Override
            public void onCateChildSelect(String mCateId, String mCateName) {

                if (mCateThirdListener != null) {
                    // Compares the id as text with CATE_ALL turned into a String. Because equals
                    // is called on the constant, a null id is not an error and falls to the else
                    // branch.
                    if (String.valueOf(BaseConstants.CATE_ALL).equals(mCateId)) {
                        mCateThirdListener.onCateChildSelect(mParentCateId, mParentCateName);
                    } else {
                        mCateThirdListener.onCateChildSelect(mCateId, mCateName);
                    }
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
    public interface CateThirdListener {

        void onCateChildSelect(String cateId, String cateName);
    }

    /**
     * 设置点击监听
     * @param listener 监听
     */
    public void setCateThirdListener(CateThirdListener listener) {
        this.mCateThirdListener = listener;
    }

    @Override
    public void show() {
        // Attributes are applied after super.show() so they take effect on the window now showing.
        // The 60dp decor padding keeps the grid off the left edge.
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
