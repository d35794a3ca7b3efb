/*
 * Hosts the app's main screen: a bottom navigation bar selects one of five tab pages that share
 * one container, and the activity also handles incoming deep-link intents, results from login and
 * other screens, recovery of dumped drafts and startup chores. On each tab check the listener
 * opens a transaction and hides every page created so far. It then adds the chosen page on first
 * use or shows it again, and records it in mCurrentFragment. The page fields are refilled from the
 * fragment manager in initView and cleared by removeFragments. onCreate starts the network
 * requests for navigation titles and the bottom-bar layout, and onResume runs the update check
 * once, offers dumped drafts and processes the launching intent.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.FileDownloadRecord;
import com.milavia.tv.fsnet.entity.gotyou.MainBottomItem;
import com.milavia.tv.fsnet.entity.gotyou.MainBottomListEntity;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.InviteFindNavigationSubscriber;
import com.milavia.tv.fsnet.subscriber.InviteNavigationSubscriber;
import com.milavia.tv.fsnet.subscriber.NavigationSubscriber;
import com.milavia.tv.fsnet.subscriber.SearchHotSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fupdater.UpdateManager;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.HomeAdapter;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.download.DownloaderManager;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.fragment.InvitePhotographerPagerFragment;
import com.milavia.tv.viceo.fragment.MessageFragment;
import com.milavia.tv.viceo.fragment.PersonalFragment;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.utils.APPConstants;
import com.milavia.tv.viceo.widegt.FSNavigationBar;
import com.milavia.tv.viceo.widegt.PrivacyPolicyDialog;
import com.milavia.tv.viceo.widegt.PublishTaskPopupWindow;
import com.milavia.tv.viceo.widegt.UploadVideoViewWidget;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;
import com.google.gson.Gson;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.milavia.tv.fsuser.UserConstants;

public class MainActivity extends BaseActivity {

    private static final int PERMISSION_CODES = 1001;
    /**
     * Page last chosen through the navigation bar; read by onActivityResult, isHomeFragmentShowed
     * and getCurrentPageTypeOfDiscover. It stays null until the first tab check.
     */
    private Fragment mCurrentFragment;
    /**
     * Pager created with page code "yue". discoverPagerFragment is the same class created with
     * "find", so the two are kept apart by their fragment tags.
     */
    private InvitePhotographerPagerFragment photographerPagerFragment;

    @BindView(R.id.fl_home_activity_container)
    FrameLayout flHomeActivityContainer;

    /**
     * Assigned in initView; the tab listener and removeFragments both depend on it being set.
     */
    private FragmentManager mManager;
    /**
     * Shared slot for the transaction in progress; a fresh one is begun for each tab check and for
     * each removeFragments call, because a committed transaction cannot be reused.
     */
    private FragmentTransaction mTransaction;

    private HomeFragment homeFragment;
    private InvitePhotographerPagerFragment discoverPagerFragment;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;

    @BindView(R.id.navigation_home_activity)
    public FSNavigationBar mNavigationBar;

    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Time in milliseconds of the back press that last showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long mLastExitTime = 0;
    private boolean mIsUpdateChecked = false;

    /**
     * Makes the update check run only on the first onResume of this activity instance.
     */
    private boolean hasChecked = false;

    /**
     * Its view is attached to mRoot in initView, it is started on every onResume and released in
     * onDestroy.
     */
    private UploadVideoViewWidget mUploadVideoViewWidget = new UploadVideoViewWidget();

    /**
     * Switches the visible tab page and reports a navigation click event for each tab.
     */
    protected FSNavigationBar.OnNavigationBarCheckListener onNavigationBarCheckListener = new FSNavigationBar.OnNavigationBarCheckListener() {
        @Override
        public void onChecked(int checkId) {
            mTransaction = mManager.beginTransaction();

            // Every existing page is hidden first, so after the commit only the chosen page is
            // visible.
            hideFragments(mTransaction);
            switch (checkId) {
                //首页
                case R.id.nv_main_text:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_PAGE_RECOMMOND, "", "");
                    // A page is created and added only on its first visit. The tag given here is
                    // what initView looks up to reuse the page after the activity is recreated.
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance();
                        mTransaction.add(R.id.fl_home_activity_container, homeFragment, "HomeFragment");
                    } else {
                        mTransaction.show(homeFragment);
                        // Showing a hidden fragment does not call its onResume, so the home page
                        // is resumed by hand here; the other tabs are not.
                        homeFragment.onResume();
                    }
                    mCurrentFragment = homeFragment;
                    // Commits synchronously and does not throw if the activity state was already
                    // saved.
                    mTransaction.commitNowAllowingStateLoss();
                    break;
                //拍摄
                case R.id.ll_take_video:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_EVENT_ADD, "", "");
                    // This entry opens a popup instead of a page. Nothing is committed here, so
                    // the hides queued above have no effect and mCurrentFragment keeps the page
                    // that was showing.
                    new PublishTaskPopupWindow(MainActivity.this, mNavigationBar, new PublishTaskPopupWindow.IPopupWindowDismiss() {
                        @Override
                        public void toTakeVideo() {
                            VideoRecorderActivity.start(MainActivity.this, new VideoPublishEntity());
                        }

                        @Override
                        public void toPublishTheme() {
                            TaskPublishActivity.start(MainActivity.this, 0);
                        }

                        @Override
                        public void toCreatePlanet() {
                            CreatePlanetActivity.start(MainActivity.this);
                        }
                    });
                    break;
                //发现
                case R.id.nv_discover_text:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_PAGE_FIND, "", "");
                    if (discoverPagerFragment == null) {
                        discoverPagerFragment = InvitePhotographerPagerFragment.newInstance("find");
                        mTransaction.add(R.id.fl_home_activity_container, discoverPagerFragment, "DiscoverPagerFragment");
                    } else {
                        mTransaction.show(discoverPagerFragment);
                    }
                    mCurrentFragment = discoverPagerFragment;
                    mTransaction.commitNowAllowingStateLoss();
                    // Playback is stopped whenever a tab other than the home page is chosen.
                    PlayerView.stopAllPlay();
                    break;
                //聊天
                case R.id.nv_message_text:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_PAGE_MESSAGE, "", "");
                    if (messageFragment == null) {
                        messageFragment = MessageFragment.newInstance();
                        mTransaction.add(R.id.fl_home_activity_container, messageFragment, "MessageFragment");
                    } else {
                        mTransaction.show(messageFragment);
                    }
                    mCurrentFragment = messageFragment;
                    mTransaction.commitNowAllowingStateLoss();
                    PlayerView.stopAllPlay();
                    break;
                //个人
                case R.id.nv_personal_text:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_PAGE_PERSONAL, "", "");
                    if (personalFragment == null) {
                        personalFragment = PersonalFragment.newInstance();
                        mTransaction.add(R.id.fl_home_activity_container, personalFragment, "PersonalFragment");
                    } else {
                        mTransaction.show(personalFragment);
                    }
                    mCurrentFragment = personalFragment;
                    mTransaction.commitNowAllowingStateLoss();
                    PlayerView.stopAllPlay();
                    break;

                //约
                case R.id.nv_yue_text:
                    FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_NAVCLICK,
                            APPConstants.ReportConstants.REPORT_PAGE_YUE, "", "");
                    if (photographerPagerFragment == null) {
                        photographerPagerFragment = InvitePhotographerPagerFragment.newInstance("yue");
                        mTransaction.add(R.id.fl_home_activity_container, photographerPagerFragment, "InvitePhotographerPagerFragment");
                    } else {
                        mTransaction.show(photographerPagerFragment);
                    }
                    mCurrentFragment = photographerPagerFragment;
                    mTransaction.commitNowAllowingStateLoss();
                    PlayerView.stopAllPlay();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Invoked from the privacy policy dialog; each link in it opens the matching web page in
     * CommonWebActivity.
     */
    protected PrivacyPolicyDialog.IOperateCallBack iOperateCallBack = new PrivacyPolicyDialog.IOperateCallBack() {
        @Override
        public void onClickPrivacy() {
            CommonWebActivity.start(getBaseContext(), "http://www.app-site.example/help/conceal_policy");
        }

        @Override
        public void onClickProtocol() {
            CommonWebActivity.start(getBaseContext(), "http://www.app-site.example/help/agreements");
        }
    };

    /**
     * Opens the main screen with no data, so processPullUp returns without doing anything.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, MainActivity.class);
        activity.startActivity(starter);
    }

    /**
     * The given uri becomes the intent data, which processPullUp reads to route to a detail
     * screen.
     */
    public static void start(Activity activity, Uri uri) {
        Intent starter = new Intent(activity, MainActivity.class);
        starter.setData(uri);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the Weibo SDK with an app key, a redirect address and the listed permission
        // scopes before any other setup.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,invitation_write"));

        // The navigation titles and bottom-bar layout are requested first; getNavigationData also
        // applies the cached layout to the bar at once.
        getNavigationTitle();
        getNavigationData();
        GotYou.instance().getSearchHotList(new SearchHotSubscriber());
        ImmersionBar.with(this).init();
        // Deletes files from earlier downloads together with their database records at each
        // launch.
        removeTempFile();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to the decor view runs the privacy check on the main thread after the work
        // already queued there, instead of inside onStart.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                checkShowPrivacyPolicy();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden whenever this screen comes back to the front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (!hasChecked) {
            hasChecked = true;
            checkUpdate();
        }

        // The draft prompt is offered only while the PREF_APP_DUMP preference reads 0.
        if (FSPreference.instance().getInt(FSPreference.PrefID.PREF_APP_DUMP) == 0) {
            checkDumpDraft();
        }

        //开启上传任务单
        mUploadVideoViewWidget.start();
        // Runs on every resume. Each handled branch sets the intent's data to null, and the scheme
        // comes from that data, so a link that was already handled is not opened again on the next
        // resume.
        processPullUp(getIntent());
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar state, the upload widget, the shared HomeAdapter.mViewIndex map and all tab
        // pages are released here.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        mUploadVideoViewWidget.release();

        HomeAdapter.mViewIndex.clear();
        removeFragments();
    }

    /**
     * Routes a deep link to a screen. Only scheme "sxxianpai" with host "viceo" is accepted, and
     * the path selects the target. For example, path "/play" with query parameters url and id
     * opens VideoPlayActivity for that video.
     */
    private void processPullUp(Intent intent) {

        if (TextUtils.isEmpty(intent.getScheme())
                || !TextUtils.equals(intent.getScheme(), "sxxianpai")) {//如果不拉起页
            return;
        }

        Uri uri = intent.getData();
        // A link with the right scheme but a missing uri or another host has its data cleared
        // without routing anywhere.
        if (uri == null || !TextUtils.equals("viceo", uri.getHost())) {
            intent.setData(null);
            return;
        }

        switch (uri.getPath()) {
            case "/play":
                String url = uri.getQueryParameter("url");
                String videoId = uri.getQueryParameter("id");
                // Both url and id must be present; otherwise nothing opens, but the data is still
                // cleared below.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(videoId)) {
                    VideoPlayActivity.start(MainActivity.this, PlayerUtil.getBaseVideoFromVidAndUrl(videoId, url), false);
                }
                intent.setData(null);
                break;
            case "/maker":
                String peerId = uri.getQueryParameter("id");
                // The last argument tells the profile screen whether the id belongs to the
                // logged-in user.
                if (TextUtils.equals(peerId, FSUser.getInstance().getUserInfo().getUser_id())) {
                    PersonalHomePageActivity.start(MainActivity.this, peerId, true);
                } else {
                    PersonalHomePageActivity.start(MainActivity.this, peerId, false);
                }
                intent.setData(null);
                break;
            case "/zone":
                String planetId = uri.getQueryParameter("id");
                PlanetActivity.start(MainActivity.this, planetId, PersonalHomePageActivity.FragmentType.VIDEO);
                intent.setData(null);
                break;
            case "/topic":
                String topicId = uri.getQueryParameter("id");
                ThemeActivity.start(this, topicId, false);
                intent.setData(null);
                break;
            case "/personal":
                String personalId = uri.getQueryParameter("id");
                if (TextUtils.equals(personalId, FSUser.getInstance().getUserInfo().getUser_id())) {
                    PaikePersonalHomePageActivity.start(MainActivity.this, personalId, true);
                } else {
                    PaikePersonalHomePageActivity.start(MainActivity.this, personalId, false);
                }
                intent.setData(null);
                break;
            default:
                intent.setData(null);
                break;
        }
    }

    /**
     * Asks UpdateManager to run its launch-time check against this activity.
     */
    private void checkUpdate() {
        UpdateManager updateManager = UpdateManager.getInstance(getApplicationContext());
        updateManager.checkUpdate(MainActivity.this, UpdateManager.CheckTiming.onLaunch);
    }

    /**
     * Offers to restore drafts flagged as dumped for the logged-in user. Without user info nothing
     * is queried, and only a null result from the database skips the prompt.
     */
    private void checkDumpDraft() {
        List<EditFinalEntity> editFinalEntities;
        if (FSUser.getInstance().getUserInfo() == null) {
            return;
        }
        editFinalEntities = FSDB.instance().getEditFinalApi()
                .findDumpFinalEntity(FSUser.getInstance().getUserInfo().getUser_id());
        if (editFinalEntities == null) {
            return;
        }
        showDumpTip(editFinalEntities);
    }

    /**
     * 删除临时文件
     */
    private void removeTempFile() {
        // For each download record, the file is removed through DownloaderManager and then the
        // record is deleted from the database.
        List<FileDownloadRecord> list = FSDB.instance().getmFileDownloadRecordApi().getAllRecord();

        for (int i = 0; i < list.size(); i++) {
            DownloaderManager.getInstance().deleteFile(list.get(i).getDownloadId(), list.get(i).getPath());
            FSDB.instance().getmFileDownloadRecordApi().deleteDownloadFile(list.get(i).getDownloadId(), list.get(i).getPath());
        }
    }

    /**
     * Both buttons clear the dump flag on the given drafts, so the prompt does not come back for
     * them; the positive button also opens the drafts screen. Any exception while building or
     * showing the dialog is logged instead of propagating.
     */
    private void showDumpTip(final List<EditFinalEntity> entityList) {

        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.tip)
                    .setMessage(getString(R.string.main_activity_has_dump_file))
                    .setPositiveButton(getString(R.string.edit_detail_dialog_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetEditFinal(entityList);
                            EditDraftsActivity.start(MainActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.edit_detail_dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetEditFinal(entityList);
                            dialog.dismiss();
                        }
                    }).create();

            if (!alertDialog.isShowing()) {
                alertDialog.show();
                // AlertDialog creates its buttons only when the dialog is shown, so the colours
                // are applied after show().
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_color));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_color));
            }
        } catch (Exception e) {
            FSLogcat.e(TAG, "", e);
        }
    }

    /**
     * Clears the dump flag on each draft and writes it back to the database one entity at a time.
     */
    private void resetEditFinal(List<EditFinalEntity> editFinalEntities) {
        for (int i = 0; i < editFinalEntities.size(); i++) {
            EditFinalEntity entity = editFinalEntities.get(i);
            entity.setDump(false);
            FSDB.instance().getEditFinalApi().upDataFinalEntity(entity);
        }
    }

    /**
     * 双击后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only if pressed again within 2000 ms. With mLastExitTime at 10000, a press at
        // 11500 gives 1500 ms and finishes; a press at 12500 gives 2500 ms, so the hint is shown
        // again and the time reset.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mLastExitTime) > 2000L) {
                ToastUtils.toast(this, getString(R.string.exit_hint, getString(R.string.app_name)));
                mLastExitTime = System.currentTimeMillis();
            } else {
                finish();
                removeFragments();
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A deep link delivered to the running activity is routed the same way as the one it was
        // launched with.
        processPullUp(intent);
    }

    @Override
    protected void initView() {
        // Pages restored after a recreation are found by tag, so a later tab check shows them
        // instead of adding duplicates into the container.
        mManager = getSupportFragmentManager();
        // Tab pages the manager restored after a recreation are reused, not added again.
        homeFragment = (HomeFragment) mManager.findFragmentByTag("HomeFragment");
        discoverPagerFragment = (InvitePhotographerPagerFragment) mManager.findFragmentByTag("DiscoverPagerFragment");
        messageFragment = (MessageFragment) mManager.findFragmentByTag("MessageFragment");
        personalFragment = (PersonalFragment) mManager.findFragmentByTag("PersonalFragment");
        photographerPagerFragment = (InvitePhotographerPagerFragment) mManager.findFragmentByTag("InvitePhotographerPagerFragment");

        mNavigationBar.setActivity(this);
        // The listener is registered only after mManager is set, since every check begins a
        // transaction on it.
        mNavigationBar.setOnNavigationBarCheckListener(onNavigationBarCheckListener);

        mUploadVideoViewWidget.initAndGetView(mRoot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a pager page is current, the result is also passed to it and to every fragment
        // nested inside it.
        if (mCurrentFragment instanceof InvitePhotographerPagerFragment) {
            handleResult(mCurrentFragment, requestCode, resultCode, data);
        }
        // A successful login asks ALiSTSAuthManager for new credentials.
        if (requestCode == UserConstants.REQUESTCODE_LOGIN && resultCode == UserConstants.RESULTCODE_OK) {
            ALiSTSAuthManager.getInstance().requestNewAuth();
        }
        // A successful return from a navigation-triggered login selects the tab that asked for it;
        // any OK result also requests new credentials.
        if (resultCode == UserConstants.RESULTCODE_OK) {
            switch (requestCode) {
                case UserConstants.REQUESTCODE_NAVIGATION_DISCOVER_LOGIN:
                    mNavigationBar.setChecked(R.id.nv_discover_text);
                    break;
                case UserConstants.REQUESTCODE_NAVIGATION_MESSAGE_LOGIN:
                    mNavigationBar.setChecked(R.id.nv_message_text);
                    break;
                case UserConstants.REQUESTCODE_NAVIGATION_BAR_LOGIN:
                    mNavigationBar.setChecked(R.id.nv_personal_text);
                    break;
                default:
                    break;
            }
            //token 刷新
            ALiSTSAuthManager.getInstance().requestNewAuth();
        }

        // A return with REQUEST_CODE_OK and RESULT_CODE_OK switches to the home tab.
        if (requestCode == UserConstants.REQUEST_CODE_OK && resultCode == UserConstants.RESULT_CODE_OK) {
            //定制跳转
            mNavigationBar.setChecked(R.id.nv_main_text);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Pages that were never created are still null and are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (discoverPagerFragment != null) {
            transaction.hide(discoverPagerFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (photographerPagerFragment != null) {
            transaction.hide(photographerPagerFragment);
        }
    }

    /**
     * Each field is nulled after its remove is queued, so the next tab check creates that page
     * afresh instead of showing a removed one.
     */
    private void removeAll(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.remove(homeFragment);
            homeFragment = null;
        }
        if (discoverPagerFragment != null) {
            transaction.remove(discoverPagerFragment);
            discoverPagerFragment = null;
        }
        if (personalFragment != null) {
            transaction.remove(personalFragment);
            personalFragment = null;
        }
        if (messageFragment != null) {
            transaction.remove(messageFragment);
            messageFragment = null;
        }
        if (photographerPagerFragment != null) {
            transaction.remove(photographerPagerFragment);
            photographerPagerFragment = null;
        }
    }

    /**
     * Used when the activity is destroyed and when back exits. The commit is asynchronous and is
     * allowed after state has been saved.
     */
    public void removeFragments() {
        mTransaction = mManager.beginTransaction();
        removeAll(mTransaction);
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    /**
     * Compares references, so before any tab check both are null and this returns true.
     */
    public boolean isHomeFragmentShowed() {
        return mCurrentFragment == homeFragment;
    }

    /**
     * Three requests are sent: the main navigation titles and the invite titles for the "yue" and
     * "find" pagers, each handled by its own subscriber.
     */
    private void getNavigationTitle() {
        GotYou.instance().getNavigationTitle(new NavigationSubscriber());
        GotYou.instance().getInviteNavigationTitle("yue", new InviteNavigationSubscriber());
        GotYou.instance().getInviteNavigationTitle("find", new InviteFindNavigationSubscriber());

    }

    /**
     * The bar is sorted right away from the cached JSON, or with null when nothing is cached. The
     * fresh list fetched next only updates the cache, so a new layout applies from the following
     * launch.
     */
    private void getNavigationData() {
        Gson gson = new Gson();
        String data = FSPreference.instance().getString(FSPreference.PrefID.PREF_MAIN_BOTTOM);
        if (!TextUtils.isEmpty(data)) {
            MainBottomListEntity bottomListEntity = gson.fromJson(data, MainBottomListEntity.class);
            mNavigationBar.notifyNavigationSort(bottomListEntity);
        } else {
            mNavigationBar.notifyNavigationSort(null);
        }
        getMainBottom();
    }

    private void getMainBottom() {
        GotYou.instance().getBottomList(new FSSubscriber<MainBottomListEntity>() {

            @Override
            public void onSuccess(MainBottomListEntity entity) {
                // Unsupported items are removed and each name is cut to its first four characters,
                // so "Discover" becomes "Disc".
                if (entity != null && entity.getData().getLists().size() > 0) {
                    Iterator<MainBottomItem> it = entity.getData().getLists().iterator();
                    while (it.hasNext()) {
                        MainBottomItem mainBottomItem = it.next();
                        if (!mainBottomItem.isSupport()) {
                            it.remove();
                        }
                        if (mainBottomItem.getName().length() > 4) {
                            mainBottomItem.setName(mainBottomItem.getName().substring(0, 4));
                        }
                    }

                    // Duplicates are dropped by equals() while keeping the order of first
                    // occurrence.
                    List<MainBottomItem> list = new ArrayList<>();
                    for (MainBottomItem item : entity.getData().getLists()) {
                        if (!list.contains(item)) {
                            list.add(item);
                        }
                    }

                    // The cache is replaced only when exactly four distinct items remain. Five
                    // items with one unsupported leave four and are saved; three leave the
                    // previous cache as it was.
                    if (list.size() == 4) {
                        entity.getData().setLists(list);
                        saveBottomData(entity);
                    }
                }
            }

            @Override
            public void onFailed(Throwable error) {
            }
        });
    }

    /**
     * Stores the whole entity as JSON under PREF_MAIN_BOTTOM, the same key getNavigationData reads
     * at startup.
     */
    private void saveBottomData(MainBottomListEntity entity) {
        Gson gson = new Gson();

        String data = gson.toJson(entity);
        FSPreference.instance().putString(FSPreference.PrefID.PREF_MAIN_BOTTOM, data);
    }

    /**
     * Returns the page code of the current pager page, "yue" or "find". Any other current page, or
     * none, also gives "yue".
     */
    public String getCurrentPageTypeOfDiscover() {
        if (InvitePhotographerPagerFragment.class.isInstance(mCurrentFragment)) {
            return ((InvitePhotographerPagerFragment) mCurrentFragment).getPageCode();
        }
        return "yue";
    }

    /**
     * Delivers the result depth first, to the parent before its children, across every level of
     * child fragment managers.
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 隐私政策
     */
    private void checkShowPrivacyPolicy() {
        // When the flag is set, the dialog is shown and the flag is cleared straight away, so it
        // appears only once whatever the user does in it.
        boolean isShow = FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_SHOW_PRIVACY_POLICY);
        if (isShow) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this, R.style.normal_dialog_style, iOperateCallBack);
            dialog.show();
            FSPreference.instance().putBoolean(FSPreference.PrefID.PREF_SHOW_PRIVACY_POLICY, false);
        }
    }


}
