package com.milavia.tv.viceo.widegt.cropImageView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Starts the image pick (REQUEST_PICK) and the crop screen (REQUEST_CROP) for a result, and reads
 * the cropped image's Uri from the crop result. The crop answers RESULT_OK with the output Uri,
 * RESULT_ERROR when the image cannot be read or written, or RESULT_CANCELED.
 * <pre>Crop.of(source, output).withMaxSize(200, 200).asSquare().asPng(true).start(activity);</pre>
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int REQUEST_PICK = 9162;
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";
    static final String EXTRA_AS_PNG = "as_png";
    static final String EXTRA_ERROR = "error";

    private final Intent mCropIntent;

    private Crop(Uri source, Uri destination) {
        mCropIntent = new Intent();
        mCropIntent.setData(source);
        mCropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    /**
     * @param source      the image to crop
     * @param destination where the cropped image is written
     */
    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * The crop frame keeps this width to height ratio.
     */
    public Crop withAspect(int x, int y) {
        mCropIntent.putExtra(EXTRA_ASPECT_X, x);
        mCropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public Crop asSquare() {
        return withAspect(1, 1);
    }

    /**
     * A larger crop is scaled down to fit in width x height.
     */
    public Crop withMaxSize(int width, int height) {
        mCropIntent.putExtra(EXTRA_MAX_X, width);
        mCropIntent.putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    /**
     * PNG instead of JPEG.
     */
    public Crop asPng(boolean asPng) {
        mCropIntent.putExtra(EXTRA_AS_PNG, asPng);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public Intent getIntent(Activity activity) {
        mCropIntent.setClass(activity, CropImageActivity.class);
        return mCropIntent;
    }

    /**
     * The cropped image's Uri in a RESULT_OK answer, or null.
     */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    /**
     * Lets the user pick an image; the answer comes to onActivityResult with REQUEST_PICK.
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e("No image picker", e);
            Toast.makeText(activity, "没有可以选取图片的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
