package com.dalmedor.xiakan.utils

import com.blankj.utilcode.util.EncryptUtils

/**
 * Signs a request to Pangolin's life-service API: the MD5 of its fields in key order.
 */
object SignUtils {

    class Req(
        val app_id: String,
        val sign_type: String,
        val timestamp: Long,
        val nonce: String,
        val params_json: String
    ) {
        var sign: String = ""
    }

    /**
     * Example: app_id "1", nonce "x", params_json "{}", sign_type "MD5", timestamp 10 hash
     * "app_id=1&nonce=x&params_json={}&sign_type=MD5&timestamp=10". params_json goes in unencoded,
     * and sign is not part of it.
     */
    fun getSign(req: Req): String = EncryptUtils.encryptMD5ToString(
        "app_id=${req.app_id}&nonce=${req.nonce}&params_json=${req.params_json}" +
            "&sign_type=${req.sign_type}&timestamp=${req.timestamp}"
    ).lowercase()
}
