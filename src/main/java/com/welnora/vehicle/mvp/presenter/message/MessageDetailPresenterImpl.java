/*
 * Presenter for the message detail screen that only keeps the view renderer and data source passed
 * to its constructor; start and detach do nothing, so it sends no requests and makes no view
 * calls.
 */
package com.welnora.vehicle.mvp.presenter.message;

import com.welnora.vehicle.mvp.contract.message.MessageDetailContract;

public class MessageDetailPresenterImpl implements MessageDetailContract.Presenter{

    private MessageDetailContract.ViewRenderer viewRenderer;
    private MessageDetailContract.DataSource  dataSource;

    public MessageDetailPresenterImpl(MessageDetailContract.ViewRenderer viewRenderer, MessageDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
