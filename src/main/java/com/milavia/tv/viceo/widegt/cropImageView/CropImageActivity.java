package com.milavia.tv.viceo.widegt.cropImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen Crop starts: shows the picked image under a crop frame (CropImageView); "done"
 * writes the framed part, scaled down to the maximum size, to the output Uri and answers
 * RESULT_OK with it; "cancel" answers RESULT_CANCELED. An image that cannot be read or written
 * answers Crop.RESULT_ERROR (404) with the exception as the "error" extra.
 */
public class CropImageActivity extends BaseActivity {

    /** Larger images are decoded at a power-of-two fraction so that neither side passes this. */
    private static final int MAX_DECODE_SIZE = 2048;

    @BindView(R.id.crop_image)
    CropImageView imageView;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_done)
    TextView btnDone;

    private Uri mSource;
    private Uri mOutput;
    private int mMaxX;
    private int mMaxY;
    private boolean mAsPng;
    private Bitmap mBitmap;

    @Override
    protected int getLayoutResId() {
        return R.layout.jobs_activity_crop_image;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void getDataFromIntent() {
        Intent intent = getIntent();
        mSource = intent.getData();
        mOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        mMaxX = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        mMaxY = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);
        mAsPng = intent.getBooleanExtra(Crop.EXTRA_AS_PNG, false);
    }

    @Override
    protected void initView() {
        mShowCopyWindow = false;
        try {
            mBitmap = decode(mSource);
        } catch (IOException e) {
            Log.e("Error reading image: " + e.getMessage(), e);
            finishWithError(e);
            return;
        }
        imageView.setAspect(getIntent().getIntExtra(Crop.EXTRA_ASPECT_X, 0), getIntent().getIntExtra(Crop.EXTRA_ASPECT_Y, 0));
        imageView.setImageBitmap(mBitmap);
    }

    private Bitmap decode(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_DECODE_SIZE || options.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = getContentResolver().openInputStream(source);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("unsupported image " + source);
            }
            return bitmap;
        } finally {
            closeQuietly(in);
        }
    }

    @OnClick(R.id.btn_done)
    public void onBtnDoneClicked() {
        Rect rect = imageView.getCropRect();
        if (mBitmap == null || rect == null || mOutput == null) {
            finishWithError(new IOException("nothing to crop"));
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
        if (mMaxX > 0 && mMaxY > 0 && (cropped.getWidth() > mMaxX || cropped.getHeight() > mMaxY)) {
            float scale = Math.min((float) mMaxX / cropped.getWidth(), (float) mMaxY / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(mOutput);
            if (out == null) {
                throw new IOException("cannot write " + mOutput);
            }
            if (!cropped.compress(mAsPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + mOutput);
            }
            out.close();
            out = null;
        } catch (IOException e) {
            Log.e("Cannot write the crop: " + e.getMessage(), e);
            finishWithError(e);
            return;
        } finally {
            closeQuietly(out);
        }
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mOutput));
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithError(Exception e) {
        setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        finish();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
