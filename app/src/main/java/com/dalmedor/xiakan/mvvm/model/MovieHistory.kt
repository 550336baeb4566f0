/*
 * Pairs movie and episode ids with an unparsed updated_at string.
 */
package com.dalmedor.xiakan.mvvm.model

data class MovieHistory(
    val movie_episode_id: Int,
    val movie_id: Int,
    val updated_at: String
)
