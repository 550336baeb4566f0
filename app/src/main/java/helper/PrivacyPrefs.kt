package helper

import android.content.Context
import base.AppContextHolder

/**
 * Whether the privacy agreement still has to be shown; cleared once the user agrees.
 */
object PrivacyPrefs {

    private const val FILE = "privacy_prefs"
    private const val KEY_SHOW_PRIVACY_DIALOG = "show_privacy_dialog"

    /**
     * Throws if the holder has no context yet.
     */
    private fun sp() =
        AppContextHolder.instance.getContext()!!.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * True by default, so the dialog is shown until the user has agreed once.
     */
    fun shouldShowPrivacyDialog(): Boolean = sp().getBoolean(KEY_SHOW_PRIVACY_DIALOG, true)

    fun setShowPrivacyDialog(show: Boolean) {
        sp().edit().putBoolean(KEY_SHOW_PRIVACY_DIALOG, show).apply()
    }
}
