/*
 * Empty abstract base that subclasses extend to implement the RetrofitConfiguration interface.
 */
package com.welnora.vehicle.rrh;

import com.welnora.vehicle.rrh.network.retrofitlibrary.RetrofitConfiguration;

public abstract class AbstractConguration implements RetrofitConfiguration {
}
