/*
 * Stand-in for the SmartRefreshLayout library: the type its listeners receive. The app's
 * listeners only take it as a parameter; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
