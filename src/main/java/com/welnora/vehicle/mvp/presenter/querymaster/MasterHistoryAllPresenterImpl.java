/*
 * Loads a paged history list for the stored user and store and hands each page to the view.
 * getHistoryList builds a request from the shared mPage counter and a fixed page size of 10, shows
 * the spinner and passes a callback to the data source. The callback renders the page, advances
 * mPage and tells the view whether more pages remain. A refresh resets mPage to 1, so calls
 * without refresh continue from the page after the last successful load.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryAllContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des MasterHistoryAllPresenterImpl
 */
public class MasterHistoryAllPresenterImpl implements MasterHistoryAllContract.Presenter {

	private MasterHistoryAllContract.ViewRenderer viewRenderer;
	private MasterHistoryAllContract.DataSource dataSource;

	/**
	 * Next page to request, counted from 1. It only advances after a successful response with a
	 * non-null data block, so an error or a missing data block makes the next call ask for the
	 * same page again.
	 */
	private int mPage = 1;
	private final int PAGE_SIZE = 10;

	public MasterHistoryAllPresenterImpl(MasterHistoryAllContract.ViewRenderer viewRenderer
			, MasterHistoryAllContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
	}

	@Override
	public void getHistoryList(boolean isRefresh) {
		if (isRefresh) {
			mPage = 1;
		}
		MasterHistoryListReq req = new MasterHistoryListReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), mPage, PAGE_SIZE);
		viewRenderer.showSpinner();
		dataSource.loadHistoryList(req, new HttpResultSubscriber<MasterHistoryAllListRsp>() {
			@Override
			protected void onError(RetrofitException e) {
				super.onError(e);
				viewRenderer.showToast(e.getMessage());
			}

			@Override
			public void onFinal() {
				super.onFinal();
				viewRenderer.hideSpinner();
			}

			@Override
			public void onSuccess(MasterHistoryAllListRsp masterHistoryAllListRsp) {
				MasterHistoryAllListRsp.DataBean data = masterHistoryAllListRsp.getData();
				if (data != null) {
					List<MasterHistoryAllListBean> pageData = data.getPageData();
					if (pageData == null) {
						pageData = new ArrayList<>();
					}
					// mPage has not been advanced yet, so 1 means this response is the first page.
					// Only then is true passed as the second argument and the view told whether
					// the list is empty.
					if (mPage == 1) {
						viewRenderer.showHistoryList(pageData, true);
						viewRenderer.emptyHistoryList(ListUtils.isEmpty(pageData));
					} else {
						viewRenderer.showHistoryList(pageData, false);
					}
					mPage++;
					int totalPage = data.getTotalPage();
					// Example: with totalPage 3, loading page 2 leaves mPage at 3, so 3 >= 3
					// reports more. After page 3, mPage is 4 and 3 >= 4 reports none.
					viewRenderer.listHasMore(totalPage >= mPage);
				}
			}
		});
	}

	@Override
	public void start() {

	}

	@Override
	public void detach() {

	}
}
