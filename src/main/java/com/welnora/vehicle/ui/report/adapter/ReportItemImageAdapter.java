/*
 * Fills one report item's grid with photo and video thumbnails and opens a viewer on tap. A video
 * cell starts PlayVideoActivity with its URL and its remark as the title; a photo cell opens
 * JBrowseImgActivity over the photos alone. The constructor calls setImageList to collect the
 * photo URLs and their count, which the click handler uses to turn a grid position into a browser
 * index. That list is built only when setImageList runs, so it reflects the data as it was then.
 */
package com.welnora.vehicle.ui.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.model.report.ReportItemImageBean;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.image.ShowImageView;
import com.welnora.vehicle.widiget.photo.JBrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportItemImageAdapter extends BaseAdapter {

    /**
     * Image names of the entries without a video URL, in data order; this is the list handed to
     * the photo browser.
     */
    private ArrayList<String> mImageList;
    private List<ReportItemImageBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Size of mImageList, or 0 when the data list is null or empty.
     */
    private int mImageSize;

    public ReportItemImageAdapter(Context context, List<ReportItemImageBean> dataList) {
        mImageList = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
        setImageList();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_check_report_image_gv, parent, false);
            viewHolder.image = (ShowImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.uploadIcon = (ImageView) convertView.findViewById(R.id.iv_upload_common);
            viewHolder.imageLayout = (FrameLayout) convertView.findViewById(R.id.fl_report_image);
            viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ReportItemImageBean bean = mDataList.get(position);
        // The upload icon appears only on entries flagged as system images.
        viewHolder.uploadIcon.setVisibility(bean.getIsSystemImage() == 1 ? View.VISIBLE : View.GONE);

        // An entry counts as a video when its video URL is non-empty; videos show their cover
        // image and the play icon, while photos show their own image.
        if (StringUtils.isEmpty(bean.getVideoUrl())) {
            ImageUtils.showImage(viewHolder.image, bean.getImageName(), R.drawable.default_loading_image);
        } else {
            String videoImageUrl = bean.getVideoImageUrl();
            ImageUtils.showImage(viewHolder.image, videoImageUrl, R.drawable.default_loading_image);
        }

        viewHolder.playIcon.setVisibility(StringUtils.isEmpty(bean.getVideoUrl()) ? View.GONE : View.VISIBLE);

        // The bound bean is stored on the clickable layout so the listener reads the entry this
        // recycled view currently shows.
        viewHolder.imageLayout.setTag(bean);
        viewHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportItemImageBean bean = (ReportItemImageBean) v.getTag();
                if (bean != null) {
                    String videoUrl = bean.getVideoUrl();
                    if (!StringUtils.isEmpty(videoUrl)) {
                        Intent intent = new Intent(mContext, PlayVideoActivity.class);
                        intent.putExtra("videoUrl", videoUrl);
                        intent.putExtra("videoTitle", StringUtils.isEmptyInit(bean.getRemark()));
                        mContext.startActivity(intent);
                    } else {
                        // When photos come before videos, as CheckReportAdapter arranges, a
                        // photo's position equals its index in mImageList. Positions at or past
                        // mImageSize are clamped to the last photo, so with 2 photos, position 3
                        // opens index 1.
                        int index = mImageSize > position ? position : mImageSize - 1;
                        JBrowseImgActivity.start(mContext, mImageList, index);
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ShowImageView image;
        ImageView uploadIcon;
        FrameLayout imageLayout;
        ImageView playIcon;
    }

    public void setImageList() {
        if (ListUtils.isEmpty(mDataList)) {
            mImageSize = 0;
        } else {
            mImageList.clear();
            for (ReportItemImageBean bean : mDataList) {
                if (StringUtils.isEmpty(bean.getVideoUrl())) {
                    mImageList.add(bean.getImageName());
                }
            }
            mImageSize = mImageList.size();
        }
    }
}
