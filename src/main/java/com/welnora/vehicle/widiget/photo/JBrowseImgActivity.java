/*
 * Opens a pager of zoomable images from a list of URLs passed as extras. start packs the list and
 * the first index into the intent; initView builds one TouchImageView2 per URL, loads it through
 * ImageUtils and hands the views to the pager. A page listener and one direct update keep the "n /
 * total" label on the current page.
 */
package com.welnora.vehicle.widiget.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.MyPagerAdapter;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.custom.TouchImageView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen browser for a list of images: one zoomable page per image, opened at the given
 * index, with a "current / total" label. A tap on an image closes the browser.
 */
public class JBrowseImgActivity extends BaseActivity {

    /**
     * Extra keys shared by start, which writes them, and initView, which reads them back.
     */
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    private ViewPager mViewPager;
    private TextView mTvPage;

    /**
     * @param images   image urls, shown in list order
     * @param position index of the image shown first
     */
    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, JBrowseImgActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        // A context that is not an Activity, such as the application, can only start an activity
        // in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jbrowse_img;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.viewpager);
        mTvPage = findViewById(R.id.tv_page);

        // Expects the list that start put in; a missing extra gives null here, and size() then
        // fails.
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        final int total = images.size();
        List<View> pages = new ArrayList<>();
        for (String image : images) {
            // Each URL gets its own view, created and loaded up front rather than as pages are
            // reached.
            TouchImageView2 imageView = new TouchImageView2(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Allows zooming up to four times the fitted size.
            imageView.setMaxZoom(4f);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ImageUtils.showImage(imageView, image);
            pages.add(imageView);
        }
        mViewPager.setAdapter(new MyPagerAdapter(pages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so page 0 of 5 reads "1 / 5".
                mTvPage.setText((position + 1) + " / " + total);
            }
        });
        // The pager clamps an index past either end to the nearest image.
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        // onPageSelected does not fire when the chosen page is already current, as with index 0,
        // so the label is set here from the pager's own, possibly clamped, index.
        mTvPage.setText((mViewPager.getCurrentItem() + 1) + " / " + total);
    }
}
