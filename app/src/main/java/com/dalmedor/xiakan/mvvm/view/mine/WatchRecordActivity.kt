/*
 * Shows the user's watch history and lets them open a drama or change whether they follow it.
 * initData builds the adapter, its empty view and the list, then has
 * WatchRecordViewmodel.loadRecentList fill the adapter directly. Row taps open the detail page,
 * and img_add taps go to viewModel.upToFollowList.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.AppRouter
import app.core.ConfirmCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutWatchRecordActivityBinding
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.WatchRecordViewmodel
import com.dalmedor.xiakan.utils.DialogUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.greenrobot.eventbus.EventBus

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

@Route(path = "/home/WatchRecordActivity")
class WatchRecordActivity : BaseActivity<LayoutWatchRecordActivityBinding>(), OnItemClickListener, OnItemChildClickListener {
    /**
     * Stays null until initData runs, so later calls through ?. are skipped before that point.
     */
    private var adapter: ItemListAdapter? = null
    private val viewModel by viewModel<WatchRecordViewmodel>()
    override fun getLayoutId(): Int {
        return R.layout.layout_watch_record_activity
    }

    override fun initData() {
        setTitle("观看记录")
        adapter = ItemListAdapter()
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        adapter?.addChildClickViewIds(R.id.img_add)
        // The adapter shows this view when it has no rows; its button closes this screen and then
        // posts GoPlayTabEvent for a subscriber to handle.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = "暂无观看记录"
        emptyView.findViewById<TextView>(R.id.tv_goto).visibility = View.VISIBLE
        emptyView.findViewById<TextView>(R.id.tv_goto).setOnClickListener {
            finish()
            //发送消息 切换到Play页签
            EventBus.getDefault().post(GoPlayTabEvent())
        }
        adapter?.setEmptyView(emptyView)

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        // Refresh and load-more both start disabled, so the listener below fires only if load-more
        // is enabled later.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadRecentList(true, binding.refreshLayout, adapter, binding.recyclerview)
        }
        // The first load passes false and load-more passes true, and both hand over the same
        // layout, adapter and list.
        viewModel.loadRecentList(false, binding.refreshLayout, adapter, binding.recyclerview)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.img_add -> {
                // The cast runs only after the is-check, so rows of other types are ignored
                // instead of throwing.
                if (adapter.data[position] is Drama) {
                    val bean = adapter.data[position] as Drama
                    // A drama that is already followed needs the dialog to be confirmed first,
                    // while an unfollowed one changes at once.
                    if (bean.follow) {
                        DialogUtil.showChoiceDialog(
                            "确定取消收藏吗？",
                            "取消后可能找不到本剧哦！",
                            "确定",
                            "我再想想",
                            object : ConfirmCallback {
                                // The change runs only from cancle(); sure() is empty, so that
                                // choice leaves the follow state as it is.
                                override fun cancle() {
                                    viewModel.upToFollowList(bean.movie_id, adapter, position)
                                }

                                override fun sure() {
                                }

                            }
                        )
                    } else {
                        viewModel.upToFollowList(bean.movie_id, adapter, position)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.data[position] is Drama) {
            val bean = adapter.data[position] as Drama
            // The third argument is always 1 here, unlike CategoryNormalView, which passes the
            // episode total.
            AppRouter.navigateToLikeDetail(false, bean.movie_id, 1)
        }
    }
}
