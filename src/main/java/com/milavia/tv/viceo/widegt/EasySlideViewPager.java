/*
 * A ViewPager that takes over horizontal swipes sooner and more readily than the stock one, so it
 * can page inside scrolling parents. On ACTION_DOWN it stops the parent from intercepting. On each
 * ACTION_MOVE it either claims the gesture, pushing the base class into its dragging state by
 * reflection, or lets the parent intercept again. The adapter is kept in mPagerAdapter and handed
 * to the base class only while the view is attached; isAttachedToWindow is shared by the attach
 * callbacks and storeAdapter.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EasySlideViewPager extends ViewPager {
    private float mStartMotionX;
    private float mStartMotionY;
    private int mTouchSlop;
    /**
     * Set once this pager has claimed the gesture and reset on each ACTION_DOWN, so a later
     * vertical move in the same gesture does not hand control back to the parent.
     */
    private boolean mIsBeanDrag = false;
    PagerAdapter mPagerAdapter;
    boolean isAttachedToWindow = false;
    public EasySlideViewPager(Context context) {
        super(context);
        init(context);
    }

    public EasySlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // A third of the platform paging slop, so a drag is recognised after a shorter move; for
        // example a paging slop of 48 px gives 16 px, and integer division drops any remainder.
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop()/3;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Blocks the parent from the first touch; the MOVE branch decides whether to let
                // it intercept again.
                getParent().requestDisallowInterceptTouchEvent(true);

                mStartMotionX = ev.getX();
                mStartMotionY = ev.getY();
                mIsBeanDrag = false;

                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerId = ev.findPointerIndex(ev.getPointerId(0));

                final float x = ev.getX(activePointerId);
                final float y = ev.getY(activePointerId);
                final float xDiff = Math.abs(x - mStartMotionX);
                final float yDiff = Math.abs(y- mStartMotionY);


                // Horizontal wins when it passes the slop and exceeds half the vertical distance:
                // with slop 16, a move of 20 px across and 30 px down passes (20 > 16 and 20 >
                // 15), while 20 across and 50 down does not.
                if (xDiff > mTouchSlop && xDiff > yDiff*0.5 ){
                    mIsBeanDrag = true;

                    getParent().requestDisallowInterceptTouchEvent(true);

                    // Force ViewPager into dragging state through its private members
                    try {
                        Field mIsBeingDragged = ViewPager.class.getDeclaredField("mIsBeingDragged");
                        mIsBeingDragged.setAccessible(true);
                        mIsBeingDragged.setBoolean(this,true);

                        Method method_setScrollState = ViewPager.class.getDeclaredMethod("setScrollState",
                                Integer.TYPE);
                        method_setScrollState.setAccessible(true);
                        // 1 is ViewPager.SCROLL_STATE_DRAGGING, so scroll-state listeners see a
                        // drag begin.
                        method_setScrollState.invoke(this,1);

                        Method setScrollingCacheEnabled = ViewPager.class.getDeclaredMethod("setScrollingCacheEnabled", boolean.class);
                        setScrollingCacheEnabled.setAccessible(true);
                        setScrollingCacheEnabled.invoke(this,true);

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                    // Reached even when reflection failed; returning true takes the gesture away
                    // from child views.
                    return true;

                } else if( !mIsBeanDrag) {
                    // Only while no drag has been claimed may the parent intercept, for example to
                    // scroll vertically.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        if(mPagerAdapter != null ) {
            int i = getCurrentItem();
            // The current item is read before the adapter is set again, so the same page can be
            // reselected afterwards.
            super.setAdapter(mPagerAdapter);
            setCurrentItem(i);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
    }

    @Override
    public void setCurrentItem(int item){
        super.setCurrentItem(item);
    }

    public void storeAdapter(PagerAdapter adapter){
        mPagerAdapter = adapter;
        // Applied at once only when attached; otherwise onAttachedToWindow applies it later.
        if(isAttachedToWindow)
        super.setAdapter(mPagerAdapter);
    }

}
