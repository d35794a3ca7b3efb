// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), written from this
// app's callers. It hosts one content view with a header above it and a footer below it (children of the
// layout, or set by setRefreshHeader/setRefreshFooter). A vertical drag that starts where the content cannot
// scroll further pulls the header down (at the top) or the footer up (at the bottom); releasing past the
// header's (footer's) height starts a refresh (load-more) and calls the listeners; finishRefresh /
// finishLoadMore end it. Moves are immediate (no animation).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshPart;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;          // px; 0 = the header's own measured height
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mScrollContentWhenLoaded = true;
    private boolean mDisableContentWhenLoading;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;               // > 0: header pulled down by that many px; < 0: footer pulled up
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content is the first child that is neither a header nor a footer. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshPart)) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    /** Takes the inflated RefreshHeader and RefreshFooter children, or a ClassicsHeader and ClassicsFooter. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RefreshHeader header = null;
        RefreshFooter footer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            }
        }
        setRefreshHeader(header != null ? header : new ClassicsHeader(getContext()));
        setRefreshFooter(footer != null ? footer : new ClassicsFooter(getContext()));
    }

    // ---- parts ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = (RefreshHeader) replacePart(mHeader, header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = (RefreshFooter) replacePart(mFooter, footer);
        if (footer != null) {
            footer.setNoMoreData(mNoMoreData);
        }
        return this;
    }

    private RefreshPart replacePart(RefreshPart old, RefreshPart part) {
        if (old != null && old != part) {
            removeView(old.getView());
        }
        if (part != null && part.getView().getParent() != this) {
            View view = part.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (part != null) {
            part.onInitialized(this, partHeight(part), maxDrag(part));
        }
        return part;
    }

    private int partHeight(RefreshPart part) {
        if (part == mHeader && mHeaderHeight > 0) {
            return mHeaderHeight;
        }
        int h = part.getView().getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int maxDrag(RefreshPart part) {
        return partHeight(part) * 2;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = DensityUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    // ---- switches and listeners ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    // ---- states ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading
                || mState == RefreshState.RefreshReleased || mState == RefreshState.LoadReleased;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || isBusy()) {
            return false;
        }
        moveSpinner(headerHeight(), false);
        startRefresh();
        return true;
    }

    private void startRefresh() {
        int height = headerHeight();
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) {
            mHeader.onReleased(this, height, maxDrag(mHeader));
        }
        if (mMultiListener != null) {
            mMultiListener.onHeaderReleased(mHeader, height, mHeader == null ? height * 2 : maxDrag(mHeader));
        }
        moveSpinner(height, false);
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, height, maxDrag(mHeader));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        setState(RefreshState.LoadReleased);
        if (mFooter != null) {
            mFooter.onReleased(this, height, maxDrag(mFooter));
        }
        moveSpinner(-height, false);
        setState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, height, maxDrag(mFooter));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    /** Ends a running refresh after `delayed` ms; the header then stays for the time its onFinish asks. */
    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    endBusy(mHeader == null ? 0 : mHeader.onFinish(SmartRefreshLayout.this, success), false);
                }
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            endBusy(mFooter == null ? 0 : mFooter.onFinish(this, true), mScrollContentWhenLoaded);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    private void endBusy(int partDelay, final boolean scrollContent) {
        runAfter(partDelay, new Runnable() {
            @Override
            public void run() {
                int loaded = mSpinner < 0 ? -mSpinner : 0;
                moveSpinner(0, false);
                setState(RefreshState.None);
                if (scrollContent && loaded > 0 && mContent != null) {
                    scrollTarget(mContent).scrollBy(0, loaded);
                }
            }
        });
    }

    private void runAfter(int delayMs, Runnable action) {
        if (delayMs > 0) {
            postDelayed(action, delayMs);
        } else {
            action.run();
        }
    }

    // ---- pulling ----

    private int headerHeight() {
        return mHeader == null ? (mHeaderHeight > 0 ? mHeaderHeight : DensityUtil.dp2px(60)) : partHeight(mHeader);
    }

    private int footerHeight() {
        return mFooter == null ? DensityUtil.dp2px(60) : partHeight(mFooter);
    }

    /** Places the parts for a pull of `spinner` px and tells the part (and the multi-purpose listener) of the move. */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (spinner >= 0 && mHeader != null) {
            int h = headerHeight();
            mHeader.onMoving(dragging, spinner / (float) h, spinner, h, maxDrag(mHeader));
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, dragging, spinner / (float) h, spinner, h, maxDrag(mHeader));
            }
        }
        if (spinner <= 0 && mFooter != null) {
            int h = footerHeight();
            mFooter.onMoving(dragging, -spinner / (float) h, -spinner, h, maxDrag(mFooter));
        }
        if (dragging) {
            if (spinner > 0) {
                setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            } else {
                setState(RefreshState.None);
            }
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView;
    }

    /** The view that really scrolls: the content itself or its first scrolling descendant. */
    private static View scrollTarget(View view) {
        if (scrolls(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View target = scrollTarget(group.getChildAt(i));
            if (scrolls(target)) {
                return target;
            }
        }
        return view;
    }

    /** Whether a drag of dy (positive = finger moving down) pulls a part instead of scrolling the content. */
    private boolean pulls(float dy) {
        if (isBusy() || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        View target = mContent == null ? null : scrollTarget(mContent);
        if (dy > 0) {
            return mEnableRefresh && (target == null || !target.canScrollVertically(-1));
        }
        return mEnableLoadMore && (target == null || !target.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenLoading && isBusy()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = pulls(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenLoading && isBusy()) {
            return true;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = pulls(dy);
                }
                if (mDragging) {
                    // Half the finger's travel, within the farthest pull of the part in that direction.
                    int offset = (int) (dy / 2);
                    offset = offset > 0 ? Math.min(offset, mHeader == null ? headerHeight() * 2 : maxDrag(mHeader))
                            : Math.max(offset, mFooter == null ? -footerHeight() * 2 : -maxDrag(mFooter));
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad && !mNoMoreData) {
            startLoadMore();
        } else {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    // ---- measure and layout: the content fills the layout, the header sits above it, the footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView() && mHeaderHeight > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top + lp.topMargin, left + w, top + lp.topMargin + h);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
