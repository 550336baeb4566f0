package base

import android.content.Context

/**
 * Holds the application context for code that has no Context of its own; ProApp fills it at start.
 */
class AppContextHolder private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        // Keeps the application context, so an Activity passed in is never retained.
        this.context = context.applicationContext
    }

    fun getContext(): Context? = context

    companion object {
        val instance = AppContextHolder()
    }
}
