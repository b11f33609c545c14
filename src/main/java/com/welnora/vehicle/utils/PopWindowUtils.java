/*
 * Configures a caller's PopupWindow in place: width is the screen width less 60dp, the background
 * a translucent black, focus on and outside touches off. Animated windows keep a match-parent
 * height, and the four-argument form also dims the activity behind them; non-animated windows get
 * the screen height minus the status bar instead.
 */
package com.welnora.vehicle.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welnora.vehicle.R;

public class PopWindowUtils {

    /**
     * popwindow初始化
     */
    public static void initPopopWindow(Context mContext, PopupWindow mPopWindow, boolean mAnimationStyle) {

        //设置弹窗的宽度
        mPopWindow.setWidth(BaseUtils.getScreenWidth(mContext) - BaseUtils.dp2px(mContext, 60));
        //设置弹窗的高度
        mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        //设置动画效果
        if (mAnimationStyle) {
            mPopWindow.setAnimationStyle(R.style.AnimationSelect);
        } else {
            // Replaces the MATCH_PARENT height set above, so only animated windows keep the full
            // height.
            mPopWindow.setHeight(BaseUtils.getScreenHeight(mContext) - BaseUtils.getStatusBarHeight(mContext));
        }


        //设置可获取焦点，弹窗外部不可触摸
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        // update applies the new settings to a window that is already showing.
        mPopWindow.update();
    }

    /**
     * popwindow初始化
     */
    public static void initPopopWindow(Context mContext, PopupWindow mPopWindow, boolean mAnimationStyle, boolean isAlpha) {

        //设置弹窗的宽度
        mPopWindow.setWidth(BaseUtils.getScreenWidth(mContext) - BaseUtils.dp2px(mContext, 60));
        //设置弹窗的高度
        mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹窗背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        //设置动画效果
        if (mAnimationStyle) {
            // Uses the same animation style as the three-argument form.
            mPopWindow.setAnimationStyle(R.style.AnimationSelect);
            // The window behind is dimmed to 0.5 alpha only on the animated path.
            BaseUtils.backgroundAlpha(mContext, 0.5f);
        } else {
            // Replaces the MATCH_PARENT height set above, so only animated windows keep the full
            // height.
            mPopWindow.setHeight(BaseUtils.getScreenHeight(mContext) - BaseUtils.getStatusBarHeight(mContext));
        }


        //设置可获取焦点，弹窗外部不可触摸
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        // update applies the new settings to a window that is already showing.
        mPopWindow.update();
    }


}
