/*
 * Stores the FileProvider authority as a process-wide value, empty until setAuthority is called,
 * and gives a fixed fallback download path format.
 */
package config

/**
 * 更新模块的常量
 */
object AppInfo {

    //FileProvider的authority
    private var authority = ""

    fun setAuthority(authority: String) {
        this.authority = authority
    }

    fun getAuthority(): String {
        return authority
    }

    //外部缓存目录不可用时的APK下载路径，%s为包名
    fun getDefaultPathFormat(): String {
        return "/storage/emulated/0/Android/data/%s/cache"
    }
}
