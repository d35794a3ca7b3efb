/*
 * Shows a swipeable guide of full-page images with a row of dot indicators below it. After
 * construction inflates the layout, the caller passes image resource ids to bindData, which
 * installs a pager adapter, a page-change listener and one dot per image. The dots and both
 * drawable factories share mPointSize and mPointMargin, which init computes once. A button appears
 * only on the last page, and its clicks go to whatever listener setListener last stored.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import android.os.Build;

/**
 * desc   : 引导页，图片动态添加
 */
public class GuideView extends FrameLayout {

    private ViewPager mViewPager;
    private LinearLayout mPagePointerContainer;
    private int mPointMargin;
    private int mPointSize;
    private OnEnterAppClickListener mListener;

    public GuideView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. The layout is inflated with this view as its root, so the pager
     * and the dot row become children of this frame. Dots are 9 dp across with 8 dp margins,
     * converted to pixels once.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_guide, this);
        mViewPager = view.findViewById(R.id.view_pager);
        mPagePointerContainer = view.findViewById(R.id.page_pointer_container);
        mPointSize = FSScreen.dip2px(context, 9);
        mPointMargin = FSScreen.dip2px(context, 8);
    }

    /**
     * Each entry of images is a drawable resource id for one page, in page order. The same array
     * sizes the adapter, the dot row and the last-page test in the page listener.
     */
    public void bindData(final Context context, final int[] images) {

        mViewPager.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Pages are built on demand. With 3 images, positions 0 and 1 hide the enter
                // button, and position 2, which equals getCount() - 1, shows it.
                View itemView = View.inflate(context, R.layout.view_guide_item, null);
                View enterAppButton = itemView.findViewById(R.id.enter_app_bt);
                ImageView imageView = itemView.findViewById(R.id.image);
                imageView.setImageResource(images[position]);
                enterAppButton.setVisibility(position == getCount() - 1 ? VISIBLE : GONE);
                enterAppButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mListener is read at click time, so setListener works whether it is
                        // called before or after bindData. With no listener, the click does
                        // nothing.
                        if (mListener != null) {
                            mListener.onEnterAppClick(v);
                        }
                    }
                });
                // The pager needs instantiateItem to add the page to the container itself. The
                // returned view is also the key that isViewFromObject compares by identity and
                // that destroyItem removes.
                container.addView(itemView);
                return itemView;
            }

            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are indexed in page order, so the page position picks the matching dot. The
                // whole dot row is hidden on the last page, where the enter button shows instead.
                onPagePointerSelected(position);
                mPagePointerContainer.setVisibility(position == images.length - 1 ? GONE : VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 下面是添加引导页底部的指示器
        mPagePointerContainer.removeAllViews();
        // The first dot starts selected because the pager does not deliver onPageSelected for its
        // initial page 0.
        for (int i = 0; i < images.length; i++) {
            ImageView dots = new ImageView(context);
            if (i == 0) {
                dots.setImageDrawable(getSelectedPointerDrawable());
            } else {
                dots.setImageDrawable(getUnSelectedPointerDrawable());
            }

            // The dot is added before its layout params are read because addView assigns them. The
            // LinearLayout supplies LinearLayout.LayoutParams, which makes the cast valid.
            mPagePointerContainer.addView(dots);
            // 设置每个小圆点左右的间距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dots.getLayoutParams();
            // Each side gets mPointMargin, so two neighbouring dots sit 8 + 8 = 16 dp apart.
            params.leftMargin = params.rightMargin = mPointMargin;
            dots.setLayoutParams(params);
        }
    }

    /**
     * Repaints every dot: the one whose index equals selectedPosition gets the selected drawable
     * and the rest get the unselected one. A position past the dot count leaves all dots
     * unselected.
     */
    private void onPagePointerSelected(int selectedPosition) {
        if (mPagePointerContainer == null) {
            return;
        }

        int childCount = mPagePointerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView child = (ImageView) mPagePointerContainer.getChildAt(i);
            if (selectedPosition == i) {
                child.setImageDrawable(getSelectedPointerDrawable());
            } else {
                child.setImageDrawable(getUnSelectedPointerDrawable());
            }
        }
    }

    /**
     * Builds a new oval on each call with an intrinsic size of mPointSize square, and the dot
     * ImageView takes on that size. The two factories differ only in fill colour.
     */
    private Drawable getSelectedPointerDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(mPointSize, mPointSize);
        drawable.setColor(Color.parseColor("#ff3850"));
        return drawable;
    }

    private Drawable getUnSelectedPointerDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(mPointSize, mPointSize);
        drawable.setColor(Color.parseColor("#e8e8e8"));
        return drawable;
    }

    /**
     * Stores the callback for the last page's button. Passing null turns its clicks into no-ops.
     */
    public void setListener(OnEnterAppClickListener listener) {
        mListener = listener;
    }

    public interface OnEnterAppClickListener {
        void onEnterAppClick(View view);
    }
}
