/*
 * Builds a list of resolved color ints, one per chart series, from a fixed palette of fifteen
 * color resources resolved through the application's Resources.
 */
package com.welnora.vehicle.utils.data.common;

import com.welnora.vehicle.App;
import com.welnora.vehicle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @description // 折线图线的颜色集合
 */
public class ChartColorsUtils {

    // 颜色集合
    private static int[] defaultColor = {
            R.color.line_blue,
            R.color.line_green,
            R.color.line_yellow_light,
            R.color.line_yellow,
            R.color.line_red,
            R.color.line_green_deep,
            R.color.line_peru,
            R.color.line_slate_blue,
            R.color.line_gray,
            R.color.line_sky_blue,
            R.color.line_peach_puff,
            R.color.line_lime_green,
            R.color.line_indian_red4,
            R.color.line_tomato,
            R.color.line_pink
    };

    /**
     * When count fits in the palette, series i gets palette entry i; otherwise the first fifteen
     * series still get entries 0 to 14 in order, and each further series gets a random entry from
     * index 0 to 13, so colors repeat past fifteen series.
     */
    public static List<Integer> getColorList(int count) {
        List<Integer> list = new ArrayList<>();
        // Zero or negative counts return an empty list, not null.
        if (count <= 0) {
            return list;
        }
        int size = defaultColor.length;
        // The Random is unseeded and created per call, so colors beyond the palette differ from
        // one call to the next.
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            int color;
            if (count <= size) {
                color = App.getInstance().getResources().getColor(defaultColor[i]);
            } else if (i < size) {
                color = App.getInstance().getResources().getColor(defaultColor[i]);
            } else {
                // 超出预设颜色数量时随机取色
                int r = random.nextInt(size - 1);
                if (r > size) {
                    color = App.getInstance().getResources().getColor(defaultColor[size - 1]);
                } else {
                    color = App.getInstance().getResources().getColor(defaultColor[r]);
                }
            }
            list.add(color);
        }
        return list;
    }
}
