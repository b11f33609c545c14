/*
 * Stand-in for the Banner library: the app's way of putting one of a Banner's images (as given
 * to setImages) into the ImageView that shows it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
