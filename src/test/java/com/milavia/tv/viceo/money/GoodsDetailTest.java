package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.base.FragmentHostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A Taobao goods detail shows the server's item and pictures; its share button makes the share-to-earn poster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GoodsDetailTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
    }

    @Test
    public void detailShowsTheItemAndItsShareMakesThePosterWithTheServersLink() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/taobao/goods/detail/info", "{\"code\":200,\"data\":{\"name\":\"Green tea\","
                + "\"num_iid\":\"123\",\"shop_title\":\"Tea shop\",\"platform\":4,\"share_commission_fen\":150,\"price\":990,"
                + "\"main_pics\":[\"https://img.example/1.jpg\"],\"url\":\"https://item.example/123\"}}");
        TestApp.serve(WalletTest.HOST + "v1/taobao/goods/detail/content", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"url\":\"https://img.example/d1.jpg\",\"size\":\"750,1500\"}]}}");
        TestApp.serve(WalletTest.HOST + "v1/goods/promotion/info", "{\"code\":200,\"data\":{\"note\":\"￥Tea123￥\","
                + "\"url\":\"https://s.example/t/123\"}}");
        Activity card = Robolectric.setupActivity(Activity.class);     // a Taobao goods card's screen
        ActivityPictureTextDetails.start(card, 4, "123");
        Intent detail = shadowOf(card).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ActivityPictureTextDetails.class, detail).setup().get();
        LinearLayout pictures = activity.findViewById(R.id.picture_container);
        TestApp.await(() -> pictures.getChildCount() == 1);

        assertEquals("Green tea", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
        assertEquals("Tea shop", ((TextView) activity.findViewById(R.id.detail_shop_title)).getText().toString());
        assertEquals(1, pictures.getChildCount());
        assertEquals("123", TestApp.sServer.last("/v1/taobao/goods/detail/content/").query.get("num_iid"));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.good_detail_share).performClick();
        Activity poster = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        TextView title = poster.findViewById(R.id.share_command_title_text);
        TestApp.await(() -> "Green tea".equals(title.getText().toString()));

        BackendStandIn.Request asked = TestApp.sServer.last("/v1/goods/promotion/info/");
        assertEquals("taobao", asked.query.get("from"));
        assertEquals("42", asked.query.get("share_user_id"));
        assertEquals("123", asked.query.get("num_iid"));
        assertEquals("Green tea", title.getText().toString());
        assertTrue(((TextView) poster.findViewById(R.id.share_command_desc_text)).getText().toString().contains("￥Tea123￥"));
        assertNotNull(((ImageView) poster.findViewById(R.id.qr_code_image)).getDrawable());
    }
}
