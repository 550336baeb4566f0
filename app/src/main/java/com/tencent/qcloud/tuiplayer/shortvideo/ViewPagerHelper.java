/*
 * Moves a ViewPager2 to a page with a tunable scroll animation by reaching into its internal
 * RecyclerView. The constructor reads that RecyclerView once through reflection.
 * setCurrentPosition then changes the page and starts a smooth scroll on the RecyclerView's layout
 * manager, reusing one SmoothScroller that callers may replace.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.lang.reflect.Field;

/**
 * 帮助ViewPager进行滑动到指定位置增加平滑动画的辅助类
 * 通过获取ViewPager2中使用到的RecyclerView和其加载的LayoutManage，使用SmoothScroller完成滑动
 */
public class ViewPagerHelper {

    private ViewPager2                  viewPager;
    private RecyclerView                recyclerView;
    private RecyclerView.SmoothScroller smoothScroller;

    public ViewPagerHelper(ViewPager2 viewPager2) {
        attachViewPager(viewPager2);
    }

    /**
     * 设置需要定义关联的ViewPager2
     *
     * @param viewPager2 viewPager2
     */
    private void attachViewPager(ViewPager2 viewPager2) {
        try {
            this.viewPager = viewPager2;
            // The private field is read reflectively; a missing or inaccessible field makes
            // construction fail with a RuntimeException.
            Field mRecyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerView.setAccessible(true);
            this.recyclerView = (RecyclerView)mRecyclerView.get(viewPager2);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 切换到指定的位置并设置平滑动画
     */
    private void smoothScrollToPosition(int index) {
        // The scroller is created once on first use and then reused, so one passed to
        // setSmoothScroller is used for every later scroll.
        if (null == smoothScroller) {
            smoothScroller = new LinearSmoothScroller(viewPager.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The value is milliseconds per pixel. On a 480 dpi screen this is about
                    // 0.052, so a 1920 px page takes about 100 ms.
                    return 25f / displayMetrics.densityDpi;
                }
            };
        }
        smoothScroller.setTargetPosition(index);
        // Without a layout manager nothing scrolls beyond setCurrentItem's own change, and the
        // failure is only logged.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        } else {
            TUIPlayerLog.e("ViewPagerHelper", "RecyclerView not have layerManager, please check params");
        }
    }

    /**
     * 切换到指定的位置
     */
    public void setCurrentPosition(int index) {
        // 直接调用ViewPager的setCurrentItem方法，可以实现平滑切换
        viewPager.setCurrentItem(index);
        // The smooth scroll starts after setCurrentItem and targets the same index.
        smoothScrollToPosition(index);
    }

    /**
     * 设置动画
     */
    public void setSmoothScroller(LinearSmoothScroller smoothScroller) {
        this.smoothScroller = smoothScroller;
    }

    /**
     * 设置动画
     */
    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public RecyclerView getRecyclerView() {
        // recyclerView is null only if the field itself held null at attach time, since a
        // reflection failure already stops the constructor.
        if (recyclerView == null) {
            throw new IllegalArgumentException("ViewPagerHelper is not attached, please attached first");
        }
        return recyclerView;
    }
}
