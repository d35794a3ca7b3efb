/*
 * Shows a bottom popup with three publish choices as soon as it is constructed, dimming the host
 * activity to half opacity while it is open. Each choice row sends an add-event report through
 * FSReport, calls the matching IPopupWindowDismiss method and then dismisses. The cancel button
 * only dismisses. Every dismissal runs onDismiss, which restores the activity's full opacity, so
 * the dim never outlives the popup.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.APPConstants;

public class PublishTaskPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private static final String TAG = "PublishTaskPopupWindow";

    private Activity mContext;
    private View mParent;
    /**
     * Must be non-null: the three option handlers call it without a check and would throw on
     * click.
     */
    private IPopupWindowDismiss iPopupWindowDismiss;

    @BindView(R.id.ll_join_cicle)
    LinearLayout llJoinCicle;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    @BindView(R.id.ll_publish_theme)
    LinearLayout llPublishTheme;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;

    public interface IPopupWindowDismiss {
        void toCreatePlanet();

        void toTakeVideo();

        void toPublishTheme();
    }


    /**
     * No separate show call is needed, because initView shows the window right away, anchored to
     * the parent's window.
     */
    public PublishTaskPopupWindow(Activity context, View parent, IPopupWindowDismiss iPopupWindowDismiss) {
        super(context);
        mParent = parent;
        mContext = context;
        this.iPopupWindowDismiss = iPopupWindowDismiss;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_publish_task_layout, null);
        setContentView(view);
        // Binds the annotated fields and click handlers to views inside the inflated content, so
        // it must follow inflation and precede any user tap.
        ButterKnife.bind(this,view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        update();
        // Together with focus, this lets a tap outside the popup or the back key close it, and
        // both paths still reach onDismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(getDrawable());
        // Dims the whole activity window, not just the area behind the popup; onDismiss undoes it.
        backgroundAlpha(0.5f);
        setOnDismissListener(this);
        setAnimationStyle(R.style.anim_show_popup_window);
        // Called last so that size, background, listener and animation are all set before the
        // window appears at the bottom with no offset.
        showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取一个ShapDrawable对象，用来设置popWindow的背景
     */
    private Drawable getDrawable() {
        // A transparent fill means the shape draws nothing visible, so only the inflated layout
        // shows.
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        //此处可以设置popWindow的背景颜色
        bgdrawable.getPaint().setColor(mContext.getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's own attributes, where alpha ranges from 0.0 (invisible) to
        // 1.0 (opaque).
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {//弹窗消失隐藏蒙层
        // Runs for every dismissal path (option, cancel, outside tap, back key), so restoring
        // opacity here covers them all.
        backgroundAlpha(1);
    }

    @OnClick(R.id.ll_join_cicle)
    public void onLlJoinCicleClicked() {
        // The report goes out before the listener runs, using the shared add event with a
        // per-option sub-event and two empty extra strings.
        FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_ADD, APPConstants.ReportConstants.REPORT_EVENT_ADD_PLANET, "", "");
        iPopupWindowDismiss.toCreatePlanet();
        // Dismissing after the callback means the activity is still dimmed while the listener
        // starts its work, and opacity is restored afterwards.
        dismiss();
    }

    @OnClick(R.id.ll_take_video)
    public void onLlTakeVideoClicked() {
        FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_ADD, APPConstants.ReportConstants.REPORT_EVENT_ADD_VIDEO, "", "");
        iPopupWindowDismiss.toTakeVideo();
        dismiss();
    }

    @OnClick(R.id.ll_publish_theme)
    public void onLlPublishThemeClicked() {
        FSReport.instance().reportEvent(APPConstants.ReportConstants.REPORT_EVENT_ADD, APPConstants.ReportConstants.REPORT_EVENT_ADD_TOPIC, "", "");
        iPopupWindowDismiss.toPublishTheme();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // Unlike the three options, cancel sends no report and calls no listener method.
        dismiss();
    }
}
