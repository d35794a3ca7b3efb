package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.VDiamondActivity;
import com.milavia.tv.viceo.widegt.coinView.CoinView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The V-diamond page shows the user's totals and the pool's coins; a tapped coin is collected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VDiamondTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
    }

    @Test
    public void totalsAndCoinsShowAndATappedCoinIsCollected() throws Exception {
        WalletTest.logIn();
        TestApp.serve("api-v.example/get/user/info", "{\"code\":200,\"data\":{\"total_coin\":3.14159,\"total_hashrate\":30}}");
        TestApp.serve(WalletTest.HOST + "coin/prereceive", "{\"code\":200,\"data\":{\"coins\":["
                + "{\"id\":5,\"num\":\"0.25\"},{\"id\":6,\"num\":\"1.5\"}]}}");
        TestApp.serve(WalletTest.HOST + "receive/coin", "{\"code\":200,\"data\":{\"num\":\"0.25\"}}");
        VDiamondActivity activity = Robolectric.setupActivity(VDiamondActivity.class);
        CoinView coins = activity.findViewById(R.id.water_view);
        TextView total = activity.findViewById(R.id.main_activity_diamond_total_count_tv);
        TestApp.await(() -> coins.getChildCount() == 2 && "3.14159".equals(total.getText().toString()));

        assertEquals("3.14159", total.getText().toString());
        assertEquals("算力 30.0", ((TextView) activity.findViewById(R.id.main_activity_point_count_tv)).getText().toString());
        TextView first = (TextView) coins.getChildAt(0);
        assertEquals("0.25", first.getText().toString());

        first.performClick();
        TestApp.await(() -> TestApp.sServer.last("/receive/coin/") != null && coins.getChildCount() == 1);
        assertEquals("5", TestApp.sServer.last("/receive/coin/").query.get("id"));
        assertEquals(1, coins.getChildCount());
        assertFalse(activity.findViewById(R.id.tv_diamond_hint).isShown());   // coins left: no "growing" hint
    }
}
