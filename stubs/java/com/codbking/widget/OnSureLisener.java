/*
 * Stand-in for the codbking DatePicker library: given the picked date when the dialog's confirm
 * button is tapped.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {

    void onSure(Date date);
}
