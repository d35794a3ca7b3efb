/*
 * Image view for a video cover that builds an image matrix from the image size and the view's
 * current size whenever a drawable or bitmap is set. For some aspect ratios the target rectangle
 * is stretched past the view, so the image fills the width and is cut at the bottom, or fills the
 * height and is cut at the right.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PlayerVideoCover extends AppCompatImageView {

    private Matrix mMatrix = new Matrix();
    private RectF mTempSrc = new RectF();
    private RectF mTempDst = new RectF();

    public PlayerVideoCover(Context context) {
        super(context);
    }

    public PlayerVideoCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerVideoCover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable == null) {
            return;
        }
        scaleImage(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm == null) {
            return;
        }
        scaleImage(bm.getWidth(), bm.getHeight());
    }

    /**
     * The superclass constructor can set an image before this class's field initializers run, so
     * these fields may still be null here.
     */
    private void scaleImage(int w, int h) {
        if (mMatrix == null) {
            mMatrix = new Matrix();
        }
        if (mTempSrc == null) {
            mTempSrc = new RectF();
        }
        if (mTempDst == null) {
            mTempDst = new RectF();
        }
        mMatrix.reset();
        int viewH = this.getHeight();
        int viewW = this.getWidth();
        float scaleV = (float) viewW / (float) viewH;
        float scaleI = (float) w / (float) h;
        // Example: a 1080x1080 view with a 720x1280 image sets viewH to 1920, scales by 1.5 and
        // draws 1080x1920 from the top. A 1280x720 image in a 1080x1920 view takes neither branch
        // and is centred at 1080x607.5.
        if (scaleV > scaleI) {
            //取view height
            viewH = (int) (viewW / scaleI);
        } else if (scaleI > scaleV && scaleI<0.7) {
            //取view width
            viewW = (int) (viewH * scaleI);
        }
        mTempSrc.set(0, 0, (float)w, (float)h);
        mTempDst.set(0, 0, (float)viewW, (float)viewH);
        mMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }
}
