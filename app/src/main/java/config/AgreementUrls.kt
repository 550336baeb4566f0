package config

import android.content.Context
import app.core.Constants
import base.AppContextHolder

/**
 * Addresses of the agreement, help and share pages, under the H5 base address the app keeps under
 * Constants.baseH5UrlKey (set from configuration; DEFAULT_H5_BASE until then).
 */
object AgreementUrls {

    /**
     * Used while no base is saved, while it is empty, or while no context is available. It must
     * end with a slash because the paths below are appended with none.
     */
    var DEFAULT_H5_BASE = "http://localhost:8080/"

    private fun base(): String {
        val saved = AppContextHolder.instance.getContext()
            ?.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
            ?.getString(Constants.baseH5UrlKey, null)
        // An empty saved value counts as unset.
        return if (saved.isNullOrEmpty()) DEFAULT_H5_BASE else saved
    }

    fun userAgreementUrl(): String = base() + "h5/agreement/user"

    fun privacyPolicyUrl(): String = base() + "h5/agreement/privacy"

    fun memberServiceUrl(): String = base() + "h5/agreement/member"

    fun getHelpUrl(): String = base() + "h5/help"

    fun getShareUrl(): String = base() + "h5/share?code="
}
