package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.nio.charset.StandardCharsets;

/** A share code on the clipboard asks the server for its item and offers it in a popup that opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ClipboardShareTest {

    @Before
    public void serve() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/get/topics/info", "{\"code\":200,\"data\":{\"id\":12,\"name\":\"海边日落\",\"videos_num\":7,"
                + "\"rmb_num\":0}}");
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private PopupWindow resumeWith(String clip, MainActivity[] main) throws Exception {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", clip));
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.await(() -> shadowOf(app).getLatestPopupWindow() != null);
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void aTopicShareCodeOffersTheTopicAndOpensItsPage() throws Exception {
        String code = Base64.encodeToString("t12".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        MainActivity[] main = new MainActivity[1];
        PopupWindow popup = resumeWith("【现拍】快来看€" + code + "€复制打开", main);

        assertEquals("12", TestApp.sServer.last("/get/topics/info/").query.get("topic_id"));
        assertEquals("海边日落", ((TextView) popup.getContentView().findViewById(R.id.copy_link_topic_title)).getText().toString());
        assertEquals("共7个视频", ((TextView) popup.getContentView().findViewById(R.id.copy_link_topic_video_num)).getText().toString());
        assertEquals("", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        shadowOf(main[0]).clearNextStartedActivities();
        popup.getContentView().findViewById(R.id.copy_link_content_layout).performClick();
        Intent topic = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("12", topic.getStringExtra("topic_id"));
    }

    @Test
    public void plainTextIsOfferedAsASearch() throws Exception {
        MainActivity[] main = new MainActivity[1];
        PopupWindow popup = resumeWith("城市夜景延时摄影", main);
        assertEquals(0, TestApp.sServer.requests().stream().filter(r -> r.path.startsWith("/get/topics")).count());
        assertEquals("城市夜景延时摄影", ((TextView) popup.getContentView().findViewById(R.id.content_desc)).getText().toString());
        // the text to search is inside the part a tap on it searches for
        assertEquals(popup.getContentView().findViewById(R.id.copy_link_content_layout),
                popup.getContentView().findViewById(R.id.content_desc).getParent());
    }

    @Test
    public void aTaggedTextWithoutItsCodeOffersNothing() {
        // no code at all, and a video code whose id is no number
        String code = Base64.encodeToString("v12ab".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        for (String clip : new String[]{"【现拍】快来看看这个视频", "【现拍】快来看€" + code + "€"}) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", clip));
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getLatestPopupWindow());
        }
    }

    @Test
    public void aShareAnsweredAfterItsScreenClosedStaysOnTheClipboard() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);   // the server's answer waits until the screen is gone
        try {
            String clip = "【现拍】快来看€" + Base64.encodeToString("t12".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "€复制打开";
            ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", clip));
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            io.triggerActions();
            TestApp.await(() -> TestApp.sServer.last("/get/topics/info/") != null);
            shadowOf(android.os.Looper.getMainLooper()).idle();

            assertNull(shadowOf(app).getLatestPopupWindow());
            assertEquals(clip, cm.getText().toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anOrderNumberTheServerFailsToTakeSaysSo() throws Exception {
        TestApp.logIn("42", "{\"user_id\":\"42\"}");
        FSNetMonitor.mCurrentNetState = 1;
        MainActivity[] main = new MainActivity[1];
        PopupWindow popup = resumeWith("222233334444555566", main);

        // the order address is not served: the server answers 404
        popup.getContentView().findViewById(R.id.order_submit).performClick();

        TestApp.await(() -> !popup.isShowing());
        assertEquals("提交失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
