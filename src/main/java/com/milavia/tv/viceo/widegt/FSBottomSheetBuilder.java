/*
 * Builds a BottomSheetDialog that shows one tappable row per added item above a cancel button. The
 * constructor creates the dialog and its content right away. The chained setTitle and addItem
 * calls fill it in, and build returns that same dialog, so changes made after build still appear
 * in it.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

public class FSBottomSheetBuilder {

    private Context mContext;
    private View mContentView;
    private BottomSheetDialog mBottomSheetDialog;
    private LinearLayout mContainer;

    public FSBottomSheetBuilder(Context context) {
        mContext = context;
        mBottomSheetDialog = new BottomSheetDialog(context);
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_choice_dialog, null);
        mBottomSheetDialog.setContentView(mContentView);
        mContainer = (LinearLayout) mContentView.findViewById(R.id.container);

        // The cancel button only dismisses the sheet; no callback is run.
        mContentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    public FSBottomSheetBuilder setTitle(int resId) {
        TextView title = (TextView) mContentView.findViewById(R.id.title);
        // The title is shown only once it is set; if the layout has no title view, the call does
        // nothing.
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(resId);
        }
        return this;
    }

    public FSBottomSheetBuilder addItem(int resId, final View.OnClickListener listener) {
        return addItem(mContext.getString(resId), listener);
    }

    public FSBottomSheetBuilder addItem(String name, final View.OnClickListener listener) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_choice_dialog, null);
        TextView text = (TextView) itemView.findViewById(R.id.text);
        text.setText(name);
        // Rows appear in the order addItem is called; adding the same name twice gives two rows.
        mContainer.addView(itemView);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; either way the sheet is dismissed after it runs.
                if (listener != null) {
                    listener.onClick(v);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        return this;
    }

    public BottomSheetDialog build() {
        return mBottomSheetDialog;
    }
}
