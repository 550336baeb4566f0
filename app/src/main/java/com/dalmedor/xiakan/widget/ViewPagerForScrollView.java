/*
 * A ViewPager sized to the height of its current page, for use inside a vertical scroll container.
 * onMeasure measures the view stored in pageViews under currentPosition with unbounded height and
 * forces that height on the pager. It never intercepts touches, and when scrollable is false it
 * consumes touches without paging.
 */
package com.dalmedor.xiakan.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class ViewPagerForScrollView extends ViewPager {
    public HashMap<Integer,View> pageViews;
    public int currentPosition;
    public boolean scrollable;
    public int childHeight;
    public void setScrollble(boolean scroll){
        scrollable = scroll;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 重写这个函数，重新定位高度
         */
        if(pageViews.size() > currentPosition){
            View view = pageViews.get(currentPosition);
            // 下面的代码用来计算Pager里面显示内容的实际宽高，必须要计算，否则显示不出来
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childHeight= view.getMeasuredHeight();
        }

        // If no page was measured, childHeight keeps its last value, zero at first, so the pager
        // keeps the height of the previously measured page.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!scrollable) return true;
        return super.onTouchEvent(ev);
    }

    protected ViewPagerForScrollView() {
        super(null);
    }
}
