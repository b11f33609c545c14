// Plain stand-in for the com.jn.chart chart library's LineChart (not the library itself): a View
// that keeps the LineData the app hands it and draws each line with its points and values. It
// draws the final state at once (no animation) and reacts to no touch or zoom.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.animation.Easing;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.interfaces.datasets.ILineDataSet;

public class LineChart extends AxisChartView<LineData> {

    private boolean mScaleEnabled = true;
    private boolean mAutoScaleMinMaxEnabled;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only: the stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Kept only: the stand-in always fits the value scale to all the data. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot, float slot, float yMin, float yMax) {
        for (ILineDataSet set : getData().getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = plot.left + slot * (e.getXIndex() + 0.5f);
                float y = yFor(e.getVal(), plot, yMin, yMax);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = plot.left + slot * (e.getXIndex() + 0.5f);
                float y = yFor(e.getVal(), plot, yMin, yMax);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                drawValue(canvas, set, e.getVal(), x, y - dp(set.getCircleRadius()));
            }
        }
    }
}
