package com.milavia.tv.viceo.widegt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemEntity;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sort picker (DropSpinnerView): tap it, then tap a row of its drop-down list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DropSpinnerTapTest {

    @Test
    public void tappingARowSelectsItsSort() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropSpinnerView spinner = new DropSpinnerView(activity);
        activity.setContentView(spinner);
        List<SpinnerItemEntity> sorts = Arrays.asList(new SpinnerItemEntity("发布时间", "time"),
                new SpinnerItemEntity("奖励现金数量", "rmb"), new SpinnerItemEntity("视频数量", "vnum"));
        final List<String> picked = new ArrayList<>();
        spinner.setSpinnerItemsData(sorts, new DropSpinnerView.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClickListener(SpinnerItemEntity item) {
                picked.add(item.getSort());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.spinner_item_list);
        assertEquals(3, rows.getChildCount());
        assertEquals("视频数量", ((TextView) rows.getChildAt(2).findViewById(R.id.spinner_item_name)).getText().toString());

        rows.getChildAt(1).performClick();
        assertEquals(Arrays.asList("rmb"), picked);
        assertEquals("奖励现金数量", ((TextView) spinner.findViewById(R.id.spinner_select_text)).getText().toString());
        assertFalse(popup.isShowing());
    }
}
