package com.milavia.tv.viceo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.H5InteractiveActivity;
import com.milavia.tv.viceo.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The agreement row opens CommonWebActivity, which loads its url, keeps web links and hands others on; the
 * interactive page's script bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CommonWebTest {

    @Test
    public void theAgreementPageLoadsItsUrl() throws Exception {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ll_user_protocol).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), opened.getComponent().getClassName());

        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, opened).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(opened.getStringExtra(CommonWebActivity.EXTRA_URL), shadowOf(view).getLastLoadedUrl());
        assertTrue(opened.getStringExtra(CommonWebActivity.EXTRA_URL).startsWith("https://"));

        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://a.example/next"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:me@example.org"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
    }

    @Test
    public void theInteractivePagesBridgeCopiesTheInviteCodeAndOpensSupportedGoodsOnly() {
        TestApp.logIn("42", "{\"data\":{\"nickname\":\"阿光\"}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), H5InteractiveActivity.class)
                .putExtra(CommonWebActivity.EXTRA_URL, "https://h5.example/invite");
        H5InteractiveActivity web = Robolectric.buildActivity(H5InteractiveActivity.class, start).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://h5.example/invite", shadowOf(view).getLastLoadedUrl());
        H5InteractiveActivity.JSBridge bridge = (H5InteractiveActivity.JSBridge)
                shadowOf(view).getJavascriptInterface(CommonWebActivity.JS_INTERFACE_NAME);

        bridge.invoke("copyHTML", "{\"code\":\"K7\"}");
        ClipboardManager clip = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(web.getString(R.string.copy_info, "阿光", "K7"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        bridge.invoke("goods_info", "{\"platform\":2,\"num_iid\":\"5\"}");
        assertNull(shadowOf(web).getNextStartedActivity());
        bridge.invoke("goods_info", "{\"platform\":1,\"num_iid\":\"5\"}");
        assertEquals(ActivityPictureTextDetails.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        FSUser.getInstance().logout();
    }
}
