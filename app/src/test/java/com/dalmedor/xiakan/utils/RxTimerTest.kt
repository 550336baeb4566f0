/*
 * Checks that RxTimer keeps only the most recent start: three starts follow each other at once,
 * the test waits until the third listener has ticked six times, and the first two counters must
 * still be zero.
 */
package com.dalmedor.xiakan.utils

import com.dalmedor.xiakan.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RxTimerTest {
    private fun counting(counts: IntArray, index: Int) = object : RxTimer.OnTickListener {
        override fun onTick(time: Long) {
            counts[index]++
        }
    }

    @Test
    fun eachStartReplacesTheRunningOneAndTheLastKeepsRunning() {
        val timer = RxTimer()
        val counts = IntArray(3)
        timer.startInterval(30, counting(counts, 0))
        timer.startDelay(60, counting(counts, 1))
        timer.startInterval(30, counting(counts, 2))
        idleUntil { counts[2] >= 6 }
        timer.disposeTimer()
        assertEquals(listOf(0, 0), counts.take(2))
    }
}
