/*
 * Stand-in for the codbking DatePicker library: given the date each time the pickers of a
 * DatePickDialog change.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {

    void onChanged(Date date);
}
