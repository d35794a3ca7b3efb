/*
 * Shows an image from a URL enlarged in a full-screen popup over a parent view and closes it on a
 * tap. The constructor stores its arguments and calls initView, which inflates the layout, binds
 * the views, sizes the image as a square of screen width, starts the load and shows the popup
 * straight away. Because of this, the parent must already be attached to a window when the popup
 * is constructed. Tapping the image or the surrounding root view dismisses the popup.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;

/**
 * 头像图片放大显示的PopupWindow
 */
public class HeaderPopupWindow extends PopupWindow {

    private static final String TAG = HeaderPopupWindow.class.getSimpleName();
    private Activity mActivity;
    private View mParent;
    private String imgUrl;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    public HeaderPopupWindow(Activity activity, String imgUrl, View parent) {
        super(activity);
        mActivity = activity;
        mParent = parent;
        this.imgUrl = imgUrl;
        initView();
    }

    /**
     * 初始化PopupWindow布局
     */
    public void initView() {
        // The layout is inflated with no parent because the popup owns the content. Binding must
        // come after setContentView so ivHeader and rootView exist before they are sized and
        // loaded.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_window_header_scale_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        /* 设置PopupWindow的大小为全屏 */
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        /* 设置PopupWindow可获取焦点 */
        setFocusable(true);
        /* 允许PopupWindow超出屏幕范围 */
        setClippingEnabled(false);
        /* 设置PopupWindow的背景 */
        setBackgroundDrawable(getDrawable());
        /* 调整图片尺寸，加载显示封面图*/
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FSScreen.getScreenWidth(mActivity),
                FSScreen.getScreenWidth(mActivity));
        // Width and height both equal the screen width, so on a 1080 px wide screen the image area
        // is 1080 × 1080 px.
        ivHeader.setLayoutParams(layoutParams);
        FSImageLoader.displayCover(mActivity,imgUrl, ivHeader);
        /* 设置弹出渐变动画 */
        setAnimationStyle(R.style.anim_show_header_popup_window);

        // The animation style is set just before this call because it applies to showing that
        // starts afterward. NO_GRAVITY with offsets 0, 0 places the full-screen window at the
        // parent window's origin.
        showAtLocation(mParent, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Returns a transparent shape so the popup has a non-null background drawable without painting
     * anything of its own.
     */
    private Drawable getDrawable() {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(mActivity.getResources().getColor(android.R.color.transparent));
        return shape;
    }

    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        dismiss();
    }

    @OnClick(R.id.root_view)
    public void onRootViewClicked() {
        dismiss();
    }
}
