/*
 * Groups the view, presenter and data-source roles for a message detail screen; none of the three
 * adds anything to the AbstractContract members it inherits.
 */
package com.welnora.vehicle.mvp.contract.message;

import com.welnora.vehicle.rrh.contract.AbstractContract;

public interface MessageDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
    }

    interface Presenter extends AbstractContract.Presenter {
    }

    interface DataSource extends AbstractContract.DataSource {

    }
}
