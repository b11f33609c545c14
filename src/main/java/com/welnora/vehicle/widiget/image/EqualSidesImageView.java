/*
 * Keeps an ImageView square by letting the platform measure it and then copying the measured width
 * into the height.
 */
package com.welnora.vehicle.widiget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is always square: its height is set to its measured width.
 */
public class EqualSidesImageView extends ImageView {

    public EqualSidesImageView(Context context) {
        super(context);
    }

    public EqualSidesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualSidesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The platform must measure first so that getMeasuredWidth holds the result; the height
        // spec is then ignored, so a width measured at 300 px gives 300 × 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = getMeasuredWidth();
        setMeasuredDimension(side, side);
    }
}
