package com.milavia.tv.viceo.player.ctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.ShareSheet;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.VideoDownloadActivity;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.share.FSShareView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Like and delete from the player's info layer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlayerInfoJobsTest {

    private Activity mActivity;
    private PlayerInfoViewCtl mCtl;

    @Before
    public void setUp() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/video/info", "{\"code\":200,\"data\":{\"id\":7,\"video_id\":\"v7\","
                + "\"user_id\":\"u42\",\"liked_num\":4,\"name\":\"Sunset\",\"share_url\":\"https://share.example/v/7\",\"playurl\":\"http://v.example/7.mp4\"}}");
        TestApp.serve("xianpai-v.fun.tv/like/video", "{\"code\":200}");
        TestApp.serve("xianpai-v.fun.tv/video/delete", "{\"code\":200}");
        TestApp.serve("xianpai-v.fun.tv/v2/video/comments", "{\"code\":200,\"data\":{\"comments\":[]}}");
        TestApp.serve("xianpai-v.fun.tv/comment/add/video", "{\"code\":200}");
        TestApp.serve("xianpai-v.fun.tv/collect/video", "{\"code\":200,\"data\":{\"status\":1}}");
        FSNetMonitor.mCurrentNetState = 1;
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void logIn() {
        TestApp.logIn("u42", "{\"user_id\":\"u42\"}");
    }

    /** The player's info layer (mode 3: my own video) showing video 7 once its info has arrived. */
    private void showVideo() {
        mCtl = new PlayerInfoViewCtl();
        mCtl.setViewMode(3);
        mActivity.setContentView(mCtl.getView(mActivity));
        mCtl.init();
        mCtl.setData(new PlayEntity(7, "v7", "http://v.example/7.mp4", "3"));
        waitFor(() -> TestApp.sServer.last("/get/video/info/") != null && ((TextView) mActivity.findViewById(R.id.tv_like_num))
                .getText().toString().equals("4"));
    }

    private static void waitFor(BooleanSupplier done) {
        try {
            TestApp.await(done);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + TestApp.sServer.requests() + " net=" + FSNetMonitor.mCurrentNetState, done.getAsBoolean());
    }

    @Test
    public void likeSendsTheVideoIdAndRaisesTheCount() {
        logIn();
        showVideo();
        shadowOf(Looper.getMainLooper()).idle();
        View infoRoot = mActivity.findViewById(R.id.info_root);
        for (int id : new int[]{R.id.tv_publisher_name, R.id.tv_video_desc, R.id.tv_like_num, R.id.btn_comment, R.id.btn_share}) {
            View info = mActivity.findViewById(id);
            assertTrue(mActivity.getResources().getResourceEntryName(id) + " sits in the info layer on screen",
                    infoRoot.findViewById(id) == info && info.getGlobalVisibleRect(new Rect()));
        }

        mActivity.findViewById(R.id.like_btn).performClick();

        TextView count = mActivity.findViewById(R.id.tv_like_num);
        waitFor(() -> count.getText().toString().equals("5"));
        assertEquals("7", TestApp.sServer.last("/like/video/").query.get("id"));
    }

    @Test
    public void likeWhileLoggedOutOpensLoginAndSendsNothing() {
        FSUser.getInstance().logout();
        showVideo();

        mActivity.findViewById(R.id.like_btn).performClick();

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, TestApp.sServer.last("/like/video/"));
    }

    /** Opens the share sheet from the share button and taps the video action named by titleRes. */
    private void tapVideoAction(int titleRes) {
        tapShareItem(R.id.video_attr_view_layout, titleRes);
    }

    /** Opens the share sheet from the share button and taps the item named by titleRes in the row rowId. */
    private void tapShareItem(int rowId, int titleRes) {
        mActivity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        FSShareView row = sheet.getContentView().findViewById(rowId);
        ShareSheet.tap(row, titleRes);
    }

    @Test
    public void deleteFromTheShareSheetConfirmedSendsTheIdAndTellsThePlayer() {
        logIn();
        showVideo();
        List<Integer> deleted = new ArrayList<>();
        mCtl.setIOnPlayerListener(new com.milavia.tv.viceo.player.ctl.IMediaPlayer.IOnPlayerListener() {
            @Override
            public void onVideoDelete(int id) {
                deleted.add(id);
            }

            @Override
            public void onPlayEnd() {
            }
        });

        tapVideoAction(R.string.video_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okay).performClick();

        waitFor(() -> !deleted.isEmpty());
        assertEquals("7", TestApp.sServer.last("/video/delete/").query.get("id"));
        assertEquals(Integer.valueOf(7), deleted.get(0));
        assertEquals(mActivity.getString(R.string.player_del_video_success), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the comment sheet from the comment button and sends text from its input window. */
    private PopupWindow comment(String text) {
        TestApp.logIn("42", "{\"user_id\":\"42\",\"data\":{\"nickname\":\"Ann\",\"avatar\":\"a.png\"}}");
        showVideo();
        mActivity.findViewById(R.id.btn_comment).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> TestApp.sServer.last("/v2/video/comments/") != null);
        sheet.getContentView().findViewById(R.id.comment_input_layout).performClick();
        View input = ReflectionHelpers.getField(ReflectionHelpers.getField(sheet, "mPublishCommentModule"), "mWindowLayout");
        ((EditText) input.findViewById(R.id.comment_input_editview)).setText(text);
        input.findViewById(R.id.publish_comment).performClick();
        return sheet;
    }

    @Test
    public void commentSendsTheTextAndShowsItAtTheTopOfTheList() {
        PopupWindow sheet = comment("Nice!");

        waitFor(() -> TestApp.sServer.last("/comment/add/video/") != null);
        assertEquals("7", TestApp.sServer.last("/comment/add/video/").query.get("id"));
        assertEquals("Nice!", TestApp.sServer.last("/comment/add/video/").query.get("content"));
        RecyclerView list = sheet.getContentView().findViewById(R.id.comment_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void blankCommentIsRefused() {
        comment("   ");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(mActivity.getString(R.string.player_commont_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestApp.sServer.last("/comment/add/video/"));
    }

    @Test
    public void collectFromTheShareSheetSendsTheVideoAndReportsIt() {
        logIn();
        showVideo();

        tapVideoAction(R.string.video_collect);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("7", TestApp.sServer.last("/collect/video/").query.get("id"));
        assertEquals("1", TestApp.sServer.last("/collect/video/").query.get("action"));
        assertEquals(mActivity.getString(R.string.video_collect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadFromTheShareSheetOpensTheDownloadScreenOnTheVideosUrl() {
        logIn();
        showVideo();

        tapVideoAction(R.string.video_download);

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(VideoDownloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://v.example/7.mp4", started.getStringExtra(VideoDownloadActivity.INTENT_VIDEO_URL));
    }

    @Test
    public void weChatShareFromTheShareSheetReportsThatWeChatIsMissing() {
        logIn();
        showVideo();

        tapShareItem(R.id.share_view_layout, R.string.share_plat_form_weixin);

        assertEquals(mActivity.getString(R.string.share_not_install_app), ShadowToast.getTextOfLatestToast());
    }
}
