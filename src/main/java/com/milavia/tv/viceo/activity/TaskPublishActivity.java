/*
 * Hosts a two-page pager for publishing a topic: page 0 is a RewardTaskFragment and page 1 is a
 * NormalTaskFragment, both built in initView from the launching intent's extras. The publish
 * button forwards to whichever fragment the adapter reports as current. The page-change listener
 * recolours that button from the current fragment's isTitleEmpty flag. Participant choices
 * returned by TaskPublishParticipantActivity go to the fragment at the pager's current index. Each
 * static start overload launches this screen for a result with REQUEST_TOPIC_PUBLISH and sets its
 * own subset of extras.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PublishTabFragmentAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.NormalTaskFragment;
import com.milavia.tv.viceo.fragment.RewardTaskFragment;
import com.milavia.tv.viceo.utils.KeyboardUtils;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

import java.util.ArrayList;
import java.util.List;

public class TaskPublishActivity extends BaseActivity {
    private static final String TAG = "TaskPublishActivity";
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.tab_layout)
    FSTabLayout mIndicator;
    @BindView(R.id.vp_publish_task)
    ViewPager mPager;
    @BindView(R.id.tab_parent_layout)
    RelativeLayout mTabParentLayout;

    /**
     * The adapter receives the title list and the fragment list as parallel lists, so entry i of
     * mTitles labels entry i of mFragments, and the order in which initView adds them fixes the
     * page order.
     */
    private PublishTabFragmentAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Intent extra keys, written by the start overloads and read back in initView.
     */
    public static final String TOPIC_NAME = "topic_name";
    public static final String IS_FROM_PAIKE = "is_from_paike";
    public static final String PAIKE_INFO = "paike_info";
    public static final String PLANET_ID = "planet_id";


    public String topicName;

    public int planet_id;
    private NormalTaskFragment mNormalTaskFragment;
    private RewardTaskFragment mRewardTaskFragment;
    /**
     * Request code used by all three start overloads; onDestroy sets RESULT_TOPIC_PUBLISH as the
     * result code.
     */
    public static final int REQUEST_TOPIC_PUBLISH = 0;
    public static final int RESULT_TOPIC_PUBLISH = 1;
    /**
     * Visibility modes shared with TaskPublishParticipantActivity, which reads them from its
     * IS_OPEN extra and writes them into its PARTICIPANTS_TYPY result.
     */
    public static final int IS_PROTECTED = 0;
    public static final int IS_PUBLIC = 1;
    public static final int IS_PRIVATE = 2;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener that initView registered on the pager.
        mPager.removeOnPageChangeListener(mPageChangeListener);
        setResult(RESULT_TOPIC_PUBLISH);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        // Each start overload sets only some extras, so the rest fall back to these defaults:
        // planet_id 0, topicName null, isFromPaike false and paikeInfo null.
        planet_id = getIntent().getIntExtra(PLANET_ID, 0);
        topicName = getIntent().getStringExtra(TOPIC_NAME);
        boolean isFromPaike = getIntent().getBooleanExtra(IS_FROM_PAIKE, false);
        if (isFromPaike) {
            // Only the tab strip is hidden; the pager still holds both pages.
            this.mTabParentLayout.setVisibility(View.GONE);
        }
        InviteSearchEntity paikeInfo = (InviteSearchEntity) getIntent().getSerializableExtra(PAIKE_INFO);

        // The publish button starts dimmed when no topic name came in and white otherwise; the
        // page listener recolours it later from the fragments' state.
        if (TextUtils.isEmpty(topicName)) {
            // The colour resource is read as text so Color.parseColor can parse it, which is why
            // the ResourceType lint check is suppressed on this method.
            tvPublish.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
        } else {
            tvPublish.setTextColor(Color.WHITE);
        }
        // Titles are added in fragment order, reward first (page 0) and normal second (page 1);
        // onActivityResult depends on that index order.
        mTitles.add("悬赏主题");
        mTitles.add("普通主题");


        mRewardTaskFragment = RewardTaskFragment.newInstance(topicName, isFromPaike, paikeInfo);
        mFragments.add(mRewardTaskFragment);
        mNormalTaskFragment = NormalTaskFragment.newInstance(topicName);
        mFragments.add(mNormalTaskFragment);

        mIndicator.setViewPager(mPager);

        // 15dp and 1dp are converted to pixels for the current screen density before they reach
        // the indicator.
        mIndicator.setAnimatedIndicator(new LineMoveIndicator(mIndicator, this,
                FSScreen.dip2px(this, 15), 0));
        mIndicator.setSelectedTabIndicatorHeight(FSScreen.dip2px(this, 1));
        mIndicator.setSelectedTabIndicatorColor(Color.parseColor("#FD4250"));
        //使用适配器将ViewPager与Fragment绑定在一起
        mAdapter = new PublishTabFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(mPageChangeListener);
        mIndicator.setupWithViewPager(mPager);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // The keyboard is hidden for the focused view before the activity closes.
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        finish();
    }

    @OnClick(R.id.tv_publish)
    public void onTvPublishClicked() {
        // Dispatch goes by the adapter's current fragment, not the pager index; anything that is
        // not a NormalTaskFragment is sent to mRewardTaskFragment.
        if (mAdapter.getCurrentFragment() instanceof NormalTaskFragment) {
            mNormalTaskFragment.publishTask();
        } else {
            mRewardTaskFragment.publishTask();
        }
    }

    protected ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @SuppressLint("ResourceType")
        @Override
        public void onPageSelected(int i) {
            // On every page change the button is dimmed if the newly current fragment's title is
            // empty, and white otherwise; the casts assume the adapter holds only these two
            // fragment types.
            if (mAdapter.getCurrentFragment() instanceof NormalTaskFragment) {
                if (((NormalTaskFragment) mAdapter.getCurrentFragment()).isTitleEmpty) {
                    tvPublish.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
                } else {
                    tvPublish.setTextColor(Color.WHITE);
                }
            } else {
                if (((RewardTaskFragment) mAdapter.getCurrentFragment()).isTitleEmpty) {
                    tvPublish.setTextColor(Color.parseColor(getString(R.color.color_99ffffff)));
                } else {
                    tvPublish.setTextColor(Color.WHITE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * The three overloads differ only in which extras they put: a planet id, a topic name, or the
     * paike flag with its entity.
     */
    public static void start(Activity activity, int planet_id) {
        Intent intent = new Intent(activity, TaskPublishActivity.class);
        intent.putExtra(PLANET_ID, planet_id);
        activity.startActivityForResult(intent, REQUEST_TOPIC_PUBLISH);
    }

    public static void start(Activity activity, String topicName) {
        Intent intent = new Intent(activity, TaskPublishActivity.class);
        intent.putExtra(TOPIC_NAME, topicName);
        activity.startActivityForResult(intent, REQUEST_TOPIC_PUBLISH);
    }

    public static void start(Activity activity, boolean isFromPaike, InviteSearchEntity paikeInfo) {
        Intent intent = new Intent(activity, TaskPublishActivity.class);
        intent.putExtra(IS_FROM_PAIKE, isFromPaike);
        intent.putExtra(PAIKE_INFO, paikeInfo);
        activity.startActivityForResult(intent, REQUEST_TOPIC_PUBLISH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only participant-screen results with PARTICIPANT_RESULT are handled; index 0 goes to the
        // reward fragment and index 1 to the normal one, matching the add order in initView, and
        // any other index is ignored.
        if (requestCode == TaskPublishParticipantActivity.PARTICIPANTS && resultCode == TaskPublishParticipantActivity.PARTICIPANT_RESULT) {
            if (mPager.getCurrentItem() == 0) {
                mRewardTaskFragment.setParticipantResult(data);
            } else if (mPager.getCurrentItem() == 1) {
                mNormalTaskFragment.setParticipantResult(data);
            }
        }
    }
}
