/*
 * Room access to the search-history table: add an entry, read every entry, or clear them all.
 */
package com.dalmedor.xiakan.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmedor.xiakan.local.table.SearchHistoryData

@Dao
interface SearchHistoryDao {

    /**
     * Content is the primary key, so saving the same text again replaces that row instead of
     * adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SearchHistoryData)

    @Query("SELECT * FROM searchHistoryData")
    fun getAll(): List<SearchHistoryData>

    @Query("DELETE FROM searchHistoryData")
    fun deleteAll(): Int
}
