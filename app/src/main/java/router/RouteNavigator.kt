package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.ui2.ActivityStack
import base.AppContextHolder

/**
 * The app's router from an activity's @Route path to its class (ARouter's runtime cannot find the
 * routes here). A postcard carries its extras into the Intent; the target's base activity calls
 * inject, which copies them into the fields its @Autowired names map to.
 */
class RouteNavigator private constructor() {

    /** A route: the activity class and, for each @Autowired extra key, the field it fills. */
    private class Route(val className: String, val fields: Map<String, String> = emptyMap())

    /**
     * Paths must match the strings callers pass to build, and field names must match fields
     * declared on the target activity. An unknown path only logs.
     */
    private val routes = mapOf(
        "/splash/SplashActivity" to Route("$VIEW.SplashActivity"),
        "/home/MainActivity" to Route("$VIEW.MainActivity"),
        "/home/SearchActivity" to Route("$VIEW.playhouse.SearchActivity"),
        "/home/LikeDetailActivity" to Route("$VIEW.home.LikeDetailActivity"),
        "/home/WalletActivity" to Route("$VIEW.benefit.WalletActivity"),
        "/home/WithdrawalResultsActivity" to Route("$VIEW.benefit.WithdrawalResultsActivity"),
        "/home/IncomeRecordActivity" to Route("$VIEW.benefit.IncomeRecordActivity"),
        "/member_center/MemberCenterActivity" to Route("$VIEW.member_center.MemberCenterActivity"),
        "/member_center/ActivationRecordActivity" to Route("$VIEW.member_center.ActivationRecordActivity"),
        "/home/ChargeRecordActivity" to Route("$VIEW.mine.ChargeRecordActivity"),
        "/home/AboutUsActivity" to Route("$VIEW.mine.AboutUsActivity"),
        "/home/SettingActivity" to Route("$VIEW.mine.SettingActivity"),
        "/home/SystemSettingActivity" to Route("$VIEW.mine.SystemSettingActivity"),
        "/home/LoginOffActivity" to Route("$VIEW.mine.LoginOffActivity"),
        "/home/MoneyRemainActivity" to Route("$VIEW.mine.MoneyRemainActivity"),
        "/home/WatchRecordActivity" to Route("$VIEW.mine.WatchRecordActivity"),
        "/login/LoginActivity" to Route("$VIEW.login.LoginActivity"),
        "/mine/EditActivity" to Route("$VIEW.mine.EditActivity", mapOf("type" to "listType")),
        "/mine/RechargeActivity" to Route(
            "$VIEW.mine.RechargeActivity",
            mapOf("play_id" to "playId", "episoed" to "episodeId", "type" to "chargeType")
        ),
        "/web/H5Activity" to Route(
            "$VIEW.h5.H5Activity",
            mapOf("title" to "pageTitle", "load_web_url" to "loadWebUrl", "has_title" to "hasTitle")
        ),
    )

    fun build(path: String): Postcard = Postcard(path)

    inner class Postcard(val path: String) {
        // Values go into the Intent as they are; inject later copies them by key.
        val extras = Bundle()

        fun withString(key: String, value: String?): Postcard = apply { extras.putString(key, value) }
        fun withBoolean(key: String, value: Boolean): Postcard = apply { extras.putBoolean(key, value) }
        fun withInt(key: String, value: Int): Postcard = apply { extras.putInt(key, value) }

        /** Starts the route's activity from the top activity, or from the application as a new task. */
        fun navigation(context: Context? = null) {
            val route = routes[path]
            if (route == null) {
                Log.w(TAG, "There is no route matched the path [$path]")
                return
            }
            // With no context given, starts from the newest activity that is not finishing, then
            // from the application context. If that is null too, nothing starts.
            val from = context ?: ActivityStack.getInstance().let { ActivityStack.activities.lastOrNull { !it.isFinishing } }
                ?: AppContextHolder.instance.getContext() ?: return
            val intent = Intent().setClassName(from, route.className).putExtras(extras)
            // A non-activity context can start an activity only as a new task; without this flag
            // startActivity throws.
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }

    /** Copies the extras the activity was started with into the fields its route names. */
    fun inject(activity: Activity) {
        val extras = activity.intent?.extras ?: return
        // Matches the exact class name, so a subclass of a routed activity gets no fields filled.
        val route = routes.values.firstOrNull { it.className == activity.javaClass.name } ?: return
        for ((key, fieldName) in route.fields) {
            // An absent key leaves the field at its own initial value.
            if (!extras.containsKey(key)) continue
            // getDeclaredField sees only fields declared on the activity's own class, not
            // inherited ones. A missing name throws NoSuchFieldException.
            val field = activity.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            // The extra's runtime type must fit the field's type, or set throws
            // IllegalArgumentException.
            field.set(activity, extras.get(key))
        }
    }

    companion object {
        private const val TAG = "RouteNavigator"
        /**
         * Package prefix of every routed class; each route's class name is built from it.
         */
        private const val VIEW = "com.dalmedor.xiakan.mvvm.view"
        private val instance = RouteNavigator()

        @JvmStatic
        fun getInstance(): RouteNavigator = instance
    }
}
