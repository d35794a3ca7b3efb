package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentItemEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.widegt.CommentPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** Reply to a comment in a video's comment sheet; a comment sent while logged out goes to login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CommentReplyTest {

    private Activity mActivity;
    private CommentPopupWindow mSheet;

    @Before
    public void openSheet() throws Exception {
        TestApp.sServer.clear();
        FSNetMonitor.mCurrentNetState = 1;
        TestApp.serve("xianpai-v.fun.tv/v2/video/comments", "{\"code\":200,\"data\":{\"total\":1,\"comments\":["
                + "{\"id\":61,\"user_id\":8,\"nickname\":\"Bo\",\"content\":\"lovely\",\"replies\":[],\"extra_replies\":[]}]}}");
        TestApp.serve("xianpai-v.fun.tv/reply/add", "{\"code\":200}");
        TestApp.serve("xianpai-v.fun.tv/comment/add/video", "{\"code\":200}");
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mSheet = new CommentPopupWindow(mActivity, 1080, 1200, "7", false);
        mSheet.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TestApp.await(() -> TestApp.sServer.last("/v2/video/comments/") != null);
    }

    private static void logIn(boolean in) {
        if (in) {
            TestApp.logIn("42", "{\"user_id\":\"42\",\"data\":{\"nickname\":\"Ann\",\"avatar\":\"a.png\"}}");
        } else {
            FSUser.getInstance().logout();
        }
    }

    /** Types text into the publish input that module shows and taps send. */
    private static void send(Object publishModule, String text) {
        View input = ReflectionHelpers.getField(publishModule, "mWindowLayout");
        ((EditText) input.findViewById(R.id.comment_input_editview)).setText(text);
        input.findViewById(R.id.publish_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replySendsTheCommentIdAndShowsTheReplyUnderIt() throws Exception {
        logIn(true);
        RecyclerView list = mSheet.getContentView().findViewById(R.id.comment_recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        View row = TestApp.row(list, 0);

        assertEquals("lovely", ((TextView) row.findViewById(R.id.comment_layout).findViewById(R.id.comment_content)).getText().toString());
        row.findViewById(R.id.comment_layout).performClick();
        send(ReflectionHelpers.getField(list.getAdapter(), "mPublishCommentModule"), "thanks");
        TestApp.await(() -> TestApp.sServer.last("/reply/add/") != null);

        assertEquals("61", TestApp.sServer.last("/reply/add/").query.get("id"));
        assertEquals("thanks", TestApp.sServer.last("/reply/add/").query.get("content"));
        ViewGroup replies = row.findViewById(R.id.reply_list_container);
        assertEquals(View.VISIBLE, replies.getVisibility());
        assertEquals(1, replies.getChildCount());

        // the reply is still there when the row is drawn again, as after a scroll
        list.getAdapter().notifyItemChanged(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup redrawn = TestApp.row(list, 0).findViewById(R.id.reply_list_container);
        assertEquals(View.VISIBLE, redrawn.getVisibility());
        assertEquals(1, redrawn.getChildCount());
    }

    @Test
    public void aReplyOrCommentTheServerRefusesIsTakenBackAndTheUserIsTold() throws Exception {
        logIn(true);
        new File(TestApp.sData, "xianpai-v.fun.tv/reply/add.json").delete();
        new File(TestApp.sData, "xianpai-v.fun.tv/comment/add/video.json").delete();
        RecyclerView list = mSheet.getContentView().findViewById(R.id.comment_recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        TestApp.row(list, 0).findViewById(R.id.comment_layout).performClick();
        send(ReflectionHelpers.getField(list.getAdapter(), "mPublishCommentModule"), "thanks");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        ViewGroup replies = TestApp.row(list, 0).findViewById(R.id.reply_list_container);
        assertEquals(View.GONE, replies.getVisibility());
        assertEquals(0, replies.getChildCount());

        ShadowToast.reset();
        mSheet.getContentView().findViewById(R.id.comment_input_layout).performClick();
        send(ReflectionHelpers.getField(mSheet, "mPublishCommentModule"), "hello");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("hello", TestApp.sServer.last("/comment/add/video/").query.get("content"));
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("lovely", ((TextView) TestApp.row(list, 0).findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void moreRepliesAnsweredAfterTheRowScrolledAwayShowUnderTheirComment() throws Exception {
        StringBuilder comments = new StringBuilder("{\"id\":61,\"user_id\":8,\"nickname\":\"Bo\",\"content\":\"lovely\",\"replies_num\":2,"
                + "\"replies\":[{\"id\":1,\"user_id\":9,\"content\":\"yes\"}],\"extra_replies\":[]}");
        for (int id = 62; id < 122; id++) {
            comments.append(",{\"id\":").append(id).append(",\"user_id\":9,\"content\":\"c").append(id).append("\",\"replies\":[],\"extra_replies\":[]}");
        }
        TestApp.serve("xianpai-v.fun.tv/v2/video/comments", "{\"code\":200,\"data\":{\"total\":61,\"comments\":[" + comments + "]}}");
        TestApp.serve("xianpai-v.fun.tv/v2/comment/replies", "{\"code\":200,\"data\":{\"replies\":[{\"id\":2,\"user_id\":9,\"content\":\"agreed\"}]}}");
        CommentPopupWindow sheet = new CommentPopupWindow(mActivity, 1080, 1200, "8", false);
        sheet.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView list = sheet.getContentView().findViewById(R.id.comment_recyclerview);
        TestApp.await(() -> list.getAdapter().getItemCount() == 61);

        TestApp.row(list, 0).findViewById(R.id.reply_operation_view).performClick();
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 200);           // the row is drawn for comments further down before the answer comes
        }
        List<VideoCommentItemEntity.Comment> shown = ReflectionHelpers.getField(sheet, "mComments");
        TestApp.await(() -> shown.get(0).getReplies().size() == 2);
        list.scrollToPosition(0);

        ViewGroup replies = TestApp.row(list, 0).findViewById(R.id.reply_list_container);
        assertEquals("61", TestApp.sServer.last("/v2/comment/replies/").query.get("id"));
        assertEquals(2, replies.getChildCount()); // all replies shown: no more-replies row
        assertEquals("agreed", ((TextView) replies.getChildAt(1).findViewById(R.id.reply_content)).getText().toString());
    }

    @Test
    public void commentWhileLoggedOutGoesToLoginAndSendsNothing() throws Exception {
        logIn(false);
        mSheet.getContentView().findViewById(R.id.comment_input_layout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        logIn(true);
        mSheet.getContentView().findViewById(R.id.comment_input_layout).performClick();
        logIn(false);                          // the session ends while the user types
        Object module = ReflectionHelpers.getField(mSheet, "mPublishCommentModule");
        send(module, "hello");

        assertEquals(LoginActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestApp.sServer.last("/comment/add/video/"));
        View input = ReflectionHelpers.getField(module, "mWindowLayout");
        assertEquals("hello", ((TextView) input.findViewById(R.id.comment_input_editview)).getText().toString());
    }
}
