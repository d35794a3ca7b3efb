package com.milavia.tv.viceo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The packaged manifest and resources: the launcher, the deep link and the ids the code names by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    @Test
    public void launcherAndDeepLinkResolveToSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.milavia.tv.viceo.activity.SplashActivity", launch.getComponent().getClassName());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sxxianpai://viceo/play?id=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        assertEquals("com.milavia.tv.viceo.activity.SplashActivity",
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void pinnedIdsKeepTheValuesTheCodeNames() {
        assertEquals(2131297709, R.id.tv_publisher_name);
        assertEquals(2131296374, R.id.btn_shop_img);
        assertEquals(2131297103, R.id.personal_home_page_title);
        assertEquals(2131297072, R.id.paike_video_sort);
    }
}
