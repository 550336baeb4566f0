/*
 * Shows the user's recently watched dramas in a three-column grid with pull-to-refresh and
 * load-more. Every load goes through HistoryViewModel.loadRecentList, which receives the refresh
 * layout and the adapter together with a flag that is false for a first-page load and true for
 * load-more. The first page is requested on lazy load, on retry, on every resume and on
 * pull-to-refresh. The view model's refreshing and networkError LiveData switch the page between
 * content and error states. Tapping an item opens the drama at its last watched episode; the empty
 * view's button posts GoPlayTabEvent on the default EventBus.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentHistoryBinding
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.HistoryViewModel
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration
import config.FragmentConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.core.AppRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.listener.OnItemClickListener

class HistoryFragment : BaseFragment<FragmentHistoryBinding>(), OnItemClickListener {
    private val historyViewModel by viewModel<HistoryViewModel>()
    /**
     * Created in initData and handed to every loadRecentList call, so any load made before
     * initData runs passes null.
     */
    private var adapter: ItemListAdapter? = null

    override fun getLayoutId(): Int
        = R.layout.fragment_history

    override fun configureFragment(config: FragmentConfig) {
        super.configureFragment(config)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Here adapter is the clicked adapter parameter, which shadows the field; items that are
        // not Drama are ignored.
        val item = adapter.data[position]
        if (item is Drama) {
            val dramaId = item.id
            val episodeId = item.last_watch_episode_id
            AppRouter.navigateToLikeDetail(false, dramaId, episodeId)
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on each resume, so history watched on the detail screen shows up
        // on return.
        historyViewModel.loadRecentList(false, binding.refreshLayout,adapter)
    }

    override fun initData() {
        context?.let { ctx ->
            binding.refreshLayout.setPrimaryColors(
                ContextCompat.getColor(ctx, R.color.white),
                ContextCompat.getColor(ctx, R.color.black)
            )
        }
        // Refresh passes false to restart from the first page, while load-more passes true to
        // continue the list.
        binding.refreshLayout?.setOnRefreshListener { layout -> onRefreshHistory(layout) }
        binding.refreshLayout?.setOnLoadMoreListener { layout -> onLoadMoreHistory(layout) }
        adapter = ItemListAdapter().apply {
            setOnItemClickListener(this@HistoryFragment)
        }

        // The adapter shows this view when the list is empty; its button only posts an event, so
        // some other listener must switch the tab.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_like, null)
        emptyView.findViewById<TextView>(R.id.tv_go_play_tab).setOnClickListener { v ->
            goPlayTab(v)
        }
        adapter?.setEmptyView(emptyView)
        binding.recyclerview.apply {
            // The column count here and the span count given to GridSpacingItemDecoration are both
            // 3 and must change together, or the 11dp gaps will be laid out for the wrong number
            // of columns.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@HistoryFragment.adapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    com.blankj.utilcode.util.SizeUtils.dp2px(11f),
                    false
                )
            )
        }
        // 监听刷新状态
        historyViewModel.refreshing?.observe(viewLifecycleOwner) { loading ->
            onLoadStateChanged(loading)
        }

        historyViewModel?.networkError?.observe(viewLifecycleOwner) { networkError ->
            onErrorStateChanged(networkError)
        }




    }

    fun onRefreshHistory(layout: RefreshLayout) {
        historyViewModel.loadRecentList(false, binding.refreshLayout,adapter)
    }

    fun onLoadMoreHistory(layout: RefreshLayout) {
        historyViewModel.loadRecentList(true, binding.refreshLayout,adapter)
    }

    fun goPlayTab(v: View) {
        EventBus.getDefault().post(GoPlayTabEvent())
    }
    /**
     * Only true acts: a refresh that starts replaces any error page with the content state, and
     * false leaves the current state as it is.
     */
    fun onLoadStateChanged(loading: Boolean) {
        if (loading){
            showContentState()
        }
    }

    /**
     * A true error shows the error page, from which onRetry reloads the first page.
     */
    fun onErrorStateChanged(error: Boolean) {
        if (error){
            showErrorState()
        }
    }

    // 懒加载
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Lazy load and retry use the same first-page request as pull-to-refresh.
        historyViewModel.loadRecentList(false, binding.refreshLayout,adapter)
    }

    override fun onRetry() {
        super.onRetry()
        historyViewModel.loadRecentList(false, binding.refreshLayout,adapter)
    }

}
