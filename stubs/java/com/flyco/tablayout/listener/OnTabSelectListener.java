/*
 * Stand-in for the FlycoTabLayout library: told when a tab is tapped, with onTabReselect when
 * it was already the selected one.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
