/*
 * Turns a server list of share images into bitmaps stamped with the user's invite code.
 * loadTextImages splits the list into BitmapEntity items that keep each entry's index, then
 * downloads each image at 500 by 667 through FSImageLoader. It draws the code near the bottom with
 * drawTextToBitmap and emits the results on the main thread. Downloading and drawing run on the
 * computation scheduler, and the context and code are fixed at construction.
 */
package com.milavia.tv.viceo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.milavia.tv.fsnet.entity.gotyou.ShareToFriendImageListEntity;
import com.milavia.tv.image.FSImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 动态生成图片+邀请码
 */

public class InviteToFriendImageGenerator {
    /**
     * Size requested from the image loader for each share image.
     */
    private final int IMAGE_WIDTH = 500;
    private final int IMAGE_HEIGHT = 667;
    Context mContext;

    String mInviteCode;

    public InviteToFriendImageGenerator(Context context, String inviteCode){
        mContext = context;
        mInviteCode = inviteCode;
    }

    /**
     * 给图片添加邀请码文字
     *
     * @param imageList
     * @return
     */
    public Observable<BitmapEntity> loadTextImages(ShareToFriendImageListEntity imageList) {

        return Observable.just(imageList)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .flatMap((Function<ShareToFriendImageListEntity, Observable<BitmapEntity>>) entity -> {
                    // Creates one entity per list entry, carrying its position so subscribers can
                    // match each bitmap to its slot. An empty list completes without emitting
                    // anything.
                    BitmapEntity[] bitmapEntities = new BitmapEntity[entity.getData().getLists().size()];
                    for (int i = 0; i < entity.getData().getLists().size(); i++) {
                        BitmapEntity bitmapEntity = new BitmapEntity();
                        bitmapEntity.index = i;
                        bitmapEntity.shareInfo = entity.getData().getLists().get(i);
                        bitmapEntities[i] = bitmapEntity;
                    }
                    return Observable.fromArray(bitmapEntities);
                })
                .map((Function<BitmapEntity, BitmapEntity>) bitmapEntity -> {
                    bitmapEntity.bitmap = FSImageLoader.getBitmap(mContext, bitmapEntity.shareInfo.getUrl(), IMAGE_WIDTH, IMAGE_HEIGHT);
                    return bitmapEntity;
                })
                .map((Function<BitmapEntity, BitmapEntity>) bitmapEntity -> {
                    // The text is drawn into the bitmap itself, and this step does not use the
                    // method's return value.
                    drawTextToBitmap(bitmapEntity.bitmap, mInviteCode);
                    return bitmapEntity;
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    // ====================== util=======================================


    // 将文字写入图片  @parame bitmap 原图片  @parame text 要写的文字
    private Bitmap drawTextToBitmap(Bitmap bitmap, String text) {
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(Color.parseColor("#000000"));
            paint.setTextSize(20);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            Rect bounds = new Rect();// 获取字体的长、宽、高
            paint.getTextBounds(text, 0, text.length(), bounds);

            Canvas canvas = new Canvas(bitmap);

            // Centres the text horizontally. For a 500-pixel-wide bitmap and text 120 pixels wide,
            // textX is 250 - 60 = 190.
            int textX = bitmap.getWidth() / 2 - bounds.width() / 2;

            // The baseline sits at 95% of the height, e.g. 633 for a 667-pixel-high bitmap, so the
            // code appears near the bottom edge.
            canvas.drawText(text, textX, (int) ((bitmap.getHeight()) * 0.95), paint); // 设置开始文字x坐标y坐标
            return bitmap;

        } catch (Exception e) {
            // Any drawing error yields null instead of an exception.
            return null;
        }
    }



    /**
     * Carries one share entry through the pipeline: its list index, the entry itself and the
     * bitmap loaded for it.
     */
    public static class BitmapEntity{
        public Bitmap bitmap;
        public int index;

        public ShareToFriendImageListEntity.ShareInfo shareInfo;

    }
}
