/*
 * Empty abstract base application that gives subclasses the multidex support of
 * MultiDexApplication.
 */
package com.welnora.vehicle.rrh;

import android.support.multidex.MultiDexApplication;

public abstract class AbstractApplication extends MultiDexApplication {


}
