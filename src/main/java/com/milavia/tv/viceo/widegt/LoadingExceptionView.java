/*
 * A status overlay that covers a screen with one of several states: a loading panel, an error
 * panel with image, message and up to two buttons, an empty-data hint, or nothing at all. The
 * constructor reads the is_dark attribute, inflates the light or dark layout into itself and binds
 * the child fields through ButterKnife. After that, show(Type) switches child visibilities. The
 * two buttons forward clicks to an optional ILoadingListener, and the setters let callers restyle
 * the error and hint views after show has filled them.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;

public class LoadingExceptionView extends FrameLayout {
    @BindView(R.id.loading_root)
    LinearLayout mLoadingRoot;
    @BindView(R.id.btn_option)
    Button mBtnOption;
    @BindView(R.id.btn_check_net)
    Button mBtnCheckNet;
    @BindView(R.id.error_root)
    LinearLayout mErrorRoot;
    @BindView(R.id.error_image)
    ImageView mErrorImage;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.loading_progressbar)
    ProgressBar mLoadingProgressbar;
    @BindView(R.id.loading_text)
    TextView mLoadingText;
    /**
     * Context kept from construction; show uses it to resolve the two error strings.
     */
    private Context mContext;
    /**
     * Receiver for the two button clicks. It stays null until setLoadingListener is called, and
     * clicks are ignored while it is null.
     */
    private ILoadingListener mILoadingListener;

    /**
     * States accepted by show. GONE hides the whole overlay, while every other value makes the
     * overlay visible first.
     */
    public enum Type {
        ERROR_NO_NET, ERROR_NO_DATA, EMPTY_DATA, LOADING, GONE
    }

    /**
     * Chains to the three-argument constructor with no attributes and style 0, so isDark falls
     * back to false.
     */
    public LoadingExceptionView(Context context) {
        this(context, null);
    }

    public LoadingExceptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingExceptionView);
        // is_dark selects the dark layout. It defaults to false, the light layout, when the
        // attribute is not set.
        boolean isDark = a.getBoolean(R.styleable.LoadingExceptionView_is_dark, false);
        // The TypedArray is recycled right after reading, and isDark has already been copied out
        // of it.
        a.recycle();
        initView(context, isDark);
    }

    private void initView(Context context, boolean isDark) {
        mContext = context;
        if (isDark) {
            ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.loading_exception_dark_view_layout, this, true));
        } else {
            ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.loading_exception_view_layout, this, true));
        }
        //避免点击穿透
        setClickable(true);
    }

    /**
     * Each call first makes the overlay visible and then sets only the children its case names.
     * Children it does not name keep whatever state an earlier call or setter left them in. A null
     * type changes nothing.
     */
    public void show(LoadingExceptionView.Type type) {
        if (type == null) {
            return;
        }
        setVisibility(VISIBLE);
        switch (type) {
            case ERROR_NO_NET:
                // Both error cases turn the error panel on and the loading panel off, then replace
                // the image and text. A setErrorText or setErrorImage made before this call is
                // therefore overwritten.
                mLoadingRoot.setVisibility(GONE);
                mErrorRoot.setVisibility(VISIBLE);
                mBtnOption.setVisibility(VISIBLE);
                mErrorText.setVisibility(VISIBLE);
                mBtnCheckNet.setVisibility(VISIBLE);
                setErrorImage(R.drawable.icon_no_net);
                mErrorText.setText(mContext.getResources().getString(R.string.net_error));
                break;
            case ERROR_NO_DATA:
                mLoadingRoot.setVisibility(GONE);
                mErrorRoot.setVisibility(VISIBLE);
                mBtnOption.setVisibility(VISIBLE);
                mErrorText.setVisibility(VISIBLE);
                // Apart from the image and string, this is the only difference from the no-network
                // case: the check-network button is hidden here.
                mBtnCheckNet.setVisibility(GONE);
                setErrorImage(R.drawable.icon_no_data);
                mErrorText.setText(mContext.getResources().getString(R.string.error_no_data));
                break;
            // LOADING only swaps the two roots; the buttons, error text and empty hint keep their
            // earlier visibility.
            case LOADING:
                mErrorRoot.setVisibility(GONE);
                mLoadingRoot.setVisibility(VISIBLE);
                break;
            // Overrides the setVisibility(VISIBLE) made above, leaving child states as they were
            // for the next show.
            case GONE:
                this.setVisibility(GONE);
                break;
            case EMPTY_DATA:
                mLoadingRoot.setVisibility(GONE);
                mErrorRoot.setVisibility(GONE);
                mTvEmptyHint.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setLoadingListener(ILoadingListener listener) {
        mILoadingListener = listener;
    }

    public void setErrorImage(int resId) {
        mErrorImage.setImageResource(resId);
    }

    public void setErrorText(String text) {
        mErrorText.setText(text);
    }

    public void setEmptyDataHint(String content) {
        mTvEmptyHint.setText(content);
    }

    public void setErrorTextColor(int color) {
        mErrorText.setTextColor(color);
    }

    public void setErrorTextSize(float size) {
        mErrorText.setTextSize(size);
    }

    public void setBtnCheckNetVisibilityState(int visibility) {
        mBtnCheckNet.setVisibility(visibility);
    }

    public void setBtnOptionVisibilityState(int visibility) {
        mBtnOption.setVisibility(visibility);
    }

    /**
     * Does nothing when no listener has been set; otherwise the check-network click is passed
     * straight to checkNet.
     */
    @OnClick(R.id.btn_check_net)
    public void onBtnCheckNetClicked() {
        if (mILoadingListener != null) {
            mILoadingListener.checkNet();
        }
    }

    @OnClick(R.id.btn_option)
    public void onBtnOptionClicked() {
        if (mILoadingListener != null) {
            mILoadingListener.option();
        }
    }

    /**
     * Callbacks for the error panel's buttons: checkNet for the check-network button, option for
     * the option button.
     */
    public interface ILoadingListener {
        void checkNet();

        void option();
    }
}
