package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.CashPostalActivity;
import com.milavia.tv.viceo.activity.PersonalWalletActivity;
import com.milavia.tv.viceo.widegt.NormalDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wallet shows the server's balance and money details; cash-out sends the amount, within the balance only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WalletTest {

    static final String HOST = "xianpai-v.fun.tv/";

    /** A logged-in user, as the login leaves it in the preferences. */
    static void logIn() {
        TestApp.logIn("42", "{\"user_id\":\"42\",\"data\":{\"nickname\":\"阿光\"}}");
        FSUser.getInstance().init();
    }

    /** Logs out and drops the user singleton, so the next test's app starts as a fresh one does. */
    @After
    public void logOut() {
        forgetUser();
    }

    static void forgetUser() {
        FSUser.getInstance().logout();
        ReflectionHelpers.setStaticField(FSUser.class, "mInstance", null);
    }

    @Test
    public void walletShowsBalanceAndDetailsAndItsButtonOpensCashOut() throws Exception {
        logIn();
        TestApp.serve(HOST + "user/rmb", "{\"code\":200,\"data\":{\"rmb\":100.5}}");
        TestApp.serve(HOST + "v1/money/detail", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"create_time\":1600000000,\"name\":\"返利到账\",\"pay_type\":1,\"rmb\":250}]}}");
        PersonalWalletActivity activity = Robolectric.setupActivity(PersonalWalletActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);   // the header and one detail

        TextView remain = TestApp.row(list, 0).findViewById(R.id.wallet_remain_limit);
        TestApp.await(() -> "100.5".equals(remain.getText().toString()));
        assertEquals("100.5", remain.getText().toString());
        assertEquals("返利到账", ((TextView) TestApp.row(list, 1).findViewById(R.id.desc_text)).getText().toString());
        assertEquals("1", TestApp.sServer.last("/v1/money/detail/").query.get("page"));

        activity.findViewById(R.id.wallet_withdraw).performClick();     // the list header's, the screen's only one
        assertEquals(CashPostalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private CashPostalActivity cashOut(String amount) throws Exception {
        logIn();
        TestApp.serve(HOST + "bind_wx/info", "{\"code\":200,\"data\":{\"is_bind\":true,\"nickname\":\"Wei\","
                + "\"openid\":\"wx-open-1\",\"rmb\":\"50\"}}");
        TestApp.serve(HOST + "wx/tixian", "{\"code\":200}");
        TestApp.serve(HOST + "user/rmb", "{\"code\":200,\"data\":{\"rmb\":20}}");
        CashPostalActivity activity = Robolectric.setupActivity(CashPostalActivity.class);
        TextView name = activity.findViewById(R.id.postal_name);
        TestApp.await(() -> "Wei".equals(name.getText().toString()));
        ((TextView) activity.findViewById(R.id.postal_money)).setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.postal_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cashOutSendsTheAmountToTheBoundWeChat() throws Exception {
        cashOut("30");
        NormalDialog confirm = (NormalDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_okay).performClick();
        TestApp.await(() -> TestApp.sServer.last("/user/rmb/") != null);

        assertEquals("30.0", TestApp.sServer.last("/wx/tixian/").query.get("rmb"));
        assertEquals("wx-open-1", TestApp.sServer.last("/wx/tixian/").query.get("open_id"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() throws Exception {
        CashPostalActivity activity = cashOut("80");

        assertEquals(activity.getString(R.string.cash_postal_more_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof NormalDialog);   // no confirmation
        assertNull(TestApp.sServer.last("/wx/tixian/"));
    }

    @Test
    public void aFailedSecondCashOutStillReportsTheFirstToTheWallet() throws Exception {
        CashPostalActivity activity = cashOut("30");
        ((NormalDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_okay).performClick();
        TestApp.await(() -> !ReflectionHelpers.<Boolean>getField(activity, "isRequest"));   // the balance is back

        TestApp.serve(HOST + "wx/tixian", "{\"code\":500}");
        TestApp.sServer.clear();
        ((TextView) activity.findViewById(R.id.postal_money)).setText("10");
        activity.findViewById(R.id.postal_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((NormalDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_okay).performClick();
        TestApp.await(() -> TestApp.sServer.last("/user/rmb/") != null);
        assertEquals(activity.getString(R.string.cash_postal_fail), ShadowToast.getTextOfLatestToast());

        activity.finish();
        assertEquals(CashPostalActivity.POST_RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("30.0", shadowOf(activity).getResultIntent().getStringExtra(CashPostalActivity.POST_MONEY));
    }
}
