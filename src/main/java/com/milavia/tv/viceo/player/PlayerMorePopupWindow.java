/*
 * Shows a full-screen, focusable popup that slides up from the bottom and offers share, delete and
 * cancel. Share and delete call the caller's callback and then dismiss. Cancel, the outside area
 * and the top shadow only dismiss. The window is created inside show(), so show() must come before
 * setOnDismissListener or any click handling.
 */
package com.milavia.tv.viceo.player;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.milavia.tv.viceo.R;

public class PlayerMorePopupWindow implements View.OnClickListener {


    PlayerMorePopupWindowCallBack mCallBack;
    PopupWindow mPopupWindow;

    public PopupWindow show(Context context, View anchorView, PlayerMorePopupWindowCallBack callBack) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.player_more_popupwindow, null, false);

        // Passing true makes the popup focusable, so it takes key input, including back, while
        // open.
        mPopupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw  = new ColorDrawable();

        // The background drawable is set together with setOutsideTouchable, and the popup is used
        // as a touchable full-screen overlay.
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.anim_show_popup_window);
        mPopupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // Each show() builds a new window and replaces the stored one and its callback, so later
        // dismiss calls act on the newest popup only.
        initView(inflate);
        this.mCallBack = callBack;
        return mPopupWindow;
    }


    /**
     * Works only after show() has created mPopupWindow.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);

    }

    private void initView(View inflate) {
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.btn_share_wechat_friend).setOnClickListener(this);
        inflate.findViewById(R.id.btn_del_video).setOnClickListener(this);
        inflate.findViewById(R.id.outside_view).setOnClickListener(this);
        inflate.findViewById(R.id.top_shadow_view).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // For share and delete, the callback runs before the dismiss, so the callback still sees
        // the popup open.
        switch (v.getId()) {
            case R.id.btn_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.btn_share_wechat_friend:
                mCallBack.shareToWechatFriend();
                mPopupWindow.dismiss();
                break;
            case R.id.btn_del_video:
                mCallBack.deleteVideo();
                mPopupWindow.dismiss();
                break;
            case R.id.outside_view:
                mPopupWindow.dismiss();
                break;
            case R.id.top_shadow_view:
                mPopupWindow.dismiss();
                break;

        }
    }


    /**
     * Implemented by the caller. Each method is invoked once for the matching button tap, just
     * before the popup closes.
     */
    public interface PlayerMorePopupWindowCallBack {
        void shareToWechatFriend();

        void deleteVideo();
    }
}
