/*
 * Builds the discover page header: a banner image from the first entry of one PersonalDataInfo,
 * and a five-column grid of quick entries from another, with both reporting taps through one
 * OnHeaderItemClick callback. Construction inflates the layout into this view and binds its
 * children, so bindData can only work after a constructor has run. Each part is hidden when its
 * source object is null.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.QuickInterAdapter;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverHeaderView extends LinearLayout {

    private Context context;
    @BindView(R.id.header_image)
    RoundedImageView headerImage;
    @BindView(R.id.recycler_view)
    FSRecyclerView recyclerView;

    public DiscoverHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DiscoverHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscoverHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Inflating with a parent attaches the layout and returns that parent, so root is this
        // view and Butter Knife binds the header's fields against its own children.
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(root, this);
        // Binding must come first, because recyclerView is null until then. The grid has five
        // vertical columns, so seven entries fill one row of five and one row of two.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
    }

    public interface OnHeaderItemClick {
        void onItemClick(PersonalDataContentInfo personalDataContentInfo);
    }

    /**
     * Both click handlers read the lists when a tap happens, so they use whatever contents the
     * info objects hold at that moment.
     */
    public void bindData(PersonalDataInfo indexItem, PersonalDataInfo indexQuick, DiscoverHeaderView.OnHeaderItemClick listener) {
        if (indexItem == null) {
            headerImage.setVisibility(GONE);
        } else {
            // This assumes getContents() is non-null. With an empty list, the banner is hidden.
            if (indexItem.getContents().size() > 0) {
                headerImage.setVisibility(VISIBLE);
                FSImageLoader.displayGoodDetail(context, indexItem.getContents().get(0).getCover(), headerImage);
                headerImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the banner reports the same first content whose cover is
                        // displayed.
                        listener.onItemClick(indexItem.getContents().get(0));
                    }
                });
            } else {
                headerImage.setVisibility(GONE);
            }
        }

        if (indexQuick == null) {
            recyclerView.setVisibility(GONE);
        } else {
            // A non-null source whose list is null or empty leaves the grid's visibility as it
            // was.
            if (indexQuick.getContents() != null && indexQuick.getContents().size() > 0) {
                recyclerView.setVisibility(VISIBLE);

                QuickInterAdapter adapter = new QuickInterAdapter(context, R.layout.view_discover_header_inter_item, indexQuick.getContents());
                recyclerView.setAdapter(adapter);
                // Adds 15dp of space below each cell, which is 45px at density 3.
                recyclerView.addItemDecoration(new SpaceInterItemDecoration(FSScreen.dip2px(context, 15)));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Position i indexes the same list that was handed to the adapter.
                        listener.onItemClick(indexQuick.getContents().get(i));
                    }
                });
            }

        }

    }

    public int getLayoutResId() {
        return R.layout.view_discover_header;
    }

    private class SpaceInterItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        private SpaceInterItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge gets space; the left, top and right offsets stay zero.
            outRect.bottom = space;
        }
    }
}
