/*
 * Home screen presenter that only keeps its view and data source; start and detach are empty and
 * it makes no request.
 */
package com.welnora.vehicle.mvp.presenter.main;

import com.welnora.vehicle.mvp.contract.main.HomeContract;

/**
 * 首页 Presenter实现类
 */
public class HomePresenterImpl implements HomeContract.Presenter {

    private HomeContract.ViewRenderer viewRenderer;
    private HomeContract.DataSource dataSource;

    public HomePresenterImpl(HomeContract.ViewRenderer viewRenderer, HomeContract.DataSource dataSource) {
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
