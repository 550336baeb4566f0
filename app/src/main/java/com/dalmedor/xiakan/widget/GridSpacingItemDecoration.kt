/*
 * Adds spacing around items of a grid with spanCount columns. It takes each item's column from its
 * adapter position and splits the spacing so every column loses the same total width. With
 * includeEdge, the outer edges and the first row's top also get spacing; without it, only the gaps
 * between items do.
 */
package com.dalmedor.xiakan.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    private val spanCount: Int
    private val spacing: Int //列间距（以像素为单位）
    private val includeEdge: Boolean //是否包含边缘间距

    constructor(
        spanCount: Int,
        spacing: Int,
        includeEdge: Boolean
    ) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            //中部间距＝间距（spacing） - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30. Each gap is then 30 and each item gives up 40px; integer division
            // truncates when spacing is not divisible by spanCount.
            outRect.right = (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0. The outer edges get nothing, the
            // gaps are still 30, and each item gives up 20px.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
