/*
 * Handles the settings screen's account-removal request and its update check. authDestory sends
 * the stored user id and publishes the response to an observable field. getVerData fetches version
 * data, compares it with the installed version name and hands off to startDownload, which sets up
 * the update DownloadManager as forced or optional. Network errors in both flows are shown through
 * showErrorToast.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.AuthDestoryBean
import com.dalmedor.xiakan.mvvm.model.VersonData
import com.dalmedor.xiakanupdate.manager.DownloadManager
import kotlinx.coroutines.launch
import app.core.ClickGuard
import app.core.EncryptUtils
import app.core.getErrorMessage
import app.core.showErrorToast
import prefs.UserPrefs
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.RxHttp

class SetViewModel : BaseViewModel() {
    /**
     * Receives the response of the latest successful authDestory call; a failed call leaves it
     * unchanged.
     */
    var authDestory = ObservableItemField<AuthDestoryBean>()

    fun authDestory() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // The user id is read from UserPrefs at call time and sent as a query parameter of the
            // GET.
            params["user_id"] = UserPrefs.getUserId()
            RxHttp.get("/v1/auth/destory")
                .addAll(params)
                .toResponse<AuthDestoryBean>()
                .runCatching {
                    await()
                }.onSuccess {
                    authDestory.assignValue(it)
                }.onFailure {
                    showErrorToast(it.getErrorMessage())
                }
        }
    }

    fun getVerData(ctx: Activity) {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            val param = ClickGuard.encode(map)
            val versonData = RxHttp.postForm("app/sys/version-data")
                .add("param", param)
                .toResponse<VersonData>()
                .runCatching {
                    await()
                }.getOrElse {
                    showErrorToast(it.getErrorMessage())
                    // Leaving the coroutine here means the code below only runs with a
                    // successfully awaited versonData.
                    return@launch
                }
            // A missing curr_version counts as "1.0.0". An update is offered only when the parsed
            // remote version is strictly greater than the parsed installed one, so equal versions
            // end in the toast below.
            val remoteCurrVersion = EncryptUtils.parseVersion(versonData.curr_version ?: "1.0.0")
            if (remoteCurrVersion > EncryptUtils.parseVersion(AppUtils.getAppVersionName())) {
                val remoteMinVersion = EncryptUtils.parseVersion(versonData.min_version ?: "1.0.0")
                // Forced update when the local version is at or below the minimum supported version
                if (remoteMinVersion >= EncryptUtils.parseVersion(AppUtils.getAppVersionName())) {
                    // For example, if the installed version parses equal to the remote minimum, >=
                    // holds and the update is forced. If it parses above the minimum, the else
                    // branch starts an optional update.
                    startDownload(versonData, true, ctx)
                } else {
                    startDownload(versonData, false, ctx)
                }
            } else {
                showErrorToast("已是最新版本！")
            }
        }
    }

    fun startDownload(
        data: VersonData,
        forceUpdate: Boolean,
        fragmentActivity: Activity
    ) {
        val builder = DownloadManager.Builder(fragmentActivity).apply {
            setLogEnabled(false)
            setShowDownloadDialog(true)
            setShowNotification(true)
            setShowProgressDialog(true)
            setSilentInstall(false)
            // A forced update's dialog cannot be closed.
            forcedUpgrade(forceUpdate)
            cancelable(!forceUpdate)
            setApkUrl(data.download_url ?: "")
            setApkName("xixivideo.apk")
            setSmallIcon(R.drawable.ic_notification)
            setShowLatestToast(true)
            setVersionCode(999999999)
            setApkVersionName(data.curr_version ?: "")
            setApkDescription(data.update_log ?: "")
            setProgressColor(ColorUtils.getColor(R.color.yellowColor))
        }

        // build() may return null; in that case no update starts and nothing is reported.
        builder.build()?.startUpdate()
    }

}
