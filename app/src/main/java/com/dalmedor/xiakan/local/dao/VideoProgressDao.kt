/*
 * Room access to saved playback progress: write one record, read every record, or wipe the table.
 */
package com.dalmedor.xiakan.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmedor.xiakan.local.table.VideoProgressData

@Dao
interface VideoProgressDao {

    /**
     * The key is playId plus episode, so a second save for the same episode overwrites its
     * schedule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: VideoProgressData)

    @Query("SELECT * FROM videoProgressData")
    fun getAll(): List<VideoProgressData>

    @Query("DELETE FROM videoProgressData")
    fun deleteAll(): Int
}
