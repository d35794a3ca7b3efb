/*
 * Shows a dialog holding a progress bar and an optional message whose text, colour and size
 * callers set after construction. The constructor inflates the layout and binds both views, so the
 * setters work as soon as the dialog exists.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.viceo.R;

public class LoadingDialog extends Dialog {

    private Context mContext;


    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.loading)
    ProgressBar loading;

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setContent(String content) {
        // The message view becomes visible only once content is set.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
    }

    public void setTvContentTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        tvContent.setTextColor(Color.parseColor(color));
    }

    public void setTvContentTextSize(float size) {
        // TextView.setTextSize reads the value as scaled pixels.
        tvContent.setTextSize(size);
    }
}
