package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.viceo.activity.ActivityInputOrder;
import com.milavia.tv.viceo.activity.ActivityPersonalOrder;
import com.milavia.tv.viceo.activity.ShareOrderActivity;
import com.milavia.tv.viceo.fragment.PersonalFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The add-order screen lists the user's submitted orders and sends a new order number; a wrong one is refused; my orders show their totals; "share make money" lists the shared goods' orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OrderTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
    }

    private ActivityInputOrder mActivity;

    private void openAndType(String orderNumber) throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/order/relate/record", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":\"111122223333444455\",\"desc\":\"已返利\",\"create_time\":1600000000,\"match_status\":1}]}}");
        TestApp.serve(WalletTest.HOST + "v1/order/relate", "{\"code\":200}");
        mActivity = Robolectric.setupActivity(ActivityInputOrder.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) mActivity.findViewById(R.id.input_order_text)).setText(orderNumber);
    }

    /** A finger's tap (a click the view takes only while clickable). */
    private void tapSubmit() {
        View submit = mActivity.findViewById(R.id.input_order_bt);
        long t = SystemClock.uptimeMillis();
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersSubmittedAreListedAndANewNumberIsSent() throws Exception {
        openAndType("222233334444555566");
        RecyclerView records = mActivity.findViewById(R.id.recycler_view);
        TestApp.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        assertEquals("已返利", ((TextView) TestApp.row(records, 0).findViewById(R.id.tv_state)).getText().toString());

        tapSubmit();
        TestApp.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("222233334444555566", TestApp.sServer.last("/v1/order/relate/").query.get("id"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The words of a row's own texts. */
    private static String words(ViewGroup row) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                words.append(((TextView) row.getChildAt(i)).getText()).append(' ');
            }
        }
        return words.toString();
    }

    /** As a tap on the mine tab's "share make money" row opens it; the mine tab's rows hold their words. */
    @Test
    public void shareMakeMoneyListsTheSharedOrders() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/share/order", "{\"code\":200,\"data\":{\"lists\":[{\"name\":\"胶片相机\",\"status\":1}]}}");
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PersonalFragment.newInstance()).commitNow();
        int[][] rows = {{R.id.ll_feedback, R.string.feedback_title}, {R.id.ll_setting, R.string.tv_setting},
                {R.id.ll_version_update, R.string.version_update}, {R.id.ll_share_make_money, R.string.share_making_money}};
        for (int[] row : rows) {
            assertTrue(words((ViewGroup) mine.findViewById(row[0])).contains(mine.getString(row[1])));
        }
        mine.findViewById(R.id.ll_share_make_money).performClick();
        ShareOrderActivity activity = Robolectric.buildActivity(ShareOrderActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView orders = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("1", TestApp.sServer.last("/v1/share/order/").query.get("page"));
    }

    @Test
    public void anOrderNumberOfTheWrongFormIsRefused() throws Exception {
        openAndType("12345abc");
        tapSubmit();
        openAndType("12345678901234567");    // 17 digits
        tapSubmit();

        assertNull(TestApp.sServer.last("/v1/order/relate/"));
    }

    @Test
    public void myOrdersShowTheirTotalsOnTheFirstLoad() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/shopping/order", "{\"code\":200,\"data\":{\"finish_rebate_rmb\":1234,"
                + "\"finish_coupon_rmb\":500,\"lists\":[{\"name\":\"耳机\",\"order_time\":1600000000,\"rebate_rmb\":1234,\"status\":1}]}}");
        ActivityPersonalOrder activity = Robolectric.setupActivity(ActivityPersonalOrder.class);
        RecyclerView orders = activity.findViewById(R.id.recycler_view);     // the first tab's, all orders
        TestApp.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);

        TextView totals = ((BaseQuickAdapter) orders.getAdapter()).getHeaderLayout().findViewById(R.id.personal_header);
        assertEquals("已返利 ¥12.34，已省券 ¥5", totals.getText().toString());
        assertFalse(activity.findViewById(R.id.order_empty_bt).isShown());   // orders listed: no "go shopping"
    }
}
