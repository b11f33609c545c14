package com.welnora.vehicle.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

/**
 * Drives the in-app VIN keyboard (R.xml.keyboard_vin on a CustomKeyboardView) for one EditText:
 * character keys type at the cursor, delete removes the selection or the character before the
 * cursor, and the finish and search keys call the OnFinishKeyCodeListener.
 * <p>
 * The static helpers format a VIN as 17 characters in groups of 3, 6, 3 and 5, with a space at
 * indexes 3, 10 and 14 (20 characters in all). The screens' text watchers apply them one change at
 * a time.
 */
public class KeyboardUtil {

    /**
     * Code of the search key in R.xml.keyboard_vin. Delete and finish use Keyboard.KEYCODE_DELETE
     * and Keyboard.KEYCODE_DONE.
     */
    private static final int KEYCODE_SEARCH = -10;
    private static final int[] SEPARATOR_INDEXES = {3, 10, 14};

    private Activity mActivity;
    private Context mContext;
    private CustomKeyboardView mKeyboardView;
    private EditText mEditText;
    private OnFinishKeyCodeListener mOnFinishKeyCodeListener;

    /**
     * Uses the CustomKeyboardView with id keyboard_view in the EditText's view tree (the screen's
     * layout, or the fragment's layout before it is attached).
     */
    public KeyboardUtil(Activity activity, Context context, EditText editText) {
        this(activity, context,
                (CustomKeyboardView) editText.getRootView().findViewById(R.id.keyboard_view), editText);
    }

    public KeyboardUtil(Activity activity, Context context, CustomKeyboardView keyboardView,
                        EditText editText) {
        mActivity = activity;
        mContext = context;
        mKeyboardView = keyboardView;
        mEditText = editText;
        mKeyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_vin));
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mActionListener);
    }

    public void setOnFinishKeyCodeListener(OnFinishKeyCodeListener listener) {
        mOnFinishKeyCodeListener = listener;
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Keeps the system soft keyboard from showing for the EditText, which still takes focus and
     * shows its cursor.
     */
    public void hideSoftInputMethod(EditText editText) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The first formatting step the VIN text needs: 1 = a space stands where no separator belongs
     * (remove the one at getOneInvalidSeparatorIndex), 2, 3 or 4 = the separator at index 3, 10
     * or 14 is missing, 0 = nothing to do.
     */
    public static int parseVINNumber(String vin) {
        if (getOneInvalidSeparatorIndex(vin) >= 0) {
            return 1;
        }
        for (int i = 0; i < SEPARATOR_INDEXES.length; i++) {
            int index = SEPARATOR_INDEXES[i];
            if (vin.length() > index && vin.charAt(index) != ' ') {
                return i + 2;
            }
        }
        return 0;
    }

    /**
     * Index of the first space that is not at a separator index, or -1 when there is none.
     */
    public static int getOneInvalidSeparatorIndex(String vin) {
        for (int i = 0; i < vin.length(); i++) {
            if (vin.charAt(i) == ' ' && !isSeparatorIndex(i)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isSeparatorIndex(int index) {
        for (int separatorIndex : SEPARATOR_INDEXES) {
            if (separatorIndex == index) {
                return true;
            }
        }
        return false;
    }

    private final KeyboardView.OnKeyboardActionListener mActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                if (mOnFinishKeyCodeListener != null) {
                    mOnFinishKeyCodeListener.onFinishKeyClick();
                }
                return;
            }
            if (primaryCode == KEYCODE_SEARCH) {
                if (mOnFinishKeyCodeListener != null) {
                    mOnFinishKeyCodeListener.onSearchKeyClick();
                }
                return;
            }
            Editable editable = mEditText.getText();
            int start = Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd());
            int end = Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd());
            if (start < 0) {
                // No cursor yet: type at the end.
                start = editable.length();
                end = start;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (start != end) {
                    editable.delete(start, end);
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                editable.replace(start, end, String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Callbacks of the keyboard's function keys.
     */
    public interface OnFinishKeyCodeListener {
        /**
         * The finish key (完成) was pressed.
         */
        void onFinishKeyClick();

        /**
         * The search key (搜索) was pressed.
         */
        void onSearchKeyClick();
    }
}
