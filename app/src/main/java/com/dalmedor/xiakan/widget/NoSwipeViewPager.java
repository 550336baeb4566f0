/*
 * A ViewPager that can be locked against swiping with setNoScroll: while noScroll is set,
 * onTouchEvent and onInterceptTouchEvent both return false, so swipes never page, yet
 * setCurrentItem still switches pages from code. Unlike NoScrollViewPager, it does not ask its
 * parent to resume intercepting touches.
 */
package com.dalmedor.xiakan.widget;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {
    public boolean noScroll;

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
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    protected NoSwipeViewPager() {
        super(null);
    }
}
