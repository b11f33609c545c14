// Plain stand-in for the com.jn.chart chart library (not the library itself): what the stand-in
// bar, line and pie charts share. They keep the data and settings the app hands them and draw them
// plainly with Canvas (shapes, values, one legend row); there is no touch, zoom or animation.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jn.chart.components.Legend;
import com.jn.chart.data.ChartData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseChartView<T extends ChartData<?>> extends View {

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T mData;
    private String mDescription = "";
    private boolean mTouchEnabled = true;
    private final Legend mLegend = new Legend();

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    /** Kept only: the stand-in charts react to no touch. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mPaint.setTextSize(sp(10));
        float row = mPaint.getFontSpacing() + dp(4);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (!labels.isEmpty()) {
            drawLegend(canvas, labels, colors, area.centerX(), area.bottom - dp(4));
            area.bottom -= row;
        }
        if (mDescription.length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, area.right, area.bottom - dp(4), mPaint);
            area.bottom -= row;
        }
        if (area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
    }

    /** Adds one legend item (name and color) per series or slice. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    protected abstract void drawChart(Canvas canvas, RectF area);

    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float centerX,
            float baseline) {
        float form = dp(8);
        float total = 0;
        for (String label : labels) {
            total += form + dp(4) + mPaint.measureText(label) + dp(10);
        }
        float x = centerX - total / 2;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            mPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, baseline - form / 2 - dp(1), x + form, baseline - form / 2 + dp(1), mPaint);
            } else {
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
            }
            x += form + dp(4);
            mPaint.setColor(mLegend.getTextColor());
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(labels.get(i), x, baseline, mPaint);
            x += mPaint.measureText(labels.get(i)) + dp(10);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    /** 12.0 reads "12", 3.456 reads "3.46". */
    protected static String format(float value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
