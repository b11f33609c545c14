/*
 * Groups a Presenter, ViewRenderer and DataSource for card opening, and each of them declares no
 * methods of its own.
 */
package com.welnora.vehicle.mvp.contract.card;

import com.welnora.vehicle.rrh.contract.AbstractContract;

/**
 * 卡项类别管理-开卡
 */

public interface CardOpenContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {

    }

    interface DataSource extends AbstractContract.DataSource {

    }
}
