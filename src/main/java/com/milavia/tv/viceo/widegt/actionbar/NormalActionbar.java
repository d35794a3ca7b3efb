package com.milavia.tv.viceo.widegt.actionbar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;

/**
 * The plain top bar of the web pages and of the fragment pages: a left icon (back), a title, a
 * right icon or text, and a divider under them. configActionbar fills it from an ActionbarConfig.
 */
public class NormalActionbar extends RelativeLayout {

    View mBackgroundView;
    TextView mLeftText;
    TextView mRightText;
    TextView mTitleView;
    ImageView mLeftIcon;
    ImageView mRightIcon;
    View mDivider;

    public NormalActionbar(Context context) {
        this(context, null);
    }

    public NormalActionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_normal_actionbar, this);
        ButterKnife.bind(this);
    }

    public void configActionbar(ActionbarConfig config) {
        Context context = getContext();
        showIcon(mLeftIcon, config.leftImageId, config.onLeftClickListener);
        showIcon(mRightIcon, config.rightImageId, config.onRightClickListener);

        if (config.title != null) {
            mTitleView.setText(config.title);
        } else if (config.titleId != 0) {
            mTitleView.setText(config.titleId);
        }
        if (config.titleTextColorId != 0) {
            mTitleView.setTextColor(ContextCompat.getColor(context, config.titleTextColorId));
        }
        if (config.titleTextSize > 0) {
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        }

        if (config.rightTextId != 0) {
            mRightText.setText(config.rightTextId);
            mRightText.setVisibility(VISIBLE);
            mRightText.setOnClickListener(config.onRightClickListener);
        } else {
            mRightText.setVisibility(GONE);
        }
        if (config.rightTextColorId != 0) {
            mRightText.setTextColor(ContextCompat.getColor(context, config.rightTextColorId));
        }
        if (config.rightTextSize > 0) {
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.rightTextSize);
        }
        mLeftText.setVisibility(GONE);
    }

    private static void showIcon(ImageView icon, int imageId, View.OnClickListener listener) {
        if (imageId != 0) {
            icon.setImageResource(imageId);
            icon.setVisibility(VISIBLE);
            icon.setOnClickListener(listener);
        } else {
            icon.setVisibility(GONE);
        }
    }

    public View getDivider() {
        return mDivider;
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }
}
