/*
 * Overlay on each feed page that shows the drama in the page's extra info and handles follow, like
 * and share taps for it. createView wires the clicks once, and onBindData and onExtInfoChanged
 * replace the held bean and redraw through show. Follow and like post to the backend. On success
 * they flip the bean's flags locally, redraw, and publish the change: an event for follow, a saved
 * state for like. Taps made before any bean is bound do nothing.
 */
package com.dalmedor.xiakan.mvvm.view.videolayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppRouter
import app.core.getErrorMessage
import app.core.showErrorToast
import com.dalmedor.xiakan.databinding.PlayerVideoInfoLayerBinding
import com.dalmedor.xiakan.mvvm.model.ZyindexBean
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.utils.DialogUtil
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseLayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import prefs.UserPrefs
import rxhttp.wrapper.param.RxHttp

/**
 * Feed page info layer (extInfo is a ZyindexBean): title and episode, follow (追剧), like and
 * share of the drama shown, each with the movie's own id; the title opens the drama.
 */
class TUIVideoInfoLayer : TUIBaseLayer() {

    private lateinit var binding: PlayerVideoInfoLayerBinding
    private var bean: ZyindexBean? = null

    override fun tag(): String = "TUIVideoInfoLayer"

    override fun createView(parent: ViewGroup): View {
        // The handlers read the bean field at tap time, so they act on whatever show stored last.
        binding = PlayerVideoInfoLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.linLike.setOnClickListener { bean?.let { follow(it) } }
        binding.linZan.setOnClickListener { bean?.let { favorite(it) } }
        binding.linShare.setOnClickListener {
            val bean = bean ?: return@setOnClickListener
            UserPrefs.movieId = bean.movie_id
            // The share dialog gets only a context, so the movie, last watched episode and share
            // code "0" are written to preferences just before it opens.
            UserPrefs.episodeId = bean.last_watch_episode_id
            UserPrefs.videoShareCode = "0"
            DialogUtil.showShareDialog(binding.root.context)
        }
        binding.tvTitle.setOnClickListener {
            // A non-numeric episode id falls back to 1, e.g. "" gives 1 while "12" gives 12; the
            // detail screen matches that value against sequence or episode id.
            bean?.let { AppRouter.navigateToLikeDetail(false, it.movie_id, it.last_watch_episode_id.toIntOrNull() ?: 1) }
        }
        return binding.root
    }

    override fun onBindData(data: TUIVideoSource) {
        super.onBindData(data)
        // Sources whose extra info is not a ZyindexBean return early, and the layer is left as it
        // was and not shown.
        show(data.extInfo as? ZyindexBean ?: return)
        // This no-argument show is the base layer's own call, not the private overload;
        // onExtInfoChanged does not make it.
        show()
    }

    override fun onExtInfoChanged(data: TUIVideoSource) {
        super.onExtInfoChanged(data)
        show(data.extInfo as? ZyindexBean ?: return)
    }

    private fun show(bean: ZyindexBean) {
        this.bean = bean
        binding.tvTitle.text = bean.title
        binding.tvCount.text = "${bean.last_watch_episode_name} · 全${bean.episode_total}集"
        binding.imgLike.isSelected = bean.follow
        binding.tvLikeCount.text = if (bean.follow) "已追剧" else "追剧"
        binding.imgZan.isSelected = bean.favorite
        binding.tvZanCount.text = bean.favorite_count
        binding.tvShareCount.text = bean.shared_count
    }

    private fun follow(bean: ZyindexBean) {
        RxHttp.postJson("/v1/me/movie/follow")
            .add("movie_id", bean.movie_id)
            .asResponse(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag flips only after the server accepts, assuming the new state is the
                // opposite of the old; nothing is read from the reply.
                bean.follow = !bean.follow
                show(bean)
                // The feed shows "追剧成功" / "取消追剧" and the 追剧 list reloads.
                EventBus.getDefault().post(LikeListEvent(bean.follow))
            }, { showErrorToast(it.getErrorMessage()) })
    }

    private fun favorite(bean: ZyindexBean) {
        RxHttp.postJson("/v1/me/movie/favorite")
            .add("movie_id", bean.movie_id)
            .add("episode_id", bean.last_watch_episode_id)
            .asResponse(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bean.favorite = !bean.favorite
                // Example: "10" becomes "11" on like and "9" on unlike; a non-numeric count counts
                // as 0, so unliking then shows "-1".
                val count = (bean.favorite_count.toIntOrNull() ?: 0) + if (bean.favorite) 1 else -1
                bean.favorite_count = count.toString()
                show(bean)
                UserPrefs.updateFavoriteState(status = 2)
            }, { showErrorToast(it.getErrorMessage()) })
    }
}
