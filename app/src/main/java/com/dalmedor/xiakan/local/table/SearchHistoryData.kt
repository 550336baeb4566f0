/*
 * Room table that holds each search text once, using the text itself as the primary key.
 */
package com.dalmedor.xiakan.local.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchHistoryData")
data class SearchHistoryData(
        @PrimaryKey
        val content: String
)
