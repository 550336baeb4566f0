/*
 * Adapter over ZyindexBean rows inflated from video_list_item, carrying a mutable isMultiSelect
 * flag set at construction.
 */
package com.dalmedor.xiakan.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.ZyindexBean

/**
 * 视频列表内部显示子 item
 */
class VideoListAdapter(var isMultiSelect: Boolean) :
    BaseQuickAdapter<ZyindexBean, BaseViewHolder>(R.layout.video_list_item) {

    override fun convert(holder: BaseViewHolder, item: ZyindexBean) {
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // -1 is RecyclerView.NO_POSITION for an unbound holder; returning here keeps data[-1] from
        // throwing.
        if (holder.getAbsoluteAdapterPosition() == -1) {
            return
        }
        val item = data[holder.getAbsoluteAdapterPosition()]
    }
}
