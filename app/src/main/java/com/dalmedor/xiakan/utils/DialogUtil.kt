/*
 * Shows three kinds of DialogX CustomDialog on whichever activity is currently on top: a
 * single-button confirm, a cancel/confirm choice, and a bottom share sheet. Each show function
 * builds a dialog with a translucent black mask and hands it an OnBindView subclass, which
 * inflates its layout and wires the clicks in onBind. The confirm and choice views report the
 * pressed button to a ConfirmCallback, then dismiss. The share view records its dialog in
 * currentDialog, so the next showShareDialog can close it first. When tapped, it shares a web link
 * to WeChat through the Umeng share SDK.
 */
package com.dalmedor.xiakan.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.dalmedor.xiakan.R
import config.AgreementUrls
import app.core.ConfirmCallback
import prefs.UserPrefs

object DialogUtil {

    /**
     * Only ShareDialogView.onBind writes this field, and only showShareDialog reads it. It keeps
     * pointing at the last share dialog even after that dialog has been dismissed.
     */
    private var currentDialog: CustomDialog? = null

    /**
     * 提示确认弹窗
     */
    fun showConfirmDialog(
        title: String = "温馨提示",
        content: String,
        confimText: String = "确定",
        listener: ConfirmCallback,
        cancelable: Boolean = false
    ) {
        // The dialog attaches to ActivityUtils.getTopActivity(), so callers need no activity
        // reference. With cancelable false, the dialog closes only through its own buttons.
        CustomDialog.build()
            .setCustomView(ConfirmDialogView(title, content, confimText, listener))
            .setCancelable(cancelable).setMaskColor(Color.parseColor("#73000000")).show(ActivityUtils.getTopActivity())
    }

    fun showShareDialog(context: Context) {
        // Closing the previous share sheet first keeps repeated calls from stacking two bottom
        // sheets.
        currentDialog?.dismiss()
        // setCancelable is called twice in this chain and the later true wins, so back or an
        // outside tap does close this sheet.
        CustomDialog.build().setCustomView(ShareDialogView(context)).setAlign(CustomDialog.ALIGN.BOTTOM)
            .setMaskColor(Color.parseColor("#73000000")).setCancelable(false)
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
                // Both lifecycle hooks only call super, so the callback adds no behavior.
                override fun onDismiss(customDialog: CustomDialog?) {
                    super.onDismiss(customDialog)
                }

                override fun onShow(customDialog: CustomDialog?) {
                    super.onShow(customDialog)
                }
            }).setCancelable(true).show(ActivityUtils.getTopActivity())
    }
    /**
     * 提示取消/确认弹窗
     */
    fun showChoiceDialog(
        title: String = "温馨提示",
        content: String,
        cancelText: String = "取消",
        confimText: String = "确定",
        listener: ConfirmCallback,
        cancelable: Boolean = false
    ) {
        CustomDialog.build()
            .setCustomView(ChoiceDialogView(title, content, cancelText, confimText, listener))
            .setCancelable(cancelable).setMaskColor(Color.parseColor("#73000000")).show(ActivityUtils.getTopActivity())
    }

    class ConfirmDialogView(
        private val title: String,
        private val content: String,
        private val confimText: String,
        private val listener: ConfirmCallback
    ) :
        OnBindView<CustomDialog>(R.layout.dialog_one_common) {
        /**
         * The close icon dismisses the dialog without calling the listener, so neither sure nor
         * cancle fires on that path.
         */
        override fun onBind(dialog: CustomDialog, v: View) {
            val titleLabel = v.findViewById<TextView>(R.id.title)
            val contentLabel = v.findViewById<TextView>(R.id.text)
            val confimLabel = v.findViewById<TextView>(R.id.tv_confirm)
            val close = v.findViewById<ImageView>(R.id.close)

            titleLabel.text = title

            contentLabel.text = content

            confimLabel.text = confimText

            // The callback runs before dismiss, so it executes while the dialog is still showing.
            confimLabel.setOnClickListener {
                listener.sure()
                dialog.dismiss()
            }

            close.setOnClickListener { dialog.dismiss() }
        }

    }

    class ChoiceDialogView(
        private val title: String,
        private val content: String,
        private val cancelText: String,
        private val confimText: String,
        private val listener: ConfirmCallback
    ) : OnBindView<CustomDialog>(R.layout.dialog_common) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val titleLabel = v.findViewById<TextView>(R.id.title)
            val contentLabel = v.findViewById<TextView>(R.id.text)
            val cancelLabel = v.findViewById<TextView>(R.id.tv_cancel)
            val confimLabel = v.findViewById<TextView>(R.id.tv_confirm)

            titleLabel.text = title

            contentLabel.text = content

            cancelLabel.text = cancelText

            confimLabel.text = confimText

            confimLabel.setOnClickListener {
                listener.sure()
                dialog.dismiss()
            }

            // cancle is reported only for this button; closing the dialog by back or an outside
            // tap, when cancelable is true, calls neither method.
            cancelLabel.setOnClickListener {
                listener.cancle()
                dialog.dismiss()
            }
        }

    }

    class ShareDialogView(private val context:Context) :
        OnBindView<CustomDialog>(R.layout.dialog_share) {
        override fun onBind(dialog: CustomDialog, v: View) {
            // The dialog is recorded here at bind time, because showShareDialog builds it inline
            // and has no other handle to it.
            currentDialog = dialog
            val share = v.findViewById<View>(R.id.shareLayout)
            val downIv = v.findViewById<View>(R.id.downIv)

            downIv.setOnClickListener { dialog.dismiss() }

            share.setOnClickListener {
                // Built at tap time from the drama and episode the share button stored (feed or
                // detail page); the base URL ends in "?code=" for the invite code.
                val web = UMWeb(
                    "${AgreementUrls.getShareUrl()}${UserPrefs.getShareInviteCode()}&id=${UserPrefs.movieId}&eid=${UserPrefs.episodeId}"
                )
                web.title = "精彩短剧，你一定别错过"//标题
                web.description = "虾看短剧"//描述
                val bitmap = UMImage(
                    context,
                    R.mipmap.ic_launch
                )
                // The link's thumbnail is the app's launcher icon, loaded from the context passed
                // to the view.
                web.setThumb(bitmap)

                // Sharing goes to WeChat only, and it runs through the current top activity rather
                // than the stored context.
                ShareAction(ActivityUtils.getTopActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share()
                // The dialog closes as soon as the share is started, without waiting for its
                // result.
                dialog.dismiss()
            }
        }
    }
}
