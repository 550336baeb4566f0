/*
 * Robolectric tests of the app's router. A web-page route must start the H5 activity with the URL,
 * title flag and title as extras, and a path with no matching activity must start nothing; each
 * test starts from an empty activity stack.
 */
package router

import android.content.Intent
import app.core.AppRouter
import app.ui2.ActivityStack
import base.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteNavigatorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.instance.init(app)
        // Activities that earlier tests left open would be the router's starting point.
        ActivityStack.getInstance()
        ActivityStack.activities.clear()
    }

    @Test
    fun webPageRouteStartsH5ActivityWithItsExtras() {
        AppRouter.navigateToWebPage("http://localhost/h5/help", 1, "反馈帮助")
        // Takes the next intent that the shadow application recorded as started; this gives null
        // when none was started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.dalmedor.xiakan.mvvm.view.h5.H5Activity", intent.component!!.className)
        assertEquals("http://localhost/h5/help", intent.getStringExtra("load_web_url"))
        assertEquals(1, intent.getIntExtra("has_title", 0))
        assertEquals("反馈帮助", intent.getStringExtra("title"))
        // Masking the flags lets other flags be set too; only NEW_TASK has to be present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun unknownPathStartsNothing() {
        RouteNavigator.getInstance().build("/home/NoSuchActivity").withInt("type", 1).navigation()
        // The assertion also needs navigation() to return without throwing for the unknown path.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
