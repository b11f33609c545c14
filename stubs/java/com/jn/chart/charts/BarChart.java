// Plain stand-in for the com.jn.chart chart library's BarChart (not the library itself): a View
// that keeps the BarData the app hands it and draws one group of plain bars per x label.
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.BarData;
import com.jn.chart.data.Entry;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends AxisChartView<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot, float slot, float yMin, float yMax) {
        List<IBarDataSet> sets = getData().getDataSets();
        if (sets.isEmpty()) {
            return;
        }
        float space = slot * Math.min(90f, Math.max(0f, sets.get(0).getBarSpacePercent())) / 100f;
        float barWidth = (slot - space) / sets.size();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float left = plot.left + slot * e.getXIndex() + space / 2 + barWidth * s;
                float top = yFor(e.getVal(), plot, yMin, yMax);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, left + barWidth, plot.bottom, mPaint);
                drawValue(canvas, set, e.getVal(), left + barWidth / 2, top);
            }
        }
    }
}
