/*
 * Collapses a text view to maxLine lines and uses a second view as the expand or collapse toggle.
 * The expanded flag is stored on the data item (localExpand on PersonalDataInfo, contentExpand on
 * TopicInfo), so binding the same item again restores its state. Both methods follow the same
 * three steps: set max lines at once from the flag, post a runnable that checks the line count
 * after layout to decide whether to show the toggle and what it says, and install a click listener
 * that flips the state. Each call replaces the toggle's previous click listener.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.view.View;
import android.widget.TextView;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;

public class DiscoverTextShowHelper {

    public static void setShowAll(final TextView mContent,
                                  final TextView mShowAll,
                                  final PersonalDataInfo info,
                                  final int maxLine) {
        // Expanded items get Integer.MAX_VALUE lines immediately, and collapsed items get maxLine.
        mContent.setMaxLines(info.isLocalExpand() ? Integer.MAX_VALUE : maxLine);
        // The check is posted because getLineCount is only meaningful once the text view has a
        // layout, and a freshly bound view may not have one yet.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                // The toggle appears only when the text runs past maxLine and the item is not
                // marked expanded. When it appears it starts in the collapsed "down" state.
                mShowAll.setVisibility(mContent.getLineCount() > maxLine && !info.isLocalExpand() ? View.VISIBLE : View.GONE);
                if (mShowAll.getVisibility() == View.VISIBLE) {
                    mShowAll.setText(R.string.theme_content_down);
                    mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mContent.setMaxLines(maxLine);
                }
            }
        });

        mShowAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The current max-lines value serves as the state: exactly maxLine means
                // collapsed, so this branch expands and records true. A larger value means
                // expanded, so the next branch collapses and records false. A smaller value
                // matches neither branch, and nothing changes.
                if (mContent.getMaxLines() == maxLine) {
                    info.setLocalExpand(true);
                    mShowAll.setText(R.string.theme_content_up);
                    mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                    mContent.setMaxLines(Integer.MAX_VALUE);
                } else if (mContent.getMaxLines() > maxLine) {
                    info.setLocalExpand(false);
                    mShowAll.setText(R.string.theme_content_down);
                    mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mContent.setMaxLines(maxLine);
                }
                // Requests a new layout so the text view is measured again with its new line
                // limit.
                mContent.requestLayout();
            }
        });
    }

    /**
     * TopicInfo version of setShowAll, using contentExpand. Here the toggle is shown whenever the
     * text exceeds maxLine, and its label and the line limit follow the stored flag, so an
     * expanded item comes back expanded with the "up" toggle.
     */
    public static void setShowAll2(final TextView mContent,
                                  final TextView mShowAll,
                                  final TopicInfo info,
                                  final int maxLine) {
        mContent.setMaxLines(info.isContentExpand() ? Integer.MAX_VALUE : maxLine);
        mContent.post(new Runnable() {
            @Override
            public void run() {
                if (mContent.getLineCount() > maxLine) {
                    mShowAll.setVisibility(View.VISIBLE);
                    // The stored flag decides both the label ("up" when expanded, "down" when
                    // collapsed) and the line limit the text is shown with.
                    if (info.isContentExpand()) {
                        mShowAll.setText(R.string.theme_content_up);
                        mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                        mContent.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        mShowAll.setText(R.string.theme_content_down);
                        mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                        mContent.setMaxLines(maxLine);
                    }
                } else {
                    mShowAll.setVisibility(View.GONE);
                }
            }
        });

        mShowAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same max-lines state test as setShowAll; it writes the result to contentExpand.
                if (mContent.getMaxLines() == maxLine) {
                    info.setContentExpand(true);
                    mShowAll.setText(R.string.theme_content_up);
                    mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_up, 0);
                    mContent.setMaxLines(Integer.MAX_VALUE);
                } else if (mContent.getMaxLines() > maxLine) {
                    info.setContentExpand(false);
                    mShowAll.setText(R.string.theme_content_down);
                    mShowAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.theme_content_down, 0);
                    mContent.setMaxLines(maxLine);
                }
                mContent.requestLayout();
            }
        });
    }
}
