/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. While noScroll is set, both
 * touch handlers return false, so the pager neither intercepts nor consumes touches and the events
 * go to its children, while setCurrentItem still changes pages from code. The scrollTo and
 * setCurrentItem overrides just call the superclass.
 */
package com.dalmedor.xiakan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能 左右 滑动 的ViewPager
 */

public class NoScrollViewPager extends ViewPager {
    public boolean noScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!noScroll){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!noScroll){
            return super.onInterceptTouchEvent(ev);
        }else {
            // Lets ancestors intercept again, so a parent scroller can take the gesture that the
            // pager declines.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
