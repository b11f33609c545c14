/*
 * Message detail screen: it supplies its layout and builds a presenter whose datasource is bound
 * to this activity. Its view and data setup hooks are empty.
 */
package com.welnora.vehicle.ui.message;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.mvp.contract.message.MessageDetailContract;
import com.welnora.vehicle.mvp.datasource.message.MessageDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.message.MessageDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;

public class MessageDetailActivity extends BaseActivity implements
        MessageDetailContract.ViewRenderer {

    private MessageDetailContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity is passed twice, once as the renderer the presenter calls back and once as
        // the datasource's constructor argument, and the same presenter is kept in mPresenter and
        // returned to the base class.
        mPresenter = new MessageDetailPresenterImpl(this,
                new MessageDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
