/*
 * Checks the search-history DAO of the app database: the same content inserted twice leaves one
 * row, and deleteAll reports and removes every row.
 */
package com.dalmedor.xiakan.local

import org.robolectric.RuntimeEnvironment
import com.dalmedor.xiakan.local.table.SearchHistoryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {
    @Test
    fun reinsertReplacesAndDeleteAllEmpties() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).searchHistoryDao()
        dao.insert(SearchHistoryData("总裁"))
        dao.insert(SearchHistoryData("重生"))
        // This duplicate replaces the first row instead of adding a third, which is why two
        // contents remain; sorting makes the check independent of query order.
        dao.insert(SearchHistoryData("总裁"))
        assertEquals(listOf("总裁", "重生"), dao.getAll().map { it.content }.sorted())
        // deleteAll returns the count of removed rows, here 2.
        assertEquals(2, dao.deleteAll())
        assertEquals(0, dao.getAll().size)
    }
}
