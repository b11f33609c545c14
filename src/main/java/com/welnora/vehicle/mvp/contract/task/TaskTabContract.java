/*
 * Declares Presenter, DataSource and ViewRenderer roles that add no methods to those of
 * AbstractContract.
 */
package com.welnora.vehicle.mvp.contract.task;

import com.welnora.vehicle.rrh.contract.AbstractContract;

public interface TaskTabContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {
  }

  interface DataSource extends AbstractContract.DataSource {
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {
  }
}
