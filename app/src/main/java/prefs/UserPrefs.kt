/*
 * Reads and writes the user's session values and settings in one private SharedPreferences file
 * through the get and put helpers. Several public names are aliases of one key, so a write through
 * one is seen by the others: saveToken and setToken, setLoginType and updateLoginState,
 * getLoginType and getRole, and setShareCode and videoShareCode. Writes use apply, so a read right
 * after a write already sees the new value.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.Constants
import base.AppContextHolder

/**
 * The signed-in user's values and the user's switches, kept in the app's SharedPreferences. Each
 * value is written and read under one key, whichever name the caller uses.
 */
object UserPrefs {

    private const val FILE = "user_prefs"
    private const val KEY_TOKEN = "token"
    private const val KEY_TOKEN_EXPIRED_AT = "token_expired_at"
    private const val KEY_LOGIN_TYPE = "login_type"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_VIP_EXPIRED_AT = "vip_expired_at"
    private const val KEY_BALANCE = "balance"
    private const val KEY_AD_PLACEMENT_ID = "ad_placement_id"
    private const val KEY_SHARE_CODE = "share_code"
    private const val KEY_FAVORITE_STATUS = "favorite_status"
    private const val KEY_OAID = "oaid"
    private const val KEY_MODE = "mode"
    private const val KEY_MOVIE_ID = "movie_id"
    private const val KEY_EPISODE_ID = "episode_id"

    /**
     * The preferences are looked up on every call, and the !! throws a NullPointerException if
     * AppContextHolder has no context yet.
     */
    private fun sp(): SharedPreferences =
        AppContextHolder.instance.getContext()!!.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private fun put(key: String, value: String) = sp().edit().putString(key, value).apply()
    /**
     * A key that was never written reads as an empty string, not null.
     */
    private fun get(key: String): String = sp().getString(key, "") ?: ""

    fun saveToken(token: String) = put(KEY_TOKEN, token)
    fun setToken(token: String) = put(KEY_TOKEN, token)
    fun getToken(): String = get(KEY_TOKEN)
    fun setTokenExpiredAt(value: String) = put(KEY_TOKEN_EXPIRED_AT, value)

    // "1" guest (device login), "2" WeChat
    fun setLoginType(type: String) = put(KEY_LOGIN_TYPE, type)
    fun updateLoginState(type: String) = put(KEY_LOGIN_TYPE, type)
    fun getLoginType(): String = get(KEY_LOGIN_TYPE)
    fun getRole(): String = get(KEY_LOGIN_TYPE)

    fun setUserId(id: String) = put(KEY_USER_ID, id)
    fun getUserId(): String = get(KEY_USER_ID)
    fun setUserName(name: String) = put(KEY_USER_NAME, name)
    fun getUserName(): String = get(KEY_USER_NAME)

    // the invitation in a share link is the sharing user's id
    fun getShareInviteCode(): String = get(KEY_USER_ID)

    fun setVipExpiredAt(value: String) = put(KEY_VIP_EXPIRED_AT, value)
    /**
     * Unlike the other string getters, this one returns null, not an empty string, when no expiry
     * was saved.
     */
    fun getVipExpireTime(): String? = sp().getString(KEY_VIP_EXPIRED_AT, null)
    fun setBalance(value: String) = put(KEY_BALANCE, value)
    fun getCoinBalance(): String = get(KEY_BALANCE)

    fun setAdPlacementId(id: String) = put(KEY_AD_PLACEMENT_ID, id)
    fun getRewardAdCode(): String = get(KEY_AD_PLACEMENT_ID)

    fun setShareCode(code: String) = put(KEY_SHARE_CODE, code)
    fun getShareValue(): String = get(KEY_SHARE_CODE)

    /**
     * Favorite status and mode are stored as ints and read as 0 until first set.
     */
    fun updateFavoriteState(status: Int) = sp().edit().putInt(KEY_FAVORITE_STATUS, status).apply()
    fun getFavoriteStatus(): Int = sp().getInt(KEY_FAVORITE_STATUS, 0)

    fun setOaid(oaid: String) = put(KEY_OAID, oaid)
    fun getOaid(): String = get(KEY_OAID)

    fun setMode(mode: Int) = sp().edit().putInt(KEY_MODE, mode).apply()
    fun getMode(): Int = sp().getInt(KEY_MODE, 0)

    /**
     * These three switches are stored under keys from Constants and read as true until first set,
     * so a fresh install has personalization, ads and auto play on.
     */
    fun setPersonalized(on: Boolean) = sp().edit().putBoolean(Constants.personalOpenKey, on).apply()
    fun isPersonalized(): Boolean = sp().getBoolean(Constants.personalOpenKey, true)
    fun setAdEnabled(on: Boolean) = sp().edit().putBoolean(Constants.adOpenKey, on).apply()
    fun isAdEnabled(): Boolean = sp().getBoolean(Constants.adOpenKey, true)
    fun setAutoPlay(on: Boolean) = sp().edit().putBoolean(Constants.chainOpenKey, on).apply()
    fun isAutoPlay(): Boolean = sp().getBoolean(Constants.chainOpenKey, true)

    /**
     * The current movie and episode ids are kept as strings and read as empty strings until set.
     */
    var movieId: String
        get() = get(KEY_MOVIE_ID)
        set(value) = put(KEY_MOVIE_ID, value)
    var episodeId: String
        get() = get(KEY_EPISODE_ID)
        set(value) = put(KEY_EPISODE_ID, value)
    // the share code of a share from a video page ("0"), read back as getShareValue()
    var videoShareCode: String
        get() = get(KEY_SHARE_CODE)
        set(value) = put(KEY_SHARE_CODE, value)
}
