package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.ui.FSViceoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J1: a share code on the clipboard asks the server for its item and offers it in a popup that opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClipboardShareTest.ShareApp.class)
public class ClipboardShareTest {

    static File data;

    /** The app, with the backend stand-in serving the topic a share code names. */
    public static class ShareApp extends FSViceoApp {
        @Override
        public void onCreate() {
            try {
                data = Files.createTempDirectory("share").toFile();
                File topic = new File(data, "xianpai-v.fun.tv/get/topics/info.json");
                topic.getParentFile().mkdirs();
                Files.write(topic.toPath(), ("{\"code\":200,\"data\":{\"id\":12,\"name\":\"海边日落\",\"videos_num\":7,"
                        + "\"rmb_num\":0}}").getBytes(StandardCharsets.UTF_8));
                BackendStandIn.start(data).clear();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private PopupWindow resumeWith(String clip, MainActivity[] main) throws InterruptedException {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", clip));
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(app).getLatestPopupWindow() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void aTopicShareCodeOffersTheTopicAndOpensItsPage() throws Exception {
        String code = Base64.encodeToString("t12".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        MainActivity[] main = new MainActivity[1];
        PopupWindow popup = resumeWith("【现拍】快来看€" + code + "€复制打开", main);

        assertEquals("12", BackendStandIn.start(data).last("/get/topics/info/").query.get("topic_id"));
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
        assertEquals(0, BackendStandIn.start(data).requests().stream().filter(r -> r.path.startsWith("/get/topics")).count());
        assertEquals("城市夜景延时摄影", ((TextView) popup.getContentView().findViewById(R.id.content_desc)).getText().toString());
    }
}
