package com.milavia.tv.viceo.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;

/**
 * The thumbnail strip under the editor's preview: count frames spread evenly over the video, side
 * by side across the screen's width (each a square of width / count).
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {
    private final int mCount;
    private final AliyunIThumbnailFetcher mFetcher;
    private final int mItemWidth;
    private boolean mParametersSet;

    public ThumbnailAdapter(int count, AliyunIThumbnailFetcher fetcher, int screenWidth) {
        mCount = count;
        mFetcher = fetcher;
        mItemWidth = Math.max(1, screenWidth / count);
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth, mItemWidth));
        return new ThumbnailHolder(image);
    }

    @Override
    public void onBindViewHolder(final ThumbnailHolder holder, int position) {
        if (!mParametersSet) {
            mFetcher.setParameters(mItemWidth, mItemWidth, AliyunIThumbnailFetcher.CropMode.Mediate, null, mCount);
            mParametersSet = true;
        }
        final ImageView image = (ImageView) holder.itemView;
        image.setImageBitmap(null);
        final long time = mFetcher.getTotalDuration() / mCount * position;
        image.setTag(time);
        mFetcher.requestThumbnailImage(new long[]{time}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long frameTime) {
                // A recycled holder may show another frame by now.
                if (Long.valueOf(time).equals(image.getTag())) {
                    image.setImageBitmap(frameBitmap);
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        ThumbnailHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
