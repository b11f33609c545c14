/*
 * Stand-in for the vehicle-keyboard library's popup keyboard: a key panel laid over the bottom
 * of the activity that shows, when a cell of its InputView is selected, the keys the engine
 * gives for that cell, plus a delete key and (unless hidden) an OK key. Keys go to the
 * controller.
 */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;

/**
 * Builds the panel hidden; attach, which must come before any key tap since it makes the
 * controller the keys call, docks it at the bottom of the activity's content and rebuilds it for
 * each selected cell.
 */
public class PopupKeyboard {

    private final KeyboardEngine mKeyboardEngine = new KeyboardEngine();
    private final LinearLayout mKeyboardView;
    private KeyboardInputController mController;

    public PopupKeyboard(Context context) {
        mKeyboardView = new LinearLayout(context);
        mKeyboardView.setOrientation(LinearLayout.VERTICAL);
        mKeyboardView.setBackgroundColor(0xFFD0D4DA);
        mKeyboardView.setClickable(true);
        mKeyboardView.setVisibility(View.GONE);
    }

    public void attach(InputView inputView, Activity activity) {
        mController = new KeyboardInputController(inputView);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(mKeyboardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inputView.setOnFieldSelectedListener(new InputView.OnFieldSelectedListener() {
            @Override
            public void onFieldSelected(int index) {
                show(index);
            }
        });
    }

    public KeyboardEngine getKeyboardEngine() {
        return mKeyboardEngine;
    }

    public KeyboardInputController getController() {
        return mController;
    }

    public void dismiss(Activity activity) {
        mKeyboardView.setVisibility(View.GONE);
    }

    private void show(int index) {
        mKeyboardView.removeAllViews();
        for (String row : mKeyboardEngine.rowsFor(index)) {
            LinearLayout rowView = newRow();
            // Each key has weight 1 of a sum of 10, so a row of 10 keys fills the width and
            // shorter rows, such as the single last province key, stay centered with keys of the
            // same width.
            rowView.setWeightSum(10);
            for (int i = 0; i < row.length(); i++) {
                final String key = String.valueOf(row.charAt(i));
                addKey(rowView, key, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mController.onKey(key);
                    }
                });
            }
        }
        LinearLayout actions = newRow();
        addKey(actions, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.onDelete();
            }
        });
        if (!mKeyboardEngine.isHideOKKey()) {
            addKey(actions, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mController.onOk();
                }
            });
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mKeyboardView.getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        mKeyboardView.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, String text, View.OnClickListener listener) {
        int margin = (int) (2 * row.getResources().getDisplayMetrics().density);
        TextView key = new TextView(row.getContext());
        key.setText(text);
        key.setTextSize(18);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setGravity(Gravity.CENTER);
        key.setPadding(0, margin * 5, 0, margin * 5);
        key.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(margin, margin, margin, margin);
        row.addView(key, lp);
    }
}
