/*
 * Banner image loader that passes each page's path to ImageUtils.showImageFit, so banner images
 * load through Picasso, fitted to the view, with the shared default image.
 */
package com.welnora.vehicle.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图imageLoader
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //路径不是字符串时按空路径处理，显示默认图
        String imgUrl = "";
        try {
            imgUrl = (String) path;
        }catch (Exception e){

        }
        ImageUtils.showImageFit(imageView,imgUrl);
    }
}
