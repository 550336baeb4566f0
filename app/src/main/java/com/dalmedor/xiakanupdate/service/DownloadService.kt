/*
 * Started service that downloads an update APK described by the shared DownloadManager and shows
 * its progress in a notification. onStartCommand gives up when the manager is missing or already
 * marks a download as showing, otherwise it starts the manager's DownloadListener with this
 * service as the callback target. The downloading, done and error callbacks update the
 * notification and forward to each listener the manager holds. done and error also clear the
 * showing flag and stop the service.
 */
package com.dalmedor.xiakanupdate.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.FileProvider
import com.dalmedor.xiakanupdate.R
import com.dalmedor.xiakanupdate.manager.DownloadManager
import config.AppInfo
import download.DownloadListener
import listener.ListenerItem
import util.Logger
import java.io.File

/**
 * 下载APK的服务，进度显示在通知栏，完成后安装
 */
class DownloadService : Service(), ListenerItem {

    private lateinit var manager: DownloadManager

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a manager there is nothing to download, so the service stops at once;
        // START_NOT_STICKY keeps the system from restarting it without an intent.
        manager = DownloadManager.getOrCreate() ?: run {
            stopSelf()
            return START_NOT_STICKY
        }
        //正在下载时不重复下载
        if (manager.isShowing()) {
            Logger.error(TAG, "Currently downloading, please download again!")
            return START_NOT_STICKY
        }
        // Set before the download starts so a start arriving mid-download hits the check above.
        manager.setShowing(true)
        // Created once with the manager's download path and reused by later starts, such as a
        // retry from the error notification.
        if (manager.getDownloadListener() == null) {
            manager.setDownloadListener(DownloadListener(manager.getDownloadPath()))
        }
        notify(getString(R.string.app_update_start_download), null, 0)
        manager.getDownloadListener()!!.download(manager.getApkUrl(), manager.getApkName(), this)
        return START_NOT_STICKY
    }

    override fun downloading(max: Int, progress: Int) {
        // Computed in Long because progress * 100 overflows Int for large files: 52,428,800 of
        // 104,857,600 gives 50, and max 0 gives 0.
        val percent = if (max > 0) (progress * 100L / max).toInt() else 0
        notify("$percent%", null, percent)
        manager.getListeners().forEach { it.downloading(max, progress) }
    }

    override fun done(apk: File) {
        Logger.log(TAG, "apk downloaded to ${apk.path}")
        manager.setShowing(false)
        // One intent serves both the notification tap and, with silent install on, an immediate
        // start.
        val install = installIntent(this, apk)
        // Progress -1 drops the bar, and the content intent plus auto-cancel make a tap install
        // and dismiss it.
        notify(
            getString(R.string.app_update_download_completed),
            PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_IMMUTABLE), -1
        )
        //下载完成直接跳转安装页
        if (manager.isSilentInstall()) {
            startActivity(install)
        }
        manager.getListeners().forEach { it.done(apk) }
        stopSelf()
    }

    override fun error(e: Throwable) {
        Logger.error(TAG, "download error: $e")
        manager.setShowing(false)
        // The retry carries no extras; onStartCommand reads everything from the manager, so a tap
        // restarts the same download.
        val retry = Intent(this, DownloadService::class.java)
        notify(
            getString(R.string.app_update_download_error),
            PendingIntent.getService(this, 0, retry, PendingIntent.FLAG_IMMUTABLE), -1
        )
        manager.getListeners().forEach { it.error(e) }
        stopSelf()
    }

    /**
     * 更新通知栏，progress为-1时不显示进度条
     */
    private fun notify(content: String, intent: PendingIntent?, progress: Int) {
        // With notifications off every call returns here, but the callers still notify listeners.
        if (!manager.isShowNotification()) return
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel from the manager takes precedence, otherwise a low-importance "appUpdate"
            // channel is made; creating a channel with an existing id again is allowed.
            val channel = manager.getNotificationChannel()
                ?: NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            nm.createNotificationChannel(channel)
            Notification.Builder(this, channel.id)
        } else {
            Notification.Builder(this)
        }
        builder.setSmallIcon(manager.getSmallIcon())
            .setContentTitle(getString(R.string.app_update_start_downloading))
            .setContentText(content)
            .setContentIntent(intent)
            .setAutoCancel(intent != null)
        // Always a 0..100 scale, matching the percent from downloading.
        if (progress >= 0) builder.setProgress(100, progress, false)
        // Reusing the manager's id makes each call replace one notification instead of stacking
        // new ones.
        nm.notify(manager.getNotificationId(), builder.build())
    }

    companion object {
        private const val TAG = "DownloadService"
        private const val CHANNEL_ID = "appUpdate"

        /**
         * 通过AppUpdateFileProvider安装APK的Intent
         */
        fun installIntent(context: Context, apk: File): Intent {
            // The authority must match a declared FileProvider covering the APK's directory, or
            // getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, AppInfo.getAuthority(), apk)
            // NEW_TASK lets a service start the activity, and the read grant lets the installer
            // open the content URI.
            return Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
