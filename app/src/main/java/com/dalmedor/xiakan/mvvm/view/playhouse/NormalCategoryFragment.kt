/*
 * Shows one category's item list in a pull-to-refresh RecyclerView. All loading goes through
 * NormalCategoryViewModel.loadChoiceList, which is handed the category id, a load-more flag, the
 * refresh layout and the adapter. initData builds the adapter, wires the handlers and starts
 * observing. The first onResume then requests the first page. Load-more begins disabled and is
 * switched on only after the view model's hasMoreData reports true.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutNormalCategoryFragmentBinding
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.NormalCategoryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class NormalCategoryFragment : BaseFragment<LayoutNormalCategoryFragmentBinding>() {
    private val viewModel by viewModel<NormalCategoryViewModel>()

    // the list is loaded on the first onResume only
    private var needsLoad = true
    /**
     * Holds the category id given to create (kept in the arguments, so a page the system rebuilds
     * keeps it), not a list position. Is -1 if the fragment was built without create.
     */
    private val categoryId: Int get() = arguments?.getInt("categoryId", -1) ?: -1
    private var adapter: ItemListAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_normal_category_fragment
    }

    override fun initData() {
        // The adapter exists only after initData, and every load passes it as a nullable value, so
        // a load made before initData would hand the view model null.
        adapter = ItemListAdapter()
        // Inflating with a null root means the layout_ attributes on the root of layout_empty are
        // not applied.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        adapter?.setEmptyView(emptyView)
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.adapter = adapter
        // Load-more stays off until hasMoreData emits true (see onHasMoreDataChanged).
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        binding.recyclerview.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })
        // Each call registers a fresh set of observers bound to the fragment's own lifecycle
        // (this), not to its view lifecycle.
        observeData()
    }

    /**
     * Both handlers ignore the layout they are handed and pass binding.refreshLayout. The flag is
     * false here (first page) and true in onLoadMore.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadChoiceList(
            categoryId,
            false,
            binding.refreshLayout,
            adapter
        )
    }

    /**
     * Requests a further page with the flag set to true; categoryId is read again from the
     * arguments on every call.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadChoiceList(
            categoryId,
            true,
            binding.refreshLayout,
            adapter
        )
    }

    private fun observeData() {
        viewModel.refreshing.observe(this) {
            onRefreshingChanged(it)
        }
        viewModel.empty.observe(this) {
            onEmptyChanged(it)
        }
        viewModel.networkError.observe(this) {
            onNetworkErrorChanged(it)
        }
        viewModel.hasMoreData.observe(this) {
            onHasMoreDataChanged(it)
        }

    }

    private fun onRefreshingChanged(needs: Boolean) {
        if (needs) {
            showErrorState()
        }

    }

    private fun onEmptyChanged(needs: Boolean) {
        if (needs) {
            showEmptyState()
        }

    }

    private fun onNetworkErrorChanged(needs: Boolean) {
        if (needs) {
            showContentState()

        }

    }

    /**
     * Enabling load-more is posted to the RecyclerView, so it runs on a later turn of the main
     * loop rather than inside the observer callback. A false value leaves load-more as it was.
     */
    private fun onHasMoreDataChanged(hasMoreData: Boolean) {
        if (hasMoreData) {
            binding.recyclerview.post {
                onRecyclerPosted()
            }
        }

    }

    private fun onRecyclerPosted() {
        binding.refreshLayout.setEnableLoadMore(true)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()

    }

    private var needsRefresh = false

    fun onShown() {
    }

    fun onHidden() {
    }

    /**
     * Retry makes the same first-page request as a pull-to-refresh.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.loadChoiceList(
            categoryId,
            false,
            binding.refreshLayout,
            adapter
        )
    }


    private var selectedIndex: Int = -1
    override fun onResume() {
        super.onResume()
        // Once the flag is cleared, later resumes do nothing here; only pull-to-refresh, load-more
        // and onRetry call loadChoiceList again.
        if (needsLoad) {
            needsLoad = false
            viewModel.loadChoiceList(
                categoryId,
                false,
                binding.refreshLayout,
                adapter
            )
        }

    }

    companion object {

        /**
         * 创建分类页面的Fragment
         */
        fun create(
            needsRefresh: Boolean,
            categoryId: Int
        ): NormalCategoryFragment {
            // needsRefresh is set on a field; the category id goes in the arguments.
            val fragment = NormalCategoryFragment()
            // Because this flag is held in a field, unlike categoryId it does not survive the
            // system rebuilding the fragment, and it reads false in that case.
            fragment.needsRefresh = needsRefresh
            // This key must match the one that the categoryId getter reads.
            fragment.arguments = Bundle().apply { putInt("categoryId", categoryId) }
            return fragment
        }
    }
}
