/*
 * Formats a float as text with two decimal places, and parses text back to a float, returning 0
 * when the text is empty or not a number.
 */
package com.welnora.vehicle.utils.project;

import com.welnora.vehicle.utils.StringUtils;

import java.text.DecimalFormat;

public class FloatUtils {

    public static String formatFloat(float pf) {
        String psFloat;

        if (pf == 0) {
            psFloat = "0.00";
        } else if (pf <= 1f) {
            psFloat = new DecimalFormat("0.00").format(pf);
        } else {
            psFloat = new DecimalFormat(".00").format(pf);
        }

        return psFloat;
    }

    public static float parseFloat(String pPrice) {
        if (!StringUtils.isEmpty(pPrice)) {
            try {
                return Float.parseFloat(pPrice);
            } catch (Exception ex) {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
