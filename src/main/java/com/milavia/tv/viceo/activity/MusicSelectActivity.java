/*
 * Lets the user browse music groups in tabs, preview a track and return the chosen track to the
 * caller. initData fetches the groups from GotYou, gives them to the pager adapter and rebuilds
 * the tabs. The pages talk back through the holder interface: playMusic and pauseMusic,
 * controlScroll and setMusicInfo. A preview starts only while the screen is resumed, which the
 * canPlay flag tracks. finish always returns MUSIC_RESULT carrying the last stored track info.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MusicGroup;
import com.milavia.tv.fsnet.entity.gotyou.MusicGroupsEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MusicSelectPagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicSelectActivity extends BaseActivity implements View.OnClickListener, MusicSelectPagerAdapter.VideoSelectPagerHolder, LoadingExceptionView.ILoadingListener {

    /**
     * Request code passed to startActivityForResult by start. The caller matches it in its
     * onActivityResult.
     */
    public static final int MUSIC_REQUEST = 1004;
    /**
     * Result code set by finish on every exit, including the back button.
     */
    public static final int MUSIC_RESULT = 1002;
    /**
     * Extra keys under which finish returns the selected track.
     */
    public static final String MUSIC_PATH = "music_path";
    public static final String MUSIC_ID = "music_id";
    public static final String MUSIC_MD5 = "music_md5";
    public static final String MUSIC_NAME = "music_name";
    public static final String MUSIC_ICON = "music_icon";

    @BindView(R.id.page_back)
    ImageView pageBack;
    @BindView(R.id.toolbar_title)
    TextView toolTitle;
    @BindView(R.id.view_pager)
    ViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;
    @BindView(R.id.loading)
    LoadingExceptionView loadingView;

    private MusicSelectPagerAdapter mAdapter;
    private List<MusicGroup> musicData = new ArrayList<>();
    /**
     * Guards initData so overlapping fetches are not started. Both callbacks clear it.
     */
    private boolean isRequest = false;
    private MediaPlayer mediaPlayer;
    /**
     * True only between onResume and onPause. The onPrepared callback checks it, so a track that
     * finishes preparing after the screen was left does not start playing.
     */
    private boolean canPlay = false;

    /**
     * Selected track info. It stays empty until setMusicInfo is called and is returned by finish
     * as is.
     */
    private String music_path = "";
    private String music_id = "";
    private String music_md5 = "";
    private String music_name = "";
    private String music_icon = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts as soon as the activity is created. The loading view covers the screen
        // until a callback hides it.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        canPlay = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canPlay = false;
        // Stops the preview when the screen leaves the foreground. The player is kept so that
        // playMusic can reset and reuse it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the native player. Clearing the field makes playMusic build a new one if it is
        // ever called again.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MusicSelectActivity.class);
        // Started for a result so that the extras set in finish reach the caller together with
        // MUSIC_REQUEST.
        activity.startActivityForResult(intent, MUSIC_REQUEST);
    }

    @Override
    protected void initView() {
        toolTitle.setText(getResources().getString(R.string.music_select_title));
        mViewPager.setAdapter(getAdapter());
        mViewPager.setOffscreenPageLimit(1);

        // Tabs are built here from whatever pages the adapter has so far. They are built again
        // once the data arrives.
        initTab();
        initListener();
    }

    private void initListener() {
        loadingView.setLoadingListener(this);
        pageBack.setOnClickListener(this);
    }

    private void initData() {
        if (isRequest) {
            return;
        }
        loadingView.show(LoadingExceptionView.Type.LOADING);
        isRequest = true;
        GotYou.instance().getMusicGroup(new FSSubscriber<MusicGroupsEntity>() {
            @Override
            public void onSuccess(MusicGroupsEntity subscriberEntity) {
                isRequest = false;
                loadingView.setVisibility(View.GONE);

                List<MusicGroup> list = subscriberEntity.getData().getLists();

                // A null list keeps any groups already shown, or else shows the no-data view. An
                // empty but non-null list reaches the size check below instead.
                if (list == null) {
                    if (musicData.size() != 0) {
                        return;
                    }
                    loadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);

                    return;
                }
                // Results are added to musicData, and that list is handed to the adapter.
                musicData.addAll(list);
                if (musicData.size() != 0) {
                    getAdapter().setList(musicData);
                    getAdapter().notifyDataSetChanged();
                    // Rebuilds the tabs so their titles match the groups that are now in the
                    // adapter.
                    initTab();
                } else {
                    loadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                isRequest = false;
                loadingView.setVisibility(View.GONE);
                // The adapter's page count decides the outcome. With pages on screen the failure
                // only shows a toast. With none it shows a full-screen no-network or no-data view.
                if (mAdapter.getCount() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MusicSelectActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MusicSelectActivity.this, "数据走丢了");
                    }
                } else {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);

                    }
                }

            }
        });

    }

    /**
     * Puts one custom TextView on each tab, with tab i labelled by group i, matching pager page i.
     * The first tab is styled by hand as selected. If getTabAt returns null, the view is created
     * but never attached.
     */
    private void initTabData() {
        //         创建的时候需要手动的add到里面去
        for (int i = 0; i < musicData.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TextView textView = new TextView(this);
            textView.setTextSize(17);
            if (tab != null) {
                tab.setCustomView(textView);
            }
            textView.setText(musicData.get(i).getName());
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextSize(17);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    private void initTab() {
        // setupWithViewPager creates the tabs from the adapter's pages. Because of this, the
        // custom views must be set afterwards in initTabData.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setViewPager(mViewPager);

        // Indicator sizes are converted from dp to pixels so they scale with screen density.
        LineMoveIndicator indicator = new LineMoveIndicator(mTabLayout, getApplicationContext(), FSScreen.dip2px(getApplicationContext(), 12), FSScreen.dip2px(getApplicationContext(), 1));
        mTabLayout.setAnimatedIndicator(indicator);
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(getApplicationContext(), 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        // The selected tab's title turns dark and the tab that lost selection turns lighter. Text
        // size stays 17 either way.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(true);
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(false);
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTabData();
    }

    /**
     * Creates the adapter on first use. initView and initData then share the same instance.
     */
    private MusicSelectPagerAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MusicSelectPagerAdapter(getSupportFragmentManager());
        }
        return mAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_music_select;
    }


    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.page_back) {
            finish();
        }
    }

    /**
     * Creates the player on first use. It then stops and resets the player before each new source,
     * which returns it to the idle state where setDataSource is allowed. prepareAsync prepares off
     * the main thread, and onPrepared starts looped playback only if canPlay is still true. If
     * setDataSource throws an IOException, the trace is printed and nothing plays.
     */
    public void playMusic(String musicPath) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        mediaPlayer.stop();
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (canPlay) {
                        mp.start();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses stop rather than pause, so the track cannot simply resume. Playing again goes through
     * playMusic, which resets and prepares the track anew.
     */
    public void pauseMusic() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
    }

    @Override
    public void controlScroll(boolean lock) {
        if (mViewPager != null) {
            mViewPager.setScanScroll(!lock);
        }
    }

    @Override
    public void option() {
        // Retry from the loading view. It fetches again only when the network is available and
        // otherwise shows a toast.
        if (mNetAction.isAvailable()) {

            initData();
        } else {
            ToastUtils.toast(this, getString(R.string.net_error));

        }
    }

    /**
     * Only stores the choice. Nothing is sent to the caller until finish.
     */
    public void setMusicInfo(String musicPath, String musicId, String musicMd5, String musicName, String musicIcon) {
        music_path = musicPath;
        music_id = musicId;
        music_md5 = musicMd5;
        music_name = musicName;
        music_icon = musicIcon;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(MUSIC_PATH, music_path);
        intent.putExtra(MUSIC_ID, music_id);
        intent.putExtra(MUSIC_MD5, music_md5);
        intent.putExtra(MUSIC_NAME, music_name);
        intent.putExtra(MUSIC_ICON, music_icon);

        setResult(MUSIC_RESULT, intent);
        super.finish();
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(this);

    }

    /**
     * Gives pages access to the network state inherited from the base activity.
     */
    public FSNetObserver.NetAction getNetState() {
        return mNetAction;
    }
}
