/*
 * Pages through the master history list the same way as the "all" variant, but binds the response
 * to MasterHistoryListRsp. Each call sends the stored user and store ids with the current page
 * number and a page size of 10. On success the page goes to the view, the counter moves forward
 * and the view learns whether another page exists. Errors surface as a toast with the exception
 * message, and the spinner is hidden in the callback's onFinal.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryListBean;
import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.model.querymaster.MasterHistoryListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des MasterHistoryPresenterImpl
 */
public class MasterHistoryPresenterImpl implements MasterHistoryContract.Presenter {

	private MasterHistoryContract.ViewRenderer viewRenderer;
	private MasterHistoryContract.DataSource dataSource;

	/**
	 * One-based page cursor shared between calls. A refresh sets it back to 1, and only a success
	 * with a non-null data block moves it on.
	 */
	private int mPage = 1;
	private final int PAGE_SIZE = 10;

	public MasterHistoryPresenterImpl(MasterHistoryContract.ViewRenderer viewRenderer
			, MasterHistoryContract.DataSource dataSource) {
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
		dataSource.loadHistoryList(req, new HttpResultSubscriber<MasterHistoryListRsp>() {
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
			public void onSuccess(MasterHistoryListRsp masterHistoryListRsp) {
				MasterHistoryListRsp.DataBean data = masterHistoryListRsp.getData();
				if (data != null) {
					List<MasterHistoryListBean> pageData = data.getPageData();
					if (pageData == null) {
						pageData = new ArrayList<>();
					}
					// The cursor still holds the page just requested, so 1 identifies the first
					// page. Only that case reports emptiness to the view, and it passes true
					// instead of false.
					if (mPage == 1) {
						viewRenderer.showHistoryList(pageData, true);
						viewRenderer.emptyHistoryList(ListUtils.isEmpty(pageData));
					} else {
						viewRenderer.showHistoryList(pageData, false);
					}
					mPage++;
					int totalPage = data.getTotalPage();
					// The cursor now points at the next page, so more remain while it does not
					// exceed totalPage. Example: totalPage 1 after page 1 gives 1 >= 2, which is
					// false.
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
