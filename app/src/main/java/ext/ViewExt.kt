package ext

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Runs action on a click, dropping the clicks that come within interval ms of the last one run.
 */
fun View.clicks(interval: Long, action: () -> Unit) {
    // interval is in milliseconds and is handed to the listener as an Int.
    setOnClickListener(object : DebouncedClickListener() {
        override fun onSingleClick(v: View) = action()
    }.also { it.interval = interval.toInt() })
}
