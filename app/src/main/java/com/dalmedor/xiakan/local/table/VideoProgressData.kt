/*
 * Room table of playback progress with one row per playId and episode pair; schedule is stored as
 * text.
 */
package com.dalmedor.xiakan.local.table

import androidx.room.Entity

@Entity(tableName = "videoProgressData", primaryKeys = ["playId", "episode"])
data class VideoProgressData(
        val playId: String,
        val episode: String,
        val schedule: String
)
