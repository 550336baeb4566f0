/*
 * Sends debug and error messages to Android's Log, but only while the enabled switch stays on. It
 * starts on.
 */
package util

import android.util.Log

/**
 * 更新模块的日志
 */
object Logger {

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (enabled) Log.e(tag, msg)
    }
}
