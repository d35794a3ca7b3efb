/*
 * Overlays the player with one notice at a time (a loading spinner, a no-network or mobile-data
 * prompt with two buttons, an error or end message with one button, or a progress state) and
 * routes its buttons to an IPlayerNoticeViewClick listener. show(int) records the type in
 * mCurrentType and sets which children are visible, and the click handlers read that type to
 * decide what a button means. The type must therefore be set through show(int) or updateProgress
 * before a tap. The view starts hidden, and hide or either retry/continue button returns it to
 * GONE. Continuing under mobile data also sets the static flag
 * PlayerConstants.PLAY_UNDER_MOBILE_DATA.
 */
package com.milavia.tv.viceo.player.ctl.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;
import com.milavia.tv.viceo.widegt.PlayerProgressBar;

public class PlayerNoticeView extends RelativeLayout {

    /**
     * Type codes passed to show(int) and returned by getCurrentType; the constructor also compares
     * its playerType argument against TYPE_ERROR and TYPE_END.
     */
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_NO_NET = 1;
    public static final int TYPE_MOBILE_NET = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_END = 4;
    public static final int TYPE_PROGRESS = 5;

    /**
     * Receives button callbacks; may be null, and each handler checks for that before calling it.
     */
    private IPlayerNoticeViewClick mIPlayerNoticeViewClick;
    /**
     * Filled by ButterKnife.bind in the constructor; they are null before that and after the
     * binding's unbind.
     */
    @BindView(R.id.notice_content)
    ViewGroup mNoticeContent;
    @BindView(R.id.notice_title)
    TextView mNoticeTitle;
    @BindView(R.id.btn_content)
    LinearLayout mBtnContent;
    @BindView(R.id.btn_negative)
    TextView mTextNegative;
    @BindView(R.id.btn_positive)
    TextView mTextPositive;
    @BindView(R.id.btn_single)
    TextView mBtnSingle;
    @BindView(R.id.loading_progressbar)
    PlayerProgressBar mProgress;
    /**
     * Starts as TYPE_NO_NET, so before any show(int) call the negative button opens network
     * settings instead of quitting.
     */
    private int mCurrentType = TYPE_NO_NET;

    /**
     * A playerType of TYPE_ERROR or TYPE_END inflates player_notice_view, and any other value,
     * including TYPE_LOADING, inflates player_home_notice_view. Both layouts must contain every
     * bound id, or binding throws.
     */
    public PlayerNoticeView(Context context, IPlayerNoticeViewClick IPlayerNoticeViewClick, int playerType) {
        super(context);
        mIPlayerNoticeViewClick = IPlayerNoticeViewClick;
        if (playerType == TYPE_ERROR || playerType == TYPE_END) {
            LayoutInflater.from(context).inflate(R.layout.player_notice_view, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_home_notice_view, this);
        }
        // Binding must follow inflation, because it looks the ids up among the children just added
        // to this view.
        ButterKnife.bind(this, this);
        // Starts hidden, so isShowed returns false until a show call.
        setVisibility(View.GONE);
    }


    /**
     * Changes only the text; visibility and mCurrentType are untouched. A later show(int) with a
     * type that sets its own title overwrites this text, and TYPE_LOADING and TYPE_PROGRESS hide
     * the title.
     */
    public void setNoticeTitle(String title) {
        this.mNoticeTitle.setText(title);

    }

