/*
 * Configures a PopupWindow with the same 60dp width margin, translucent background and focus
 * settings as PopWindowUtils, but takes the width from BaseUtils.getWindowWidth and always leaves
 * the height at MATCH_PARENT.
 */
package com.welnora.vehicle.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;

public class PopupWindowUtils {

    /**
     * isMenu adds the select animation and dims the activity behind to 0.5 alpha; without it only
     * size, background and focus are set.
     */
    public static void initPopopWindow(PopupWindow popupWindow, Activity activity, boolean isMenu) {
        //设置弹窗的宽度
        popupWindow.setWidth(BaseUtils.getWindowWidth(activity) - BaseUtils.dp2px(activity, 60));
        //设置弹窗的高度
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        //设置动画效果
        if (isMenu) {
            popupWindow.setAnimationStyle(R.style.AnimationSelect);
            BaseUtils.backgroundAlpha(activity, 0.5f);
        }
        //设置可获取焦点，弹窗外部不可触摸
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }
}
