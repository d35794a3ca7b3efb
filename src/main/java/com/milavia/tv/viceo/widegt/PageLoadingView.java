/*
 * Overlays a page with either a loading indicator or one of several error panels, chosen by the
 * Type value passed to show(). The constructor inflates the layout into this RelativeLayout and
 * binds its child views through ButterKnife. show() then switches those children on or off, fills
 * the error image, text and buttons, and records the chosen type in mCurType. Clicks on the two
 * error buttons and on the two theme no-video options are forwarded to the ILoadingListener set by
 * the host. destory() releases the bindings, which sets every bound field to null, so show() must
 * not be called after it.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.milavia.tv.viceo.R;

/**
 * 页面 loading 页
 */
public class PageLoadingView extends RelativeLayout {

    /**
     * Kept for the resource lookups in show(); it is the same context the view was constructed
     * with.
     */
    private Context mContext;

    /**
     * The bound fields below are filled from layout_loading_error_view by ButterKnife.bind in
     * initView(). They are null before that call and again after destory().
     */
    @BindView(R.id.loading_dialog_root)
    LinearLayout mLoadingDialogRoot;
    @BindView(R.id.error_root)
    ViewGroup mErrorRoot;
    @BindView(R.id.error_root_other)
    ViewGroup mErrorRootOther;
    @BindView(R.id.error_image)
    ImageView mErrorImage;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.loading_dialog_indicator)
    ProgressBar loadingDialogIndicator;
    @BindView(R.id.loading_dialog_text)
    TextView loadingDialogText;
    @BindView(R.id.btn_check_net)
    Button btnCheckNet;
    @BindView(R.id.btn_option)
    Button btnOption;
    /**
     * A separate panel used only by ERROR_THEME_PAGE_VIDEO_NO_DATA. Its two option views call the
     * same listener methods as btnCheckNet and btnOption.
     */
    @BindView(R.id.error_theme_no_video)
    LinearLayout mErrorThemeNoData;

    /**
     * Each constant selects one branch in show(). Ten of the error constants share the same
     * generic no-data presentation there.
     */
    public enum Type{
        /**
         * 数据格式错误
         */
        ERROR_DATA_FORMAT,
        /**
         * 网络错误
         */
        ERROR_NO_NET,
        /**
         * 首页 栏目 为空
         */
        ERROR_HOME_TOPIC_NO_DATA,
        /**
         * 首页 栏目 视频列表 为空
         */
        ERROR_HOME_TOPIC_VIDEO_NO_DATA,
        /**
         * 个人中心 数据出错
         */
        ERROR_OWN_PERSONAL_HOME_PAGE_DATA_ERROR,
        /**
         * 个人中心 当前用户没有数据
         */
        ERROR_OWN_PERSONAL_HOME_PAGE_USER_NO_DATA,
        /**
         * 个人中心 用户没有数据
         */
        ERROR_PERSONAL_HOME_PAGE_NO_DATA,
        /**
         * 个人中心tab没有数据
         */
        ERROR_OTHER_PERSONAL_HOME_PAGE_TAB_NO_DATA,
        /**
         * 主题页 无数据
         */
        ERROR_THEME_PAGE_NO_DATA,
        /**
         * 主题页 数据出错
         */
        ERROR_THEME_PAGE_DATA_ERROR,
        /**
         * 主题页 视频列表为空
         */
        ERROR_THEME_PAGE_VIDEO_NO_DATA,

        /**
         *主题页 视频列表为空 而且 因为过期导致没数据
         */
        ERROR_THEME_PAGE_ISEXPIRED_VIDEO_NO_DATA,
        /**
         * 星球页无数据
         */
        ERROR_PLANET_PAGE_NO_DATA,
        /**
         * 星球页数据出错
         */
        ERROR_PLANET_PAGE_DATA_ERROR,
        /**
         * webview 加载错误
         */
        ERROR_WEB_VIEW,
        /**
         * 网络请求或加载
         */
        LOADING,
        /**
         * 隐藏布局
         */
        GONE,
    }



    /**
     * The last non-null type passed to show(), including GONE. It is null until show() is first
     * called.
     */
    private Type mCurType;

    /**
     * May be null; both click handlers check it before calling it.
     */
    private ILoadingListener mILoadingListener;
    /**
     * Holds the binder returned by ButterKnife.bind. It is set to null by destory(), so a second
     * destory() does nothing.
     */
    private Unbinder mUbinder;

    public PageLoadingView(Context context) {
        // Chains through to the three-argument constructor so that initView() runs exactly once
        // per instance.
        this(context, null);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with attach set to true adds the layout's views as children of this view and
        // returns this view, so ButterKnife binds this object against its own child tree.
        mUbinder = ButterKnife.bind(this,LayoutInflater.from(mContext).inflate(R.layout.layout_loading_error_view, this, true));

        // Makes the overlay consume touches, so taps on it do not reach the page views underneath.
        setClickable(true);
    }

    public void setLoadingListener(ILoadingListener iLoadingListener) {
        // Replaces any earlier listener; passing null stops all click callbacks.
        mILoadingListener = iLoadingListener;
    }

    /**
     * Switches the overlay to the state for type. Apart from the theme no-video panel, which every
     * non-GONE type hides first, each case sets only the views it names; anything
     * it doesn't touch keeps what an earlier call left. A null type is ignored and leaves mCurType
     * unchanged.
     */
    public void show(Type type) {
        if(type==null){
            return;
        }
        mCurType = type;
        // Runs for every type, so each loading or error state becomes visible; the GONE case hides
        // the view again at the end of the switch.
        setVisibility(View.VISIBLE);
        // Hides the theme no-video panel for every visible state. ERROR_THEME_PAGE_VIDEO_NO_DATA
        // then shows it again, and GONE leaves it as it was because the whole view is hidden
        // anyway.
        if (type != Type.GONE) {
            mErrorThemeNoData.setVisibility(View.GONE);
        }
        switch (type) {
            // A network error is the only state that shows both buttons: check-network and retry.
            case ERROR_NO_NET:
                mErrorRoot.setVisibility(View.VISIBLE);
                mErrorRootOther.setVisibility(View.VISIBLE);
                mErrorImage.setVisibility(View.VISIBLE);
                mLoadingDialogRoot.setVisibility(GONE);
                btnCheckNet.setVisibility(View.VISIBLE);
                btnOption.setVisibility(View.VISIBLE);
                mErrorImage.setImageResource(R.drawable.icon_no_net);
                btnOption.setText(mContext.getResources().getString(R.string.error_btn_retry));
                btnCheckNet.setText(mContext.getResources().getString(R.string.error_btn_check_net));
                mErrorText.setText(mContext.getResources().getString(R.string.net_error));
                break;

            // These ten types share one look: the no-data image and text, plus a single retry
            // button.
            case ERROR_HOME_TOPIC_NO_DATA:
            case ERROR_OWN_PERSONAL_HOME_PAGE_DATA_ERROR:
            case ERROR_OWN_PERSONAL_HOME_PAGE_USER_NO_DATA:
            case ERROR_THEME_PAGE_NO_DATA:
            case ERROR_DATA_FORMAT:
            case ERROR_THEME_PAGE_DATA_ERROR:
            case ERROR_WEB_VIEW:
            case ERROR_PLANET_PAGE_NO_DATA:
            case ERROR_PLANET_PAGE_DATA_ERROR:
            case ERROR_PERSONAL_HOME_PAGE_NO_DATA:
                mErrorRoot.setVisibility(View.VISIBLE);
                mErrorRootOther.setVisibility(View.VISIBLE);
                mLoadingDialogRoot.setVisibility(GONE);
                mErrorImage.setVisibility(View.VISIBLE);
                btnCheckNet.setVisibility(View.GONE);
                btnOption.setVisibility(View.VISIBLE);
                btnOption.setText(mContext.getResources().getString(R.string.widget_retry));
                mErrorImage.setImageResource(R.drawable.icon_no_data);
                mErrorText.setText(mContext.getResources().getString(R.string.error_no_data));
                break;
            // Hides the error containers and the image, but leaves the button visibility and all
            // texts as the previous state set them.
            case LOADING:
                mErrorRoot.setVisibility(View.GONE);
                mErrorRootOther.setVisibility(View.GONE);
                mErrorImage.setVisibility(View.GONE);
                mLoadingDialogRoot.setVisibility(VISIBLE);
                break;
            case ERROR_HOME_TOPIC_VIDEO_NO_DATA:
                mErrorRoot.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps error_root_other's space in the layout while
                // hiding its contents.
                mErrorRootOther.setVisibility(View.INVISIBLE);
                mLoadingDialogRoot.setVisibility(GONE);
                mErrorImage.setVisibility(View.VISIBLE);
                btnCheckNet.setVisibility(View.GONE);
                btnOption.setVisibility(View.VISIBLE);
                mErrorImage.setImageResource(R.drawable.icon_no_video);
                btnOption.setText(mContext.getResources().getString(R.string.topic_other_empty_btn_hint));
                mErrorText.setText(mContext.getResources().getString(R.string.error_no_data_home));
                break;
            // The only state that shows mErrorThemeNoData. It leaves the error image, text and
            // buttons untouched, because their container is GONE.
            case ERROR_THEME_PAGE_VIDEO_NO_DATA:// 主题页没有视频数据
                mErrorRoot.setVisibility(View.VISIBLE);
                mErrorRootOther.setVisibility(View.GONE);
                mLoadingDialogRoot.setVisibility(GONE);
                mErrorThemeNoData.setVisibility(View.VISIBLE);
                break;
            case ERROR_THEME_PAGE_ISEXPIRED_VIDEO_NO_DATA:// 在主题中说，没有数据，而且因为过期导致无视频数据
                mErrorRoot.setVisibility(View.VISIBLE);
                mErrorRootOther.setVisibility(View.VISIBLE);
                mLoadingDialogRoot.setVisibility(GONE);
                mErrorImage.setVisibility(View.GONE);
                btnCheckNet.setVisibility(View.GONE);
                btnOption.setVisibility(View.GONE);
                mErrorText.setText(mContext.getResources().getString(R.string.theme_video_no_data_and_isexpired));
                // TextView.setTextSize(float) takes scaled-pixel (sp) units, so this is 15sp.
                mErrorText.setTextSize(15);
                break;
            // Both buttons are hidden, so in this state no listener callback can come from
            // btnCheckNet or btnOption.
            case ERROR_OTHER_PERSONAL_HOME_PAGE_TAB_NO_DATA:
                mErrorRoot.setVisibility(View.VISIBLE);
                mErrorRootOther.setVisibility(View.VISIBLE);
                mLoadingDialogRoot.setVisibility(GONE);
                mErrorImage.setVisibility(View.VISIBLE);
                btnCheckNet.setVisibility(View.GONE);
                btnOption.setVisibility(View.GONE);
                mErrorImage.setImageResource(R.drawable.icon_no_data);
                mErrorText.setText(mContext.getResources().getString(R.string.personal_home_page_other_empty));
                break;
            case GONE:
                // Hides the whole overlay; the child views keep whatever state the previous call
                // gave them.
                setVisibility(View.GONE);
                break;
            // Every current constant has its own case. A constant added to Type without a case
            // would land here and leave the overlay visible, with its children as the previous
            // call left them.
            default:
                break;
        }
    }

    /**
     * Bound to both the check-network button and the first theme no-video option.
     */
    @OnClick({R.id.btn_check_net, R.id.error_theme_no_video_option1})
    public void onBtnCheckNetClicked() {
        if (mILoadingListener != null) {
            mILoadingListener.checkNet();
        }
    }

    /**
     * Bound to both the retry/option button and the second theme no-video option.
     */
    @OnClick({R.id.btn_option, R.id.error_theme_no_video_option2})
    public void onBtnOptionClicked() {
        if (mILoadingListener != null) {
            mILoadingListener.option();
        }
    }

    /**
     * After unbind() the bound view fields are null, so show() must not be called afterwards. The
     * null check makes repeated calls harmless.
     */
    public void destory() {
        if (mUbinder != null) {
            mUbinder.unbind();
            mUbinder = null;
        }
    }

    /**
     * Returns null if show() has never been called with a non-null type.
     */
    public Type getmCurType() {
        return mCurType;
    }

    /**
     * Host callbacks. checkNet() comes from btn_check_net or the first theme option, and option()
     * from btn_option or the second theme option, both delivered from view click handling.
     */
    public interface ILoadingListener {
        void checkNet();

        void option();
    }
}
