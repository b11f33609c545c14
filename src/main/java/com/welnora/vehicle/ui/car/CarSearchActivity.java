/*
 * Drives the car search screen: it shows saved search keys as a three-column grid, takes a new key
 * from the text field's search action or from a tapped history entry, and opens
 * CarSearchResultActivity with it. Saved history is loaded, updated and cleared through the
 * presenter, which this activity creates and keeps in mPresenter. mHistorySearchList is shared
 * with the adapter, so the renderer methods at the end change its contents and then notify the
 * adapter. On start the field takes focus and the keyboard is shown after a short delay, and the
 * keyboard is hidden again on search and on pause.
 */
package com.welnora.vehicle.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.mvp.contract.car.CarSearchContract;
import com.welnora.vehicle.mvp.datasource.car.CarSearchDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.CarSearchPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.CarHistorySearchListAdapter;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class CarSearchActivity extends BaseActivity implements CarSearchContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_car_search_txt)
    EditText mEtCarSearchTxt;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.iv_delete_search)
    ImageView mIvDeleteSearch;
    @BindView(R.id.rl_last_search)
    RelativeLayout mRlLastSearch;

    /**
     * Backing list given to the history adapter; it is assigned once and afterwards only cleared
     * and refilled, so the adapter keeps seeing the same instance.
     */
    private List<String> mHistorySearchList;
    private CarHistorySearchListAdapter mSearchListAdapter;
    private CarSearchContract.Presenter mPresenter;
    /**
     * Mode read from the launching intent (0 when absent) and passed unchanged to the result
     * screen, which handles the value 1 differently.
     */
    private int mOpType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity is passed in as the view renderer, and the presenter is also kept here so
        // the listeners below can call it.
        mPresenter = new CarSearchPresenterImpl(this, new CarSearchDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("搜索");

        mHistorySearchList = new ArrayList<>();
        mSearchListAdapter = new CarHistorySearchListAdapter(R.layout.item_car_history_search, mHistorySearchList);
        // Three history keys per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSearchListAdapter);

        // Requests the stored history; this screen fills its list only through showSearchHistory
        // and clears it only through emptySearchHistory.
        mPresenter.getAllHistory();

        mEtCarSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key action is handled; returning false for every other action
                // leaves it to the editor's default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH://搜索或回车
                        String txt = v.getText().toString().trim();
                        // Blank input, such as "  " which trims to "", consumes the action but
                        // neither records nor searches anything.
                        if (TextUtils.isEmpty(txt)) {
                            return true;
                        }
                        // Order: hide the keyboard, record the key, then open the results.
                        hideInputSoft();

                        mPresenter.updateHistoryKey(txt);

                        showCarSearchResult(txt);

                        return true;
                }
                return false;
            }
        });

        mSearchListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The text is read before the entry is removed from the backing list, because
                // removal shifts later entries down; the key is then recorded and searched again.
                String txt = mHistorySearchList.get(position);
                mHistorySearchList.remove(position);
                mPresenter.updateHistoryKey(txt);

                showCarSearchResult(txt);
            }
        });

        // The field is focused first so that the isFocused check below is true and the delayed
        // task shows the keyboard.
        mEtCarSearchTxt.setFocusable(true);
        mEtCarSearchTxt.requestFocus();
        onFocusChange(mEtCarSearchTxt.isFocused());
    }

    @Override
    protected void initData() {
        mOpType = getIntent().getIntExtra("opType", 0);
    }

    @OnClick({R.id.tv_search_cancel, R.id.iv_delete_search})
    public void onViewClicked(View view) {
        // Cancel only empties the text field; the delete icon asks the presenter to clear all
        // saved history.
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                mEtCarSearchTxt.setText("");
                break;
            case R.id.iv_delete_search:
                mPresenter.clearAllHistory();
                break;
        }
    }

    private void onFocusChange(final boolean hasFocus) {
        // The Handler posts to the looper of the thread that creates it, here the UI thread, and
        // the task runs 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEtCarSearchTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    // toggleSoftInput flips the keyboard's state, so it shows the keyboard when it
                    // is currently hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    imm.hideSoftInputFromWindow(mEtCarSearchTxt.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    private void hideInputSoft() {
        // The keyboard is hidden through the search field's window token; this runs both on search
        // and on pause.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCarSearchTxt.getWindowToken(), 0);
    }

    private void showCarSearchResult(String key) {
        // The extra names "searchKey" and "opType" must match the ones CarSearchResultActivity
        // reads in initData.
        Intent intent = new Intent(this, CarSearchResultActivity.class);
        intent.putExtra("searchKey", key);
        intent.putExtra("opType", mOpType);
        startActivity(intent);
    }

    @Override
    protected void onBasePause() {
        super.onBasePause();

        // Keeps the keyboard from staying open while another screen is shown.
        hideInputSoft();
    }

    @Override
    public void showSearchHistory(List<String> list) {
        // Shows the history header and replaces the list's contents in place.
        mRlLastSearch.setVisibility(View.VISIBLE);

        mHistorySearchList.clear();
        mHistorySearchList.addAll(list);
        mSearchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptySearchHistory() {
        // Hides the history header and empties the list.
        mRlLastSearch.setVisibility(View.GONE);

        mHistorySearchList.clear();
        mSearchListAdapter.notifyDataSetChanged();
    }

}
