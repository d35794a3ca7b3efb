package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;

import java.io.File;

/**
 * Plays the composed video before it is published, full screen and in a loop; a tap closes it.
 */
public class VideoSimplePlayActivity extends Activity {
    private static final String KEY_VIDEO_PATH = "video_path";

    private VideoView mVideoView;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoSimplePlayActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, videoPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_activity_video_simple_play);
        mVideoView = (VideoView) findViewById(R.id.create_simple_play_video);
        String path = getIntent().getStringExtra(KEY_VIDEO_PATH);
        if (path == null || !new File(path).isFile()) {
            ToastUtils.toast(this, R.string.not_supported_video);
            finish();
            return;
        }
        mVideoView.setVideoURI(Uri.fromFile(new File(path)));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        mVideoView.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.start();
        }
    }
}
