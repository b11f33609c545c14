/*
 * Stand-in for the vehicle-keyboard library's engine: which keys the keyboard shows for a cell of
 * the plate (province abbreviations for the first, letters for the second, letters and digits
 * after that, without I and O) and whether it shows an OK key.
 */
package com.parkingwang.keyboard;

import java.util.Arrays;

public class KeyboardEngine {

    private static final String[] PROVINCE_ROWS = {
            "京津沪渝冀豫云辽黑湘", "皖鲁新苏浙赣鄂桂甘晋", "蒙陕吉闽贵粤青藏川宁", "琼"};
    private static final String[] CHARACTER_ROWS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};

    private boolean mHideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        mHideOKKey = hideOKKey;
    }

    boolean isHideOKKey() {
        return mHideOKKey;
    }

    String[] rowsFor(int index) {
        if (index == 0) {
            return PROVINCE_ROWS;
        }
        if (index == 1) {
            return Arrays.copyOfRange(CHARACTER_ROWS, 1, CHARACTER_ROWS.length);
        }
        return CHARACTER_ROWS;
    }
}
