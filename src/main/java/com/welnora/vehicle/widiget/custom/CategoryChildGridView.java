package com.welnora.vehicle.widiget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView of child categories, measured to its full content height so a scrolling parent (the
 * category dialog or pop-up) holds every row.
 */
public class CategoryChildGridView extends GridView {

    public CategoryChildGridView(Context context) {
        super(context);
    }

    public CategoryChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryChildGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits MeasureSpec's size bits, so every row gets
        // measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
