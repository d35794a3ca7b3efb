/*
 * Lays out a row of planet labels with one of them marked as selected. Each bind compares the
 * label's index in the data list with the stored selected position and switches the background and
 * text colour to match. The selected index starts at 0, so the first label is highlighted until
 * the caller changes it.
 */
package com.milavia.tv.viceo.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PlanetLabelEntity;
import com.milavia.tv.viceo.R;

import java.util.List;

public class PlanetLabelAdapter extends BaseQuickAdapter<PlanetLabelEntity.Label, BaseViewHolder>{
    /**
     * Index into mData, not a label ID.
     */
    private int mSelectPosition = 0;

    public PlanetLabelAdapter(int layoutResId, @Nullable List<PlanetLabelEntity.Label> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetLabelEntity.Label item) {
        // Taps on the label layout are reported through the base adapter's child-click callback.
        helper.addOnClickListener(R.id.planet_label_layout);

        // indexOf finds the first equal label, so equal labels share one index, and a label
        // missing from the list gets -1, which never matches a valid selection.
        int pos =  mData.indexOf(item);

        TextView tx = helper.getView(R.id.planet_label);
        if(mSelectPosition == pos){
            tx.setBackgroundResource(R.drawable.planet_label_select_bg);
            tx.setTextColor(Color.parseColor("#FD4250"));
        }else {
            tx.setBackgroundResource(R.drawable.planet_label_bg);
            tx.setTextColor(Color.parseColor("#666666"));
        }

        tx.setText(item.getName());
    }


    public int getmSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Only stores the index; rows change style the next time they are bound, for example after the
     * caller triggers a refresh.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

}