    /**
     * Two-button prompt with a custom title and stop/continue labels. mCurrentType is left as it
     * was, so the buttons act on the previous type.
     */
    public void show(String title) {
        this.mNoticeTitle.setText(title);
        mTextNegative.setText(R.string.player_stop);
        mTextPositive.setText(R.string.player_continue);
        mBtnContent.setVisibility(View.VISIBLE);
        mNoticeTitle.setVisibility(View.VISIBLE);
        mBtnSingle.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mNoticeContent.setVisibility(VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * Each branch sets the visibility of all five children so nothing from the previous type leaks
     * through. A type outside 0 to 5 still updates mCurrentType but changes nothing on screen.
     */
    public void show(int type) {
        mCurrentType = type;
        switch (type) {
            case TYPE_LOADING:
                mBtnContent.setVisibility(View.GONE);
                mNoticeTitle.setVisibility(View.GONE);
                mBtnSingle.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                mNoticeContent.setVisibility(GONE);
                setVisibility(View.VISIBLE);
                break;
            case TYPE_NO_NET:
                mNoticeTitle.setText(R.string.player_new_unavailable);
                mTextNegative.setText(R.string.player_check_net);
                mTextPositive.setText(R.string.player_retry);
                mBtnContent.setVisibility(View.VISIBLE);
                mNoticeTitle.setVisibility(View.VISIBLE);
                mBtnSingle.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mNoticeContent.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            // The root becomes INVISIBLE rather than VISIBLE, so the progress bar is laid out but
            // not drawn, and isShowed reports false for this type.
            case TYPE_PROGRESS:
                mBtnContent.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                mBtnSingle.setVisibility(View.GONE);
                mNoticeTitle.setVisibility(View.GONE);
                mNoticeContent.setVisibility(GONE);
                setVisibility(INVISIBLE);
                break;
            case TYPE_MOBILE_NET:
                mNoticeTitle.setText(R.string.player_mobile_net);
                mTextNegative.setText(R.string.player_stop);
                mTextPositive.setText(R.string.player_continue);
                mBtnContent.setVisibility(View.VISIBLE);
                mNoticeTitle.setVisibility(View.VISIBLE);
                mBtnSingle.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mNoticeContent.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            // Error and end both show only the single button, whose tap hides the view and calls
            // onRetryOrContinueClick.
            case TYPE_ERROR:
                mNoticeTitle.setText(R.string.player_error);
                mBtnContent.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mBtnSingle.setVisibility(View.VISIBLE);
                mNoticeTitle.setVisibility(View.VISIBLE);
                mNoticeContent.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            case TYPE_END:
                mNoticeTitle.setText(R.string.player_finish);
                mBtnContent.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mBtnSingle.setVisibility(View.VISIBLE);
                mNoticeTitle.setVisibility(View.VISIBLE);
                mNoticeContent.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * Gives the same child state as show(TYPE_PROGRESS) except that mNoticeContent keeps its
     * current visibility; the root stays INVISIBLE.
     */
    public void updateProgress(int progress) {
        setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);
        mBtnContent.setVisibility(View.GONE);
        mBtnSingle.setVisibility(View.GONE);
        mNoticeTitle.setVisibility(View.GONE);
        mCurrentType = TYPE_PROGRESS;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * INVISIBLE counts as not shown, so the progress state reports false here.
     */
    public boolean isShowed() {
        return getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.btn_single)
    public void onBtnSingleClick() {
        // Hides before the callback, so a callback that shows a new notice is not undone by this
        // hide.
        hide();
        if (mIPlayerNoticeViewClick != null) {
            mIPlayerNoticeViewClick.onRetryOrContinueClick();
        }
    }

    /**
     * Under TYPE_MOBILE_NET the flag is set before the callback, so a retry started from the
     * callback already sees permission to play on mobile data. For other types, such as
     * TYPE_NO_NET, only hide and the callback run.
     */
    @OnClick(R.id.btn_positive)
    public void onBtnPositiveClick() {
        hide();
        if (mCurrentType == TYPE_MOBILE_NET) {
            PlayerConstants.PLAY_UNDER_MOBILE_DATA = true;
        }
        if (mIPlayerNoticeViewClick != null) {
            mIPlayerNoticeViewClick.onRetryOrContinueClick();
        }
    }

    /**
     * Under TYPE_NO_NET the negative button asks for network settings and leaves the notice
     * visible; for every other type it hides the notice and quits. With no listener nothing
     * happens, not even hiding.
     */
    @OnClick(R.id.btn_negative)
    public void onQuitPlay() {
        if (mIPlayerNoticeViewClick != null) {
            if (mCurrentType != TYPE_NO_NET) {
                hide();
                mIPlayerNoticeViewClick.onQuitPlay();
            } else {
                mIPlayerNoticeViewClick.onOpenNetWorkSetting();
            }
        }
    }

    public interface IPlayerNoticeViewClick {
        void onRetryOrContinueClick();

        void onQuitPlay();

        void onOpenNetWorkSetting();

    }

    public int getCurrentType() {
        return mCurrentType;
    }
}
