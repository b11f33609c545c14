/*
 * Draws the VIN keyboard's keys: the platform draws every key first, and the function keys are
 * then painted over. Paints are set up once in init and reused on every draw. Keys whose first
 * code is negative get a filled rectangle in the app's blue, inset 2 dp on each side, with the
 * label centred in white.
 */
package com.welnora.vehicle.widiget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.welnora.vehicle.R;

import java.util.List;

/**
 * KeyboardView for the in-app VIN keyboard (see KeyboardUtil). Character keys are drawn as the
 * platform draws them; the function keys (negative codes: delete, finish, search) are drawn on the
 * app's blue with white labels so they stand apart from the characters.
 */
public class CustomKeyboardView extends KeyboardView {

    /**
     * Created once and reused, so onDraw allocates no Paint objects.
     */
    private final Paint mKeyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so init runs exactly once whichever constructor
     * is used.
     */
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mKeyPaint.setColor(ContextCompat.getColor(context, R.color.main_blue));
        mKeyPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp converted to pixels for this display, which follows the user's font scale.
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs first so the function keys' fill covers what the platform drew for them.
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        // 2 dp in pixels: at a density of 3 the inset is 6 px, so each rectangle leaves a 6 px gap
        // on all four sides.
        float inset = getResources().getDisplayMetrics().density * 2;
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            // A key with no codes, or whose first code is zero or more, is a character key and
            // keeps the platform's look.
            if (key.codes.length == 0 || key.codes[0] >= 0) {
                continue;
            }
            // Key coordinates start at the content edge, so the view's padding is added to place
            // the rectangle.
            float left = getPaddingLeft() + key.x + inset;
            float top = getPaddingTop() + key.y + inset;
            float right = getPaddingLeft() + key.x + key.width - inset;
            float bottom = getPaddingTop() + key.y + key.height - inset;
            canvas.drawRect(left, top, right, bottom, mKeyPaint);
            if (key.label != null) {
                // ascent is negative, so subtracting half of (descent + ascent) lowers the
                // baseline just enough to put the text's vertical middle on the rectangle's
                // middle.
                float baseline = (top + bottom) / 2f - (mLabelPaint.descent() + mLabelPaint.ascent()) / 2f;
                canvas.drawText(key.label.toString(), (left + right) / 2f, baseline, mLabelPaint);
            }
        }
    }
}
