/*
 * Shows the topic list for one outer_id. start() puts the id into the intent, getDataFromIntent
 * reads it back into outer_id, and initView sets the title and places a PaikeTopicFragment built
 * from that id in topic_container. The back button, bound through ButterKnife, finishes the
 * activity.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PaikeTopicFragment;

public class PaikePersonalTopicActivity extends BaseActivity {

  private static final String PAIKE_OUTER_ID = "paike_outer_id";
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  /**
   * Starts empty but becomes null if the intent lacks the extra, because getStringExtra returns
   * null for a missing key.
   */
  private String outer_id = "";


  /**
   * Stays null when the container already holds a fragment, because none is created then.
   */
  private PaikeTopicFragment paikeTopicFragment;


  @Override
  protected void initView() {
    tvTitle.setText(getString(R.string.tv_topic));
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction t = fragmentManager.beginTransaction();
    // The fragment is added only when the container holds none, so a restored one is kept.
    if (fragmentManager.findFragmentById(R.id.topic_container) == null) {
      // outer_id holds the intent value here only if getDataFromIntent ran before initView.
      paikeTopicFragment = PaikeTopicFragment.newInstance(outer_id);
      t.add(R.id.topic_container, paikeTopicFragment);
    }
    // The commit runs synchronously even when nothing was added. Allowing state loss keeps it from
    // throwing if the activity state was already saved.
    t.commitNowAllowingStateLoss();
  }

  @Override
  protected boolean setEnableImmersionBar() {
    return true;
  }

  @Override
  protected boolean setEnableStatusBarDarkFont() {
    return true;
  }
  @Override
  protected int setStatusBarColor() {
    // This is a color resource id, not a resolved color value.
    return R.color.white;
  }

  public static void start(Activity context, String outer_id) {
    Intent intent = new Intent(context, PaikePersonalTopicActivity.class);
    // The same key is read back in getDataFromIntent, so both places must keep using
    // PAIKE_OUTER_ID.
    intent.putExtra(PAIKE_OUTER_ID, outer_id);
    context.startActivity(intent);
  }

  @Override
  protected void getDataFromIntent() {
    super.getDataFromIntent();
    if (getIntent() != null) {
      outer_id = getIntent().getStringExtra(PAIKE_OUTER_ID);
    }
  }

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    finish();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_paike_topic;
  }

}
