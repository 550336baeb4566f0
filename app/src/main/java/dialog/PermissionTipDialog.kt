package dialog

import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils

/**
 * Explains why a permission is needed before the system prompt; the callback gets true when the
 * user chooses to grant it.
 */
object PermissionTipDialog {

    fun show(callback: (Boolean) -> Unit, message: String) {
        // With no activity on top, the callback gets false at once and no dialog is shown.
        val activity = ActivityUtils.getTopActivity() ?: return callback(false)
        // Not cancelable, so back or a tap outside cannot dismiss it without calling back.
        AlertDialog.Builder(activity)
            .setTitle("权限说明")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> callback(true) }
            .setNegativeButton("取消") { _, _ -> callback(false) }
            .show()
    }
}
