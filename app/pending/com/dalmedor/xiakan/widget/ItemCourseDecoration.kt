package com.dalmedor.xiakan.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing for a three-column grid. The outer left and right edges get no gap.
 */
class ItemCourseDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other layout managers get no offsets. The cast below relies on the grid's layout params.
        if (parent.layoutManager is GridLayoutManager) {
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            // Items spanning more than one column get the base class offsets, which are all zero.
            if (lp.spanSize == 1) {
                // The offsets of neighbouring items add up, so each inner gap is twice the 2.5
                // value.
                if (lp.spanIndex % 3 == 0) { // 第一列左侧边没有间距，右侧边间距为 2.5
                    outRect.left = SizeUtils.dp2px(0f)
                    outRect.right = SizeUtils.dp2px(2.5f)
                } else if (lp.spanIndex % 3 == 1) { // 第二列，左右间距各为 2.5
                    outRect.left = SizeUtils.dp2px(2.5f)
                    outRect.right = SizeUtils.dp2px(2.5f)
                } else { // 第三列，左侧间距为 2.5，右侧间距为 0
                    outRect.left = SizeUtils.dp2px(2.5f)
                    outRect.right = SizeUtils.dp2px(0f)
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
