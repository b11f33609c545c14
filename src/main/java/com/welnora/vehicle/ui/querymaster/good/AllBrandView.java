/*
 * Shows brands grouped under sorted index keys, with a side strip of keys for jumping and a
 * floating label that names the current group. refreshBrandList parses the JSON reply and flattens
 * it into mBrandDatas, where each key string is followed by its BrandListBean rows. findKeyInList
 * then records where each key sits, and both the strip's touch handler and the list's scroll
 * listener use those maps to move the list and keep the label in step. The isTouchScrolling flag,
 * shared between the two listeners, stops the scroll listener from overwriting the label while a
 * finger is on the strip. Tapping a brand row toggles its check, with at most five checked at
 * once, and getSelectedList returns the checked beans.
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

public class AllBrandView extends LinearLayout {

    private Context mContext;
    private List<String> mKeys;
    /**
     * True from a down or move on the key strip until an up or cancel; while set, the scroll
     * listener leaves the label alone.
     */
    private boolean isTouchScrolling;
    private GoodListFilterBean brandFilterBean;
    /**
     * mKeyItemHeight is the pixel height of one strip row and is used to map a touch y to a key
     * index; mLastKeyPos is the list position of the key the label currently shows.
     */
    private int mKeyItemHeight, mLastKeyPos;
    /**
     * Mixed list that backs the adapter: String header keys, each followed by that key's
     * BrandListBean rows, keys in sorted order.
     */
    private List<Object> mBrandDatas;
    private List<String> mCateModels;
    private View contentView;
    /**
     * List positions of the header keys in ascending order; mKeyPosBackup holds the same values
     * and is what the scroll listener steps back through.
     */
    private List<Integer> mKeyPos;
    private List<Integer> mKeyPosBackup;
    private MyExpandableListView mBrandListView;
    private BrandFilterListAdapter mBrandAdapter;
    /**
     * mPosSelector maps a list position to its key; mSelector and mSelectorBackup map a key to its
     * list position.
     */
    private HashMap<Integer, String> mPosSelector;
    private HashMap<String, Integer> mSelector, mSelectorBackup;


    private TextView fl_brand_key;
    private LinearLayout ll_brand_keys;

    public AllBrandView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AllBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AllBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_all_brand, this);

        ll_brand_keys = (LinearLayout) contentView.findViewById(R.id.ll_brand_keys);
        fl_brand_key = (TextView) contentView.findViewById(R.id.fl_brand_key);
        // Must run before initListener, which hands mBrandAdapter to the list view; the adapter
        // would still be null in the reverse order.
        initBrandValue();
        initListener();
        // Posts an event carrying code 3 once this view is built.
        EventBus.getDefault().post(new AllEvent.GoodCateBrandList(3));
    }

    private void initBrandValue() {
        //左侧边栏-品牌
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<Integer, String>();

        //品牌/产品
        mBrandDatas = new ArrayList<>();
        mCateModels = new ArrayList<>();
        mBrandAdapter = new BrandFilterListAdapter(mContext, mBrandDatas, mCateModels);
        //品牌
        mSelector = new HashMap<String, Integer>();
    }

    /**
     * 设置查询条件
     */
    public void setBrandFilterBean(GoodListFilterBean brandFilterBean) {
        this.brandFilterBean = brandFilterBean;
    }

    /**
     * 设置品牌列表数据
     */
    public void setBrandList(String jsonData) {
        refreshBrandList(jsonData);
    }

    /**
     * 获取选中的品牌
     */
    public List<BrandListBean> getSelectedList() {
        List<BrandListBean> selectedBrandList = new ArrayList<>();
        for (int index = 0; index < mBrandDatas.size(); index++) {
            if ((mBrandDatas.get(index) instanceof BrandListBean)) {
                BrandListBean bean = (BrandListBean) mBrandDatas.get(index);
                if (bean.isIs_check()) {
                    selectedBrandList.add(bean);
                }
            }
        }
        return selectedBrandList;
    }

    /**
     * 设置所有品牌
     */
    public void refreshBrandList(String dataJSON) {
        JSONObject jsonObject = JSON.parseObject(dataJSON);
        int status = jsonObject.getIntValue("status");
        // Lists are cleared and the adapter notified before status is checked, so a failed or
        // empty reply leaves an empty list.
        mKeys.clear();
        mBrandDatas.clear();
        mCateModels.clear();
        mBrandAdapter.notifyDataSetChanged();
        if (status == 1) {
            String data = jsonObject.getString("data");
            if (!StringUtils.isEmpty(data)) {
                // An empty data object returns here without rebuilding the key maps or the strip.
                if ("{}".equals(data))
                    return;
                JSONObject dataResult = jsonObject.getJSONObject("data");
                Iterator<String> keys = dataResult.keySet().iterator();
                String key;
                while (keys.hasNext()) {
                    key = keys.next().toString();
                    mKeys.add(key);
                }

                // Natural String order, so data {"B":[b1],"A":[a1,a2]} yields keys A, B and
                // mBrandDatas ["A", a1, a2, "B", b1].
                Collections.sort(mKeys);
                for (int index_key = 0; index_key < mKeys.size(); index_key++) {
                    key = mKeys.get(index_key);
                    mBrandDatas.add(key);
                    JSONArray brand_list = dataResult.getJSONArray(key);
                    for (int index_brand = 0; index_brand < brand_list.size(); index_brand++) {
                        BrandListBean bean = new BrandListBean();
                        JSONObject itemBrand = brand_list.getJSONObject(index_brand);
                        bean.setGoodsBrandId(itemBrand.getString("id"));
                        bean.setTitle(itemBrand.getString("title"));
                        bean.setFileName(itemBrand.getString("fileName"));
                        // Every rebuilt bean starts unchecked; earlier checks come back only
                        // through the filter bean below.
                        bean.setIs_check(false);
                        mBrandDatas.add(bean);
                    }
                }
                findKeyInList();
                fl_brand_key.setVisibility(View.VISIBLE);
                initKeysView();

                // Re-applies the selection held in the filter bean, so setBrandFilterBean has to
                // be called before data arrives for this to take effect.
                if (brandFilterBean != null) {
                    GoodsUtils.setSelectBrandStatus(brandFilterBean, mBrandDatas);
                }

                // mBrandListView is assigned in initListener, which initView runs before any data
                // can be set.
                mBrandListView.invalidate();
                mBrandAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For ["A", a1, a2, "B", b1] this gives mSelector {A:0, B:3}, mPosSelector {0:A, 3:B} and
     * mKeyPos [0, 3].
     */
    private void findKeyInList() {
        mSelector.clear();
        mSelectorBackup.clear();
        mPosSelector.clear();
        mKeyPos.clear();
        mKeyPosBackup.clear();
        for (int index = 0; index < mBrandDatas.size(); index++) {
            if (mBrandDatas.get(index) instanceof String) {
                String key = mBrandDatas.get(index).toString();
                mSelector.put(key, index);
                mSelectorBackup.put(key, index);
                // 生成Key将对应key的position和key关联
                mPosSelector.put(index, key);
                //存储当前key的position;
                mKeyPos.add(index);
                mKeyPosBackup.add(index);
            }
        }
    }

    private void initKeysView() {
        fl_brand_key.setVisibility(View.VISIBLE);
        // Every strip row gets this fixed height, which is what lets the touch handler turn y into
        // an index by division.
        mKeyItemHeight = BaseUtils.dp2px(mContext, 20);
        LayoutParams subViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        TextView subTextView;
        // Removing the old rows first keeps repeated refreshes from stacking duplicate keys.
        ll_brand_keys.removeAllViews();
        for (int index = 0; index < mKeys.size(); index++) {
            subTextView = new TextView(mContext);
            subTextView.setLayoutParams(subViewParams);
            subTextView.setText(mKeys.get(index));
            subTextView.setTextSize(12);
            subTextView.setTextColor(mContext.getResources().getColor(R.color.black_33));
            ll_brand_keys.addView(subTextView);
        }

        ll_brand_keys.setOnTouchListener(new OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Clearing the last key on each new press makes the first touch jump even when
                    // it lands on the key already shown.
                    mLastKey = null;
                }
                // With 60 px rows, y = 130 gives index 2, the third key; y between -60 and 0
                // truncates to 0, so a small drag above the strip still selects the first key.
                int indexKey = (int) (event.getY() / mKeyItemHeight);
                if (indexKey > -1 && indexKey < mKeys.size()) {
                    String key = mKeys.get(indexKey);
                    fl_brand_key.setText(key);
                    // The list jumps only when the key under the finger changes, so a move within
                    // one row does not re-scroll it.
                    if (!key.equals(mLastKey)) {
                        //更新最后一个KEY的POS
                        mLastKeyPos = mSelectorBackup.get(key);
                        //跳转到指定位置
                        mBrandListView.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isTouchScrolling = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouchScrolling = false;
                        break;
                }
                // Consuming every event keeps the later move and up events coming to this
                // listener.
                return true;
            }
        });
    }

    private void initListener() {
        //品牌/产品列表
        mBrandListView = (MyExpandableListView) contentView.findViewById(R.id.lv_brand);
        mBrandListView.setHeaderDividersEnabled(false);
        mBrandListView.setAdapter(mBrandAdapter);
        // A null indicator hides the expand arrow, since rows here are used as flat items.
        mBrandListView.setGroupIndicator(null);

        // Each entry of mBrandDatas is one group, so groupPosition indexes that list directly;
        // header strings are ignored.
        mBrandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                if (mBrandDatas.get(groupPosition) instanceof BrandListBean) {
                    BrandListBean bean = (BrandListBean) mBrandDatas.get(groupPosition);
                    if (bean.isIs_check()) {
                        bean.setIs_check(false);
                    } else {
                        // Counts checked brands over the whole list; checking is allowed only
                        // while fewer than five are checked, and unchecking is always allowed.
                        int selected_count = 0;
                        for (int index = 0; index < mBrandDatas.size(); index++) {
                            if ((mBrandDatas.get(index) instanceof BrandListBean)) {
                                if (((BrandListBean) mBrandDatas.get(index)).isIs_check()) {
                                    selected_count++;
                                }
                            }
                        }
                        if (selected_count < 5) {
                            bean.setIs_check(true);
                        } else {
                            ToastUtil.show(mContext, "选择不超过5个哦！");
                        }
                    }
                    mBrandAdapter.notifyDataSetChanged();
                }
                // Returning true stops the default expand or collapse of the group.
                return true;
            }
        });

        //品牌/产品滚动条
        mBrandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;
            private boolean isDown = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Direction comes from comparing the first visible position with the previous one;
                // when they are equal, isDown keeps its last value.
                if (mLastFirstVisibleItem < firstVisibleItem) {//上滑
                    isDown = false;
                }
                if (mLastFirstVisibleItem > firstVisibleItem) {//下滑
                    isDown = true;
                }
                mLastFirstVisibleItem = firstVisibleItem;

                // While the strip is being dragged, its own handler has already set the label.
                if (isTouchScrolling)
                    return;

                // 上滑时第一个可见项若是分组key则显示该key；下滑越过当前key时显示上一个key
                if (!isDown) {
                    // Moving forward, the label changes only when a header is exactly the first
                    // visible row.
                    if (mPosSelector.containsKey(firstVisibleItem)) {
                        fl_brand_key.setText(mPosSelector.get(firstVisibleItem));
                        mLastKeyPos = firstVisibleItem;
                    }
                } else {
                    // Moving back above the shown key steps to the key before it: with key
                    // positions [0, 3, 7], mLastKeyPos 7 and first visible 6, indexOf gives 2,
                    // minus 1 is 1, so the key at position 3 is shown.
                    if (firstVisibleItem < mLastKeyPos) {//当前可见pos小于最后一个有key的Pos
                        int indexKey = mKeyPosBackup.indexOf(mLastKeyPos) - 1;
                        // indexOf returns -1 for a position not in the list, and 0 minus 1 is -1,
                        // so the index is clamped to the first key.
                        if (indexKey < 0) indexKey = 0;
                        int keyPos = mKeyPosBackup.get(indexKey);
                        //上一个有Key的pos
                        fl_brand_key.setText(mPosSelector.get(keyPos));
                        mLastKeyPos = keyPos;
                    }
                }
            }
        });
    }
}
