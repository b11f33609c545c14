// Plain stand-in for the OXChart library's PieChartLayout (not the library itself): a FrameLayout
// that keeps the beans the app hands it and draws them as a plain ring of slices, with the center
// labels in the middle. Each bean's value and name are read from the fields the app names.
package com.openxu.cview.chart.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.openxu.cview.chart.bean.ChartLable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PieChartLayout extends FrameLayout {

    public enum TAG_TYPE {
        TYPE_NUM
    }

    public enum TAG_MODUL {
        MODEUL_NULL
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRingWidth;
    private int mLineLenth;
    private TAG_TYPE mTagType = TAG_TYPE.TYPE_NUM;
    private TAG_MODUL mTagModul = TAG_MODUL.MODEUL_NULL;
    private boolean mDebug;
    private boolean mLoading;
    private boolean mShowZeroPart;
    private int[][] mArrColorRgb = {{120, 170, 230}, {240, 150, 60}, {120, 200, 120}, {200, 100, 100}};
    private final List<Float> mValues = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private final List<ChartLable> mLables = new ArrayList<>();

    public PieChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Ring width in px; 0 fills the whole pie. */
    public void setRingWidth(int ringWidth) {
        mRingWidth = ringWidth;
    }

    /** Kept only: the stand-in draws no tag lines. */
    public void setLineLenth(int lineLenth) {
        mLineLenth = lineLenth;
    }

    public void setTagType(TAG_TYPE tagType) {
        mTagType = tagType;
    }

    public void setTagModul(TAG_MODUL tagModul) {
        mTagModul = tagModul;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate();
    }

    /** Whether a pie whose values are all 0 still shows as an empty ring. */
    public void setShowZeroPart(boolean show) {
        mShowZeroPart = show;
        invalidate();
    }

    /** One {r, g, b} per slice, in slice order; colors repeat when there are more slices. */
    public void setArrColorRgb(int[][] arrColorRgb) {
        mArrColorRgb = arrColorRgb;
        invalidate();
    }

    /**
     * Reads each bean's value from the field named numberField and its name from the field named
     * nameField of clazz.
     */
    public void setChartData(Class<?> clazz, String numberField, String nameField, List<?> data,
            List<ChartLable> lables) {
        mValues.clear();
        mNames.clear();
        mLables.clear();
        try {
            Field number = clazz.getDeclaredField(numberField);
            Field name = clazz.getDeclaredField(nameField);
            number.setAccessible(true);
            name.setAccessible(true);
            if (data != null) {
                for (Object bean : data) {
                    Object value = number.get(bean);
                    Object text = name.get(bean);
                    mValues.add(value instanceof Number ? ((Number) value).floatValue() : 0f);
                    mNames.add(text == null ? "" : text.toString());
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("No readable field " + numberField + " or " + nameField
                    + " in " + clazz.getName(), e);
        }
        if (lables != null) {
            mLables.addAll(lables);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLoading) {
            return;
        }
        float total = 0;
        for (float value : mValues) {
            total += Math.max(0f, value);
        }
        float outer = Math.min(getWidth(), getHeight()) / 2f - getResources().getDisplayMetrics().density * 2;
        if (outer <= 0) {
            return;
        }
        float ring = mRingWidth > 0 ? Math.min(mRingWidth, outer) : outer;
        float radius = outer - ring / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ring);
        if (total > 0) {
            float angle = -90f;
            for (int i = 0; i < mValues.size(); i++) {
                float sweep = Math.max(0f, mValues.get(i)) / total * 360f;
                int[] rgb = mArrColorRgb[i % mArrColorRgb.length];
                mPaint.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                canvas.drawArc(oval, angle, sweep, false, mPaint);
                angle += sweep;
            }
        } else if (mShowZeroPart) {
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float height = 0;
        for (ChartLable lable : mLables) {
            height += lable.getTextSize();
        }
        float y = cy - height / 2;
        for (ChartLable lable : mLables) {
            mPaint.setTextSize(lable.getTextSize());
            mPaint.setColor(lable.getTextColor());
            y += lable.getTextSize();
            canvas.drawText(lable.getText() == null ? "" : lable.getText(), cx, y - lable.getTextSize() / 6f, mPaint);
        }
    }
}
