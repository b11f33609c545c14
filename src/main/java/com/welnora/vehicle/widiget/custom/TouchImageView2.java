/*
 * An ImageView that draws its drawable through a Matrix so the user can pinch-zoom between minZoom
 * and maxZoom and drag the zoomed image, while a short tap still counts as a click. onMeasure fits
 * the drawable inside the view, centres it and records the fitted size in
 * contentWidth/contentHeight. The touch listener passes every event to the ScaleGestureDetector
 * first and then handles drags itself. Both the drag path and ScaleListener.onScale change the
 * shared matrix and then call fixMatrixBounds, which clamps the translation using the fitted size
 * times currentZoom, so currentZoom has to stay in step with the scale held in the matrix.
 */
package com.welnora.vehicle.widiget.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView2 extends ImageView {
    Context context;
    int viewWidth, viewHeight;
    /**
     * Size seen at the previous onMeasure; a repeat of the same size skips the refit.
     */
    int lastHeight, lastWidth;
    // 0: idle, 1: dragging, 2: zooming
    int touchMode = 0;

    /**
     * The single transform applied to the drawable; onMeasure, drags and scale gestures all edit
     * it in place, and setImageMatrix republishes it.
     */
    Matrix matrix;
    float[] matrixValues;
    /**
     * Size of the drawable on screen at zoom 1 after fitting, in view pixels; multiplied by
     * currentZoom to get its current on-screen size.
     */
    protected float contentWidth;
    protected float contentHeight;

    PointF lastTouchPoint = new PointF();
    /**
     * Where the finger went down, kept so ACTION_UP can tell a tap from a drag.
     */
    PointF downPoint = new PointF();

    ScaleGestureDetector scaleDetector;
    float minZoom = 1;
    float maxZoom = 3;
    /**
     * Zoom relative to the fitted size, kept within minZoom..maxZoom by onScale.
     */
    float currentZoom = 1;

    public TouchImageView2(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public TouchImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    private void sharedConstructing(Context context) {
        // Marks the view clickable, since the touch listener fires performClick for taps.
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type makes the view draw with the image matrix instead of doing its own
        // fitting.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so a pinch can switch touchMode to 2
                // through onScaleBegin, which stops the drag branch below.
                scaleDetector.onTouchEvent(event);

                PointF currentTouchPoint = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchPoint.set(currentTouchPoint);
                        downPoint.set(lastTouchPoint);
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            float deltaX = currentTouchPoint.x - lastTouchPoint.x;
                            float deltaY = currentTouchPoint.y - lastTouchPoint.y;
                            // Drag is dropped on any axis where the zoomed content fits inside the
                            // view, e.g. content 400 px wide at zoom 1 in a 500 px view gives no
                            // horizontal movement.
                            float fixTransX = getFixDragTrans(deltaX, viewWidth, contentWidth * currentZoom);
                            float fixTransY = getFixDragTrans(deltaY, viewHeight, contentHeight * currentZoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            // Clamp after moving so the image edge cannot be dragged past the view
                            // edge.
                            fixMatrixBounds();
                            // Deltas are taken from the previous move event, not from the down
                            // point.
                            lastTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        // Tap test: less than 3 px of movement on both axes between down and up
                        // counts as a click, e.g. 2 px right and 1 px down.
                        int xDiff = (int) Math.abs(currentTouchPoint.x - downPoint.x);
                        int yDiff = (int) Math.abs(currentTouchPoint.y - downPoint.y);
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }
                // Every event republishes the matrix and redraws, even when nothing changed.
                setImageMatrix(matrix);
                invalidate();
                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
    }

    /**
     * Returns the correction to add to trans. Content no larger than the view must lie within it
     * (0..viewSize-contentSize), and larger content must cover it (viewSize-contentSize..0). With
     * view 500 and content 800, trans 50 is above max 0 and returns -50, and trans -400 is below
     * min -300 and returns 100.
     */
    float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * Reads the current translation out of the matrix and shifts it by the corrections from
     * getFixTranslation, using the zoomed content size on each axis.
     */
    void fixMatrixBounds() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = getFixTranslation(transY, viewHeight, contentHeight * currentZoom);

        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Lets a drag through on an axis only when the zoomed content is larger than the view on that
     * axis.
     */
    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refit only when the measured size changed and neither side is zero.
        if (lastWidth == viewWidth && lastHeight == viewHeight || viewWidth == 0 || viewHeight == 0)
            return;

        lastHeight = viewHeight;
        lastWidth = viewWidth;

        // Refit only at zoom 1; a zoomed image just has its bounds clamped to the new size.
        if (currentZoom == 1) {
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() == 0)
                return;
            if (drawable.getIntrinsicHeight() == 0)
                return;
            int drawableWidth, drawableHeight;

            drawableWidth = drawable.getIntrinsicWidth();
            drawableHeight = drawable.getIntrinsicHeight();
            Log.d("bmSize", "bmWidth: " + drawableWidth + " bmHeight : " + drawableHeight);

            float scaleWidth = ((float) viewWidth / drawableWidth);
            float scaleHeight = ((float) viewHeight / drawableHeight);

            // Uniform fit-inside scale: a 1000x800 view and a 500x500 drawable give min(2, 1.6) =
            // 1.6, so the image is drawn at 800x800.
            float currentMatrixScale = Math.min(scaleWidth, scaleHeight);

            matrix.setScale(currentMatrixScale, currentMatrixScale);

            float redundantYSpace = viewHeight - (currentMatrixScale * drawableHeight);
            float redundantXSpace = viewWidth - (currentMatrixScale * drawableWidth);
            // Centres the leftover space: in the example, x gets (1000-800)/2 = 100 and y gets 0.
            float transY = redundantYSpace / 2;
            float transX = redundantXSpace / 2;
            matrix.postTranslate(transX, transY);

            // Equals the scaled drawable size, 800x800 in the example, since 2*trans is exactly
            // the leftover space.
            contentWidth = viewWidth - 2 * transX;
            contentHeight = viewHeight - 2 * transY;
            setImageMatrix(matrix);
        }
        fixMatrixBounds();
    }

    /**
     * Upper limit for currentZoom; it takes effect on the next scale step.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamps the running zoom and rescales the step so the matrix lands exactly on the
            // limit: at zoom 2.8 with maxZoom 3 and a factor of 1.2, zoom becomes 3 and the factor
            // applied is 3/2.8.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // While the zoomed content fits inside the view on either axis, scale about the view
            // centre; only when it is larger on both axes does scaling follow the fingers' focus
            // point.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight)
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            else
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixMatrixBounds();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Mode 2 blocks drags until the next ACTION_DOWN sets mode 1 again.
            touchMode = 2;
            return true;
        }
    }
}
