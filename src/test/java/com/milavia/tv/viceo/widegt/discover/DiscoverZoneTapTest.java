package com.milavia.tv.viceo.widegt.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A zone row of the discover feed: its cards in a row, a tap on a card's title opens that card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverZoneTapTest {

    @Test
    public void tappingACardTitleReportsThatCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiscoverZoneView zone = new DiscoverZoneView(activity);
        final List<String> opened = new ArrayList<>();
        zone.bindListener(new OnDiscoverItemClickListener() {
            @Override
            public void onInnerItemTouch(View view, MotionEvent event) {
            }

            @Override
            public void onInnerItemClick(View view, int position, PersonalDataInfo data) {
                opened.add(position + " " + data.getContents().get(position).getName());
            }

            @Override
            public void onInnerItemClick(View view, int position, TopicInfo data) {
            }
        });
        PersonalDataInfo info = new Gson().fromJson("{\"name\":\"热门星球\",\"contents\":[{\"name\":\"山\",\"dynamic_num\":2},"
                + "{\"name\":\"海\",\"dynamic_num\":0},{\"name\":\"城\",\"dynamic_num\":5}]}", PersonalDataInfo.class);
        zone.bindData(info, 0);
        activity.setContentView(zone);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView cards = zone.findViewById(R.id.discover_zone_recycler_view);
        cards.scrollToPosition(1);   // the user swipes the row to the second card
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.discover_zone_inner_title);
        assertEquals("海", title.getText().toString());
        title.performClick();
        assertEquals(Arrays.asList("1 海"), opened);
    }
}
