/*
 * Runs a foreground service that keeps an ongoing notification showing while the app is running.
 * onStartCommand builds that notification through createNotification and passes it to
 * startForeground. It returns START_STICKY, so the system may restart the service after killing
 * it. On Android O and later, createNotification registers a high-importance channel before
 * building. It then attaches an intent for MainActivity, so tapping the notification brings the
 * app forward.
 */
package com.dalmedor.xiakan.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.view.MainActivity

class BackService : Service() {

    fun createNotification(context: Context): Notification {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.dalmedor.xiakan",
                "1",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel must be registered before a builder targets its id, because on O and
            // later a notification posted to an unregistered channel is not shown.
            manager.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(context, "com.dalmedor.xiakan")
            builder.setChannelId("com.dalmedor.xiakan")
            // On O and later the notification is cancelled automatically 30000 ms (30 s) after it
            // is posted.
            builder.setTimeoutAfter(30000)
        } else {
            builder = Notification.Builder(context)
        }
        val nfIntent = Intent(context, MainActivity::class.java)
        // The MAIN action, LAUNCHER category and these flags make a tap behave like launching from
        // the home screen, bringing an existing task forward instead of starting a fresh one.
        nfIntent.addCategory("android.intent.category.LAUNCHER")
        nfIntent.action = "android.intent.action.MAIN"
        nfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        var pendingIntent: PendingIntent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pendingIntent = PendingIntent.getActivity(
                this, 0,
                nfIntent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Below Q the intent stays usable, so every tap opens the app.
            pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setTicker("虾看正在运行中")
            .setWhen(System.currentTimeMillis())
            .setContentText("虾看正在运行中")
            .setSmallIcon(R.mipmap.ic_launch)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
        val notification = builder.build()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The same notification id is used on every start command, so repeated starts replace the
        // notification rather than adding more.
        startForeground(12317, createNotification(this))
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
