/*
 * Custom title bar view that inflates its own layout into itself and binds the back area, title,
 * divider line, right icon and right text. The back area finishes the hosting activity. Clicks on
 * the right icon and right text go to a single ITitleBarListener set by the page. The setters
 * change the text, visibility and colors of the bound views, and setMasterMode switches to a red
 * bar with a white title and back icon.
 */
package com.welnora.vehicle.widiget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.StringUtils;

/**
 * 自定义TitleBar
 */
public class Titlebar extends FrameLayout {

    private Context mContext;
    private ImageView mIvBack;
    private RelativeLayout mRlTitle;
    private TextView mTvTitle;
    private View mLineTitle;
    private ImageView mIvRightIcon;
    private RelativeLayout mRlRightText,mRlRightIcon;
    private TextView mTvRightText;
    public FrameLayout mFlBack;
    /**
     * Only one listener is held. setListener replaces it, and while it is null the right-side
     * clicks do nothing.
     */
    private ITitleBarListener mListener;

    public interface ITitleBarListener{
        void onRightTextClick();
        void onRightIconClick();
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attaching the layout to this FrameLayout puts its views inside the title bar, so
        // initView can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar,this);
        initView();
    }

    private void initView() {
        mFlBack = (FrameLayout) findViewById(R.id.titlebar_fl_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mLineTitle = findViewById(R.id.line_title);
        mRlRightText = (RelativeLayout) findViewById(R.id.rl_right_text);
        mRlRightIcon = (RelativeLayout) findViewById(R.id.rl_right_icon);
        mTvRightText = (TextView) findViewById(R.id.tv_title_right_text);
        mIvRightIcon = (ImageView) findViewById(R.id.iv_right_icon);
        mTvRightText = (TextView) findViewById(R.id.tv_title_right_text);

        mFlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's context must be an Activity, because back finishes it through a cast.
                if(mContext != null){
                    ((Activity)mContext).finish();
                }
            }
        });

        mRlRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onRightIconClick();
                }
            }
        });

        mRlRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onRightTextClick();
                }
            }
        });
    }

    // 左侧返回按钮
    public FrameLayout getFlBack() {
        if(mFlBack != null){
            return mFlBack;
        }
        return null;
    }

    public ITitleBarListener getListener() {
        return mListener;
    }

    public RelativeLayout getRightTextRl() {
        if(mRlRightText != null){
            return mRlRightText;
        }
        return null;
    }

    public void setListener(ITitleBarListener listener) {
        mListener = listener;
    }

    /**
     * Recolors only the views that were found, so a layout missing any of them is still handled.
     */
    public void setMasterMode() {
        if(mRlTitle != null){
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.master_red_color));
        }
        if(mTvTitle != null){
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        if(mIvBack != null){
            mIvBack.setImageResource(R.drawable.ic_app_back_white);
        }
        if(mLineTitle != null){
            mLineTitle.setVisibility(GONE);
        }
    }

    public void setRightText(String text){
        if(mTvRightText != null){
            mTvRightText.setText(StringUtils.isEmptyInit(text));
        }
    }

    public void setRightTextSize(float textSize) {
        if(mTvRightText != null){
            mTvRightText.setTextSize(textSize);
        }
    }

    public void setTitle(String title){
        // Assumes tv_title exists in the layout, since mTvTitle is used without a null check.
        mTvTitle.setText(title);
    }

    public void showBackIcon(boolean show){
        // Only hides the back area. Passing true leaves it as it is, so this cannot bring back an
        // area hidden earlier.
        if(!show){
            mFlBack.setVisibility(View.GONE);
        }
    }

    public void showRightIcon(boolean show){
        mRlRightIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRightText(boolean show,String text,float textSize){
        if(mRlRightText != null){
            // Text and size are updated even when hiding. textSize goes to TextView.setTextSize,
            // which reads it as sp.
            mRlRightText.setVisibility(show ? View.VISIBLE : View.GONE);
            setRightText(text);
            setRightTextSize(textSize);
        }
    }
}
