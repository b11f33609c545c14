// Plain stand-in for the com.jn.chart chart library (not the library itself): the axes, x labels
// and value scale shared by the stand-in bar and line charts. Slot i of the x axis holds label i
// and the entries whose x index is i.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.components.Axis;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.ChartData;
import com.jn.chart.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class AxisChartView<T extends ChartData<?>> extends BaseChartView<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public AxisChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet set : getData().getDataSets()) {
            if (set.getLabel() != null) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        T data = getData();
        List<String> xVals = data.getXVals();
        int slots = Math.max(1, xVals.size());
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                slots = Math.max(slots, set.getEntryForIndex(i).getXIndex() + 1);
            }
        }
        float yMin = Float.isNaN(mAxisLeft.getAxisMinValue()) ? Math.min(0f, data.getYMin())
                : mAxisLeft.getAxisMinValue();
        float yMax = Math.max(yMin, data.getYMax());
        if (yMax == yMin) {
            yMax = yMin + 1;
        }

        mPaint.setTextSize(sp(mXAxis.getTextSize()));
        float xLabelHeight = mPaint.getFontSpacing();
        RectF plot = new RectF(area);
        plot.top += xLabelHeight;
        if (mXAxis.isEnabled()) {
            plot.bottom -= xLabelHeight + dp(2);
        }
        mPaint.setTextSize(sp(mAxisLeft.getTextSize()));
        if (mAxisLeft.isEnabled()) {
            plot.left += Math.max(mPaint.measureText(format(yMax)), mPaint.measureText(format(yMin))) + dp(4);
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        // four value steps on the left, with optional grid lines
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp(0.5f));
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4;
            float y = yFor(value, plot, yMin, yMax);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(plot.left, y, plot.right, y, mPaint);
            }
            if (mAxisLeft.isEnabled()) {
                mPaint.setColor(0xFF666666);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(value), plot.left - dp(2), y + mPaint.getTextSize() / 3, mPaint);
            }
        }

        float slot = plot.width() / slots;
        mPaint.setTextSize(sp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < slots; i++) {
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                float x = plot.left + slot * (i + 0.5f);
                canvas.drawLine(x, plot.top, x, plot.bottom, mPaint);
            }
            if (mXAxis.isEnabled() && i < xVals.size() && xVals.get(i) != null) {
                mPaint.setColor(0xFF666666);
                canvas.drawText(xVals.get(i), plot.left + slot * (i + 0.5f), plot.bottom + xLabelHeight, mPaint);
            }
        }

        drawAxisLine(canvas, mXAxis, plot.left, plot.bottom, plot.right, plot.bottom);
        drawAxisLine(canvas, mAxisLeft, plot.left, plot.top, plot.left, plot.bottom);
        // The right axis gets only its line in this stub, never value labels or grid lines, unlike
        // the library's right axis, which also draws its labels unless it is disabled.
        drawAxisLine(canvas, mAxisRight, plot.right, plot.top, plot.right, plot.bottom);

        drawData(canvas, plot, slot, yMin, yMax);
    }

    private void drawAxisLine(Canvas canvas, Axis axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled() && axis.getAxisLineWidth() > 0) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x1, y1, x2, y2, mPaint);
        }
    }

    /** Draws the series in plot, where slot is the width given to each x index. */
    protected abstract void drawData(Canvas canvas, RectF plot, float slot, float yMin, float yMax);

    /** Values below the axis minimum stay on the bottom line. */
    protected float yFor(float value, RectF plot, float yMin, float yMax) {
        float v = Math.max(yMin, value);
        return plot.bottom - (v - yMin) / (yMax - yMin) * plot.height();
    }

    protected void drawValue(Canvas canvas, IDataSet set, float value, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(sp(set.getValueTextSize()));
        mPaint.setColor(set.getValueTextColor());
        canvas.drawText(format(value), x, y - dp(3), mPaint);
    }
}
