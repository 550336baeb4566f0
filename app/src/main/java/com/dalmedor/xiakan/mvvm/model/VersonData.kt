/*
 * Carries one version-check result: current and minimum versions, download link, integer force and
 * update flags, and a log.
 */
package com.dalmedor.xiakan.mvvm.model

data class VersonData(
    val curr_version: String,
    val download_url: String,
    val is_force: Int,
    val is_update: Int,
    val min_version: String,
    val pack: String,
    val server_time: Int,
    val update_log: String
)
