/*
 * Dialog callback whose cancel action posts the follow request for its episode through the layer;
 * the confirm action does nothing.
 */
package com.dalmedor.xiakan.mvvm.view.videolayout

import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import app.core.ConfirmCallback

class FollowDialogCallback(
    private val layer: TUIVideoDetailLayer,
    private val bean: EpisodeListBean
) : ConfirmCallback {
    override fun cancle() {
        layer.addToFollowList(bean.movie_id, bean)
    }
    override fun sure() {
    }
}
