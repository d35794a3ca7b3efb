// Stand-in for the Aliyun short-video SDK (com.aliyun.common.media.ShareableBitmap): a bitmap shared by
// reference count; release() drops one reference and recycles the bitmap with the last.
package com.aliyun.common.media;

import android.graphics.Bitmap;

public class ShareableBitmap {
    private final Bitmap mBitmap;
    private int mRefs = 1;

    public ShareableBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public synchronized void release() {
        if (mRefs > 0 && --mRefs == 0) {
            mBitmap.recycle();
        }
    }
}
