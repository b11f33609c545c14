package com.welnora.vehicle.widiget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for a video's cover picture: it draws the picture, then a round play mark in its
 * centre, so the cell reads as a video.
 */
public class VideoShowImageView extends ImageView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTriangle = new Path();

    public VideoShowImageView(Context context) {
        this(context, null);
    }

    public VideoShowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoShowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setColor(Color.argb(0x88, 0, 0, 0));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTrianglePaint.setColor(Color.WHITE);
        mTrianglePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The mark is a quarter of the shorter side across.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        float half = radius / 2f;
        mTriangle.reset();
        mTriangle.moveTo(cx - half * 0.8f, cy - half);
        mTriangle.lineTo(cx + half, cy);
        mTriangle.lineTo(cx - half * 0.8f, cy + half);
        mTriangle.close();
        canvas.drawPath(mTriangle, mTrianglePaint);
    }
}
