/*
 * A LinearLayoutManager that makes a RecyclerView move one item at a time, like a pager, and
 * reports page events to a PagerListener. A PagerSnapHelper snaps scrolling to single items. The
 * scroll overrides store the latest delta in scrollDelta, which the detach callback reads to tell
 * the direction. onInitComplete fires when a child attaches while it is the only child,
 * onPageSelected fires when scrolling settles with one child laid out, and onPageRelease fires
 * when a child leaves.
 */
package com.dalmedor.xiakan.widget.videoview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.PagerListener;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    public PagerSnapHelper snapHelper;  // 使用SnapHelper, 处理滚动
    public int scrollDelta = 0;  //向下滑动 delta>0, 向上滑动 delta<0

    public PagerListener pageListener;  //页面切换回调

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(PagerListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Needs the RecyclerView, so it is set up on attach. Without the listener registration,
        // the child attach and detach callbacks below never fire; a second attach registers it
        // only once.
        snapHelper.attachToRecyclerView(view);  //添加SnapHelper 滑动处理类
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }


    /**
     * 子View附加时调用，只有一个子View时通知初始化完成。
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires whenever a child attaches while it is the only child, for example the first page
        // at the initial layout.
        if(pageListener != null && getChildCount() == 1) {
            pageListener.onInitComplete();
        }
    }

    /**
     *   子View移出时调用，按滑动方向通知页面释放
     */
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // scrollDelta holds the most recent scroll distance; zero, including before any scroll has
        // happened, counts as forward, so onPageRelease receives true.
        if (scrollDelta >= 0) {   //向下滑动
            if(pageListener != null) {
                pageListener.onPageRelease(true, getPosition(view));
            }

        } else {     //向上滑动
            if(pageListener != null) {
                pageListener.onPageRelease(false, getPosition(view));
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:     //静止状态
                // findSnapView returns null when no child is laid out, so no page is reported.
                View snapView = snapHelper.findSnapView(this);  //找到吸附后显示的view
                if(null == snapView)
                    break;
                int position = getPosition(snapView);   //拿到正在显示的 View的position
                // Reports only while exactly one child is laid out; the second argument marks the
                // last item, for example it is true at position 9 when getItemCount() is 10.
                if(pageListener != null && getChildCount() == 1) {
                    pageListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;   //记录滑动方向和距离
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;   //记录滑动方向和距离  正(+ 底部) 负(- 顶部)
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
