/*
 * Holds the data for a movie and episode detail screen and the calls that load it, follow the
 * movie and report shares. Each load fills one observable field that the screen reads through its
 * getter. Most loads run as coroutines in viewModelScope, wait on an RxHttp response and either
 * store the result or show an error toast. Loads that set the empty flag raise it before the
 * request and clear it on both success and failure. followMovie, resetAd and shareEpisode
 * subscribe to RxHttp observables instead and handle their callbacks on the main thread.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.blankj.utilcode.util.ActivityUtils
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.EpisodeInlandBean
import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import com.dalmedor.xiakan.mvvm.model.MovieDetailBean
import com.dalmedor.xiakan.mvvm.model.VideoDetailItem
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import prefs.UserPrefs
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import rxhttp.wrapper.param.toResponse

class LikeDetailViewModel :BaseViewModel() {
    @JvmField
    val episodeInland = ObservableItemField<EpisodeInlandBean>()
    @JvmField
    val movieDetail = ObservableItemField<MovieDetailBean>()
    @JvmField
    val episodeList = ObservableItemField<List<EpisodeListBean>>()
    @JvmField
    val followed = ObservableItemField<Boolean>()
    @JvmField
    val followResult = ObservableItemField<Any>()
    @JvmField
    var authWxLogin =ObservableItemField<AuthWxLoginBean>()
    /**
     * On success the login result is stored in the field of the same name, which getAuthWxLogin
     * returns; on failure only a toast is shown and the field keeps its old value.
     */
    fun authWxLogin(code: String) {
        viewModelScope.launch {
           runCatching {
               RxHttp.postForm("/v1/auth/wxLogin")
                   .add("code", code).toResponse<AuthWxLoginBean>().await()
           }.onSuccess {
               authWxLogin.assignValue(it)
           }.onFailure {
               showErrorToast(it.getErrorMessage())
           }
        }
    }

    fun getAuthWxLogin()=authWxLogin
    fun getEpisodeInland (): ObservableItemField<EpisodeInlandBean> {
        return episodeInland
    }

    fun getEpisodeList (): ObservableItemField<List<EpisodeListBean>> {
        return episodeList
    }

    fun getMovieDetail (): ObservableItemField<MovieDetailBean> {
        return movieDetail
    }
    fun getFollowResult (): ObservableItemField<Any> {
        return followResult
    }
    fun getFollowed (): ObservableItemField<Boolean> {
        return followed
    }
    /**
     * Sends the play id, episode id, a blank referral_id and the sequence number as query
     * parameters; the map is typed Any so the Int sequence can sit beside the strings.
     */
    fun loadEpisodeInland(playId: String,episode_id: String,sequence:Int) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = playId
            map["episode_id"] = episode_id
            map["referral_id"] = ""
            map["sequence"] = sequence
            runCatching {
                RxHttp.get("/v1/movie/episode_inland").addAll(map)
                    .toResponse<EpisodeInlandBean>()
                    .await()
            }.onSuccess {
                episodeInland.assignValue(it)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }
    /**
     * Makes the same request as loadEpisodes. It differs only on failure, where it also sets
     * loadFailed so the screen can tell a failed load from an empty one.
     */
    fun loadEpisodeList(playId: String) {
        // Set before the coroutine starts, so the screen sees the loading state at once.
        empty.assignValue(true)

        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = playId
            runCatching {
                RxHttp.get("/v1/episode/list").addAll(map)
                    .toResponse<List<EpisodeListBean>>()
                    .await()
            }.onSuccess {
                empty.assignValue(false)
                episodeList.assignValue(it)
            }.onFailure {
                empty.assignValue(false)
                showErrorToast(it.getErrorMessage())
                // flag the failed load for the screen
                loadFailed.assignValue(true)
            }
        }
    }
    /**
     * Failure clears the empty flag and shows a toast but leaves loadFailed untouched.
     */
    fun loadEpisodes(playId: String) {
        empty.assignValue(true)

        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = playId
            runCatching {
                RxHttp.get("/v1/episode/list").addAll(map)
                    .toResponse<List<EpisodeListBean>>()
                    .await()
            }.onSuccess {
                empty.assignValue(false)
                episodeList.assignValue(it)
            }.onFailure {
                empty.assignValue(false)
                showErrorToast(it.getErrorMessage())
            }
        }
    }
    /**
     * A failed detail load cannot be retried from this screen, because the failure branch closes
     * the top activity.
     */
    fun loadMovieDetail(playId: String) {
        empty.assignValue(true)
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = playId
            runCatching {
                RxHttp.get("/v1/movie/detail")
                    .addAll(map)
                    .toResponse<MovieDetailBean>()
                    .await()
            }.onSuccess {
                empty.assignValue(false)
                movieDetail.assignValue(it)
            }.onFailure {
                // close the current screen when the detail cannot be loaded
                ActivityUtils.getTopActivity().finish()
                empty.assignValue(false)
                showErrorToast(it.getErrorMessage())
            }
        }
    }
    fun followMovie(playId: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["movie_id"] = playId
            // The Rx chain is subscribed from inside the coroutine, so the coroutine ends as soon
            // as the request is started, and the result arrives through these callbacks on the
            // main thread.
            RxHttp.postForm("/v1/me/movie/follow")
                .addAll(map)
                .asResponse<Any>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    followResult.assignValue(it)
                    // Posting LikeListEvent after a successful follow lets any EventBus subscriber
                    // for that event update itself.
                    EventBus.getDefault().post(LikeListEvent())
                },{
                    showErrorToast(it.getErrorMessage())
                })
        }
    }
    /**
     * Both callbacks are empty, so neither the result nor any error of this request reaches the
     * screen.
     */
    fun resetAd() {
        viewModelScope.launch {
            RxHttp.get("/v1/episode/resetAd")
                .asResponse<Any>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                },{})
        }

    }
    /**
     * The ids are read from UserPrefs when this is called, so they must already hold the current
     * movie and episode. The response is not used; only an error leads to a toast.
     */
    fun shareEpisode() {
        viewModelScope.launch {
            RxHttp.get("/v1/movie/episode/share")
                .add("id",UserPrefs.movieId)
                .add("episode_id",UserPrefs.episodeId)
                .asResponse<VideoDetailItem>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                },{
                    showErrorToast(it.getErrorMessage())
                })
        }
    }
}
