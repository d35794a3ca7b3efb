package com.milavia.tv.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/** A topic or planet shared from its page's share button to the copy-link code, Qzone, Moments and the mini-program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ShareTargetsTest {

    private static final String HOST = "xianpai-v.fun.tv/";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The topic page of topic 31 once its info has arrived. */
    private ThemeActivity openTopic() throws Exception {
        TestApp.serve(HOST + "get/topics/info", "{\"code\":200,\"data\":{\"id\":31,\"name\":\"日落时分\",\"topic_type\":\"normal\","
                + "\"share_url\":\"https://share.example/t/31\",\"cover\":\"https://img.example/31.jpg\"}}");
        ThemeActivity.start(app, "31", false);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        TestApp.await(() -> TestApp.sServer.last("/get/topics/info/") != null
                && ReflectionHelpers.getField(activity, "mThemeDetailEntity") != null);
        return activity;
    }

    /** Taps the share button shareId of the page and then the sheet's item named titleRes. */
    private static void share(Activity page, int shareId, int titleRes) {
        page.findViewById(shareId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        FSShareView row = sheet.getContentView().findViewById(R.id.share_view_layout);
        ShareSheet.tap(row, titleRes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topicCopyLinkPutsTitleLinkAndTopicCodeOnTheClipboardAndReportsTheShare() throws Exception {
        ThemeActivity topic = openTopic();

        share(topic, R.id.theme_page_share, R.string.share_plat_copy_link);

        String code = Base64.getEncoder().encodeToString("t31".getBytes(StandardCharsets.UTF_8));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("快来参与“日落时分” ，精彩不容错过！ https://share.example/t/31 复制此链接€" + code + "€,打开【现拍】，精彩不容错过！",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，快去分享吧~", ShadowToast.getTextOfLatestToast());
        TestApp.await(() -> TestApp.sServer.last("/share/topic/") != null);
        assertEquals("31", TestApp.sServer.last("/share/topic/").query.get("id"));
    }

    @Test
    public void topicToMomentsOrMiniProgramReportsThatWeChatIsMissing() throws Exception {
        ThemeActivity topic = openTopic();
        for (int target : new int[]{R.string.share_plat_form_weixin_friend_circle, R.string.share_plat_small_applet}) {
            ShadowToast.reset();
            share(topic, R.id.theme_page_share, target);
            assertEquals(app.getString(R.string.share_not_install_app), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void planetToQzoneHandsQqItsTitleLinkAndCoverAndShowsTheFailure() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        TestApp.serve(HOST + "get/planet/info", "{\"code\":200,\"data\":{\"id\":21,\"name\":\"海边星球\","
                + "\"share_url\":\"https://share.example/p/21\",\"cover\":\"https://img.example/21.jpg\"}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlanetActivity2.start(caller, "21", PersonalHomePageActivity.FragmentType.VIDEO);
        PlanetActivity2 planet = Robolectric.buildActivity(PlanetActivity2.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        TestApp.await(() -> ReflectionHelpers.getField(planet, "mPlanetIndoEntity") != null);

        share(planet, R.id.planet_share, R.string.share_plat_form_qq_space);

        Bundle sent = FSShare.getInstance().getTencentAPI().getLastRequest();
        assertEquals("您的好友邀请您加入“海边星球”", sent.getString("title"));
        assertEquals("https://share.example/p/21", sent.getString("targetUrl"));
        assertEquals(Arrays.asList("https://img.example/21.jpg"), sent.getStringArrayList("imageUrl"));
        assertEquals(app.getString(R.string.weibosdk_toast_share_failed), ShadowToast.getTextOfLatestToast());
        TestApp.await(() -> TestApp.sServer.last("/share/planet/") != null);
        assertEquals("21", TestApp.sServer.last("/share/planet/").query.get("id"));
    }
}
