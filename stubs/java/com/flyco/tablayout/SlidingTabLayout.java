/*
 * Stand-in for the FlycoTabLayout library's sliding tabs: one tab per page of a ViewPager,
 * titled by the pager adapter's getPageTitle. Tapping a tab shows its page and the selected
 * tab follows the pager. showMsg puts a count badge beside a tab's title.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_BADGE = 0xFFE53935;

    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    /**
     * As in SegmentTabLayout, attrs go only to the superclass, so the library's XML tab styling
     * (indicator, underline, text sizes and colours) has no effect in this stub.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        // A null pager or adapter fails here with a NullPointerException, where the library checks
        // them first and throws IllegalStateException.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.addView(title);
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(COLOR_BADGE);
            badge.setTextSize(10);
            badge.setPadding(padding / 3, 0, padding / 3, 0);
            badge.setVisibility(GONE);
            tab.addView(badge);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        updateTabs(position);
    }

    /** Shows num in a badge beside the tab's title; a count of 0 or less hides the badge. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        TextView badge = (TextView) ((LinearLayout) mTabsContainer.getChildAt(position)).getChildAt(1);
        badge.setText(String.valueOf(num));
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    private void updateTabs(int current) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            TextView title = (TextView) ((LinearLayout) tab).getChildAt(0);
            boolean selected = i == current;
            tab.setSelected(selected);
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
