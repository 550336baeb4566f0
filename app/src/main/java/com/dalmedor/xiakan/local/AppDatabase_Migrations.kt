/*
 * Supplies the migrations and the per-version table SQL for AppDatabase. build() returns an empty
 * array, so no upgrade paths are registered. buildScheme() maps version 5 to an a_2 made from the
 * version number and a table map. Each map entry is keyed by table name and holds the CREATE TABLE
 * statement for that table.
 */
package com.dalmedor.xiakan.local

import androidx.room.migration.Migration

import u4.a_2
import u4.b

internal object AppDatabase_Migrations {
    private fun buildSchemeInfo_5(): a_2 {
        val tables = HashMap<String, b>()
        // The table map is passed in empty; the three entries are added only after this
        // constructor call.
        val schemeInfo = a_2(5, tables)
        val columns0 = HashMap<String, Any>()
        tables["sysFavorsData"] = b(schemeInfo,
                "sysFavorsData",
                "CREATE TABLE IF NOT EXISTS `sysFavorsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `max_value` INTEGER NOT NULL, `min_value` INTEGER NOT NULL, `image` TEXT, `title_image` TEXT, `back_image` TEXT, `content_image` TEXT, `content1` TEXT, `content2` TEXT, `show` INTEGER NOT NULL)",
                columns0)
        val columns1 = HashMap<String, Any>()
        // Because content is the primary key, the same search text can exist only once.
        tables["searchHistoryData"] = b(schemeInfo,
                "searchHistoryData",
                "CREATE TABLE IF NOT EXISTS `searchHistoryData` (`content` TEXT NOT NULL, PRIMARY KEY(`content`))",
                columns1)
        val columns2 = HashMap<String, Any>()
        // The composite key playId plus episode allows one progress row per episode of each
        // playId.
        tables["videoProgressData"] = b(schemeInfo,
                "videoProgressData",
                "CREATE TABLE IF NOT EXISTS `videoProgressData` (`playId` TEXT NOT NULL, `episode` TEXT NOT NULL, `schedule` TEXT NOT NULL, PRIMARY KEY(`playId`, `episode`))",
                columns2)
        return schemeInfo
    }

    fun build(): Array<Migration> = ArrayList<Migration>().toTypedArray()

    fun buildScheme(): Map<Int, a_2> {
        val initScheme = HashMap<Int, a_2>()
        initScheme[5] = buildSchemeInfo_5()
        return initScheme
    }
}
