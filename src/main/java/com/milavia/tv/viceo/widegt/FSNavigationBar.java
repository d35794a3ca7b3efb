/*
 * A bottom navigation bar of five text tabs whose order and labels can come from a server list.
 * notifyNavigationSort either rebuilds the tab row from that list or keeps the layout order. Both
 * paths end in initViews, which stores the tab array and posts the initial selection. Every
 * selection, whether from a click, setChecked or the posted task, goes through onCheck. onCheck
 * skips the tab that is already selected, requires login for the message and personal tabs, tells
 * the listener and restyles the bar. The listener and one of the sort calls must be set up before
 * any tab is selected, since onCheck and changeSelectedTextColor use them without null checks.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.MainBottomItem;
import com.milavia.tv.fsnet.entity.gotyou.MainBottomListEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.player.PlayerView;

import java.util.List;
import com.milavia.tv.fsuser.UserConstants;

public class FSNavigationBar extends LinearLayout {

    public static final String TAG = "NavigationBar";

    @BindView(R.id.nv_main_text)
    TextView nvMainText;
    @BindView(R.id.nv_discover_text)
    TextView nvDiscoverText;
    @BindView(R.id.nv_personal_text)
    TextView nvPersonalText;
    @BindView(R.id.nv_message_text)
    TextView nvMessageText;
    @BindView(R.id.nv_yue_text)
    TextView nvYueText;
    @BindView(R.id.nv_button_container)
    LinearLayout nvButtonContainer;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.h_line)
    View hLine;

    private TextView[] mNavigationTexts;
    private OnNavigationBarCheckListener mOnNavigationBarCheckListener;
    /**
     * Id of the selected tab, or -1 before the first selection. Setting it to a tab id makes a
     * later onCheck for that tab return early without restyling.
     */
    public int currentCheck = -1;
    private Activity mActivity;
    /**
     * Id of the first tab after sorting, used as the initial selection; -1 keeps the yue tab as
     * the default.
     */
    private int currentId = -1;


    public FSNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this bar as root attaches the layout's views to it before ButterKnife
        // binds the fields.
        View v = inflater.inflate(R.layout.view_navigation_layout, this);
        ButterKnife.bind(this, v);
    }


    /**
     * 设置当前的activity
     *
     * @param activity Activity
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void notifyNavigationSort(MainBottomListEntity data) {
        // A null entity keeps the layout's own tab order.
        if (data != null){
            //排序并隐藏
            sortNavigation(data);
        }else {
            initViews();
        }

        
    }

    /**
     * 排序
     *
     * @param data MainBottomListEntity
     */
    public void sortNavigation(MainBottomListEntity data) {
        List<MainBottomItem> lists = data.getData().getLists();
        // Anything other than exactly four items leaves the layout order untouched; for example, a
        // list of five is ignored.
        if(lists.size() != 4){
            initViews();
            return;
        }

        // Because every tab is removed first, tabs not named in the list drop out of the bar, and
        // each listed tab is re-added in list order.
        nvButtonContainer.removeAllViews();

        for (int i = 0; i < lists.size(); i++) {
            // Unknown codes are skipped, which leaves fewer than four tabs. A code listed twice
            // adds a view that already has a parent, which makes addView throw
            // IllegalStateException.
            switch (lists.get(i).getCode()) {
                case "yue":
                    nvYueText.setText(lists.get(i).getName());
                    nvButtonContainer.addView(nvYueText);
                    // Only the yue and message tabs are made visible here; the others keep the
                    // visibility they already have.
                    nvYueText.setVisibility(View.VISIBLE);
                    break;
                case "recommend":
                    nvMainText.setText(lists.get(i).getName());
                    nvButtonContainer.addView(nvMainText);
                    break;
                case "find":
                    nvDiscoverText.setText(lists.get(i).getName());
                    nvButtonContainer.addView(nvDiscoverText);
                    break;
                case "mine":
                    nvPersonalText.setText(lists.get(i).getName());
                    nvButtonContainer.addView(nvPersonalText);
                    break;
                case "message":
                    nvMessageText.setText(lists.get(i).getName());
                    nvButtonContainer.addView(nvMessageText);
                    nvMessageText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        if (nvButtonContainer.getChildCount() > 0) {
            // For example, a list ordered find, recommend, mine, yue puts the discover tab first,
            // so that tab is selected initially.
            currentId = nvButtonContainer.getChildAt(0).getId();
        }
        initViews();
    }

    /**
     * 选中初始项
     */
    private void initViews() {
        // Posted, so the selection runs later on the view's message queue, after mNavigationTexts
        // below has been set, which changeSelectedTextColor needs.
        post(new Runnable() {
            @Override
            public void run() {
                if (currentId == -1) {
                    onCheck(R.id.nv_yue_text);
                } else {
                    onCheck(currentId);
                }
            }
        });

        /* 保存 NavigationText*/
        mNavigationTexts = new TextView[]{nvMainText, nvDiscoverText, nvMessageText,
                nvPersonalText, nvYueText};
    }

    private void onCheck(int id) {
        switch (id) {
            case R.id.nv_main_text:
                // Selecting the tab that is already current returns without calling the listener
                // again.
                if (currentCheck == R.id.nv_main_text) {
                    return;
                }
                mOnNavigationBarCheckListener.onChecked(R.id.nv_main_text);
                // The main tab uses a transparent bar with light text, while every other tab uses
                // a light background with dark text.
                rootView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hLine.setBackgroundColor(getResources().getColor(R.color.color_white_twenty_percent_transparency));
                changeSelectedTextColor(nvMainText, R.color.white, R.color.player_comment_time_text_color);
                currentCheck = R.id.nv_main_text;
                break;
            case R.id.nv_discover_text:
                // Playback stops even when this tab is already selected, because the call comes
                // before the early return.
                PlayerView.stopAllPlay();
                if (currentCheck == R.id.nv_discover_text) {
                    return;
                }
                mOnNavigationBarCheckListener.onChecked(R.id.nv_discover_text);
                rootView.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                hLine.setBackgroundColor(getResources().getColor(R.color.home_fragment_bottom_bar_line));
                changeSelectedTextColor(nvDiscoverText, R.color.color_444444, R.color.color_666666);
                currentCheck = R.id.nv_discover_text;
                break;
            case R.id.nv_message_text:

                // Without login the selection does not change; LoginActivity is started with a
                // request code so the host can react to the result.
                if (FSUser.getInstance().isLogin()) {
                    if (currentCheck == R.id.nv_message_text) {
                        return;
                    }
                    mOnNavigationBarCheckListener.onChecked(R.id.nv_message_text);
                    rootView.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                    hLine.setBackgroundColor(getResources().getColor(R.color.home_fragment_bottom_bar_line));
                    changeSelectedTextColor(nvMessageText, R.color.color_444444, R.color.color_666666);
                    currentCheck = R.id.nv_message_text;
                } else {
                    LoginActivity.start(mActivity, UserConstants.REQUESTCODE_NAVIGATION_MESSAGE_LOGIN);
                }

                break;
            case R.id.nv_personal_text:
                PlayerView.stopAllPlay();
                if (FSUser.getInstance().isLogin()) {
                    if (currentCheck == R.id.nv_personal_text) {
                        return;
                    }
                    mOnNavigationBarCheckListener.onChecked(R.id.nv_personal_text);
                    rootView.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                    hLine.setBackgroundColor(getResources().getColor(R.color.home_fragment_bottom_bar_line));
                    changeSelectedTextColor(nvPersonalText, R.color.color_444444, R.color.color_666666);
                    currentCheck = R.id.nv_personal_text;
                } else {
                    LoginActivity.start(mActivity, UserConstants.REQUESTCODE_NAVIGATION_BAR_LOGIN);
                }
                break;
            //悦
            case R.id.nv_yue_text:
                if (currentCheck == R.id.nv_yue_text) {
                    return;
                }
                mOnNavigationBarCheckListener.onChecked(R.id.nv_yue_text);
                rootView.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                hLine.setBackgroundColor(getResources().getColor(R.color.home_fragment_bottom_bar_line));
                // The same colour is used for selected and other tabs, so only the bold face and
                // larger size mark the yue tab.
                changeSelectedTextColor(nvYueText, R.color.main_navigation_text_color, R.color.main_navigation_text_color);
                currentCheck = R.id.nv_yue_text;
                break;
        }
    }

    private void changeSelectedTextColor(TextView selected, int checkedColor, int otherColor) {

        // Each of the five tabs is compared by reference with selected: that one gets
        // checkedColor, bold and 17 sp, and the rest get otherColor, normal and 16 sp.
        for (TextView navigationText : mNavigationTexts) {
            navigationText.setTextColor(getResources().getColor((selected == navigationText ? checkedColor
                    : otherColor)));
            navigationText.setTypeface(selected == navigationText ? Typeface.defaultFromStyle(Typeface.BOLD)
                    : Typeface.defaultFromStyle(Typeface.NORMAL));
            navigationText.setTextSize((selected == navigationText ? 17f : 16f));
        }
    }

    private void unCheck(int id) {
        switch (id) {
            case R.id.nv_main_text:
                nvMainText.setTextColor(getResources().getColor(R.color.color_b2000000));
                break;
            case R.id.nv_personal_text:
                nvPersonalText.setTextColor(getResources().getColor(R.color.color_ffffff));
                break;
        }
    }

    /**
     * Each click handler passes the tapped view's id to onCheck.
     */
    @OnClick(R.id.nv_yue_text)
    public void onNvYueTextClicked(View view) {
        onCheck(view.getId());
    }

    @OnClick(R.id.nv_main_text)
    public void onNvMainTextClicked(View view) {
        onCheck(view.getId());
    }

    @OnClick(R.id.nv_discover_text)
    public void onNvDiscoverTextClicked(View view) {
        onCheck(view.getId());
    }

    @OnClick(R.id.nv_personal_text)
    public void onNvPersonalTextClicked(View view) {
        onCheck(view.getId());
    }

    @OnClick(R.id.nv_message_text)
    public void onNvMessageTextClicked(View view) {
        onCheck(view.getId());
    }

    public OnNavigationBarCheckListener getOnNavigationBarCheckListener() {
        return mOnNavigationBarCheckListener;
    }

    public void setOnNavigationBarCheckListener(OnNavigationBarCheckListener onNavigationBarCheckListener) {
        mOnNavigationBarCheckListener = onNavigationBarCheckListener;
    }

    public void setChecked(int checkedItemResId) {
        // Takes the same path as a tap, including the login check and the early return; ids of
        // other views fall through the switch and do nothing.
        onCheck(checkedItemResId);
    }

    public int getCurrentCheck() {
        return currentCheck;
    }

    public void setCurrentCheck(int currentCheck) {
        this.currentCheck = currentCheck;
    }

    public interface OnNavigationBarCheckListener {
        void onChecked(int navBarItemResId);
    }
}
