package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks the published video's cover: the slider chooses a moment of the video, its frame shows
 * above; done stores that frame as a JPEG and hands its path back to the publish screen
 * (VideoPublishActivity.KEY_UPLOAD_THUMBNAIL, result COVER_RESULT_OK).
 */
public class CoverEditActivity extends Activity {
    private static final String KEY_VIDEO_PATH = "video_path";
    private static final String KEY_VIDEO_WIDTH = "video_width";
    private static final String KEY_VIDEO_HEIGHT = "video_height";
    private static final int STEPS = 100;

    private AliyunIThumbnailFetcher mFetcher;
    private ImageView mCoverImage;
    private Bitmap mFrame;
    private long mDuration;

    public static void start(Activity activity, String videoPath, int width, int height) {
        Intent intent = new Intent(activity, CoverEditActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, videoPath);
        intent.putExtra(KEY_VIDEO_WIDTH, width);
        intent.putExtra(KEY_VIDEO_HEIGHT, height);
        activity.startActivityForResult(intent, VideoPublishActivity.REQUEST_COVER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_activity_cover_edit);
        mCoverImage = (ImageView) findViewById(R.id.create_cover_image);
        String path = getIntent().getStringExtra(KEY_VIDEO_PATH);
        int width = getIntent().getIntExtra(KEY_VIDEO_WIDTH, 0);
        int height = getIntent().getIntExtra(KEY_VIDEO_HEIGHT, 0);
        mFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mFetcher.addVideoSource(path, 0, Integer.MAX_VALUE, 0);
        // Frames at the video's own size, at most 720 wide.
        int frameWidth = width > 0 ? Math.min(width, 720) : 720;
        int frameHeight = width > 0 && height > 0 ? height * frameWidth / width : frameWidth;
        mFetcher.setParameters(frameWidth, frameHeight, AliyunIThumbnailFetcher.CropMode.Mediate, null, 2);
        mDuration = mFetcher.getTotalDuration();

        SeekBar seek = (SeekBar) findViewById(R.id.create_cover_seek);
        seek.setMax(STEPS);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                requestFrame(mDuration * progress / STEPS);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.create_cover_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.create_cover_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        requestFrame(0);
    }

    private void requestFrame(long time) {
        mFetcher.requestThumbnailImage(new long[]{time}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap frameBitmap, long frameTime) {
                mFrame = frameBitmap;
                mCoverImage.setImageBitmap(frameBitmap);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Without a frame (the video could not be read) there is no cover to hand back.
     */
    private void done() {
        if (mFrame == null) {
            ToastUtils.toast(this, R.string.not_supported_video);
            return;
        }
        File cover = new File(getExternalFilesDir(null), "cover_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            mFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.toast(this, R.string.not_supported_video);
            return;
        }
        Intent data = new Intent();
        data.putExtra(VideoPublishActivity.KEY_UPLOAD_THUMBNAIL, cover.getPath());
        setResult(VideoPublishActivity.COVER_RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFetcher.release();
    }
}
