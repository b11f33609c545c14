/*
 * Shows an alphabetically grouped, multi-select brand list with a side index of key letters and a
 * floating label for the current key. refreshBrandList parses a JSON response whose "data" object
 * maps each key to an array of brands, and flattens it into mBrandDatas: a String header per key
 * followed by its BrandListBean rows. findKeyInList then indexes the header positions into the
 * maps and lists that the scroll listener and the index-bar touch listener share. Both listeners
 * write the floating label and mLastKeyPos, and isTouchScrolling keeps the scroll listener from
 * overriding the label while a finger is on the index bar.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.ui.goods.adapter.BrandFilterListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.goods.GoodsUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.MyExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YsjBrandView extends LinearLayout {
    private LinearLayout ll_brand_keys;
    private TextView fl_brand_key;
    private View contentView;
    private MyExpandableListView mBrandListView;

    private BrandFilterListAdapter mBrandAdapter;
    /**
     * Mixed list in which each String is a group header and each BrandListBean is a selectable
     * brand under the nearest header above it.
     */
    private List<Object> mBrandDatas;
    private List<String> mCateModels;
    private OnYsjBrandFilterListener mOnYsjBrandFilterListener;

    private HashMap<String, Integer> mSelector;
    private int mKeyItemHeight;
    private List<String> mKeys;
    /**
     * True between ACTION_DOWN/MOVE and ACTION_UP/CANCEL on the index bar.
     */
    private boolean isTouchScrolling;
    /**
     * List position of the header whose key is currently shown in fl_brand_key.
     */
    private int mLastKeyPos;

    /**
     * Header position to key, the inverse of mSelectorBackup; for data {"A":[a1,a2],"B":[b1]} it
     * holds 0→"A" and 3→"B".
     */
    private HashMap<Integer, String> mPosSelector;
    private List<Integer> mKeyPos;
    private HashMap<String, Integer> mSelectorBackup;
    /**
     * Header positions in ascending order, because findKeyInList scans the list from the start;
     * onScroll relies on that order to step back one header.
     */
    private List<Integer> mKeyPosBackup;
    private Context mContext;
    private GoodListFilterBean brandFilterBean;

    public YsjBrandView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public YsjBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public YsjBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Must run before initListener, which attaches mBrandAdapter to the list view.
     */
    private void initBrandValue() {
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>();
        mBrandDatas = new ArrayList<>();
        mCateModels = new ArrayList<>();
        mBrandAdapter = new BrandFilterListAdapter(mContext, mBrandDatas, mCateModels);
        mSelector = new HashMap<>();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_all_brand, this);
        ll_brand_keys = (LinearLayout) contentView.findViewById(R.id.ll_brand_keys);
        fl_brand_key = (TextView) contentView.findViewById(R.id.fl_brand_key);

        initBrandValue();
        initListener();
        EventBus.getDefault().post(new AllEvent.GoodCateBrandList(2));
    }

    private void initListener() {
        mBrandListView = (MyExpandableListView) contentView.findViewById(R.id.lv_brand);
        mBrandListView.setHeaderDividersEnabled(false);
        mBrandListView.setAdapter(mBrandAdapter);
        //这句用来隐藏原有的扩展指示图标
        mBrandListView.setGroupIndicator(null);
        // Tapping a brand row toggles its check. Unchecking is always allowed, but checking is
        // refused with a toast once five brands are already checked. Header rows are ignored.
        mBrandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (mBrandDatas.get(groupPosition) instanceof BrandListBean) {
                    BrandListBean brandListBean = (BrandListBean) mBrandDatas.get(groupPosition);
                    if (brandListBean.isIs_check()) {
                        brandListBean.setIs_check(false);
                    } else {
                        // Counts across the whole list, not just the tapped group, so the limit of
                        // five applies to the entire selection.
                        int check_num = 0;
                        for (int i = 0; i < mBrandDatas.size(); i++) {
                            if (mBrandDatas.get(i) instanceof BrandListBean) {
                                BrandListBean b = (BrandListBean) mBrandDatas.get(i);
                                if (b.isIs_check()) {
                                    check_num++;
                                }
                            }
                        }
                        if (check_num < 5) {
                            brandListBean.setIs_check(true);
                        } else {
                            ToastUtil.show(mContext, "选择不超过5个哦！");
                        }
                    }
                    mBrandAdapter.notifyDataSetChanged();
                }
                // Returning true consumes every group click, so groups never expand or collapse on
                // tap.
                return true;
            }
        });
        mBrandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;
            private boolean isDown = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // isDown is true when the first visible index went down, for example from 8 to 7;
                // an equal index keeps the previous direction.
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    isDown = false;
                } else if (mLastFirstVisibleItem > firstVisibleItem) {
                    isDown = true;
                }
                mLastFirstVisibleItem = firstVisibleItem;

                // 如果当前是用户触摸状态，被选中的首字母跟着触摸走
                if (isTouchScrolling) {
                    return;
                }

                // When the index goes up, the label changes only if the new first visible item is
                // exactly a header.
                if (!isDown) {
                    if (mPosSelector.containsKey(firstVisibleItem)) {
                        fl_brand_key.setText(mPosSelector.get(firstVisibleItem));
                        mLastKeyPos = firstVisibleItem;
                    }
                } else {
                    // When the index goes down past the current header, the label steps back to
                    // the previous header. With headers at 0, 4 and 9, and mLastKeyPos 9, first
                    // visible 8 gives index 2, then index 1, so position 4 and its key are shown.
                    if (firstVisibleItem < mLastKeyPos) {
                        int pos = mKeyPosBackup.indexOf(mLastKeyPos);
                        // Clamps to the first header; this also covers indexOf returning -1.
                        int last = pos - 1 < 0 ? 0 : pos - 1;
                        pos = mKeyPosBackup.get(last);
                        fl_brand_key.setText(mPosSelector.get(pos));
                        mLastKeyPos = pos;
                    }
                }
            }
        });
    }

    private void initKeysView() {
        fl_brand_key.setVisibility(VISIBLE);
        // One row of the index bar is 20dp high, and the touch handler divides y by this same
        // value.
        mKeyItemHeight = BaseUtils.dp2px(mContext, 20);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, mKeyItemHeight);

        ll_brand_keys.removeAllViews();
        for (int i = 0; i < mKeys.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setText(mKeys.get(i));
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_33));
            ll_brand_keys.addView(textView);
        }

        ll_brand_keys.setOnTouchListener(new View.OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forgetting the last key on a new press lets a tap on the same letter scroll the
                // list again.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mLastKey = null;
                }
                // Maps the touch y to a key row by integer division. At 60px per row, y=130 gives
                // row 2. A small negative y truncates to 0, and rows past the last key are
                // ignored.
                int pos = (int) (event.getY() / mKeyItemHeight);
                if (pos > -1 && pos < mKeys.size()) {
                    String key = mKeys.get(pos);
                    fl_brand_key.setText(key);
                    // Scrolls only when the finger crosses into a different key, so a MOVE within
                    // one row does not reposition the list.
                    if (!key.equals(mLastKey)) {
                        mLastKeyPos = mSelectorBackup.get(key);
                        mBrandListView.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouchScrolling = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        isTouchScrolling = true;
                        break;
                }
                // Consumes every event so that MOVE and UP keep arriving for this view.
                return true;
            }
        });
    }

    /**
     * The lists are cleared and the adapter notified before parsing. A status other than 1, empty
     * data, or "{}" therefore leaves an empty brand list.
     */
    public void refreshBrandList(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        int allCateStatus = jsonObject.getIntValue("status");
        mKeys.clear();
        mBrandDatas.clear();
        mCateModels.clear(); //清除滚动显示区域内容
        mBrandAdapter.notifyDataSetChanged();

        if (allCateStatus == 1) {
            String data = jsonObject.getString("data");
            if (!StringUtils.isEmpty(data)) {
                if ("{}".equals(data)) {
                    return;
                }
                JSONObject jsonData = jsonObject.getJSONObject("data");
                Iterator<String> iter = jsonData.keySet().iterator();
                while (iter.hasNext()) {
                    mKeys.add(iter.next().toString());
                }
                // Keys are sorted in natural String order, so the header order follows that sort
                // and not the JSON key order.
                Collections.sort(mKeys);

                // Builds the flattened list: {"A":[a1,a2],"B":[b1]} becomes ["A", a1, a2, "B",
                // b1], with every brand unchecked.
                for (int key_i = 0; key_i < mKeys.size(); key_i++) {
                    String key = mKeys.get(key_i);
                    mBrandDatas.add(key);
                    JSONArray jsonArray = jsonData.getJSONArray(key);
                    for (int ii = 0; ii < jsonArray.size(); ii++) {
                        BrandListBean bean = new BrandListBean();

                        JSONObject jb = jsonArray.getJSONObject(ii);
                        bean.setGoodsBrandId(jb.getString("id"));
                        bean.setTitle(jb.getString("title"));
                        bean.setFileName(jb.getString("file_name"));
                        bean.setIs_check(false);
                        mBrandDatas.add(bean);
                    }
                }
                findKeyInList();
                fl_brand_key.setVisibility(VISIBLE);
                initKeysView();
                // Hands the stored filter bean and the rebuilt list to
                // GoodsUtils.setSelectBrandStatus only when a filter bean has been set.
                if (brandFilterBean != null) {
                    GoodsUtils.setSelectBrandStatus(brandFilterBean, mBrandDatas);
                }
                mBrandListView.invalidate();
                mBrandAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds all header indexes from mBrandDatas and must follow any change to that list; a
     * header's key maps to its own list position.
     */
    private void findKeyInList() {
        mSelector.clear();
        mSelectorBackup.clear();
        mPosSelector.clear();
        mKeyPos.clear();
        mKeyPosBackup.clear();
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof String) {
                String key = mBrandDatas.get(i).toString();
                mSelector.put(key, i);
                mSelectorBackup.put(key, i);

                mPosSelector.put(i, key);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }

    /**
     * Clears the filter id and name on brandFilterBean and sets type 1, so brandFilterBean must be
     * set first. brandSelectUrl stays empty here, so the listener always receives "品牌".
     */
    private void commitResult() {
        List<BrandListBean> list = new ArrayList<>();
        String brandSelectUrl = "";
        brandFilterBean.setFilterId("");
        brandFilterBean.setFilterName("");
        brandFilterBean.setFilterType(1);

        if (StringUtils.isEmpty(brandSelectUrl)) {
            brandSelectUrl = "品牌";
        }
        if (mOnYsjBrandFilterListener != null) {
            mOnYsjBrandFilterListener.refreshBrandList(brandSelectUrl);
        }
    }

    /**
     * Returns a new list of the checked brands in display order; it is empty when nothing is
     * checked.
     */
    public List<BrandListBean> getSelectedList() {
        List<BrandListBean> list = new ArrayList<>();
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof BrandListBean) {
                BrandListBean b = (BrandListBean) mBrandDatas.get(i);
                if (b.isIs_check()) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    public void setBrandList(String jsonData) {
        refreshBrandList(jsonData);
    }

    /**
     * The bean is read during later refreshes and by commitResult; it is not applied to a list
     * that is already loaded.
     */
    public void setBrandFilterBean(GoodListFilterBean bean) {
        brandFilterBean = bean;
    }

    public void setOnBrandFilterListener(OnYsjBrandFilterListener onYsjBrandFilterListener) {
        this.mOnYsjBrandFilterListener = onYsjBrandFilterListener;
    }

    public interface OnYsjBrandFilterListener {
        void refreshBrandList(String url);
    }

}
