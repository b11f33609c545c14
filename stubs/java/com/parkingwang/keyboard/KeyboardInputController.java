/*
 * Stand-in for the vehicle-keyboard library's controller: types the keyboard's keys into the
 * InputView, switches between normal (7 cells) and new-energy (8 cells) plates from the bound
 * button, and reports each change to the OnInputChangedListeners.
 */
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    private static final String TAG = "KeyboardInput";

    private final InputView mInputView;
    private final List<OnInputChangedListener> mListeners = new ArrayList<>();
    private ButtonProxyImpl mLockTypeProxy;
    private boolean mDebugEnabled;
    private boolean mUsingNatureKeyboard;

    KeyboardInputController(InputView inputView) {
        mInputView = inputView;
    }

    /** With debug on, each change of the number is written to the log. */
    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        mDebugEnabled = debugEnabled;
        return this;
    }

    /** A tap on the proxy's button switches between normal and new-energy plates. */
    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        mLockTypeProxy = proxy;
        proxy.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUsingNatureKeyboard(!mUsingNatureKeyboard);
            }
        });
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.add(listener);
        return this;
    }

    void onKey(String key) {
        mInputView.inputAtSelected(key);
        notifyChanged(true);
    }

    void onDelete() {
        mInputView.removeAtSelected();
        notifyChanged(false);
    }

    void onOk() {
        String number = mInputView.getNumber();
        for (OnInputChangedListener listener : mListeners) {
            listener.onCompleted(number, false);
        }
    }

    private void setUsingNatureKeyboard(boolean usingNatureKeyboard) {
        mUsingNatureKeyboard = usingNatureKeyboard;
        mInputView.setNatureMode(usingNatureKeyboard);
        if (mLockTypeProxy != null) {
            mLockTypeProxy.onNumberTypeChanged(usingNatureKeyboard);
        }
        notifyChanged(false);
    }

    private void notifyChanged(boolean typed) {
        String number = mInputView.getNumber();
        boolean completed = mInputView.isCompleted();
        if (mDebugEnabled) {
            Log.d(TAG, "number=" + number + ", completed=" + completed);
        }
        for (OnInputChangedListener listener : mListeners) {
            listener.onChanged(number, completed);
        }
        if (typed && completed) {
            for (OnInputChangedListener listener : mListeners) {
                listener.onCompleted(number, true);
            }
        }
    }

    /** The button that switches the plate type; told the new type after each switch. */
    public static class ButtonProxyImpl {

        private final Button mButton;

        public ButtonProxyImpl(Button button) {
            mButton = button;
        }

        public void onNumberTypeChanged(boolean usingNatureKeyboard) {
            mButton.setSelected(usingNatureKeyboard);
        }
    }
}
