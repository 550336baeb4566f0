/*
 * Loads three lists for a search screen from HTTP GET endpoints and publishes each successful
 * result into its own observable field. Each request runs in viewModelScope, so it is cancelled
 * along with the ViewModel. Only searchDatas reports failures to the user. The two recommendation
 * loaders leave their field untouched when a request fails.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.HotRecBean
import com.dalmedor.xiakan.mvvm.model.MovieRecommendBean
import com.dalmedor.xiakan.mvvm.model.SearchBean
import kotlinx.coroutines.launch
import app.core.getErrorMessage
import app.core.showErrorToast
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.RxHttp

class SearchHistoryViewModel : BaseViewModel() {
    /**
     * Holds the latest recommendation list, which each successful getHotDatas call replaces as a
     * whole.
     */
    val hotRecs = ObservableItemField<List<HotRecBean>>()
    val movieRecs = ObservableItemField<List<MovieRecommendBean>>()
    val searchResults = ObservableItemField<List<SearchBean>>()

    fun getHotDatas() {
        viewModelScope.launch {
            RxHttp.get("/v1/home/search_recommend")
                .toResponse<List<HotRecBean>>()
                .runCatching {
                    await()
                }.onSuccess {
                    hotRecs.assignValue(it)
                }
        }
    }

    fun getLikeDatas() {
        viewModelScope.launch {
            RxHttp.get("/v1/home/movie_recommend")
                .toResponse<List<MovieRecommendBean>>()
                .runCatching {
                    await()
                }.onSuccess {
                    movieRecs.assignValue(it)
                }
        }
    }

    /**
     * Sends key as the title query parameter. Each call launches its own request, so overlapping
     * searches leave searchResults holding whichever response finishes last.
     */
    fun searchDatas(key: String) {
        viewModelScope.launch {
            RxHttp.get("/v1/home/search")
                .add("title", key)
                .toResponse<List<SearchBean>>()
                .runCatching {
                    await()
                }.onSuccess {
                    searchResults.assignValue(it)
                }.onFailure {
                    showErrorToast(it.getErrorMessage())
                }
        }
    }

}
