/*
 * Holds the settings for an app-update flow and runs it, kept as one process-wide instance.
 * Builder starts from defaults, some of them sentinels (versionCode Int.MIN_VALUE, smallIcon -1),
 * and collects settings through chained setters. build() passes the builder to getOrCreate, which
 * cancels any current instance and stores a new one in instance. startUpdate validates the
 * parameters, then either starts DownloadService at once or compares the server versionCode with
 * the installed one to open UpdateDialogActivity. A lifecycle callback registered in init clears
 * the listeners when an activity of the builder's activity class is destroyed.
 */
package com.dalmedor.xiakanupdate.manager

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.content.Intent
import android.widget.Toast
import com.dalmedor.xiakanupdate.R
import com.dalmedor.xiakanupdate.service.DownloadService
import com.dalmedor.xiakanupdate.view.UpdateDialogActivity
import java.io.Serializable
import download.DownloadListener
import config.AppInfo
import listener.ActivityLifecycleAdapter
import listener.ButtonClickListener
import listener.ListenerItem
import util.VersionUtils
import util.Logger

/**
 * App版本更新
 */
class DownloadManager private constructor(builder: Builder) : Serializable {

    //全局上下文
    private var application: Application

    //当前Activity的类名
    private var activityClassName: String

    //下载APK对应的URL
    private var apkUrl: String


    //APK名称
    private var apkName: String

    //APK服务器上的最新版本code
    private var versionCode: Int


    //APK服务器上的最新版本名称
    private var apkVersionName: String


    //APK下载路径
    private var downloadPath: String

    //是否显示最新版本的Toast提示
    private var showLatestToast: Boolean


    //Small icon
    private var smallIcon: Int


    //APK升级描述
    private var apkDescription: String


    //升级提示框标题
    private var updateTitle: String


    //升级提示框内容
    private var updateMessage: String


    //下载监听
    private var downloadListener: DownloadListener?


    //通知渠道
    private var notificationChannel: NotificationChannel?

    //下载监听
    private var listeners: MutableList<ListenerItem>

    //升级提示框按钮点击监听器
    private var buttonClickListener: ButtonClickListener?

    //是否显示通知栏进度条
    private var showNotification: Boolean

    //是否在升级弹窗显示进度
    private var showDownloadDialog: Boolean

    //是否显示进度对话框
    private var isShowProgressDialog: Boolean

    //是否安静下载
    private var silentInstall: Boolean

    //通知ID
    private var notificationId: Int

    //大ICON
    private var largeIcon: Int


    //通知颜色
    private var notificationColor: Int


    //ICON
    private var statusBarIcon: Int


    //进度条颜色
    private var progressColor: Int

    //是否强制升级
    private var forcedUpgrade: Boolean

    //是否显示后台下载的Toast
    private var showBgdToast: Boolean

    //升级提示框是否可取消
    private var cancelable: Boolean

    //升级按钮颜色
    private var dialogButtonColor: Int


    //是否在升级
    private var isShowing: Boolean = false


    /**
     * 取消下载
     */
    fun cancelDownload() {
        // Cancels the current download through the listener if one is set, drops the button and
        // progress listeners, and clears the singleton. Afterwards getOrCreate() without a builder
        // returns null until build() is called again.
        downloadListener?.cancel()
        resetState()
        instance = null
    }
    /**
     * Stores the flag returned by isShowing; this class sets and reads it only through these two
     * methods.
     */
    fun setShowing(showing: Boolean) {
        isShowing = showing
    }
    /**
     * Replaces the listener that cancelDownload will cancel; with null, cancelDownload only resets
     * state.
     */
    fun setDownloadListener(listener: DownloadListener?) {
         this.downloadListener=listener
    }



    /**
     * Clears the button click listener and the listeners.
     */
    private fun resetState() {

        // listeners is the same list object the Builder created, copied by reference in init.
        // Clearing it therefore also empties the Builder's list and any list obtained from
        // getListeners.
        buttonClickListener = null
        listeners.clear()
    }


