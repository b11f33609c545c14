/*
 * Stand-in for the vehicle-keyboard library: told the plate number after each key (completed
 * when every cell is filled) and when it is complete (isAutoCompleted when the last cell was
 * typed, false when the OK key was pressed).
 */
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    void onChanged(String number, boolean completed);

    void onCompleted(String number, boolean isAutoCompleted);
}
