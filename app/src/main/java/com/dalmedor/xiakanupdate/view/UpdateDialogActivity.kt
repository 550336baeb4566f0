/*
 * Update prompt shown as an activity, taking the version, description, colors and behavior flags
 * from the shared DownloadManager. Tapping update installs a finished APK if there is one,
 * otherwise it starts DownloadService. In forced mode the dialog stays open: it registers as a
 * download listener in onCreate, shows progress, completion or error, and unregisters in
 * onDestroy. Otherwise it closes and the download continues in the service.
 */
package com.dalmedor.xiakanupdate.view

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalmedor.xiakanupdate.R
import com.dalmedor.xiakanupdate.manager.DownloadManager
import com.dalmedor.xiakanupdate.service.DownloadService
import listener.ButtonClickListener
import listener.ListenerItem
import java.io.File

/**
 * 升级提示框，强制升级时不可关闭并显示下载进度
 */
class UpdateDialogActivity : AppCompatActivity(), ListenerItem {

    private lateinit var manager: DownloadManager
    private lateinit var btnUpdate: Button
    private lateinit var npBar: ProgressBar
    private var apk: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a manager the activity finishes before any layout is set and manager stays
        // uninitialized, which is why onDestroy checks isInitialized.
        manager = DownloadManager.getOrCreate() ?: run {
            finish()
            return
        }
        setContentView(R.layout.app_update_dialog_update)
        // Outside taps close it only when it is cancelable and not forced; forced upgrade wins
        // over cancelable.
        setFinishOnTouchOutside(manager.isCancelable() && !manager.isForcedUpgrade())
        findViewById<TextView>(R.id.tv_title).setText(R.string.app_update_dialog_new)
        findViewById<TextView>(R.id.tv_verions).text = manager.getApkVersionName()
        findViewById<TextView>(R.id.tv_description).text = manager.getApkDescription()
        btnUpdate = findViewById(R.id.btn_update)
        npBar = findViewById(R.id.np_bar)
        // -1 means no custom color, so the layout's default tint stays.
        if (manager.getDialogButtonColor() != -1) {
            btnUpdate.backgroundTintList = ColorStateList.valueOf(manager.getDialogButtonColor())
        }
        if (manager.getProgressColor() != -1) {
            npBar.progressTintList = ColorStateList.valueOf(manager.getProgressColor())
        }
        val close = findViewById<View>(R.id.ib_close)
        close.visibility = if (manager.isForcedUpgrade()) View.GONE else View.VISIBLE
        close.setOnClickListener {
            manager.getButtonClickListener()?.onButtonClick(ButtonClickListener.CANCEL)
            finish()
        }
        btnUpdate.setOnClickListener { onUpdateClick() }
        // Only forced mode listens, since otherwise the activity finishes right after starting the
        // download.
        if (manager.isForcedUpgrade()) manager.getListeners().add(this)
    }

    private fun onUpdateClick() {
        // Only done sets apk, so after a forced download a second tap installs instead of
        // downloading again.
        val downloaded = apk
        if (downloaded != null) {
            startActivity(DownloadService.installIntent(this, downloaded))
            return
        }
        manager.getButtonClickListener()?.onButtonClick(ButtonClickListener.UPDATE)
        if (manager.isForcedUpgrade()) {
            //强制升级：留在提示框显示进度
            btnUpdate.isEnabled = false
            btnUpdate.setText(R.string.app_update_start_downloading)
            // The bar shows only when the manager asks for the download dialog; downloading still
            // updates it while hidden.
            if (manager.isShowDownloadDialog()) npBar.visibility = View.VISIBLE
        } else {
            if (manager.isShowBgdToast()) {
                Toast.makeText(this, R.string.app_update_background_downloading, Toast.LENGTH_SHORT).show()
            }
            finish()
        }
        // Also runs after finish in the non-forced branch, since finish only schedules
        // destruction.
        startService(Intent(this, DownloadService::class.java))
    }

    override fun onBackPressed() {
        //强制升级时返回键无效
        if (!manager.isForcedUpgrade() && manager.isCancelable()) super.onBackPressed()
    }

    override fun downloading(max: Int, progress: Int) {
        // Same Long arithmetic as the service, mapping bytes to 0..100; max 0 leaves the bar
        // unchanged.
        if (max > 0) npBar.progress = (progress * 100L / max).toInt()
    }

    override fun done(apk: File) {
        this.apk = apk
        btnUpdate.isEnabled = true
        btnUpdate.setText(R.string.app_update_download_completed)
    }

    override fun error(e: Throwable) {
        // apk is still null here, so tapping again goes through onUpdateClick and restarts the
        // service.
        btnUpdate.isEnabled = true
        btnUpdate.setText(R.string.app_update_download_error)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::manager.isInitialized) manager.getListeners().remove(this)
    }
}
