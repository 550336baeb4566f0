/*
 * Turns a payment result map into three string fields, keeping only the keys resultStatus, result
 * and memo.
 */
package com.dalmedor.xiakan.mvvm.model

import android.text.TextUtils

data class PayResult(
    var resultStatus: String,
    var result: String,
    var memo: String
) {
    /**
     * A null map or null values give empty strings, and any other key is ignored.
     */
    constructor(map: Map<String, String>?) : this("", "", "") {
        if (map == null) {
            return
        }
        for (key in map.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = map[key] ?: ""
            } else if (TextUtils.equals(key, "result")) {
                result = map[key] ?: ""
            } else if (TextUtils.equals(key, "memo")) {
                memo = map[key] ?: ""
            }
        }
    }
}
