/*
 * Shows a two-level car brand picker: a flat list of sorted section-key headers mixed with brand
 * rows, where opening a brand shows its car sets as children, plus a side index bar for jumping to
 * a section. refreshCarModelList builds mDatas and the header position tables. A brand click asks
 * the presenter for sets, and refreshCarSetList expands that group. A set click asks for series,
 * and refreshCarSeries opens CarSeriesActivity, whose OK result closes this screen. Header rows
 * are kept twice: the loaded positions and backups that resetKeyPos shifts by the open group's
 * child count, which the index bar and floating label read.
 */
package com.welnora.vehicle.ui.addcar;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.carmodel.CarModelBean;
import com.welnora.vehicle.model.carmodel.CarSeriesEmssionBean;
import com.welnora.vehicle.model.carmodel.CarSetListBean;
import com.welnora.vehicle.mvp.contract.addcar.CarModelContract;
import com.welnora.vehicle.mvp.datasource.addcar.CarModelDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.addcar.CarModelPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.CarModelListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CarModelActivity extends BaseActivity implements CarModelContract.ViewRenderer {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.listview)
    MyExpandableListView mListView;
    @BindView(R.id.fl_key)
    TextView mFlKey;
    @BindView(R.id.ll_keys)
    LinearLayout mLlKeys;
    @BindView(R.id.tv_key)
    TextView mTvKey;
    @BindView(R.id.fl_car_layout)
    FrameLayout mFlCarLayout;
    @BindView(R.id.view_popup_show)
    View mViewPopupShow;
    private List<String> mKeys;
    /**
     * mKeyPos holds the header rows in mDatas as loaded; mKeyPosBackup holds the same rows shifted
     * down for the children of the currently open group.
     */
    private List<Integer> mKeyPos, mKeyPosBackup;
    /**
     * Section key to header row, unshifted in mSelector and shifted in mSelectorBackup.
     */
    private HashMap<String, Integer> mSelector, mSelectorBackup;
    /**
     * Shifted header row to section key, read by the scroll listener to set the floating label.
     */
    private HashMap<Integer, String> mPosSelector;
    private List<String> mCarModels;
    private List<Object> mDatas;
    private CarModelListAdapter mAdapter;
    private int mKeyItemHeight, mLastKeyPos;
    /**
     * -1 means no brand has been opened yet; mChildCount is the number of child rows shown under
     * the open group.
     */
    private int mCurrentItemPos = -1, mChildCount, mLastItemPos = -1, mOpType;
    private boolean mIsGroupOpen = false;

    /**
     * Request code that ties CarSeriesActivity's result to onActivityResult.
     */
    private static int CODE_CAR_SERIES = 101;
    private String mChildUrl = "";
    private boolean isTouchScrolling;
    private boolean isJumping = false;

    private CarModelContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CarModelPresenterImpl(this, new CarModelDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_model;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择车型");
        mTvKey.setVisibility(View.GONE);
        // Passed on unchanged to CarSeriesActivity; it is 0 when the extra is absent.
        mOpType = getIntent().getIntExtra("opType", 0);
    }

    @Override
    protected void initData() {
        //实例化相关的对象参量
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>();
        mDatas = new ArrayList<>();
        mCarModels = new ArrayList<>();
        mAdapter = new CarModelListAdapter(this, mDatas, mCarModels);
        mSelector = new HashMap<>();

        // The result arrives through refreshCarModelList, which fills mDatas and builds the index
        // bar.
        mPresenter.getCarModelList();

        mListView.setHeaderDividersEnabled(false);
        mListView.setAdapter(mAdapter);
        mListView.setGroupIndicator(null);
        //第一级点击事件
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int position, long l) {
                mFlKey.setVisibility(View.VISIBLE);
                // Only brand rows react. A click on a section header still shows the label, and
                // returning true keeps the list from expanding that header.
                if(mDatas.get(position) instanceof CarModelBean){
                    for(int i= 0;i<mDatas.size();i++){
                        if(mDatas.get(i) instanceof CarModelBean){
                            ((CarModelBean)mDatas.get(i)).setExpend(false);
                        }
                    }
                    //不是上次点击的item 新展开
                    if(mCurrentItemPos != position){
                        ((CarModelBean)mDatas.get(position)).setExpend(true);
                        mCurrentItemPos = position;
                        mIsGroupOpen = true;
                    }else{//上次点击的item  需要判断组是收起还是展开状态
                        if(mIsGroupOpen){//打开状态
                            ((CarModelBean)mDatas.get(position)).setExpend(false);
                            // A collapse passes 0 to resetKeyPos, which puts every header back at
                            // its loaded row; reopening passes the cached set count, so later
                            // headers shift down again.
                            mChildCount = 0;
                            mListView.collapseGroup(mCurrentItemPos);//收起
                        } else {//收起状态
                            ((CarModelBean)mDatas.get(position)).setExpend(true);
                            mChildCount = mCarModels.size(); //点击后的二级项数量
                            mListView.expandGroup(mCurrentItemPos);
                        }
                        mIsGroupOpen = !mIsGroupOpen;
                        mLastItemPos = mCurrentItemPos;
                        int itemPosition = mCurrentItemPos - 1;
                        //设置预置
                        mListView.setSelectionFromTop(position, 0);
                        mAdapter.notifyDataSetChanged();
                        //重置关键字位置
                        resetKeyPos(mCurrentItemPos, mChildCount);
                        return true;
                    }
                    // Reached only for a newly chosen brand. The group is not expanded here but in
                    // refreshCarSetList once the sets arrive, which expands mCurrentItemPos.
                    CarModelBean itemBean = (CarModelBean)mDatas.get(mCurrentItemPos);
                    if(itemBean != null){
                        //请求品牌可选择型号
                        mPresenter.getCarSetList(itemBean);
                    }
                    return true;
                }
                return true;
            }
        });
        //第二级点击事件
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int gPos, int cPos, long l) {
                // isJumping blocks further child clicks from starting another series request until
                // refreshCarSeries clears it.
                if(!isJumping){
                    isJumping = true;
                    CarModelBean bean = (CarModelBean)mDatas.get(gPos);
                    if(bean != null){
                        mPresenter.getCarSeriesList(bean.getId(), mCarModels.get(cPos));
                    }
                    // Brand and set names are kept in fields so refreshCarSeries can pass them to
                    // the next screen.
                    mBrandName = bean.getTitle();
                    mBrandId = bean.getId();
                    mCarModelName = mCarModels.get(cPos);
                }
                return true;
            }
        });
        //列表滚动监听
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;
            private boolean isDown = false;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // isDown is true while the first visible row index falls, i.e. the list moves back
                // toward its top; it keeps its value when the index is unchanged.
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    isDown = false;
                 }
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    isDown = true;
                }
                mLastFirstVisibleItem = firstVisibleItem;
                // While the index bar is being dragged, its touch handler sets the label itself,
                // so scroll updates are skipped.
                if (isTouchScrolling)
                    return;
                // Moving forward, the label changes only when a header row becomes the first
                // visible row.
                if (!isDown) {
                    if (mPosSelector.containsKey(firstVisibleItem)) {
                        mFlKey.setText(mPosSelector.get(firstVisibleItem));
                        mLastKeyPos = firstVisibleItem ;
                    }
                } else {
                    if (firstVisibleItem < mLastKeyPos) {
                        // Moving back above the current header, the label falls to the header
                        // before it. With headers at 0, 5 and 12 and mLastKeyPos 12, reaching row
                        // 11 gives index 2 - 1 = 1 and the label of row 5; a negative index is
                        // clamped to 0.
                        int lastIndex = mKeyPosBackup.indexOf(mLastKeyPos) - 1;
                        lastIndex = lastIndex < 0 ? 0 : lastIndex;
                        int positon = mKeyPosBackup.get(lastIndex);
                        mFlKey.setText(mPosSelector.get(positon));
                        mLastKeyPos = positon;
                    }
                }
            }
        });
    }

    private void findKeyInList() {
        // Records the index in mDatas of every String header. The Backup copies and mPosSelector
        // are later shifted by resetKeyPos, while mSelector and mKeyPos keep the loaded positions.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i) instanceof String) {
                String key = mDatas.get(i).toString();
                mSelector.put(key, i);
                mSelectorBackup.put(key, i);
                mPosSelector.put(i, key);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }

    private void initKeysView() {
        mFlKey.setVisibility(View.VISIBLE);
        // Each key row has a fixed 20dp height, so a touch Y divided by this height gives the
        // key's index.
        mKeyItemHeight = BaseUtils.dp2px(this, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mKeyItemHeight);

        for (int i = 0; i < mKeys.size(); i++) {
            TextView t = new TextView(this);
            t.setLayoutParams(params);
            t.setText(mKeys.get(i));
            t.setTextSize(12);
            t.setTextColor(getResources().getColor(R.color.gray_66));
            mLlKeys.addView(t);
        }
        mLlKeys.setOnTouchListener(new View.OnTouchListener() {
            private String key0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    this.key0 = null;
                }
                // With a 60px row height, a touch at y=130 gives pos 2, the third key. Positions
                // outside the keys change no label, but the action still updates the drag state
                // below.
                int pos = (int) (event.getY() / mKeyItemHeight);
                if (pos > -1 && pos < mKeys.size()) {
                    String key = mKeys.get(pos);
                    mTvKey.setText(key);
                    mFlKey.setText(key);
                    // key0 makes the list jump only when the finger reaches a different key; it
                    // resets on ACTION_DOWN so a new press on the same key jumps again. The target
                    // row comes from mSelectorBackup, so it already includes the open group's
                    // children.
                    if (!key.equals(this.key0)) {
                        mLastKeyPos = mSelectorBackup.get(key);
                        mListView.setSelectionFromTop(mLastKeyPos, 0);
                        this.key0 = key;
                    }
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // isTouchScrolling mutes the scroll listener's label logic while the
                        // finger is down, and mTvKey shows the current key only during the drag.
                        isTouchScrolling = true;
                        mTvKey.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouchScrolling = false;
                        mTvKey.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return true;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CarSeriesActivity is started with CODE_CAR_SERIES; an OK result from it closes this
        // picker too.
        if(resultCode == RESULT_OK && requestCode == CODE_CAR_SERIES ){
            finish();
        }
    }

    @Override
    public void refreshCarModelList(String jsonString) {
        mKeys.clear();
        mDatas.clear();
        mCarModels.clear();

        // Expects a JSON object whose keys are section labels and whose values are arrays of brand
        // objects with id, title and file_name.
        JSONObject obj = JSONObject.parseObject(jsonString);
        Set<String> keys = obj.keySet();
        for (String key : keys) {
            mKeys.add(key.toString());
        }
        // Keys are sorted in natural String order. For example, {"B":[x,y],"A":[z]} flattens to
        // ["A", z, "B", x, y], with headers at rows 0 and 2.
        Collections.sort(mKeys);

        for (int i = 0; i < mKeys.size(); i++) {
            String key = mKeys.get(i);
            mDatas.add(key);
            JSONArray list = obj.getJSONArray(key);
            for (int j = 0; j < list.size(); j++) {
                CarModelBean bean = new CarModelBean();
                JSONObject o = list.getJSONObject(j);
                bean.setId(o.getString("id"));
                bean.setTitle(o.getString("title"));
                bean.setFile_name(o.getString("file_name"));
                bean.setExpend(false);
                mDatas.add(bean);
            }
        }

        findKeyInList();
        mFlKey.setVisibility(View.VISIBLE);
        initKeysView();
        mAdapter.notifyDataSetChanged();
    }

    private String mBrandName = "", mBrandId, mCarModelName = "";

    /**
     * 跳转至车系列表
     * @param list
     */
    @Override
    public void refreshCarSeries(List<CarSeriesEmssionBean> list) {
        // Clearing isJumping here lets the next child click send a new request.
        isJumping = false;
        Intent intent = new Intent(this, CarSeriesActivity.class);
        intent.putExtra("brandName", mBrandName);
        intent.putExtra("brandId", mBrandId);
        intent.putExtra("carModelName", mCarModelName);
        // The cast needs the list to be Serializable; otherwise it throws ClassCastException.
        intent.putExtra("emssionList", (Serializable) list);
        intent.putExtra("opType", mOpType);
        startActivityForResult(intent, CODE_CAR_SERIES);
    }

    @Override
    public void refreshCarSetList(List<CarSetListBean> list) {
        mCarModels.clear();
        for(CarSetListBean bean : list){
            mCarModels.add(bean.getCarSet());
        }
        mChildCount = mCarModels.size();
        mAdapter.notifyDataSetChanged();
        // Only one brand stays expanded: the previous group is collapsed before the new one opens.
        if (mLastItemPos != -1) {
            mListView.collapseGroup(mLastItemPos);
        }
        //展开一个新的二级列，更新相关的间隔和缓存
        mListView.expandGroup(mCurrentItemPos);
        mLastItemPos = mCurrentItemPos;
        //取前一项作为选择器
        int itemPosition = mCurrentItemPos - 1;
        // Scrolls so the row above the chosen brand is at the top, clamped to 0 for the first row.
        itemPosition = itemPosition <0 ? 0 : itemPosition;
        //设置预置
        mListView.setSelectionFromTop(itemPosition, 0);
        //重置关键字位置
        resetKeyPos(mCurrentItemPos, mChildCount);
    }


    /**
     * 展开二级项后 重置所有大于当前二级项的选择器和关键字偏移量项
     */
    public void resetKeyPos(int pos, int add) {
        //不处理二级项序列大于当前展开的二级项
        int lastPos = 0;
        // Finds the last header above pos, which is the section of the opened brand; lastPos stays
        // 0 if none lies above. At least one header is needed, or mKeyPos.get below throws. mKeys
        // and mKeyPos share indexes because headers were added in sorted key order.
        for (int i = 0; i < mKeyPos.size(); i++) {
            if (mKeyPos.get(i) < pos) {
                lastPos = i;
            } else {
                break;
            }
        }
        int offset = mKeyPos.get(lastPos);
        String section = mKeys.get(lastPos);
        //重置选择序列
        Set<String> keys = mSelector.keySet();
        // Shifts are always computed from the unshifted mSelector, so each call replaces the
        // previous shift instead of adding to it. Example: with headers A at 0, B at 3 and C at 7,
        // opening the brand at 4 with 5 sets gives offset 3 and section B, and the backups become
        // A 0, B 3, C 12.
        for (String key : keys) {
            if (key.compareTo(section) > 0) {
                mSelectorBackup.put(key, mSelector.get(key) + add);
            } else {
                mSelectorBackup.put(key, mSelector.get(key));
            }
        }
        //重置关键字选择对应序列
        mPosSelector.clear();
        for (int i = 0; i < mKeyPos.size(); i++) {
            int p = mKeyPos.get(i);
            // Headers after the open section's header move down by add, and mPosSelector is
            // rebuilt keyed by these shifted rows.
            if (p > offset) {
                p += add;
            }
            mKeyPosBackup.set(i, p);
            mPosSelector.put(p, mKeys.get(i));
        }
    }
}
