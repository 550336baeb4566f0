package com.dalmedor.xiakan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import base.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.dalmedor.xiakan.http.HttpConfig
import com.dalmedor.xiakan.mvvm.di.modules
import com.kongzue.dialogx.DialogX
import com.tencent.qcloud.tuiplayer.core.TUIPlayerConfig
import com.tencent.qcloud.tuiplayer.core.TUIPlayerCore
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import helper.PrivacyPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import toast.ToastHelper

/**
 * The application: starts Koin with the app's modules and the libraries every screen uses; what
 * the privacy consent gates (device ids, WeChat) waits for initAfterPrivacyAgreed.
 */
class ProApp : Application() {

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        // Set first, because reading the lateinit instance before this throws
        // UninitializedPropertyAccessException.
        instance = this
        AppContextHolder.instance.init(this)
        HttpConfig.init()
        // The player's licence is the app maker's and is not in this tree, so none is given.
        TUIPlayerCore.init(this, TUIPlayerConfig.Builder().enableLog(false).build())
        Utils.init(this)
        ToastHelper.init(this)
        DialogX.init(this)
        ToastHelper.init(this)
        // One Koin context per application instance: a new instance replaces the one before it.
        stopKoin()
        startKoin {
            androidContext(this@ProApp)
            modules(modules)
        }
        // Registered here so that the first activity start is already counted.
        registerActivityLifecycleCallbacks(foregroundWatcher)
        // On a first start nothing below runs until initAfterPrivacyAgreed is called after
        // consent.
        if (!PrivacyPrefs.shouldShowPrivacyDialog()) {
            initAfterPrivacyAgreed()
        }
    }

    /** Runs once the user has agreed to the privacy agreement (at once on later starts). */
    fun initAfterPrivacyAgreed() {
        // Repeat calls do nothing, so the WeChat API is created and registered once per process.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).also { it.registerApp(WX_APP_ID) }
        }
    }

    private val foregroundWatcher = object : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Only a start that takes the count from 0 to 1 after an earlier drop to 0 sets the
            // flag. Example: start A (1), start B (2), stop A (1), stop B (0, background), start B
            // (1, flag set). The first launch never sets it, because wentToBackground starts
            // false.
            if (startedActivities++ == 0 && wentToBackground) {
                isBackFromBackground = true
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0) wentToBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        lateinit var instance: ProApp
            private set

        /** Set when the update dialog's "later" should turn the home feed's pull-to-refresh off. */
        var needResetHomeRefresh = false

        /** Set when the app comes back to the foreground; a page that waits for it clears it. */
        var isBackFromBackground = false

        private var wentToBackground = false
        /**
         * Stays null until initAfterPrivacyAgreed runs, so callers of getWxApi must handle null.
         */
        private var wxApi: IWXAPI? = null

        @JvmStatic
        fun getWxApi(): IWXAPI? = wxApi
    }
}
