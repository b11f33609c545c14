/*
 * Stand-in for the vehicle-keyboard library's input view: a row of plate cells, 7 for a normal
 * plate and 8 for a new-energy one. Tapping a cell selects it (and tells the keyboard); the
 * keyboard types into the selected cell, which then moves on.
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    private static final int NORMAL_COUNT = 7;
    private static final int COLOR_FIELD = 0xFFEEEEEE;
    private static final int COLOR_SELECTED = 0xFFBBDEFB;

    private final TextView[] mFields = new TextView[NORMAL_COUNT + 1];
    private int mFieldCount = NORMAL_COUNT;
    private int mSelected = -1;
    private OnFieldSelectedListener mOnFieldSelectedListener;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (2 * density);
        for (int i = 0; i < mFields.length; i++) {
            final int index = i;
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextSize(20);
            field.setTextColor(Color.BLACK);
            field.setMinHeight((int) (44 * density));
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectField(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, margin, margin, margin);
            addView(field, lp);
            mFields[i] = field;
        }
        mFields[NORMAL_COUNT].setVisibility(GONE);
        updateFields();
    }

    public void performFirstFieldView() {
        mFields[0].performClick();
    }

    public String getNumber() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < mFieldCount; i++) {
            number.append(mFields[i].getText());
        }
        return number.toString();
    }

    public void setOnFieldSelectedListener(OnFieldSelectedListener listener) {
        mOnFieldSelectedListener = listener;
    }

    /** Puts the key into the selected cell and selects the next one. */
    public void inputAtSelected(String key) {
        if (mSelected < 0) {
            return;
        }
        mFields[mSelected].setText(key);
        if (mSelected < mFieldCount - 1) {
            selectField(mSelected + 1);
        }
    }

    /** Clears the selected cell, or when it is empty the one before it. */
    public void removeAtSelected() {
        if (mSelected < 0) {
            return;
        }
        if (mFields[mSelected].length() == 0 && mSelected > 0) {
            selectField(mSelected - 1);
        }
        mFields[mSelected].setText("");
    }

    /** Shows the eighth cell of a new-energy plate, or removes it and its character. */
    public void setNatureMode(boolean nature) {
        mFieldCount = nature ? NORMAL_COUNT + 1 : NORMAL_COUNT;
        mFields[NORMAL_COUNT].setVisibility(nature ? VISIBLE : GONE);
        if (!nature) {
            mFields[NORMAL_COUNT].setText("");
            if (mSelected == NORMAL_COUNT) {
                selectField(NORMAL_COUNT - 1);
            }
        }
        updateFields();
    }

    public boolean isCompleted() {
        for (int i = 0; i < mFieldCount; i++) {
            if (mFields[i].length() == 0) {
                return false;
            }
        }
        return true;
    }

    private void selectField(int index) {
        mSelected = index;
        updateFields();
        if (mOnFieldSelectedListener != null) {
            mOnFieldSelectedListener.onFieldSelected(index);
        }
    }

    private void updateFields() {
        for (int i = 0; i < mFields.length; i++) {
            boolean selected = i == mSelected;
            mFields[i].setSelected(selected);
            mFields[i].setBackgroundColor(selected ? COLOR_SELECTED : COLOR_FIELD);
        }
    }

    public interface OnFieldSelectedListener {
        void onFieldSelected(int index);
    }
}
