package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.GoodsWebActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.base.FragmentHostActivity;
import com.milavia.tv.viceo.fragment.PlanetGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Goods from a planet's goods tab open their page; an item without a link opens nothing; goods need login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlanetGoodsTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
    }

    private PlanetActivity2 mActivity;
    private RecyclerView mList;

    /** The planet's goods tab with the stand-in's two goods: a web page, and one without a link. */
    private void openGoodsTab() throws Exception {
        TestApp.serve(WalletTest.HOST + "get/planet/info", "{\"code\":200,\"data\":{\"name\":\"Tea club\"}}");
        TestApp.serve(WalletTest.HOST + "v1/goods", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":1,\"num_iid\":\"n1\",\"name\":\"Green tea\",\"page_type\":\"h5\",\"url\":\"https://shop.example/tea\",\"price\":990},"
                + "{\"id\":2,\"name\":\"Cup\",\"page_type\":\"h5\",\"url\":\"\",\"price\":500}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanetActivity2.class)
                .putExtra(PlanetActivity2.PLANET_ID, "77")
                .putExtra(PlanetActivity2.FRAGMENT_TYPE, PersonalHomePageActivity.FragmentType.GOODS);
        mActivity = Robolectric.buildActivity(PlanetActivity2.class, intent).setup().get();
        TestApp.await(() -> mActivity.getSupportFragmentManager().findFragmentByTag("goods") != null
                && ((PlanetGoodsFragment) mActivity.getSupportFragmentManager().findFragmentByTag("goods")).getView() != null);
        mList = mActivity.getSupportFragmentManager().findFragmentByTag("goods").getView().findViewById(R.id.tab_recyclerview);
        TestApp.await(() -> mList.getAdapter().getItemCount() == 2);
    }

    private Intent tap(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.row(mList, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void aGoodsRowOpensItsPageAndOneWithoutALinkOpensNothing() throws Exception {
        WalletTest.logIn();
        openGoodsTab();

        assertEquals("77", TestApp.sServer.last("/v1/goods/").query.get("id"));
        assertEquals("Green tea", ((TextView) mList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.goods_title)).getText().toString());
        Intent opened = tap(0);
        assertEquals(GoodsWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://shop.example/tea", opened.getStringExtra("web_view_url"));

        assertNull(tap(1));
    }

    @Test
    public void goodsNeedLogin() throws Exception {
        openGoodsTab();

        assertEquals(LoginActivity.class.getName(), tap(0).getComponent().getClassName());
    }

    @Test
    public void aGoodsPageWithoutPicturesIsShared() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/jd/goods/detail/info", "{\"code\":200,\"data\":{\"num_iid\":\"100\",\"name\":\"Pen\",\"price\":990}}");
        Activity host = Robolectric.setupActivity(Activity.class);
        ActivityPictureTextDetails.start(host, 1, "100");     // a JD item
        ActivityPictureTextDetails page = Robolectric.buildActivity(ActivityPictureTextDetails.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.detail_title);
        TestApp.await(() -> "Pen".equals(title.getText().toString()));

        page.findViewById(R.id.good_detail_share).performClick();
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), shared.getComponent().getClassName());
    }
}
