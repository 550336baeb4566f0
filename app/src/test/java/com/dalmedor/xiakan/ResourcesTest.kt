/*
 * Checks that R.layout.activity_main still has its fixed numeric id, and that inflating that raw
 * id yields the root whose tag names the main layout.
 */
package com.dalmedor.xiakan

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun layoutInflatesAtItsPinnedId() {
        assertEquals(2131427362, R.layout.activity_main)
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131427362, null)
        assertEquals("layout/activity_main_0", root.tag)
    }
}
