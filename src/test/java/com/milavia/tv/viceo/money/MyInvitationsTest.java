package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.ActivityPersonalInvite;
import com.milavia.tv.viceo.fragment.PersonalInviteFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My invitations list the users the server names as directly invited, their phones masked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyInvitationsTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
    }

    @Test
    public void directInvitesListTheServersUsers() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "v1/invite/list", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"nickname\":\"Lan\",\"phone\":\"13812345678\",\"register_time\":1600000000}]}}");
        ActivityPersonalInvite activity = Robolectric.setupActivity(ActivityPersonalInvite.class);
        View[] page = new View[1];
        TestApp.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonalInviteFragment && "1".equals(f.getArguments().getString(
                        PersonalInviteFragment.PERSONAL_INVITE_TYPE)) && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0;
        });
        RecyclerView list = page[0].findViewById(R.id.recycler_view);
        View first = TestApp.row(list, 0);

        assertEquals("1", TestApp.sServer.last("/v1/invite/list/").query.get("page"));
        assertEquals("Lan", ((TextView) first.findViewById(R.id.invite_name)).getText().toString());
        assertEquals("(138****5678)", ((TextView) first.findViewById(R.id.invite_num)).getText().toString());
    }
}
