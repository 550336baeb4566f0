/*
 * Runs a search screen that shows grids of hot and recommended titles, a tag cloud of past
 * searches read from a local DAO, and a list of search results, each fed by LiveData from
 * SearchHistoryViewModel. initData builds the three lists and registers their observers before
 * initListeners runs, so results requested by any listener already have an observer. Typing
 * non-blank text shows the search layout and queries on every change, while blank text falls back
 * to the history view. Submitting through tvCancel or Enter stores the trimmed text in the DAO and
 * then searches.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.obririo.libbase.base.BaseActivity
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutSearchActivityBinding
import com.dalmedor.xiakan.databinding.ViewHotListHeaderBinding
import com.dalmedor.xiakan.local.dao.SearchHistoryDao
import com.dalmedor.xiakan.local.table.SearchHistoryData
import com.dalmedor.xiakan.mvvm.model.HotRecBean
import com.dalmedor.xiakan.mvvm.model.MovieRecommendBean
import com.dalmedor.xiakan.mvvm.model.SearchBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.viewmodel.SearchHistoryViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import com.dalmedor.xiakan.widget.GridSpacingItemDecoration

import com.zhy.view.flowlayout.TagAdapter

import config.ActivityConfig

import app.core.AppRouter
import app.core.ConfirmCallback
import app.core.showErrorToast

import flow.TagContainer

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/home/SearchActivity")
class SearchActivity : BaseActivity<LayoutSearchActivityBinding>() {
    private val historyViewModel: SearchHistoryViewModel by viewModel()
    /**
     * The DAO is called directly from listeners and refreshHistory, and its results are used in
     * the same call.
     */
    private val historyDao: SearchHistoryDao by inject()
    /**
     * The adapters stay null until their init method runs, so callbacks reach them through safe
     * calls.
     */
    private var hotAdapter: ItemListAdapter? = null
    private var likeAdapter: ItemListAdapter? = null
    private var searchAdapter: ItemListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_search_activity
    }

    override fun initData() {
        // The title bar is turned off in applyActivityConfig, so this top margin keeps the custom
        // title row below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding!!.constraintLayoutTitle)
        initHotList()
        initLikeList()
        initSearchList()
        initListeners()
    }

    override fun applyActivityConfig(activityConfig: ActivityConfig) {
        super.applyActivityConfig(activityConfig)
        activityConfig.setShowTitleBar(false)
    }

    private fun createHeaderView(): View {
        return LayoutInflater.from(this).inflate(R.layout.view_hot_list_header, null)
    }

    private fun initHotList() {
        hotAdapter = ItemListAdapter()
        val headerView = createHeaderView()

        binding!!.hotrecyclerview.apply {
            layoutManager = GridLayoutManager(context, 3)
            // The guard keeps spacing from being added a second time if this RecyclerView already
            // has a decoration.
            if (itemDecorationCount == 0) {
                // Three columns with 11dp of spacing, converted to pixels for the current screen
                // density.
                addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
            }
            adapter = hotAdapter
        }

        // The request can be sent before observe below, because LiveData hands its latest value to
        // an observer when it is added.
        historyViewModel.getHotDatas()
        // adapter.data can hold any type, so only HotRecBean rows open the detail screen.
        hotAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is HotRecBean) {
                AppRouter.navigateToLikeDetail(false, item.movie_id, item.episode_total)
            }
        }

        historyViewModel.hotRecs.observe(this) { movies ->
            val headerBinding = DataBindingUtil.bind<ViewHotListHeaderBinding>(headerView)
            hotAdapter?.setList(movies)
        }
    }

    private fun initLikeList() {
        likeAdapter = ItemListAdapter()
        binding!!.likeRecyclerview.apply {
            layoutManager = GridLayoutManager(this@SearchActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(11f), false))
            adapter = likeAdapter
        }
        likeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is MovieRecommendBean) {
                AppRouter.navigateToLikeDetail(false, item.movie_id, item.episode_total)
            }
        }
        historyViewModel.getLikeDatas()
        historyViewModel.movieRecs.observe(this) { list ->
            likeAdapter?.setList(list)
        }
    }

    private fun initListeners() {
        refreshHistory()
        binding!!.tvCancel.setOnClickListener {
            // Input of only spaces is rejected here, so nothing is saved to history or searched.
            if (binding!!.editContent.text.toString().trim().isEmpty()) {
                showErrorToast("请输入你想搜索的剧名/主角名")
                return@setOnClickListener
            }
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view the token is null.
            inputMethodManager.hideSoftInputFromWindow(
                this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            // The query is saved before the search is sent, so it is in the DAO the next time
            // refreshHistory reads it.
            historyDao.insert(
                SearchHistoryData(binding!!.editContent.text.toString().trim())
            )
            historyViewModel.searchDatas(binding!!.editContent.text.toString().trim())
        }

        // The Enter key starts a search just like the cancel button
        binding!!.editContent.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (binding!!.editContent.text.toString().trim().isEmpty()) {
                    showErrorToast("请输入你想搜索的剧名/主角名")
                    // Returning false leaves the key event unconsumed even when the input is
                    // rejected.
                    return@OnKeyListener false
                }
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
                historyDao.insert(
                    SearchHistoryData(binding!!.editContent.text.toString().trim())
                )
                historyViewModel.searchDatas(binding!!.editContent.text.toString().trim())
            }
            // Every path returns false, so the EditText still gets its own Enter handling.
            false
        })

        binding!!.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every edit, including setText from a history tag, so each keystroke
                // can send a search request.
                if (binding!!.editContent.text.isBlank()) {
                    // Clearing the field hides search results and reloads the history tags from
                    // the DAO.
                    refreshHistory()
                } else {
                    binding!!.searchLayout.setVisibility(View.VISIBLE)
                    historyViewModel.searchDatas(binding!!.editContent.text.toString().trim())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding!!.ivBack.setOnClickListener { v: View? -> finish() }
        binding!!.imgDelete.setOnClickListener { v: View? ->
            DialogUtil.showChoiceDialog(
                "确定删除吗？",
                "清除后所有搜索记录都会消失哦！",
                "确定", "我再想想", object : ConfirmCallback {
                    // Only cancle clears the history. sure does nothing.
                    override fun sure() {}
                    override fun cancle() {
                        // Deletes every stored query and hides the history block without calling
                        // refreshHistory.
                        historyDao.deleteAll()
                        binding!!.hisLayout.setVisibility(View.GONE)
                    }
                }
            )
        }
    }

    private fun initSearchList() {
        searchAdapter = ItemListAdapter()
        binding!!.serchRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is SearchBean) {
                AppRouter.navigateToLikeDetail(false, item.movie_id, item.episode_total)
            }
        }
        // An empty list shows the no-data view instead of the list and leaves the adapter's old
        // rows unchanged.
        historyViewModel.searchResults.observe(this) { movies ->
            if (movies.isEmpty()) {
                binding!!.serchRecyclerview.visibility = View.GONE
                binding!!.searchNoData.visibility = View.VISIBLE
            } else {
                binding!!.serchRecyclerview.visibility = View.VISIBLE
                binding!!.searchNoData.visibility = View.GONE
                // key takes the field's text when the results arrive, not the query that produced
                // them. For example, input " abc " gives key "abc" on every item.
                for (item in movies) {
                    item.key = binding!!.editContent.text.toString().trim()
                }
                searchAdapter?.setList(movies)
            }
        }
    }

    /**
     * super is not called. Status bar color 0 is fully transparent, and light mode switches the
     * status bar icons to dark.
     */
    override fun onAttachedToWindow() {
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
    }

    private fun refreshHistory() {
        // Hides search results first, so the screen shows either history or results, not both.
        binding!!.searchLayout.visibility = View.GONE
        val mSearchHisData = historyDao.getAll()
        // With no stored queries the whole history block is hidden and the tag adapter is left
        // unchanged.
        if (mSearchHisData.isEmpty()) {
            binding!!.hisLayout.visibility = View.GONE
        } else {
            binding!!.hisLayout.visibility = View.VISIBLE
            // Tag positions match indexes in mSearchHis, which the select listener uses to find
            // the keyword.
            val mSearchHis = ArrayList<String>()
            for (searchHistoryData in mSearchHisData) {
                mSearchHis.add(searchHistoryData.content)
            }
            binding!!.flowLayout.adapter = object : TagAdapter<String>(mSearchHis) {
                override fun getView(parent: TagContainer?, position: Int, s: String): View {
                    val tv = LayoutInflater.from(this@SearchActivity).inflate(
                        R.layout.tag_tv,
                        binding!!.flowLayout, false
                    ) as TextView
                    tv.text = s
                    return tv
                }
            }
            // Only the first selected position is used. Tapping the third tag gives the set {2},
            // so the keyword is mSearchHis[2].
            binding!!.flowLayout.setOnSelectListener { selectPosSet ->
                val keyword = mSearchHis[selectPosSet.first()]
                binding!!.searchLayout.setVisibility(View.VISIBLE)
                binding!!.editContent.setText(keyword)
                // Puts the cursor at the end of the keyword, for example at 3 for "abc".
                binding!!.editContent.setSelection(keyword.length)
                historyViewModel.searchDatas(keyword)
            }
        }
    }
}
