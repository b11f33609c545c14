/*
 * Right-side panel listing categories in a ListView and reporting the chosen id and name to a
 * CateListener. initList adds the given categories and attaches a new adapter. The adapter's
 * selection callback forwards the pick and closes the dialog. Cancel closes without reporting
 * anything.
 */
package com.welnora.vehicle.widiget.dialog.category;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.goods.yuncategory.CategoryRsp;
import com.welnora.vehicle.ui.goods.adapter.CategoryFilterAdapter;
import com.welnora.vehicle.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件分类Dialog
 */
public class CategoryDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private ListView mListView;
    private TextView mTvCateName;
    private TextView mTvCancel;
    private TextView mTvCommit;

    /**
     * Created in the constructor; initList appends to it without clearing, so categories from an
     * earlier call stay in the list.
     */
    private List<CategoryRsp.DataBean> mDataList;
    private CategoryFilterAdapter mCategoryAdapter;

    private CateListener mCateListener;

    public CategoryDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
        this.mDataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        View mView = View.inflate(mContext, R.layout.dialog_category, null);

        mListView = (ListView) mView.findViewById(R.id.listview);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvCommit = (TextView) mView.findViewById(R.id.tv_commit);
        mTvCateName = (TextView) mView.findViewById(R.id.tv_cate_name);
        mTvCateName.setText("配件分类");

        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);

        setContentView(mView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化List，筛选item数据
     * @param cateList 数据
     */
    public void initList(List<CategoryRsp.DataBean> cateList) {
        this.mDataList.addAll(cateList);
        mCategoryAdapter = new CategoryFilterAdapter(mContext, mDataList);
        // The adapter reports the picked id and name through its own callback. The dialog passes
        // them on as onCateSelect.
        mCategoryAdapter.setCateChildListener(new CategoryFilterAdapter.CateChildListener() {
            @Override
            public void onCateChildSelect(String mCateId, String mCateName) {

                if (mCateListener != null) {
                    mCateListener.onCateSelect(mCateId, mCateName);
                }

                // Closes on every selection, even when no listener is set.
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
        }
    }

    /**
     * 类描述：配件分类监听
     */
    public interface CateListener {

        void onCateSelect(String cateId, String cateName);
    }

    public void setCateListener(CateListener listener) {
        this.mCateListener = listener;
    }

    @Override
    public void show() {
        // Same right-anchored layout as the other panels: full-screen attributes applied after
        // super.show(), a slide animation style, and a 60dp left inset on the decor view.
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
