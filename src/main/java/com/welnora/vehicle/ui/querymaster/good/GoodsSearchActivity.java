/*
 * Runs the goods search screen: the user picks a search kind (keyword, VIN, OE code or factory
 * code) through a dialog and types a value. On submit the value is checked, written to a locally
 * stored history, and passed to GoodsListActivity, after which this screen closes. The history
 * lives in SharedPreferences as one string of records joined by ';', each record being
 * name,type,id,true/false. mHistoryList mirrors that string and feeds the list adapter. Hot words
 * come from the presenter through showHotSearchList and become tappable tags that open the list
 * filtered by category, brand, car model or name, with mGoodListFilterBean carrying the chosen
 * filter along with each request.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.model.querymaster.good.GoodSearchTypeBean;
import com.welnora.vehicle.model.querymaster.good.HotSearchBean;
import com.welnora.vehicle.mvp.contract.querymaster.GoodSearchContract;
import com.welnora.vehicle.mvp.datasource.querymaster.GoodSearchDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.GoodSearchPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.good.SearchHistoryListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.custom.FlowLayout;
import com.welnora.vehicle.widiget.dialog.SelecSearchTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品搜索界面
 */
public class GoodsSearchActivity extends MasterBaseActivity implements GoodSearchContract.ViewRenderer, SearchHistoryListAdapter.OnSearchCopyListener, SelecSearchTypeDialog.OnItemListener {

    @BindView(R.id.rl_search_title)
    RelativeLayout mRlSearchTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    @BindView(R.id.fl_hot_search)
    FlowLayout mFlHotSearch;
    @BindView(R.id.tv_search_key)
    TextView mTvSearchKey;
    @BindView(R.id.titlebar_fl_back)
    FrameLayout mTitlebarFlBack;
    @BindView(R.id.iv_search_img)
    ImageView mIvSearchImg;
    @BindView(R.id.rl_hot_search)
    RelativeLayout mRlHotSearch;
    @BindView(R.id.lv_history_search)
    ListView mLvHistorySearch;
    @BindView(R.id.btn_clear_history)
    Button mBtnClearHistory;
    @BindView(R.id.ll_show_history_list)
    LinearLayout mLlShowHistoryList;
    @BindView(R.id.tv_search_history_null)
    TextView mTvSearchHistoryNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private List<HotSearchBean> mHistoryList;//历史搜索记录列表
    private List<HotSearchBean> mHotList;//热门搜索列表

    /**
     * Choices shown in the search type dialog; their type numbers (3 keyword, 4 VIN, 5 OE code, 6
     * factory code) are what searchCommit and showGoodList branch on.
     */
    private List<GoodSearchTypeBean> mTypeList;
    private SearchHistoryListAdapter mHistoryListAdapter;//历史搜索列表适配器
    /**
     * Assigned in flushHistorySearch and clearHistory; setHistoryList reads it without assigning
     * it, so it depends on flushHistorySearch having run from initData first.
     */
    private SharedPreferences mSp;
    private LayoutInflater mInflater;
    /**
     * Assigned only in createPresenter; initData calls it to request the hot words.
     */
    private GoodSearchContract.Presenter mPresenter;
    //筛选参数
    private GoodListFilterBean mGoodListFilterBean;
    /**
     * Received from the starting intent under "filterCarIdsBean"; stays null when the intent has
     * no extras, and is forwarded to the goods list as received.
     */
    private GoodListFilterBean carIdFilterBean;//传入的车型ID筛选参数

