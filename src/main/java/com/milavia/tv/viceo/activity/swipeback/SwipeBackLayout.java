package com.milavia.tv.viceo.activity.swipeback;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets the user drag it away from one edge (DragEdge): released
 * past a third of the screen, or flung, the content slides out and the listener is told to
 * finish; otherwise it slides back. While disabled (setEnabled(false)) it passes every touch on.
 * A drag from the top starts only when the content cannot scroll up any more (likewise for the
 * other edges).
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public interface SwipeBackListener {
        /**
         * @param isBack true when the content was dragged out and the screen is to close
         */
        void isFinish(boolean isBack);
    }

    private static final float FINISH_FRACTION = 1f / 3;
    private static final int FLING_VELOCITY = 2000;

    private DragEdge mDragEdge = DragEdge.TOP;
    private final ViewDragHelper mDragHelper;
    private View mTarget;
    private int mOffset;
    private boolean mFinishing = false;
    private SwipeBackListener mListener;
    private float mDownX;
    private float mDownY;
    /** The current gesture went another way than the drag; it stays the content's. */
    private boolean mRefused = false;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        mDragEdge = dragEdge;
    }

    public void setSwipeBackListener(SwipeBackListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mFinishing || getChildCount() == 0) {
            return false;
        }
        mTarget = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mRefused = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefused) {
                    return false;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mDragHelper.getTouchSlop() || Math.abs(dy) > mDragHelper.getTouchSlop()) {
                    // Only a drag away from the edge is ours: toward it, or across, the content
                    // keeps the gesture.
                    float along = mDragEdge == DragEdge.TOP ? dy : mDragEdge == DragEdge.BOTTOM ? -dy
                            : mDragEdge == DragEdge.LEFT ? dx : -dx;
                    float across = isVertical() ? Math.abs(dx) : Math.abs(dy);
                    if (along <= across && mDragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
                        mRefused = true;
                        mDragHelper.cancel();
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A pointer the helper did not see go down: leave the event to the children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mFinishing || mTarget == null) {
            return super.onTouchEvent(event);
        }
        try {
            mDragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private boolean isVertical() {
        return mDragEdge == DragEdge.TOP || mDragEdge == DragEdge.BOTTOM;
    }

    /**
     * Whether the content can still scroll toward the drag edge, in which case the drag is its.
     */
    private boolean contentCanScroll() {
        View view = findScrollable(mTarget);
        if (view == null) {
            return false;
        }
        switch (mDragEdge) {
            case TOP:
                return view.canScrollVertically(-1);
            case BOTTOM:
                return view.canScrollVertically(1);
            case LEFT:
                return view.canScrollHorizontally(-1);
            default:
                return view.canScrollHorizontally(1);
        }
    }

    /**
     * The first view, depth first, that can scroll along the drag axis.
     */
    private View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        boolean scrolls = isVertical()
                ? view.canScrollVertically(-1) || view.canScrollVertically(1)
                : view.canScrollHorizontally(-1) || view.canScrollHorizontally(1);
        if (scrolls) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dragRange() {
        return isVertical() ? getHeight() : getWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mTarget && !contentCanScroll();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isVertical() ? dragRange() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : dragRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (mDragEdge == DragEdge.TOP) {
                return Math.min(Math.max(top, getPaddingTop()), getHeight());
            } else if (mDragEdge == DragEdge.BOTTOM) {
                return Math.max(Math.min(top, getPaddingTop()), -getHeight());
            }
            return getPaddingTop();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (mDragEdge == DragEdge.LEFT) {
                return Math.min(Math.max(left, getPaddingLeft()), getWidth());
            } else if (mDragEdge == DragEdge.RIGHT) {
                return Math.max(Math.min(left, getPaddingLeft()), -getWidth());
            }
            return getPaddingLeft();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mOffset = Math.abs(isVertical() ? top - getPaddingTop() : left - getPaddingLeft());
            if (mFinishing && mOffset >= dragRange() && mListener != null) {
                mListener.isFinish(true);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float velocity;
            switch (mDragEdge) {
                case TOP:
                    velocity = yvel;
                    break;
                case BOTTOM:
                    velocity = -yvel;
                    break;
                case LEFT:
                    velocity = xvel;
                    break;
                default:
                    velocity = -xvel;
                    break;
            }
            mFinishing = mOffset > dragRange() * FINISH_FRACTION || velocity > FLING_VELOCITY;
            int range = mFinishing ? dragRange() : 0;
            int left = getPaddingLeft();
            int top = getPaddingTop();
            switch (mDragEdge) {
                case TOP:
                    top += range;
                    break;
                case BOTTOM:
                    top -= range;
                    break;
                case LEFT:
                    left += range;
                    break;
                default:
                    left -= range;
                    break;
            }
            if (mDragHelper.settleCapturedViewAt(left, top)) {
                postInvalidateOnAnimation();
            } else if (mFinishing && mListener != null) {
                mListener.isFinish(true);
            }
        }
    }
}
