/*
 * A card that shows one HomeIndexItemBean and lets the user follow or unfollow its drama. The
 * constructor inflates the binding layout into this view, and then bindData fills the fields and
 * wires the clicks. Following calls addToFollowList directly. Unfollowing first shows a dialog
 * whose cancle() callback, through FollowCancelCallback, calls the same method. A successful
 * response flips the bean's follow flag, updates the button and posts a LikeListEvent.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.core.AppRouter
import app.core.ConfirmCallback
import app.core.getErrorMessage
import app.core.showErrorToast

import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutCategoryNormalViewBinding
import com.dalmedor.xiakan.mvvm.model.HomeIndexItemBean
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.utils.DialogUtil

import app.ui2.ImageLoader

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

import org.greenrobot.eventbus.EventBus

class CategoryNormalView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var context: Context? = null
    private var touchSlop: Int = 0
    /**
     * Set once in init, and every use is null-safe through ?.
     */
    private var binding: LayoutCategoryNormalViewBinding? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        this.context = context
        // Passing attachToParent true adds the inflated layout as a child of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.layout_category_normal_view, this, true
        )
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun bindData(videoData: HomeIndexItemBean) {
        ImageLoader.loadImage(context, videoData.cover, binding?.ivCover)

        binding?.imgReccomend?.visibility = View.GONE
        binding?.tvSum?.text = "共${videoData.episode_total}集"
        binding?.tvTitle?.text = videoData.title
        //流式布局展示标签
        videoData.tags?.let { list ->
            binding?.flexboxLayout?.removeAllViews()
            // Old chips are removed first, so rebinding the card does not pile up tags. Each tag
            // gets its own item_tag TextView.
            list.forEach { str ->
                val tv = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_tag,
                    binding?.flexboxLayout,
                    false
                ) as TextView
                tv.text = str
                binding?.flexboxLayout?.addView(tv)
            }

        }
        binding?.tvFollwoCount?.text = "${videoData.follows_count}在追"
        binding?.tvContent?.text = videoData.description
        binding?.shapConstraint?.setOnClickListener {
            AppRouter.navigateToLikeDetail(false, videoData.id, videoData.episode_total)
        }
        // The label follows the bean's current flag, so the same bean object must be the one later
        // changed in addToFollowList.
        binding?.imgAdd?.text = if (videoData.follow) "已追剧" else "追剧"
        binding?.imgAdd?.setOnClickListener {
            if (!videoData.follow) {
                addToFollowList(videoData.id, videoData)
            } else {
                //追剧Dialog
                DialogUtil.showChoiceDialog(
                    "确定取消收藏吗？",
                    "取消后可能找不到本剧哦！",
                    "确定",
                    "我再想想",
                    FollowCancelCallback(this, videoData)
                )
            }
        }
    }

    /**
     * 加入追剧
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun addToFollowList(playId: String, videoData: HomeIndexItemBean) {
        val mBody = HashMap<String, Any>()
        mBody["movie_id"] = playId

        // Both follow and unfollow send this same form with only movie_id. The result comes back
        // on the main thread because the callbacks below touch views.
        RxHttp.postForm("/v1/me/movie/follow").addAll(mBody).asResponse<Any>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The branch reads the flag before it flips. For example, false shows the toast
                // and the label 已追剧, and then the flag becomes true.
                if (!videoData.follow) {
                    showErrorToast("已添加至追剧,可在首页-追剧查看所有收藏剧集")
                    binding?.imgAdd?.text = "已追剧"
                } else {
                    binding?.imgAdd?.text = "追剧"
                }
                videoData.follow = !videoData.follow
                // The event carries the new flag, so for the example above it is
                // LikeListEvent(true, false).
                EventBus.getDefault().post(LikeListEvent(videoData.follow, false))
            }, {
                // If the request fails, only the error toast is shown, and the flag and label stay
                // unchanged.
                showErrorToast(it.getErrorMessage())
            })
    }

    /**
     * A nested class that holds the card and its bean, so the dialog can call back into
     * addToFollowList. Its sure() does nothing.
     */
    private class FollowCancelCallback(
        val view: CategoryNormalView, val bean: HomeIndexItemBean
    ) : ConfirmCallback {
        override fun cancle() {
            view.addToFollowList(bean.id, bean)
        }

        override fun sure() {
        }
    }
}
