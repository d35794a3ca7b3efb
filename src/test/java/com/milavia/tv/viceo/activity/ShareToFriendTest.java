package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareSheet;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.utils.InviteToFriendImageGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** The invite screen shares its invite text and its invite picture through the image/text share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ShareToFriendTest {

    private static final String TEXT = "您的好友邀您下载现拍APP，享省钱、快现拍，下载地址：http://download-info.example/download，邀请码：AB12";

    @Before
    public void logInWithQq() {
        TestApp.logIn("u42", "{\"user_id\":\"u42\",\"data\":{\"code\":\"AB12\"}}");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @After
    public void logOut() {
        FSUser.getInstance().logout();
    }

    /** The invite screen as the app opens it, once its picture list has arrived. */
    private ShareToFriendActivity open() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareToFriendActivity.start(caller);
        ShareToFriendActivity activity = Robolectric.buildActivity(ShareToFriendActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TestApp.await(() -> TestApp.sServer.last("/v1/invite/picture/") != null);
        return activity;
    }

    /** Taps the item named titleRes in the share sheet shown last. */
    private static void tap(int titleRes) {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        FSShareView row = sheet.getContentView().findViewById(R.id.share_view_layout);
        ShareSheet.tap(row, titleRes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteTextGoesToQqAsASendIntentAndToQzoneAsItsSummary() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/invite/picture", "{\"code\":200,\"data\":{\"lists\":[]}}");
        ShareToFriendActivity activity = open();

        activity.findViewById(R.id.btn_share_invite_link).performClick();
        tap(R.string.share_plat_form_qq);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), send.getComponent());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_share_invite_link).performClick();
        tap(R.string.share_plat_form_qq_space);

        assertEquals(TEXT, FSShare.getInstance().getTencentAPI().getLastRequest().getString("summary"));
    }

    @Test
    public void sharingThePictureWhileTheListIsEmptyDoesNothing() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/invite/picture", "{\"code\":200,\"data\":{\"lists\":[]}}");
        ShareToFriendActivity activity = open();
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        activity.findViewById(R.id.btn_share_invite_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void invitePictureIsSavedAndHandedToQzone() throws Exception {
        // The server names the invite picture by a local path here (Glide loads either).
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestApp.serve("xianpai-v.fun.tv/v1/invite/picture", "{\"code\":200,\"data\":{\"lists\":[{\"url\":\"" + picture + "\"}]}}");
        ShareToFriendActivity activity = open();
        TestApp.await(() -> {
            List<InviteToFriendImageGenerator.BitmapEntity> pages = ReflectionHelpers.getField(activity, "mBitmapEntityList");
            return !pages.isEmpty() && pages.get(0).bitmap != null;
        });
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        activity.findViewById(R.id.btn_share_invite_image).performClick();
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        tap(R.string.share_plat_form_qq_space);

        File saved = new File(activity.getExternalCacheDir(), "share_to_friend.png");
        assertTrue(saved.length() > 0);
        Bundle sent = FSShare.getInstance().getTencentAPI().getLastRequest();
        assertEquals(3, sent.getInt("req_type"));
        assertEquals(Arrays.asList(saved.getAbsolutePath()), sent.getStringArrayList("imageUrl"));
    }
}