    /*准备阶段*/
    /**
     * 参数是否校验无误
     *
     * @return
     */
    fun validateParams(): Boolean {
        // Checks run in order and stop at the first failure, which is logged under the
        // DownloadManager tag.
        if (apkUrl.isEmpty()) {
            Logger.error("DownloadManager", "apkUrl can not be empty!")
            return false
        }
        if (apkName.isEmpty()) {
            Logger.error("DownloadManager", "apkName can not be empty!")
            return false
        }
        // endsWith is case-sensitive here: "update.apk" passes, "update.APK" fails.
        if (!apkName.endsWith(".apk")) {
            Logger.error("DownloadManager", "apkName must endsWith .apk!")
            return false
        }
        // -1 is the Builder's default, so this check fails unless setSmallIcon was called.
        if (smallIcon == -1) {
            Logger.error("DownloadManager", "smallIcon can not be empty!")
            return false
        }

        // Sets the FileProvider authority to the package name plus ".fileProvider", e.g.
        // com.example.app gives com.example.app.fileProvider. This runs only on success, so
        // startUpdate has set it before starting the service or the dialog.
        AppInfo.setAuthority("${application.packageName}.fileProvider")

        return true
    }

    /**
     * 是否直接下载
     *
     * @return
     */
    fun isDirectDownload(): Boolean {
        // Int.MIN_VALUE is the Builder default, so leaving setVersionCode uncalled means
        // downloading with no version check and no dialog.
        if (versionCode == Int.MIN_VALUE) {
            return true
        }
        // A missing description is only logged; the dialog path still goes ahead.
        if (apkDescription.isEmpty()) {
            Logger.error("DownloadManager", "apkDescription can not be empty!")
        }
        return false
    }


