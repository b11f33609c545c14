/*
 * Holds the view renderer and data source for the card-opening screen but issues no requests,
 * since its only methods are the empty start and detach hooks.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.mvp.contract.card.CardOpenContract;

public class CardOpenPresenterImpl implements CardOpenContract.Presenter {
    private CardOpenContract.ViewRenderer viewRenderer;

    private CardOpenContract.DataSource dataSource;

    public CardOpenPresenterImpl(CardOpenContract.ViewRenderer viewRenderer, CardOpenContract.DataSource dataSource) {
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
