/*
 * Adapter over EpisodeListBean rows inflated from video_list_item1; besides the adapter's own data
 * it keeps an episode list and a MovieDetailBean as mutable constructor properties.
 */
package com.dalmedor.xiakan.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import com.dalmedor.xiakan.mvvm.model.MovieDetailBean

/**
 * 视频详情的选集适配器
 */
class VideoDetailListAdapter(
    var bean: List<EpisodeListBean>,
    var movieDetailBean: MovieDetailBean,
) :
    BaseQuickAdapter<EpisodeListBean, BaseViewHolder>(R.layout.video_list_item1) {

    override fun convert(holder: BaseViewHolder, item: EpisodeListBean) {
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A detached holder can report -1 (RecyclerView.NO_POSITION) as its position, making the
        // data lookup throw; the catch prints the trace instead of crashing.
        try {
            val item = data[holder.getAbsoluteAdapterPosition()]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