    /**
     * 开启更新
     */
    fun startUpdate() {
        //验证参数
        if (!validateParams()) return

        if (isDirectDownload()) {
            // Started from the Application context, so no activity has to be alive.
            application.startService(Intent(application, DownloadService::class.java))
        } else {
            //获取本地包版本
            val localVersionCode = VersionUtils.getVersionCode(application)
            // Only a strictly newer server version opens the dialog: server 12 against installed
            // 11 does, while 11 against 11 takes the latest-version branch.
            if (versionCode > localVersionCode) {
                // NEW_TASK is needed because the start comes from the Application context, not
                // from an Activity.
                application.startActivity(
                    Intent(application, UpdateDialogActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                // The toast is optional, but the latest-version message is always logged below.
                if (showLatestToast) {
                    Toast.makeText(
                        application,
                        R.string.app_update_latest_version,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                val latestVersion =
                    application.resources.getString(R.string.app_update_latest_version)
                Logger.log("DownloadManager", latestVersion)
            }
        }
    }

    fun getApkDescription(): String {
        return apkDescription
    }

    fun getUpdateMessage(): String {
        return updateMessage
    }

    fun getApkName(): String {
        return apkName
    }

    fun getApkUrl(): String {
        return apkUrl
    }

    fun getApkVersionName(): String {
        return apkVersionName
    }

    fun getActivityClassName(): String {
        return activityClassName
    }
    /**
     * Colors and icon ids are -1 when the Builder never set them.
     */
    fun getNotificationColor(): Int {
        return notificationColor
    }

    fun getStatusBarIcon(): Int {
        return statusBarIcon
    }

    fun getLargeIcon(): Int {
        return largeIcon
    }

    fun getProgressColor(): Int {
        return progressColor
    }

    fun isForcedUpgrade(): Boolean {
        return forcedUpgrade
    }

    fun isShowBgdToast(): Boolean {
        return showBgdToast
    }

    fun isCancelable(): Boolean {
        return cancelable
    }

    fun getDialogButtonColor(): Int {
        return dialogButtonColor
    }

    /**
     * Never null here: when the Builder has no path, init falls back to AppInfo's default path
     * format filled with the package name.
     */
    fun getDownloadPath(): String {
        return downloadPath
    }

    /**
     * 获取是否在升级
     *
     * @return
     */
    fun isShowing(): Boolean {
        return isShowing
    }

    fun isSilentInstall(): Boolean {
        return silentInstall
    }

    /**
     * Null when no listener was given to the Builder or to setDownloadListener.
     */
    fun getDownloadListener(): DownloadListener? {
        return downloadListener
    }

    fun isShowNotification(): Boolean {
        return showNotification
    }

    fun isShowDownloadDialog(): Boolean {
        return showDownloadDialog
    }

    /**
     * 是否显示进度对话框
     *
     * @return
     */
    fun isShowProgressDialog(): Boolean {
        return isShowProgressDialog
    }

    fun getNotificationChannel(): NotificationChannel? {
        return notificationChannel
    }

    fun getNotificationId(): Int {
        return notificationId
    }

    fun getSmallIcon(): Int {
        return smallIcon
    }

    fun getButtonClickListener(): ButtonClickListener? {
        return buttonClickListener
    }

    /**
     * Returns the live list, not a copy; items added through it are dropped by resetState.
     */
    fun getListeners(): MutableList<ListenerItem> {
        return listeners
    }

    /**
     * Collects settings for DownloadManager, starting from defaults set in its constructor.
     * Setters return this for chaining, and the getters let DownloadManager's init copy each
     * value.
     */
    class Builder {

        //全局上下文
        private var application: Application


        //当前Activity的类名
        private var activityName: String

        //下载APK对应的URL

        private var apkUrl: String


        //APK名称
        private var apkName: String


        //APK服务器上的最新版本code

        private var versionCode: Int


        //APK服务器上的最新版本名称

        private var apkVersionName: String


        //APK下载路径
        private var downloadPath: String?


        //是否显示最新版本的Toast提示

        private var showLatestToast: Boolean


        //Small icon

        private var smallIcon: Int


        //APK升级描述

        private var apkDescription: String


        //升级提示框标题
        private var updateTitle: String


        //升级提示框内容
        private var updateMessage: String


        //下载监听

        private var downloadListener: DownloadListener?


        //通知渠道
        private var notificationChannel: NotificationChannel?


        //下载监听
        private var listeners: MutableList<ListenerItem>


        //升级提示框按钮点击监听器

        private var buttonClickListener: ButtonClickListener?


        //是否显示通知栏进度条

        private var showNotification: Boolean


        //是否在升级弹窗显示进度

        private var showDownloadDialog: Boolean


        //是否显示进度对话框

        private var isShowProgressDialog: Boolean


        //是否安静下载

        private var silentInstall: Boolean


        //通知ID

        private var notificationId: Int


        //大ICON

        private var largeIcon: Int


        //通知颜色

        private var notificationColor: Int


        //通知ICON

        private var statusBarIcon: Int


        //进度条颜色

        private var progressColor: Int

        //是否强制升级
        private var forcedUpgrade = false

        //是否显示后台下载的Toast
        private var showBgdToast = true

        //升级提示框是否可取消
        private var cancelable = true

        //升级按钮颜色
        private var dialogButtonColor = -1

        /**
         * 构造函数
         *
         * @param activity Actity
         */
        constructor(activity: Activity) {
            // Keeps the Application rather than the activity, so the manager can outlive the
            // activity; only the activity's class name is stored.
            application = activity.application
            // Used later to match destroyed activities by class name.
            activityName = activity.javaClass.name
            apkUrl = ""
            apkName = ""
            // Sentinel that makes isDirectDownload return true.
            versionCode = Int.MIN_VALUE
            apkVersionName = ""
            // externalCacheDir is null when shared storage is unavailable; that null makes
            // DownloadManager's init use the default path format.
            downloadPath = application.externalCacheDir?.path
            showLatestToast = false
            // Sentinel rejected by validateParams until setSmallIcon is called.
            smallIcon = -1
            apkDescription = ""
            updateTitle = ""
            updateMessage = ""
            downloadListener = null
            notificationChannel = null
            buttonClickListener = null
            listeners = ArrayList()
            showNotification = true
            showDownloadDialog = true
            isShowProgressDialog = true
            silentInstall = false
            // Default id for the download notification.
            notificationId = 1011
            largeIcon = -1
            // -1 marks colors and icons as not set.
            notificationColor = -1
            statusBarIcon = -1
            progressColor = -1
        }

        /**
         * 获取升级描述
         *
         * @return
         */
        fun getApkDescription(): String {
            return apkDescription
        }

        /**
         * 获取升级提示框内容
         *
         * @return
         */
        fun getUpdateMessage(): String {
            return updateMessage
        }

        /**
         * 获取APK名称
         *
         * @return
         */
        fun getApkName(): String {
            return apkName
        }

        /**
         * 获取Apk下载的URL
         *
         * @return
         */
        fun getApkUrl(): String {
            return apkUrl
        }

        /**
         * 获取VERSION CODE
         *
         * @return
         */
        fun getVersionCode(): Int {
            return versionCode
        }


        /**
         * 获取APK版本
         *
         * @return
         */
        fun getApkVersionName(): String {
            return apkVersionName
        }

        /**
         * 获取全局的Application
         *
         * @return
         */
        fun getApplication(): Application {
            return application
        }

        /**
         * 获取Activity类名
         *
         * @return
         */
        fun getActivityName(): String {
            return activityName
        }

        /**
         * 获取通知颜色
         *
         * @return
         */
        fun getNotificationColor(): Int {
            return notificationColor
        }

        /**
         * 获取通知ICON
         *
         * @return
         */
        fun getStatusBarIcon(): Int {
            return statusBarIcon
        }

        /**
         * 获取通知大ICON
         *
         * @return
         */
        fun getLargeIcon(): Int {
            return largeIcon
        }

        /**
         * 获取通知进度条颜色
         *
         * @return
         */
        fun getProgressColor(): Int {
            return progressColor
        }

        /**
         * 获取下载路径
         *
         * @return
         */
        fun getDownloadPath(): String? {
            return downloadPath
        }

        /**
         * 获取下载监听
         *
         * @return
         */
        fun getDownloadListener(): DownloadListener? {
            return downloadListener
        }

        /**
         * 获取按钮点击事件
         */
        fun getButtonClickListener(): ButtonClickListener? {
            return buttonClickListener
        }

        /**
         * 获取所有监听事件
         *
         * @return
         */
        fun getListeners(): MutableList<ListenerItem> {
            return listeners
        }

        /**
         * 获取通知渠道信息
         *
         * @return
         */
        fun getNotificationChannel(): NotificationChannel? {
            return notificationChannel
        }

        /**
         * 获取通知ID
         *
         * @return
         */
        fun getNotificationId(): Int {
            return notificationId
        }

        /**
         * 是否在通知显示进度
         *
         * @return
         */
        fun isShowNotification(): Boolean {
            return showNotification
        }

        /**
         * 是否在升级弹窗显示进度
         *
         * @return
         */
        fun isShowDownloadDialog(): Boolean {
            return showDownloadDialog
        }

        /**
         * 是否显示进度对话框
         *
         * @return
         */
        fun isShowProgressDialog(): Boolean {
            return isShowProgressDialog
        }


        /**
         * 是否显示最新版本的Toast提示
         *
         * @return
         */
        fun isShowLatestToast(): Boolean {
            return showLatestToast
        }

        /**
         * 获取Small icon
         *
         * @return
         */
        fun getSmallIcon(): Int {
            return smallIcon
        }

        /**
         * 获取升级提示对话框标题
         *
         * @return
         */
        fun getUpdateTitle(): String {
            return updateTitle
        }

        /**
         * 是否安静下载
         *
         * @return
         */
        fun isSilentInstall(): Boolean {
            return silentInstall
        }


        /**
         * 设置apk升级描述
         *
         * @param apkDescription
         * @return
         */
        fun setApkDescription(apkDescription: String): Builder {
            // Needed only on the dialog path; isDirectDownload logs an error if it stays empty.
            this.apkDescription = apkDescription
            return this
        }

        /**
         * 设置apk名称
         *
         * @param apkName
         * @return
         */
        fun setApkName(apkName: String): Builder {
            // Must end with .apk, or validateParams fails.
            this.apkName = apkName
            return this
        }

        /**
         * 设置下载的APK的URL
         *
         * @param apkUrl
         * @return
         */
        fun setApkUrl(apkUrl: String): Builder {
            this.apkUrl = apkUrl
            return this
        }

        /**
         * 设置versionCode
         *
         * @param versionCode
         * @return
         */
        fun setVersionCode(versionCode: Int): Builder {
            // Any value other than Int.MIN_VALUE switches startUpdate to comparing against the
            // installed version.
            this.versionCode = versionCode
            return this
        }

        /**
         * 设置APK版本名称
         *
         * @param apkVersionName
         * @return
         */
        fun setApkVersionName(apkVersionName: String): Builder {
            this.apkVersionName = apkVersionName
            return this
        }

        /**
         * 设置显示最新版本Toast提示
         *
         * @param showLatestToast
         * @return
         */
        fun setShowLatestToast(showLatestToast: Boolean): Builder {
            // In DownloadManager this is read only when the installed version is already current.
            this.showLatestToast = showLatestToast
            return this
        }

        /**
         * 设置SmallIcon图标
         *
         * @param smallIcon
         * @return
         */
        fun setSmallIcon(smallIcon: Int): Builder {
            // Required: validateParams rejects the default -1.
            this.smallIcon = smallIcon
            return this
        }

        /**
         * 设置进度条颜色
         * @param progressColor
         */
        fun setProgressColor(progressColor: Int): Builder {
            this.progressColor = progressColor
            return this
        }

        /**
         * 设置是否在升级弹窗上显示进度
         *
         * @param showDownloadDialog
         */
        fun setShowDownloadDialog(showDownloadDialog: Boolean): Builder {
            this.showDownloadDialog = showDownloadDialog
            return this
        }

        /**
         * 设置是否在通知上显示进度
         *
         * @param showNotification
         */
        fun setShowNotification(showNotification: Boolean): Builder {
            this.showNotification = showNotification
            return this
        }

        /**
         * 设置是否安静下载
         *
         * @param silentInstall
         */
        fun setSilentInstall(silentInstall: Boolean): Builder {
            this.silentInstall = silentInstall
            return this
        }

        /**
         * 设置升级提示框按钮的监听
         *
         * @param onButtonClickListener
         */
        fun setButtonClickListener(onButtonClickListener: ButtonClickListener): Builder {
            // Cleared by resetState when the builder's activity class is destroyed or the download
            // is cancelled.
            buttonClickListener = onButtonClickListener
            return this
        }

        /**
         * 设置是否强制升级，强制升级时升级提示框不可关闭
         */
        fun forcedUpgrade(forcedUpgrade: Boolean): Builder {
            this.forcedUpgrade = forcedUpgrade
            return this
        }

        /**
         * 设置关闭升级提示框后台下载时是否显示Toast
         */
        fun showBgdToast(showBgdToast: Boolean): Builder {
            this.showBgdToast = showBgdToast
            return this
        }

        /**
         * 设置升级提示框是否可通过返回键或点击外部取消
         */
        fun cancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * 设置升级按钮颜色
         */
        fun dialogButtonColor(dialogButtonColor: Int): Builder {
            this.dialogButtonColor = dialogButtonColor
            return this
        }

        fun isForcedUpgrade(): Boolean = forcedUpgrade

        fun isShowBgdToast(): Boolean = showBgdToast

        fun isCancelable(): Boolean = cancelable

        fun getDialogButtonColor(): Int = dialogButtonColor

        /**
         * 设置是否显示进度条对话框
         *
         * @param isShowProgressDialog
         * @return
         */
        fun setShowProgressDialog(isShowProgressDialog: Boolean): Builder {
            this.isShowProgressDialog = isShowProgressDialog
            return this
        }

        /**
         * 设置就是否显示LOG
         *
         * @param isLOGEnabled
         * @return
         */
        fun setLogEnabled(isLOGEnabled: Boolean): Builder {
            // Applies to Logger globally right away instead of being stored, so it takes effect
            // even if build is never called.
            Logger.setEnabled(isLOGEnabled)
            return this
        }

        /**
         * 构建DownloadManager实例
         *
         * @return
         */
        fun build(): DownloadManager {
            // getOrCreate never returns null for a non-null builder, so !! cannot throw here; any
            // earlier instance is cancelled and replaced.
            return getOrCreate(this)!!
        }
    }


    companion object {
        /**
         * 全局的DownloadManager对象
         */
        var instance: DownloadManager? = null
            /**
             * Only getOrCreate and cancelDownload change it.
             */
            private set

        /**
         * 获取实例，尚无实例且builder为空时返回null
         *
         * @param builder
         * @return
         */
        fun getOrCreate(builder: Builder? = null): DownloadManager? {
            //重新创建
            if (instance != null && builder != null) {
                // cancelDownload also sets instance to null, so the next check creates a fresh
                // manager from the new builder.
                instance!!.cancelDownload()
            }
            //新创建
            if (instance == null) {
                // With no instance and no builder, e.g. getOrCreate() before any build, there is
                // nothing to return.
                if (builder==null){
                    return null
                }else{
                    instance = DownloadManager(builder)
                }

            }
            // With builder null and an instance present, the existing instance is returned
            // unchanged.
            return instance!!
        }
    }

    /**
     * Copies every Builder value, so later setter calls on the Builder do not change this manager;
     * the listeners list is the one exception, since it is shared.
     */
    init {
        //全局上下文
        application = builder.getApplication()
        //当前Activity的类名
        activityClassName = builder.getActivityName()
        //下载APK对应的URL
        apkUrl = builder.getApkUrl()
        //APK名称
        apkName = builder.getApkName()
        //APK服务器上的最新版本code
        versionCode = builder.getVersionCode()
        //APK服务器上的最新版本名称
        apkVersionName = builder.getApkVersionName()
        //APK下载路径
        downloadPath = (builder.getDownloadPath()
            ?: String.format(
                AppInfo.getDefaultPathFormat(),
                application.packageName
            ))
        //是否显示最新版本的Toast提示
        showLatestToast = builder.isShowLatestToast()
        //Small icon
        smallIcon = builder.getSmallIcon()
        //APK升级描述
        apkDescription = builder.getApkDescription()
        //升级提示框标题
        updateTitle = builder.getUpdateTitle()
        //升级提示框内容
        updateMessage = builder.getUpdateMessage()
        //下载监听
        downloadListener = builder.getDownloadListener()
        //通知渠道
        notificationChannel = builder.getNotificationChannel()
        //下载监听
        listeners = builder.getListeners()
        //升级提示框按钮点击监听器
        buttonClickListener = builder.getButtonClickListener()
        //是否显示通知栏进度条
        showNotification = builder.isShowNotification()
        //是否在升级弹窗显示进度
        showDownloadDialog = builder.isShowDownloadDialog()
        //是否显示进度对话框
        isShowProgressDialog = builder.isShowProgressDialog()
        //是否安静下载
        silentInstall = builder.isSilentInstall()
        //通知ID
        notificationId = builder.getNotificationId()
        //大ICON
        largeIcon = builder.getLargeIcon()
        //通知颜色
        notificationColor = builder.getNotificationColor()
        //通知ICON
        statusBarIcon = builder.getStatusBarIcon()
        //进度条颜色
        progressColor = builder.getProgressColor()
        // These four come from Builder fields initialized at declaration: forcedUpgrade false,
        // showBgdToast true, cancelable true, dialogButtonColor -1.
        forcedUpgrade = builder.isForcedUpgrade()
        showBgdToast = builder.isShowBgdToast()
        cancelable = builder.isCancelable()
        dialogButtonColor = builder.getDialogButtonColor()

        //监听Activity的生命周期
        application
            .registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
                // Matching is by class name, so destroying any instance of the activity that built
                // the manager clears its button and download listeners, and this callback.
                override fun onActivityDestroyed(activity: Activity) {
                    super.onActivityDestroyed(activity)
                    if (activityClassName == activity.javaClass.name) {
                        resetState()
                        // Unregistering makes the callback fire at most once and lets the
                        // Application drop its reference to this manager.
                        application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            })
    }
}
