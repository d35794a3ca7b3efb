/*
 * Shows a screen where the user picks one site label from a list fetched through GotYou, and hands
 * that pick back to the calling activity. start launches it for a result with the currently chosen
 * id. initView reads that id and calls getData, whose success callback builds one CheckBox per
 * site inside mViewGroup and pre-checks the box whose id matches. The check listeners keep at most
 * one box checked and keep mSite, isChoosed and the choose button in step. The back key, the back
 * icon and the choose button each end through setFinishParms or finish, and that choice decides
 * what result the caller sees.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.SiteEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.AutoLineViewGroup;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.fsuser.UserConstants;

public class ChooseLabelActivity extends BaseActivity implements LoadingExceptionView.ILoadingListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.loading)
    LoadingExceptionView mLoading;
    @BindView(R.id.radio_group)
    AutoLineViewGroup mViewGroup;
    @BindView(R.id.btn_choose)
    TextView mBtnChoose;

    /**
     * The picked site, returned to the caller under "label"; null when nothing is checked.
     */
    public SiteEntity.Site mSite = null;
    /**
     * Id passed in through start; it is 0 when the extra is absent, which then only preselects a
     * site whose id is 0.
     */
    private int mSiteId = 0;
    /**
     * One box per site, in the order received; filled in onSuccess and walked by every listener to
     * uncheck the others.
     */
    private CheckBox[] mCheckBoxs = null;
    /**
     * Set only by the check listener, so it stays false for the preselected box, which is checked
     * before any listener is attached.
     */
    private boolean isChoosed = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_label;
    }


    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.tv_choose_label));
        tvTitle.setTextSize(18);
        mLoading.setLoadingListener(this);
        // Stays disabled until a site is checked, either by the preselection in onSuccess or by a
        // tap.
        mBtnChoose.setEnabled(false);
        mSiteId = getIntent().getIntExtra("label_id", 0);
        getData();
    }

    /**
     * The result the caller gets back comes from setFinishParms, or is the platform's cancelled
     * default when finish runs without it.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, ChooseLabelActivity.class);
        intent.putExtra("label_id", id);
        activity.startActivityForResult(intent, UserConstants.CHOOSE_LABEL_REQUEST_CODE_OK);
    }

    private void getData() {
        mLoading.show(LoadingExceptionView.Type.LOADING);
        GotYou.instance().getSites(new FSSubscriber<SiteEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onSuccess(SiteEntity siteEntity) {
                FSLogcat.e(ChooseLabelActivity.TAG, "load success -->" + (siteEntity.getData() == null ? 0 : siteEntity.getData().size()));
                // A null list and an empty list both show the no-data state and leave mCheckBoxs
                // unset.
                if (siteEntity.getData() == null || siteEntity.getData().size() == 0) {
                    mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                } else {
                    mLoading.show(LoadingExceptionView.Type.GONE);
                    mCheckBoxs = new CheckBox[siteEntity.getData().size()];
                    for (int i = 0; i < mCheckBoxs.length; i++) {
                        // This local shadows the field of the same name, so the field is written
                        // through ChooseLabelActivity.this below.
                        final SiteEntity.Site mSite = siteEntity.getData().get(i);
                        final CheckBox mCheckBox = new CheckBox(getBaseContext());
                        mCheckBox.setBackgroundResource(R.drawable.choose_label_tv_select_bg);
                        // The box id is the site id.
                        mCheckBox.setId(mSite.getId());
                        mCheckBox.setButtonDrawable(null);
                        mCheckBox.setGravity(Gravity.CENTER);
                        mCheckBox.setTextColor(getResources().getColorStateList(R.color.choose_label_tv_select_color));
                        mCheckBox.setTextSize(14);
                        // Trimmed names of four or more characters are cut to their first four, so
                        // " Football " shows "Foot"; shorter names are shown untrimmed, so " Go "
                        // keeps its spaces.
                        if (mSite.getName().trim().length() >= 4) {
                            mCheckBox.setText(mSite.getName().trim().substring(0, 4));
                        } else {
                            mCheckBox.setText(mSite.getName());
                        }
                        // Pre-checks the incoming id and enables the button; this runs before the
                        // listener is set, so the listener does not fire and isChoosed stays
                        // false.
                        if (mSiteId == mSite.getId()) {
                            mCheckBox.setChecked(true);
                            mBtnChoose.setBackgroundResource(R.drawable.choose_label_btn_press_background);
                            mBtnChoose.setEnabled(true);
                            mBtnChoose.setTextColor(getResources().getColor(R.color.white));
                            ChooseLabelActivity.this.mSite = mSite;
                        }
                        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                // Tapping a box that is already checked unchecks it and takes the
                                // else branch, which clears the choice.
                                if (isChecked) {
                                    // Keep only the tapped label checked
                                    for (CheckBox box : mCheckBoxs) {
                                        // Unchecking the previously checked box fires its own
                                        // listener with false, which disables the button and nulls
                                        // mSite; boxes that are already unchecked fire nothing.
                                        if (box == compoundButton) {
                                            box.setChecked(true);
                                        } else {
                                            box.setChecked(false);
                                        }
                                    }
                                    // Runs after the loop so it overrides the disabled state and
                                    // null mSite left by the box just unchecked.
                                    mBtnChoose.setBackgroundResource(R.drawable.choose_label_btn_press_background);
                                    mBtnChoose.setEnabled(true);
                                    mBtnChoose.setTextColor(getResources().getColor(R.color.white));
                                    ChooseLabelActivity.this.mSite = mSite;
                                    isChoosed = true;
                                } else {
                                    mBtnChoose.setBackgroundResource(R.drawable.choose_label_btn_normal_background);
                                    mBtnChoose.setEnabled(false);
                                    mBtnChoose.setTextColor(getResources().getColor(R.color.color_999999));
                                    ChooseLabelActivity.this.mSite = null;
                                    isChoosed = false;
                                }
                            }
                        });
                        // Width is a third of the screen minus 16dp, which the 8dp left and right
                        // margins add back, so three boxes fit per row; a 1080px screen at density
                        // 3 gives 360 - 48 = 312px plus 24px on each side.
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(FSScreen.getScreenWidth(getBaseContext()) / 3 - FSScreen.dip2px(getBaseContext(), 16), FSScreen.dip2px(getBaseContext(), 40));
                        params.leftMargin = FSScreen.dip2px(getBaseContext(), 8);
                        params.rightMargin = FSScreen.dip2px(getBaseContext(), 8);
                        params.topMargin = FSScreen.dip2px(getBaseContext(), 8);
                        params.bottomMargin = FSScreen.dip2px(getBaseContext(), 8);
                        // No listener fires during this loop, so the array is complete before any
                        // tap walks it.
                        mCheckBoxs[i] = mCheckBox;
                        mViewGroup.addView(mCheckBox, params);
                    }

                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                FSLogcat.e(ChooseLabelActivity.TAG, "load failed -->" + throwable.getMessage());
                // A JSON parse error counts as no data; every other failure shows the no-network
                // state.
                if (DataUtil.getErrorCode(throwable) == DataUtil.ERROR_JSON_ERROR) {
                    mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                } else {
                    mLoading.show(LoadingExceptionView.Type.ERROR_NO_NET);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before any tap, returns whatever mSite holds (the preselected site or null) with the OK
        // result code; after a tap, finishes with no result set. In both cases the key still goes
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isChoosed) {
                setFinishParms();

            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if (!isChoosed) {
            setFinishParms();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_choose)
    public void onBtnChooseClicked() {
        setFinishParms();
    }

    /**
     * Puts mSite, possibly null, under "label" and sets the OK result code before finishing, so
     * the caller receives it in its result callback.
     */
    private void setFinishParms() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("label", mSite);
        intent.putExtras(bundle);
        setResult(UserConstants.CHOOSE_LABEL_RESULT_CODE_OK, intent);
        finish();
    }

    /**
     * Retry from the loading view; fetches the sites again.
     */
    @Override
    public void option() {
        getData();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    /**
     * Opens the network settings through Common.
     */
    @Override
    public void checkNet() {
        Common.startNetworkSetting(this);
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
}
