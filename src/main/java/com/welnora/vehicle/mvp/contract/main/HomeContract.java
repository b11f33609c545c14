/*
 * Empty contract for the main home screen: its Presenter, DataSource and ViewRenderer add nothing
 * to the AbstractContract base interfaces.
 */
package com.welnora.vehicle.mvp.contract.main;

import com.welnora.vehicle.rrh.contract.AbstractContract;

/**
 * 首页
 */

public interface HomeContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
    }

    interface DataSource extends AbstractContract.DataSource {
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
    }
}
