package com.welnora.vehicle.base;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welnora.vehicle.utils.image.ImageUtils;

/**
 * The app's list row holder: BaseViewHolder plus loading a web image into an ImageView.
 */
public class RBaseViewHolder extends BaseViewHolder {

    public RBaseViewHolder(View view) {
        super(view);
    }

    /**
     * Loads the image at url; an empty url leaves the view's image as it is.
     */
    public RBaseViewHolder setHttpImage(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageUtils.showImage(view, url);
        return this;
    }

    /**
     * Loads the image at url, or shows the drawable resId when url is empty.
     */
    public RBaseViewHolder setHttpImage(int viewId, String url, int resId) {
        ImageView view = getView(viewId);
        ImageUtils.showImage(view, url, resId);
        return this;
    }
}
