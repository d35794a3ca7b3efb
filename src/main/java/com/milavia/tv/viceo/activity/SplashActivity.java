/*
 * Launch screen. onCreate starts several independent jobs: it fetches boot counter numbers, copies
 * assets in the background, shows a per-channel logo, queries for a patch, reports the boot,
 * resets a preference and sends a play-URL request whose result is ignored. It also schedules jump
 * after JUMP_TO_MAIN_DELAY. jump opens the guide once for each guide version and the main screen
 * otherwise, forwarding any intent data URI, and then finishes. initView reads only the numbers
 * that loadData stored in preferences; values fetched during this launch are saved and never
 * pushed into the view here.
 */
package com.milavia.tv.viceo.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.gotyou.BootInfoEntity;
import com.milavia.tv.fsnet.entity.vod.VodPlayInfoEntity;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.Vod;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.NumberDanceTextView;
import com.taobao.sophix.SophixManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds the splash stays on screen before jump runs.
     */
    private final int JUMP_TO_MAIN_DELAY = 2000;
    /**
     * Raising this value makes checkShowGuide return true again for users whose stored guide
     * version is lower.
     */
    public static final int SPLASH_GUIDE_VERSION = 1;
    @BindView(R.id.cp_logo)
    ImageView imageView;

    @BindView(R.id.money_layout)
    View mMoneyLayout;
    @BindView(R.id.number_dance_text)
    NumberDanceTextView mNumberDanceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowCopyWindow = false;;
        loadData();
        copyAssets();
        initCPLogo();
        getHotPath();

        //上报开机日志
        FSReport.instance().reportBoot("yes", 1);
        // Resets PREF_APP_DUMP to 0 on every launch.
        FSPreference.instance().putInt(FSPreference.PrefID.PREF_APP_DUMP, 0) ;
        // Both callbacks are empty, so the result of this request is not used.
        Vod.instance().getPlayUrl("videoID",
                "ks",
                "KI",
                "st",
                new FSSubscriber<VodPlayInfoEntity>() {
                    @Override
                    public void onSuccess(VodPlayInfoEntity vodPlayInfoEntity) {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });

        // The timer calls jump whatever the state of the network requests above, and onKeyDown
        // blocks Back, so the user cannot leave the screen early.
        Observable.timer(JUMP_TO_MAIN_DELAY, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                jump();
            }
        });
    }

    private void loadData() {
        GotYou.instance().getBootInfo(new FSSubscriber<BootInfoEntity>() {
            @Override
            public void onSuccess(BootInfoEntity bootInfoEntity) {
                // A null response or null data leaves the previously stored numbers unchanged.
                if(bootInfoEntity==null||bootInfoEntity.getData()==null){
                    return;
                }
                int startNum = bootInfoEntity.getData().getStart_num();
                int endNum = bootInfoEntity.getData().getEnd_num();
                FSPreference.instance().putInt(FSPreference.PrefID.PREF_SPLASH_BOOT_START_NUM,startNum);
                FSPreference.instance().putInt(FSPreference.PrefID.PREF_SPLASH_BOOT_END_NUM,endNum);

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    private void jump() {
        Uri uri = null;
        if(getIntent() != null) {
            uri = getIntent().getData();
        }
        // checkShowGuide writes to preferences when it returns true, so call it only once per
        // jump.
        if (checkShowGuide()) {
            if(uri != null) {
                GuideActivity.start(SplashActivity.this, uri);
            } else {
                GuideActivity.start(SplashActivity.this);
            }
        } else {
            if(uri != null) {
                MainActivity.start(SplashActivity.this, uri);
            } else {
                MainActivity.start(SplashActivity.this);
            }
        }
        finish();
    }

    private boolean checkShowGuide() {
        int guide_version = FSPreference.instance().getInt(FSPreference.PrefID.PREF_SPLASH_GUIDE_VERSION);
        // Raises the stored version by one each time the guide is shown. For example, with a
        // stored 0 and the constant 1, it writes 1 and returns true, and the next launch compares
        // 1 < 1 and returns false.
        if (guide_version < SPLASH_GUIDE_VERSION) {
            FSPreference.instance().putInt(FSPreference.PrefID.PREF_SPLASH_GUIDE_VERSION, guide_version + 1);
            return true;
        }
        return false;
    }

    @Override
    protected boolean setEnableFullScreen() {
        return super.setEnableFullScreen();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash ;

    }
    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void initView() {
        int startNum = FSPreference.instance().getInt(FSPreference.PrefID.PREF_SPLASH_BOOT_START_NUM);
        int endNum = FSPreference.instance().getInt(FSPreference.PrefID.PREF_SPLASH_BOOT_END_NUM);
        // An end number of 0 hides the counter and skips the animation.
        if(endNum==0){
            mMoneyLayout.setVisibility(View.GONE);
            return;
        }
        mMoneyLayout.setVisibility(View.VISIBLE);
        // Animates the counter from startNum up to endNum.
        mNumberDanceTextView.dance(startNum,endNum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Menu are consumed during the splash, so they neither close it nor open a menu.
        // Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void copyAssets(){
        new AsyncTask(){
            @Override
            protected Object doInBackground(Object[] objects) {
                // Runs on the AsyncTask background thread. onPostExecute is empty, so nothing
                // waits for the copy to finish.
                Common.copyAll(SplashActivity.this,null);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
            }
        }.execute();
    }

    private void initCPLogo(){
        AssetManager am = getAssets();
        try {
            // The asset name comes from the channel id. If the file is missing, open throws, the
            // catch below handles it, and the logo view keeps its layout visibility.
            String path = "cp_logo_"+ FSAppInfo.CHANNEL_ID+".png" ;
            InputStream fileStream = am.open(path);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(fileStream);
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            } finally {
                // The stream is closed even if decoding or setting the bitmap throws.
                fileStream.close();
            }

        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 热修复查询加载
     */
    private void getHotPath() {
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