    /**
     * Rebuilt on every tap of the type label.
     */
    private SelecSearchTypeDialog mTypeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_search;
    }

    @Override
    protected void initListeners() {
        // Pressing Enter in the search field submits just like the search button.
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchCommit();
                }
                // Returning false leaves the event unconsumed, so the EditText still gets its
                // default key handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is cast directly, so any other type stored under this key throws
            // ClassCastException.
            carIdFilterBean = (GoodListFilterBean) bundle.getSerializable("filterCarIdsBean");
        }
        // The default filter is type 3 (keyword) with an empty id and name, matching the first
        // choice in the type dialog.
        mGoodListFilterBean = new GoodListFilterBean();
        mGoodListFilterBean.setFilterId("");
        mGoodListFilterBean.setFilterType(3);
        mGoodListFilterBean.setFilterName("");

        mTypeList = new ArrayList<>();
        mTypeList.add(new GoodSearchTypeBean(3, "关键词"));
        mTypeList.add(new GoodSearchTypeBean(4, "VIN"));
        mTypeList.add(new GoodSearchTypeBean(5, "OE码"));
        mTypeList.add(new GoodSearchTypeBean(6, "工厂码"));
        mHotList = new ArrayList<>();
        mInflater = LayoutInflater.from(GoodsSearchActivity.this);
        mHistoryList = new ArrayList<>();
        mHistoryListAdapter = new SearchHistoryListAdapter(GoodsSearchActivity.this, mHistoryList);
        mHistoryListAdapter.setOnSearchCopyListener(this);
        mLvHistorySearch.setAdapter(mHistoryListAdapter);
        // The adapter must already be attached, because flushHistorySearch notifies it and
        // measures its rows.
        flushHistorySearch();
        mPresenter.getSearchHotKey();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodSearchPresenterImpl(GoodsSearchActivity.this, new GoodSearchDatasourceImpl(GoodsSearchActivity.this));
        return mPresenter;
    }

    @OnClick({R.id.btn_search, R.id.titlebar_fl_back, R.id.tv_search_key,R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                searchCommit();
                break;
            case R.id.btn_clear_history:
                clearHistory();
                break;
            case R.id.titlebar_fl_back:
                finish();
                break;
            case R.id.tv_search_key:
                // The chosen item comes back through onSearchTypeSelect.
                mTypeDialog = new SelecSearchTypeDialog(GoodsSearchActivity.this, mTypeList);
                mTypeDialog.setOnItemListener(GoodsSearchActivity.this);
                mTypeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchCopyClick(HotSearchBean searchBean) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies only the record's name to the clipboard, not its type or id.
        cmb.setText(StringUtils.isEmptyInit(searchBean.getSearchName()));
        ToastUtils.shortToast(GoodsSearchActivity.this, "复制成功！");
    }

    @Override
    public void onSearchTypeSelect(GoodSearchTypeBean typeBean) {
        mTvSearchKey.setText(typeBean.getName());
        // The type set here decides the check in searchCommit and which request field showGoodList
        // fills.
        mGoodListFilterBean.setFilterType(typeBean.getType());
    }

    /**
     * 清空历史记录
     */
    private void clearHistory() {
        // Resets the stored string and the in-memory list together, then shows the same
        // empty-state pair of views that flushHistorySearch uses for an empty history.
        mSp = getSharedPreferences("search_history_config", MODE_PRIVATE);//设置成私人信息
        SharedPreferences.Editor editor = mSp.edit();
        editor.putString("search_history", "");
        editor.commit();
        mHistoryList.clear();
        mHistoryListAdapter.notifyDataSetChanged();
        setListViewHeight(mLvHistorySearch);
        mLlShowHistoryList.setVisibility(View.GONE);
        mTvSearchHistoryNull.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新历史搜索记录
     */
    private void flushHistorySearch() {
        mSp = getSharedPreferences("search_history_config", MODE_PRIVATE);//设置成私人信息
        String historyString = mSp.getString("search_history", "");
        // Appends rather than replaces; it is called only from initData, while mHistoryList is
        // still empty.
        mHistoryList.addAll(getListFromHistoryStr(historyString));
        if (BaseUtils.isEmpty(mHistoryList)) {
            mLlShowHistoryList.setVisibility(View.GONE);
            mTvSearchHistoryNull.setVisibility(View.VISIBLE);
        } else {
            mLlShowHistoryList.setVisibility(View.VISIBLE);
            mTvSearchHistoryNull.setVisibility(View.GONE);
            mHistoryListAdapter.notifyDataSetChanged();
            setListViewHeight(mLvHistorySearch);
        }
    }

    /**
     * 从历史搜索字符串里面得到历史搜索列表
     */
    private List<HotSearchBean> getListFromHistoryStr(String history) {
        List<HotSearchBean> list = new ArrayList<>();
        // An empty stored value gives an empty list.
        if (history == "") {
            return list;
        }
        // Example: "abc, , ,false;LSVAB, , ,true" gives two records, the second flagged as VIN. A
        // group that does not split into exactly four parts, such as one whose name contains a
        // comma, is dropped.
        String groupArr[] = history.split(";");
        for (int i = 0; i < groupArr.length; i++) {
            String part[] = groupArr[i].split(",");
            if (part.length == 4) {
                HotSearchBean h = new HotSearchBean();
                h.setSearchName(part[0]);
                h.setSearchType(part[1]);
                h.setSearchId(part[2]);
                // Any text other than "true" reads as false.
                if ("true".equals(part[3])) h.setVin(true);
                else h.setVin(false);
                list.add(h);
            }
        }
        return list;
    }

    /**
     * 搜索提交(将搜索到的消息保存到历史搜索记录列表)
     */
    private void searchCommit() {
        String searchKey = mEtSearch.getText().toString().trim();
        // Empty input after trimming names the missing kind in a toast, e.g. type 5 gives
        // "OE码不能为空". A filter type outside 3 to 6 returns without any message.
        if (StringUtils.isEmpty(searchKey)) {
            String stype = "关键字";
            if (mGoodListFilterBean.getFilterType() == 3) {
                stype = "关键字";
            } else if (mGoodListFilterBean.getFilterType() == 4) {
                stype = "VIN";
            } else if (mGoodListFilterBean.getFilterType() == 5) {
                stype = "OE码";
            } else if (mGoodListFilterBean.getFilterType() == 6) {
                stype = "工厂码";
            } else {
                return;
            }
            ToastUtils.shortToast(this, stype + "不能为空");
        } else {
            // VIN searches need exactly 17 characters after trimming; other lengths show a message
            // and are neither saved nor searched.
            if (mGoodListFilterBean.getFilterType() == 4 && searchKey.length() != 17) {
                ToastUtils.shortToast(GoodsSearchActivity.this, "请输入正确的17位vin码");
            } else {
                // Typed searches store blank placeholders for type and id, and only VIN searches
                // set the VIN flag. A type outside 3 to 6 saves nothing here but still searches.
                if (mGoodListFilterBean.getFilterType() == 3) {
                    setHistoryList(searchKey, " ", " ", false);
                } else if (mGoodListFilterBean.getFilterType() == 4) {
                    setHistoryList(searchKey, " ", " ", true);
                } else if (mGoodListFilterBean.getFilterType() == 5
                        || mGoodListFilterBean.getFilterType() == 6) {
                    setHistoryList(searchKey, " ", " ", false);
                }
                // Runs after the history is saved, because showGoodList finishes this activity.
                showGoodList(searchKey);
            }
        }
    }

    /**
     * 设置历史搜索记录
     *
     * @param searchKey  搜索关键字
     * @param searchType 搜索类型
     * @param searchId   搜索对应的id
     * @param vin        是否是vin码
     */
    private void setHistoryList(String searchKey, String searchType, String searchId, boolean vin) {
        // Merges the new record into the stored string and then updates the list; mSp must already
        // have been set by flushHistorySearch.
        String historyString = mSp.getString("search_history", "");
        HotSearchBean hot = new HotSearchBean();
        hot.setSearchId(searchId);
        hot.setSearchName(searchKey);
        hot.setSearchType(searchType);
        hot.setVin(vin);//是VIN码

        // This text is also the key for spotting duplicates, so the same name with a different
        // type, id or flag counts as a separate record. Example: keyword "brake" gives "brake, ,
        // ,false".
        String infoStr = searchKey + "," + searchType + "," + searchId;
        //真--是vin码
        if (vin) infoStr = infoStr + ",true";
        else infoStr = infoStr + ",false";
        //是否直接将新记录添加到列表头部
        boolean addToTop = true;
        // An empty (or one-character) stored string skips merging: the record is stored alone and
        // placed at the front of the list.
        if (historyString.length() > 1) {
            String groupArr[] = historyString.split(";");
            // With one to nine stored records, a duplicate is moved to the front and the rest keep
            // their order. Example: stored "a, , ,false;b, , ,false" plus new "b, , ,false" gives
            // "b, , ,false;a, , ,false".
            if (groupArr.length >= 1 && groupArr.length <= 9) {
                boolean flag = false;
                int i, repeatIdx = -1;
                for (i = 0; i < groupArr.length; i++) {
                    if (groupArr[i].equals(infoStr)) {
                        repeatIdx = i;
                        flag = true;
                    }
                }
                if (flag) {
                    //先找出匹配项的索引 再取出除索引项外的元素 得到新的历史记录字符串
                    historyString = "";
                    for (i = 0; i < groupArr.length; i++) {
                        if (i != repeatIdx) {
                            historyString += ";" + groupArr[i];
                        }
                    }
                    historyString = infoStr + historyString;
                    addToTop = false;
                } else {
                    // addToTop stays true here, so this merged text is what gets stored, and only
                    // the single new bean is inserted at index 0 instead of parsing the whole
                    // string again.
                    infoStr = infoStr + ";" + historyString;
                }
            } else {
                //只取9条
                boolean flag = false;
                int i, repeatIdx = -1;
                for (i = 0; i < groupArr.length; i++) {
                    if (groupArr[i].equals(infoStr)) {
                        repeatIdx = i;
                        flag = true;
                    }
                }
                if (!flag) {
                    historyString = "";
                    for (i = 0; i < groupArr.length; i++) {
                        if (i < 9) {
                            historyString += ";" + groupArr[i];
                        }
                    }
                } else {
                    historyString = "";
                    for (i = 0; i < groupArr.length; i++) {
                        if (i != repeatIdx) {
                            historyString += ";" + groupArr[i];
                        }
                    }
                }
                historyString = infoStr + historyString;
                addToTop = false;
            }
        }
        // On the addToTop path only one record is new, so it is inserted directly; otherwise the
        // list is parsed again from the merged string so its order matches storage.
        if (addToTop) {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putString("search_history", infoStr);
            editor.commit();
            mHistoryList.add(0, hot);
        } else {
            SharedPreferences.Editor editor = mSp.edit();
            editor.putString("search_history", historyString);
            editor.commit();
            mHistoryList.clear();
            mHistoryList.addAll(getListFromHistoryStr(historyString));
        }
        mHistoryListAdapter.notifyDataSetChanged();
        // The history section may have been hidden by an empty history, so it is shown again here.
        if (!mLlShowHistoryList.isShown())
            mLlShowHistoryList.setVisibility(View.VISIBLE);
        if (mTvSearchHistoryNull.isShown()) mTvSearchHistoryNull.setVisibility(View.GONE);

        setListViewHeight(mLvHistorySearch);
    }

    @Override
    public void showHotSearchList(List<HotSearchBean> datalist) {
        mHotList.clear();
        // Kept because the tag click handlers look up their word by index in this list.
        mHotList.addAll(datalist);
        // Removes the previous tags so a repeated call does not show them twice.
        mFlHotSearch.removeAllViews();
        setHotWordContent(datalist);
    }

    /**
     * 设置热门搜索字段
     *
     * @param list 热词标签名
     */
    private void setHotWordContent(List<HotSearchBean> list) {
        // 12dp converted to pixels, used as both the left and bottom margin of every tag.
        int maging = BaseUtils.dp2px(this, 12.0f);
        for (int i = 0; i < list.size(); i++) {
            TextView hotWord = (TextView) mInflater.inflate(R.layout.item_hot_tag, null);
            hotWord.setText(list.get(i).getSearchName());
            // Each tag stores its index as a string, which the click handler parses back.
            hotWord.setTag("" + i);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = maging;
            lp.bottomMargin = maging;
            hotWord.setLayoutParams(lp);
            hotWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt(v.getTag().toString());
                    // Checked against the current mHotList, which may have been replaced by a
                    // shorter list after this tag was created.
                    if (tag < mHotList.size()) {
                        HotSearchBean hot = mHotList.get(tag);
                        if (hot != null) {
                            // showHotGoodList calls finish(), but that does not leave this method,
                            // so the history write below still happens.
                            showHotGoodList(hot);
                            //将搜索到的消息保存到历史搜索记录列表
                            String searchType = hot.getSearchType();
                            String searchId = hot.getSearchId();
                            // An empty type or id becomes a single space, so a plain hot word
                            // produces the same record text as a typed keyword search and is
                            // treated as a duplicate of it.
                            if (StringUtils.isEmpty(searchType)) {
                                searchType = " ";
                            }
                            if (StringUtils.isEmpty(searchId)) {
                                searchId = " ";
                            }
                            setHistoryList(hot.getSearchName(), searchType, searchId, false);
                        }
                    }
                }
            });
            mFlHotSearch.addView(hotWord);
        }
    }

    /**
     * 显示商品列表
     * @param searchKey 搜索关键字
     */
    private void showGoodList(String searchKey) {
        // Posts a GoodListEvent carrying 0 before opening the list.
        EventBus.getDefault().post(new AllEvent.GoodListEvent(0));
        Intent intent = new Intent(GoodsSearchActivity.this, GoodsListActivity.class);
        GoodListReq goodListReq = new GoodListReq(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getStoreId());
        Bundle bundle = new Bundle();
        // Exactly one request field is filled from the filter type, and the goods type is always
        // "0".
        if (mGoodListFilterBean.getFilterType() == 3) {
            goodListReq.setGoodsName(searchKey);
        } else if (mGoodListFilterBean.getFilterType() == 4) {
            goodListReq.setVin(searchKey);
        } else if (mGoodListFilterBean.getFilterType() == 5) {
            goodListReq.setOeCode(searchKey);
        } else if (mGoodListFilterBean.getFilterType() == 6) {
            goodListReq.setFactoryCode(searchKey);
        }
        goodListReq.setGoodsType("0");
        mGoodListFilterBean.setFilterName(searchKey);
        bundle.putSerializable("reqBean", goodListReq);
        bundle.putSerializable("filterBean", mGoodListFilterBean);
        // The car model filter is forwarded only for non-VIN searches.
        if (mGoodListFilterBean.getFilterType() != 4 && carIdFilterBean != null) {
            //不是vin码时才传递车型ID
            bundle.putSerializable("filterCarIdsBean", carIdFilterBean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // Closes this screen so that going back from the list does not return here.
        finish();
    }

    /**
     * 显示热门搜索分类下的商品列表
     *
     * @param hot 商品分类字段等
     */
    private void showHotGoodList(HotSearchBean hot) {
        EventBus.getDefault().post(new AllEvent.GoodListEvent(0));
        Intent intent = new Intent(GoodsSearchActivity.this, GoodsListActivity.class);
        GoodListReq goodListReq = new GoodListReq(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getStoreId());
        Bundle bundle = new Bundle();
        // The hot word's searchType picks the request field and filter type: category gives 2,
        // brand gives 1 and carInfo gives 7. carBrand sets the id but keeps the previous type, and
        // any other value searches by name.
        if ("category".equals(hot.getSearchType())) {
            goodListReq.setCateId(hot.getSearchId());
            mGoodListFilterBean.setFilterType(2);
            mGoodListFilterBean.setFilterId(hot.getSearchId());
        } else if ("brand".equals(hot.getSearchType())) {
            goodListReq.setBrandIds(hot.getSearchId());
            mGoodListFilterBean.setFilterId(hot.getSearchId());
            mGoodListFilterBean.setFilterType(1);
        } else if ("carInfo".equals(hot.getSearchType())) {
            goodListReq.setCarIds(hot.getSearchId());
            mGoodListFilterBean.setFilterId(hot.getSearchId());
            mGoodListFilterBean.setFilterType(7);
        } else if ("carBrand".equals(hot.getSearchType())) {
            goodListReq.setCarBrandId(hot.getSearchId());
            mGoodListFilterBean.setFilterId(hot.getSearchId());
        } else {
            goodListReq.setGoodsName(StringUtils.isEmptyInit(hot.getSearchName()));
        }
        goodListReq.setGoodsType("0");
        mGoodListFilterBean.setFilterName(StringUtils.isEmptyInit(hot.getSearchName()));
        bundle.putSerializable("reqBean", goodListReq);
        bundle.putSerializable("filterBean", mGoodListFilterBean);
        // Unlike showGoodList, this forwards the car model filter whatever the filter type.
        if (carIdFilterBean != null) {
            bundle.putSerializable("filterCarIdsBean", carIdFilterBean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 设置ListView高度
     */
    private void setListViewHeight(ListView lv) {
        // Sets an explicit height equal to the summed heights of up to the first 10 rows plus
        // dividers. Example: three rows of 48px with a 1px divider give 144 + 2 = 146.
        int tempLength = 0; //控制高度的临时变量
        int maxCount = 10; //设置的ListView最大的子View控件个数
        //设置上限 最多显示10条搜索记录
        if (mHistoryListAdapter.getCount() < 10) {
            maxCount = mHistoryListAdapter.getCount();
        }
        for (int j = 0; j < maxCount; j++) {
            // Each row is built fresh, without a recycled view, and measured with spec 0
            // (unspecified) so it reports its natural height.
            View view = mHistoryListAdapter.getView(j, null, lv);
            view.measure(0, 0);
            tempLength += view.getMeasuredHeight();
        }
        //获取 listView 的布局参数
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        //设置高度
        params.height = tempLength + (lv.getDividerHeight() * (mHistoryListAdapter.getCount() - 1));
        //设置 参数
        lv.setLayoutParams(params);
    }
}
