/*
 * Declares the Room database holding three entity tables at schema version 5, and hands out one
 * shared instance that is built on first request.
 */
package com.dalmedor.xiakan.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dalmedor.xiakan.local.dao.SearchHistoryDao
import com.dalmedor.xiakan.local.dao.VideoProgressDao
import com.dalmedor.xiakan.local.table.SearchHistoryData
import com.dalmedor.xiakan.local.table.SysFavorsData
import com.dalmedor.xiakan.local.table.VideoProgressData

@Database(entities = [SysFavorsData::class,SearchHistoryData::class,
    VideoProgressData::class], version = 5)
abstract class AppDatabase : RoomDatabase(){
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun videoProgressDao(): VideoProgressDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: a volatile read skips the lock once the instance exists, and the
         * second check inside the lock stops two first callers from each building a database.
         */
        fun getInstance(context: Context): AppDatabase =
                INSTANCE ?: synchronized(this) {
                    INSTANCE
                            ?: buildDatabase(context).also { INSTANCE = it }
                }

        private fun buildDatabase(context: Context): AppDatabase {

            // The application context keeps the singleton from holding an activity. Queries are
            // allowed on the main thread. The migrations come from AppDatabase_Migrations.build(),
            // which currently returns none.
            return Room.databaseBuilder(context.applicationContext,
                            AppDatabase::class.java, "tanglian.db")
                            .allowMainThreadQueries()
                    .addMigrations(*AppDatabase_Migrations.build())
                            .allowMainThreadQueries().build()
        }
    }
}
