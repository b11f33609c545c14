// Plain stand-in for the com.jn.chart chart library's PieChart (not the library itself): a View
// that keeps the PieData and settings the app hands it and draws plain slices, the hole with its
// translucent ring, the slice values and the center text. No animation, touch or highlight.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.List;

public class PieChart extends BaseChartView<PieData> {

    private boolean mUsePercentValues;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private int mHoleColor = Color.WHITE;
    private float mTransparentCircleRadius = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private String mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawSliceText = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True shows each slice as its percent of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Kept only: the stand-in highlights no slice. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * Only redraws the final state at once; durationMillis is ignored, where the library's chart
     * animates the slices in over that time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(String text) {
        mCenterText = text == null ? "" : text;
    }

    /** Size in sp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Whether each slice shows its x label next to its value. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = getData().getDataSet();
        List<String> xVals = getData().getXVals();
        for (int i = 0; i < set.getEntryCount(); i++) {
            int x = set.getEntryForIndex(i).getXIndex();
            if (x >= 0 && x < xVals.size() && xVals.get(x) != null) {
                labels.add(xVals.get(x));
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = getData().getDataSet();
        List<String> xVals = getData().getXVals();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getVal());
        }
        float radius = Math.min(area.width(), area.height()) / 2 - dp(2);
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = -90f;
        if (total > 0) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.max(0f, set.getEntryForIndex(i).getVal()) / total * 360f;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, mPaint);
                if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
                    mPaint.setColor(mHoleColor);
                    mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                    double a = Math.toRadians(angle);
                    canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), mPaint);
                }
                angle += sweep;
            }
        }

        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }

        if (total > 0) {
            float textRadius = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.6f;
            angle = -90f;
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float sweep = Math.max(0f, e.getVal()) / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                angle += sweep;
                if (sweep == 0) {
                    continue;
                }
                String text = "";
                if (mDrawSliceText && e.getXIndex() >= 0 && e.getXIndex() < xVals.size()
                        && xVals.get(e.getXIndex()) != null) {
                    text = xVals.get(e.getXIndex()) + " ";
                }
                if (set.isDrawValuesEnabled()) {
                    text += mUsePercentValues ? format(e.getVal() / total * 100f) + " %" : format(e.getVal());
                }
                mPaint.setTextSize(sp(set.getValueTextSize()));
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(text.trim(), cx + textRadius * (float) Math.cos(mid),
                        cy + textRadius * (float) Math.sin(mid) + mPaint.getTextSize() / 3, mPaint);
            }
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(sp(mCenterTextSize));
            mPaint.setColor(mCenterTextColor);
            canvas.drawText(mCenterText, cx, cy + mPaint.getTextSize() / 3, mPaint);
        }
    }
}
