/*
 * Shows one planet as a card with its cover, title, owner badge and its member, topic and video
 * counts. The constructor inflates the layout into this view and binds the children. setData then
 * fills them from a planet entry, and a click on the root view opens PlanetActivity for that
 * planet's id. setData must run before any click, because the click handler reads the stored
 * planet.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;

public class PlanetView extends LinearLayout {
    @BindView(R.id.iv_cover)
    RoundRectImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_joined_count)
    TextView tvJoinedCount;
    @BindView(R.id.tv_theme_and_video_count)
    TextView tvThemeAndVideoCount;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Typed as Activity, it serves both as the inflater context and as the context handed to
     * PlanetActivity.start.
     */
    private Activity mContext;
    private View mView;
    private PlanetListEntity.Data.Planet mPlanet;

    public PlanetView(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout to this view, and inflate then returns the
        // root, so mView is this view itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.planet_view_layout, this);
        ButterKnife.bind(this, mView);

        // The counts start at "0" so the card reads sensibly before setData arrives.
        tvJoinedCount.setText(mContext.getString(R.string.planet_view_joined_count, "0"));
        tvThemeAndVideoCount.setText(mContext.getString(R.string.planet_view_theme_and_video_count, "0", "0"));
    }

    public void setData(PlanetListEntity.Data.Planet planet) {
        this.mPlanet = planet;

        // An empty cover URL skips the load and leaves whatever image the view already showed.
        if (!TextUtils.isEmpty(mPlanet.getCover())) {
            Glide.with(mContext).load(mPlanet.getCover()).asBitmap().into(ivCover);
        }

        if (!TextUtils.isEmpty(mPlanet.getName())) {
            // Names longer than 10 characters are cut to their first 10 with no ellipsis, so a
            // 12-character name shows characters 0 to 9. An empty name leaves the previous title
            // in place.
            if (mPlanet.getName().length() > 10) {
                tvTitle.setText(mPlanet.getName().substring(0, 10));
            } else {
                tvTitle.setText(mPlanet.getName());
            }
        }

        if (mPlanet.isIs_owner()) {
            tvOwner.setVisibility(View.VISIBLE);
        } else {
            tvOwner.setVisibility(View.GONE);
        }

        // Each count above 999 is shown as "999+": 1000 shows "999+", while 999 shows "999".
        tvJoinedCount.setText(mContext.getString(R.string.planet_view_joined_count, mPlanet.getPerson_num() > 999 ? "999+" : String.valueOf(mPlanet.getPerson_num())));
        tvThemeAndVideoCount.setText(mContext.getString(R.string.planet_view_theme_and_video_count, mPlanet.getTopic_num() > 999 ? "999+" : String.valueOf(mPlanet.getTopic_num()), mPlanet.getVideos_num() > 999 ? "999+" : String.valueOf(mPlanet.getVideos_num())));
    }

    @OnClick(R.id.root_view)
    public void onRootViewClicked() {
        // This reads mPlanet, so setData must have been called first. The numeric id is turned
        // into a string for the launcher.
        PlanetActivity.start(mContext, String.valueOf(mPlanet.getId()), PersonalHomePageActivity.FragmentType.DYNAMIC);
    }
}
