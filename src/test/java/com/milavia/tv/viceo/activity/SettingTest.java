package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings page clears the cache, flips save-to-local, opens the about page and asks before logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SettingTest {

    @Test
    public void clearingTheCacheDeletesThePlayCacheAndShowsTheNewSize() throws Exception {
        File played = new File(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_VIDEO_PLAY), "v.mp4");
        played.getParentFile().mkdirs();
        Files.write(played.toPath(), new byte[300 * 1024]);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView size = activity.findViewById(R.id.tv_cache);
        String before = size.getText().toString();
        assertTrue(before, before.endsWith("KB") || before.endsWith("MB"));
        assertEquals(activity.findViewById(R.id.ll_clean_cache), size.getParent()); // the size sits on the 清除缓存 row

        shadowOf(Looper.getMainLooper()).idle();      // butterknife takes one click per looper turn
        activity.findViewById(R.id.ll_clean_cache).performClick();
        TestApp.await(() -> ShadowToast.shownToastCount() > 0);

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.clean_cache_success)));
        assertFalse(played.exists());
        assertTrue(size.getText().toString(), !before.equals(size.getText().toString()));
    }

    @Test
    public void saveToLocalFlipsItsPreferenceAndAboutOpens() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        boolean was = FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_SAVE_TO_LOCAL);
        shadowOf(Looper.getMainLooper()).idle();      // butterknife takes one click per looper turn
        activity.findViewById(R.id.ll_save_to_local).performClick();
        assertEquals(!was, FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_SAVE_TO_LOCAL));

        shadowOf(Looper.getMainLooper()).idle();      // butterknife takes one click per looper turn
        activity.findViewById(R.id.ll_about_xianpai).performClick();
        assertEquals(AboutXianPaiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsReadTheirLabelsAndLogOutAsksToConfirm() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        StringBuilder labels = new StringBuilder();
        for (int row : new int[]{R.id.ll_clean_cache, R.id.ll_save_to_local, R.id.ll_good_evaluate, R.id.ll_user_protocol, R.id.ll_about_xianpai}) {
            labels.append(((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(0)).getText()).append('|');
        }
        labels.append(((TextView) activity.findViewById(R.id.ll_private_protocol)).getText()).append('|')
                .append(((TextView) activity.findViewById(R.id.tv_exit_login)).getText());
        assertEquals("清除缓存|保存到本地|给个好评|用户协议|关于我们|隐私政策|退出登录", labels.toString());

        shadowOf(Looper.getMainLooper()).idle();      // butterknife takes one click per looper turn
        activity.findViewById(R.id.tv_exit_login).performClick();
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_okay)).getText().toString());
    }
}
