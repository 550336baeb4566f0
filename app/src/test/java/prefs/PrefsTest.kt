/*
 * Robolectric tests that write the privacy-dialog flag and user values through PrivacyPrefs and
 * UserPrefs, then read them back through the same helpers and straight from the "user_prefs"
 * shared-preferences file.
 */
package prefs

import android.content.Context
import base.AppContextHolder
import helper.PrivacyPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun privacyFlagAndUserValuesAreStored() {
        // Each test calls init before any prefs helper is used.
        AppContextHolder.instance.init(app)
        assertTrue(PrivacyPrefs.shouldShowPrivacyDialog())
        PrivacyPrefs.setShowPrivacyDialog(false)
        UserPrefs.saveToken("t-123")
        UserPrefs.setBalance("88")

        // the stored file, read anew, holds them
        val stored = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        assertEquals("t-123", stored.getString("token", null))
        assertFalse(PrivacyPrefs.shouldShowPrivacyDialog())
        assertEquals("t-123", UserPrefs.getToken())
        assertEquals("88", UserPrefs.getCoinBalance())
    }

    @Test
    fun loginTypeReadsBackUnderEitherName() {
        AppContextHolder.instance.init(app)
        // Expects an empty string rather than null when nothing is stored; Robolectric gives each
        // test fresh shared preferences, so earlier tests leave nothing behind.
        assertEquals("", UserPrefs.getLoginType())
        UserPrefs.updateLoginState("2")
        assertEquals("2", UserPrefs.getRole())
        UserPrefs.setLoginType("1")
        assertEquals("1", UserPrefs.getLoginType())
    }
}
