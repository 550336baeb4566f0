/*
 * A DialogX lifecycle callback for CustomDialog whose show and dismiss hooks only defer to the
 * base class, adding no behavior.
 */
package com.dalmedor.xiakan.utils

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class JiesuoSuccessDialogCallback : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(customDialog: CustomDialog?) {
        super.onDismiss(customDialog)
    }

    override fun onShow(customDialog: CustomDialog?) {
        super.onShow(customDialog)
    }
}
