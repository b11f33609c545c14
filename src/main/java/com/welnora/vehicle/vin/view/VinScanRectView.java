package com.welnora.vehicle.vin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame over the camera preview: it darkens everything outside the VIN frame and outlines
 * the frame with corner marks. The frame matches the region the scan screen recognises: in
 * vertical mode a full-width band from 42% to 56% of the screen height, in horizontal mode a
 * band from 40% to 60% of the width and 12% to 82% of the screen height.
 */
public class VinScanRectView extends View {

    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();

    private boolean mIsVertical = true;
    /**
     * Full screen height in px; 0 until set, and then the view's own height is used.
     */
    private int mScreenHeight;

    public VinScanRectView(Context context) {
        this(context, null);
    }

    public VinScanRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinScanRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mMaskPaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(density);
        mCornerPaint.setColor(Color.GREEN);
        mCornerPaint.setStyle(Paint.Style.FILL);
    }

    public void setIsVertical(boolean isVertical) {
        mIsVertical = isVertical;
        invalidate();
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int screenHeight = mScreenHeight > 0 ? mScreenHeight : height;
        if (mIsVertical) {
            int margin = (int) (width * 0.04f);
            mFrame.set(margin, (int) (screenHeight * 0.42f), width - margin, (int) (screenHeight * 0.56f));
        } else {
            mFrame.set((int) (width * 0.4f), (int) (screenHeight * 0.12f), (int) (width * 0.6f),
                    (int) (screenHeight * 0.82f));
        }

        canvas.drawRect(0, 0, width, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);

        float density = getResources().getDisplayMetrics().density;
        int length = (int) (16 * density);
        int thick = (int) (3 * density);
        int l = mFrame.left;
        int t = mFrame.top;
        int r = mFrame.right;
        int b = mFrame.bottom;
        canvas.drawRect(l, t, l + length, t + thick, mCornerPaint);
        canvas.drawRect(l, t, l + thick, t + length, mCornerPaint);
        canvas.drawRect(r - length, t, r, t + thick, mCornerPaint);
        canvas.drawRect(r - thick, t, r, t + length, mCornerPaint);
        canvas.drawRect(l, b - thick, l + length, b, mCornerPaint);
        canvas.drawRect(l, b - length, l + thick, b, mCornerPaint);
        canvas.drawRect(r - length, b - thick, r, b, mCornerPaint);
        canvas.drawRect(r - thick, b - length, r, b, mCornerPaint);
    }
}
