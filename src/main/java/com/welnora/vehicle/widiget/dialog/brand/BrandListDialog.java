/*
 * Shows a full-height panel on the right of the screen where the user picks brands from a grouped
 * list, with a column of index keys beside it for jumping through the list. initData must be
 * called after construction. It copies the rows, pre-checks earlier selections, builds the key
 * column, attaches the adapter and installs a group-click handler that toggles a brand's check
 * flag, with at most five checked at once. Tapping commit hands the first checked brand in list
 * order to the registered OnBrandListener and closes the dialog. With no listener set, commit does
 * nothing.
 */
package com.welnora.vehicle.widiget.dialog.brand;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.ui.goods.adapter.BrandFilterListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.widiget.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：品牌选择dialog
 */
public class BrandListDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private RelativeLayout mRlEmpty;
    private TextView mTvEmptyContent;
    private MyExpandableListView mListView;
    private LinearLayout mLlBrandKeys;
    private BrandFilterListAdapter mBrandListAdapter;
    /**
     * Mixed rows: BrandListBean entries are selectable brands, and the click, count and commit
     * loops skip any other object type. The adapter and the handlers read this same list, so a
     * flag changed here shows up after notifyDataSetChanged.
     */
    private List<Object> mBrandDatas = new ArrayList<>();

    /**
     * Height in pixels of one key row, set in initKeysView; the touch handler divides the touch Y
     * by it to find the key under the finger.
     */
    private int mKeyItemHeight;
    private int mLastKeyPos;

    private TextView mTvCancel;
    private TextView mTvCommit;

    private OnBrandListener mOnBrandListener;

    /**
     * Uses the fullDialog style and builds the views at once, so the dialog exists right after
     * construction but shows no rows until initData is called.
     */
    public BrandListDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View mView = View.inflate(mContext, R.layout.dialog_brand_list, null);

        mRlEmpty = (RelativeLayout) mView.findViewById(R.id.rl_list_empty);
        mTvEmptyContent = (TextView) mView.findViewById(R.id.tv_empty_message);
        mTvEmptyContent.setText("暂无相关品牌");
        // Kept hidden until initData knows whether there are any rows.
        mRlEmpty.setVisibility(View.GONE);

        mListView = (MyExpandableListView) mView.findViewById(R.id.lv_brand);
        mListView.setHeaderDividersEnabled(false);
        mListView.setGroupIndicator(null);
        mLlBrandKeys = (LinearLayout) mView.findViewById(R.id.ll_brand_keys);

        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvCommit = (TextView) mView.findViewById(R.id.tv_commit);

        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);

        setContentView(mView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化数据
     *
     * @param allDatas       显示的所有数据
     * @param parentDatas    显示的父品牌数据
     * @param keyDatas       右边key数据
     * @param keyPosDatas    右边key数据对应的下标
     * @param selectBeanList 选中的筛选bean
     */
    public void initData(List<Object> allDatas, List<String> parentDatas, List<String> keyDatas,
                         HashMap<String, Integer> keyPosDatas, List<GoodListFilterBean> selectBeanList) {
        // Rows are appended into the dialog's own list, which the adapter and click handlers then
        // work on.
        mBrandDatas.addAll(allDatas);

        // Pre-checks brands that match the earlier filter selection; skipped when ListUtils
        // reports the selection empty.
        if (!ListUtils.isEmpty(selectBeanList)) {
            GoodsUtils.setSelectBrandStatus(selectBeanList, mBrandDatas);
        }

        // The values in keyPosDatas are used directly as list positions to scroll to when a key is
        // touched.
        initKeysView(keyDatas, keyPosDatas);

        mBrandListAdapter = new BrandFilterListAdapter(mContext, mBrandDatas, parentDatas);
        mListView.setAdapter(mBrandListAdapter);

        // With no rows, the empty message replaces the list and the commit button is hidden, so
        // commit cannot be reached with nothing to pick.
        mRlEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mListView.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);
        mTvCommit.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Only BrandListBean groups toggle; a tap on any other row type changes nothing
                // but is still consumed.
                if (mBrandDatas.get(i) instanceof BrandListBean) {
                    BrandListBean mBean = (BrandListBean) mBrandDatas.get(i);
                    boolean bool = mBean.isIs_check();

                    if (bool) {
                        mBean.setIs_check(false);
                    } else {
                        // Counts checked brands across the whole list, so the limit is five in
                        // total, not per group. Example: with five checked, tapping a sixth shows
                        // a toast and leaves it unchecked; unchecking one first makes room.
                        int mCheckNum = 0;
                        for (int k = 0; k < mBrandDatas.size(); k++) {
                            if (mBrandDatas.get(k) instanceof BrandListBean) {
                                BrandListBean mItemBean = (BrandListBean) mBrandDatas.get(k);
                                if (mItemBean.isIs_check()) {
                                    mCheckNum++;
                                }
                            }
                        }

                        if (mCheckNum < 5) {
                            mBean.setIs_check(true);
                        } else {
                            ToastUtils.shortToast(mContext, "选择不超过5个哦！");
                        }
                    }

                    mBrandListAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the click, so tapping a group never expands or collapses
                // it.
                return true;
            }
        });
    }

    /**
     * 初始化右边列表
     *
     * @param keyDatas    list key数据
     * @param keyPosDatas map 对应的下标
     */
    private void initKeysView(final List<String> keyDatas, final HashMap<String, Integer> keyPosDatas) {
        // 20dp per key, the same fixed height given to each key TextView, so touch Y maps straight
        // to a key index. Example: where 20dp is 40px, a touch at y=130 gives 130/40 = 3, the
        // fourth key.
        mKeyItemHeight = BaseUtils.dp2px(mContext, 20);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mKeyItemHeight);

        for (int i = 0; i < keyDatas.size(); i++) {
            TextView mTv = new TextView(mContext);
            mTv.setLayoutParams(textParams);
            mTv.setText(keyDatas.get(i));
            mTv.setTextSize(12);
            mTv.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            mLlBrandKeys.addView(mTv);
        }

        // Every touch on the key column, moves included, scrolls the list to the key under the
        // finger. The listener keeps the last key so repeated events over the same key don't
        // scroll again.
        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float mY = event.getY();
                int mIndex = (int) (mY / mKeyItemHeight);
                // Ignores touches below the last key. A Y between -1 row and 0 truncates to index
                // 0 and selects the first key.
                if (mIndex > -1 && mIndex < keyDatas.size()) {
                    String key = keyDatas.get(mIndex);
                    if (!key.equals(mLastKey)) {
                        // keyPosDatas must hold an entry for every key; a missing key gives null,
                        // and unboxing that into an int throws.
                        mLastKeyPos = keyPosDatas.get(key);
                        mListView.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                // Consumes every event so the later move events of the same gesture keep arriving
                // here.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * 品牌提交
     */
    private void commit() {
        if (mOnBrandListener != null) {
            BrandListBean mBean = null;
            boolean isCheck = false;
            // Stops at the first checked brand in list order, so only that one is reported even
            // when up to five are checked.
            for (int i = 0; i < mBrandDatas.size(); i++) {
                if (mBrandDatas.get(i) instanceof BrandListBean) {
                    BrandListBean mItemBean = (BrandListBean) mBrandDatas.get(i);
                    if (mItemBean.isIs_check()) {
                        mBean = mItemBean;
                        isCheck = true;
                        break;
                    }
                }
            }

            // With nothing checked, the dialog stays open and prompts the user to pick a brand.
            if (!isCheck) {
                ToastUtils.shortToast(mContext, "请选择一个品牌");
                return;
            }

            if (null != mBean) {
                mOnBrandListener.onBrandCommit(mBean);
            }

            dismiss();
        }
    }

    /**
     * 设置品牌提交点击事件监听
     * @param onBrandListener 监听
     */
    public void setOnBrandListener(OnBrandListener onBrandListener) {
        this.mOnBrandListener = onBrandListener;
    }

    public interface OnBrandListener {

        void onBrandCommit(BrandListBean bean);
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(). The 60dp left padding on the decor
        // view leaves a strip on the left that the right-anchored content does not cover.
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
