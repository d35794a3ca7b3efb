package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.TaskPublishActivity;
import com.milavia.tv.viceo.fragment.NormalTaskFragment;
import com.milavia.tv.viceo.fragment.RewardTaskFragment;
import com.milavia.tv.viceo.widegt.VipPromptDialog;
import com.milavia.tv.viceo.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A topic task published from TaskPublishActivity (as a planet opens it). A normal task goes to v2/topic/add/;
 * a reward under 1 yuan is refused; a reward task whose WeChat payment can't be made (no WeChat here) stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TaskPublishTest {

    private TaskPublishActivity mActivity;

    @After
    public void networkUnknown() {
        FSNetMonitor.mCurrentNetState = FSNetMonitor.NET_UNINIT;
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private View open(int tab) {
        mActivity = Robolectric.buildActivity(TaskPublishActivity.class,
                new Intent().putExtra(TaskPublishActivity.PLANET_ID, 9)).setup().get();
        ((ViewPager) mActivity.findViewById(R.id.vp_publish_task)).setCurrentItem(tab, false);
        // the connectivity broadcast the system sends on a network change: the pages learn the network state
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return page(tab == 0 ? RewardTaskFragment.class : NormalTaskFragment.class);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the reward through the amount dialog. */
    private void reward(View page, String yuan) {
        click(page.findViewById(R.id.ll_choose_money));
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_num)).setText(yuan);
        click(amount.findViewById(R.id.tv_okay));
    }

    @Test
    public void aNormalTaskIsAdded() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v2/topic/add", "{\"code\":200,\"data\":{\"id\":88}}");
        TestApp.sServer.clear();
        View page = open(1);
        assertNotNull(page.findViewById(R.id.ll_choose_participant2).findViewById(R.id.tv_participant2));   // in the row tapped
        ((EditText) page.findViewById(R.id.et_take_name)).setText(" night swim ");
        ((EditText) page.findViewById(R.id.et_describle)).setText("film the sea at night");
        click(mActivity.findViewById(R.id.tv_publish));
        TestApp.await(mActivity::isFinishing);

        BackendStandIn.Request add = TestApp.sServer.last("/v2/topic/add/");
        assertEquals("normal", add.query.get("topic_type"));
        assertEquals("night swim", add.query.get("name"));
        assertEquals("film the sea at night", add.query.get("requirement"));
        assertEquals("9", add.query.get("planet_id"));
        assertEquals("1", add.query.get("is_open"));
        assertTrue(mActivity.isFinishing());
        assertEquals(1, shadowOf(mActivity).getResultCode());
    }

    @Test
    public void aTaskWithNoTitleOrARewardUnderOneYuanIsRefused() throws Exception {
        TestApp.sServer.clear();
        View page = open(0);
        click(mActivity.findViewById(R.id.tv_publish));
        assertEquals("名字不能为空哟~", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_take_name)).setText("night swim");
        reward(page, "0");
        assertEquals("悬赏金额不得少于1元", ShadowToast.getTextOfLatestToast());
        click(mActivity.findViewById(R.id.tv_publish));
        assertEquals("奖励金额不能为0哦~", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertNull(TestApp.sServer.last("/v2/topic/add/"));
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void aTaskTheServerRefusesShowsItsWordAndClosesTheWaitingDialog() throws Exception {
        // the normal task is refused without data, the reward task while its waiting dialog shows
        for (int tab = 1; tab >= 0; tab--) {
            TestApp.serve("xianpai-v.fun.tv/v2/topic/add", tab == 1 ? "{\"code\":401,\"msg\":\"请先登录\"}"
                    : "{\"code\":401,\"msg\":\"余额不足\",\"data\":{}}");
            TestApp.sServer.clear();
            View page = open(tab);
            ((EditText) page.findViewById(R.id.et_take_name)).setText("night swim");
            if (tab == 0) {
                reward(page, "5");
            }
            click(mActivity.findViewById(R.id.tv_publish));
            Dialog waiting = ShadowDialog.getLatestDialog();
            String word = tab == 1 ? "请先登录" : "余额不足";
            TestApp.await(() -> word.equals(ShadowToast.getTextOfLatestToast()));

            assertEquals(word, ShadowToast.getTextOfLatestToast());
            assertFalse(mActivity.isFinishing());
            if (tab == 0) {
                assertTrue(waiting instanceof VipPromptDialog);
                assertFalse(waiting.isShowing());
            }
        }
        assertNull(TestApp.sServer.last("/wx/topic/pay/"));
    }

    @Test
    public void aRewardTaskWithoutWeChatStaysUnpaid() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v2/topic/add", "{\"code\":200,\"data\":{\"id\":88}}");
        TestApp.serve("xianpai-v.fun.tv/wx/topic/pay", "{\"code\":201,\"data\":{\"wxpay\":\"appid=wx1&partnerid=p1"
                + "&prepayid=pp88&package=Sign=WXPay&noncestr=n1&timestamp=1700000000&sign=s1\"}}");
        TestApp.sServer.clear();
        View page = open(0);
        ((EditText) page.findViewById(R.id.et_take_name)).setText("night swim");
        reward(page, "5");
        assertEquals("5元", ((TextView) page.findViewById(R.id.ll_choose_money).findViewById(R.id.tv_money)).getText().toString());
        click(mActivity.findViewById(R.id.tv_publish));
        TestApp.await(() -> TestApp.sServer.last("/wx/topic/pay/") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);

        assertEquals("5", TestApp.sServer.last("/v2/topic/add/").query.get("rmb"));
        assertEquals("reward_rmb_topn", TestApp.sServer.last("/v2/topic/add/").query.get("topic_type"));
        assertEquals("88", TestApp.sServer.last("/wx/topic/pay/").query.get("topic_id"));
        View pay = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        assertTrue("确认支付 lies on one line across the prompt", pay.getWidth() > pay.getHeight());
        click(pay);   // pay
        assertEquals(mActivity.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
        // an answer on WeChat's pay callback screen that WeChat didn't send pays nothing
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0)
                        .putExtra("_wxapi_payresp_prepayid", "pp88")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callback.isFinishing());
        assertFalse(mActivity.isFinishing());
        assertEquals(0, shadowOf(mActivity).getResultCode());
    }
}
