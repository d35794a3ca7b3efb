package com.milavia.tv.viceo.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.msg.Dispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The animation filter page: the filters of the edit assets' animation_filter folder. Pressing and
 * holding one posts LongClickAnimationFilter (the filter covers the video while held); releasing it
 * posts LongClickUpAnimationFilter. (The thumbnail strip it is given is the timeline's; the
 * controller marks the filters there.)
 */
public class SpecialFilterChooserView extends LinearLayout {
    static final String FOLDER = "animation_filter";

    @BindView(R.id.color_special_list)
    RecyclerView mListView;

    public SpecialFilterChooserView(Context context, RecyclerView thumbnailView) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_special_filter_chooser, this);
        ButterKnife.bind(this);
        mListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mListView.setAdapter(new FilterAdapter(filters()));
    }

    /**
     * The filter folders, by name; none when the assets are not there.
     */
    private static List<File> filters() {
        String assets = FSDirManager.instance().getCachePath(FSDirManager.CacheDir.VIDEO_EDIT_ASSETS);
        File[] folders = assets == null ? null : new File(assets, FOLDER).listFiles();
        List<File> list = new ArrayList<>();
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    list.add(folder);
                }
            }
        }
        return list;
    }

    private static class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<File> mFilters;
        private boolean mHeld;

        FilterAdapter(List<File> filters) {
            mFilters = filters;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final File filter = mFilters.get(position);
            ((TextView) holder.itemView).setText(filter.getName());
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mHeld = true;
                    Dispatcher.getInstance().postMsg(new LongClickAnimationFilter(filter.getPath()));
                    return true;
                }
            });
            holder.itemView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mHeld) {
                        mHeld = false;
                        Dispatcher.getInstance().postMsg(new LongClickUpAnimationFilter());
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFilters.size();
        }
    }
}
