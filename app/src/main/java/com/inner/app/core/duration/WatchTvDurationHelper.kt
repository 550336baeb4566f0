package com.inner.app.core.duration

import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment

/**
 * Watch-time reward bar of the feed: while counting, every second adds to
 * RecommendFragment.currentPage (the seconds watched towards the treasure box) and fills the bar
 * towards adTotal minutes; a full bar shows "待领取" and stops until restarted.
 */
class WatchTvDurationHelper(private val fragment: Fragment) {

    private val handler = Handler(Looper.getMainLooper())
    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    private var counting = false

    /**
     * Each run adds one second and reschedules itself only while counting. show() stops the
     * counting once the bar is full.
     */
    private val tick = object : Runnable {
        override fun run() {
            RecommendFragment.currentPage++
            show()
            if (counting) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancelCountdown()
            }
        })
    }

    fun bindView(layout: ConstraintLayout) {
        progressBar = layout.findViewById(R.id.watchAdProgressBar)
        statusText = layout.findViewById(R.id.awaitReceive)
        show()
    }

    /** Counts on from the seconds already watched. */
    fun restartCountdown() {
        // Removing first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick)
        counting = true
        handler.postDelayed(tick, 1000)
    }

    fun cancelCountdown() {
        counting = false
        handler.removeCallbacks(tick)
    }

    private fun show() {
        val total = RecommendFragment.adTotal * 60
        // An adTotal of zero or less would divide by zero below, so nothing is shown.
        if (total <= 0) {
            return
        }
        val watched = RecommendFragment.currentPage.coerceAtMost(total)
        // Percent of the total. For example, adTotal 5 gives 300 s, so 90 s watched fills 30 and
        // shows 03:30.
        progressBar?.progress = watched * 100 / total
        if (watched >= total) {
            counting = false
            statusText?.text = "待领取"
        } else {
            val left = total - watched
            statusText?.text = String.format("%02d:%02d", left / 60, left % 60)
        }
    }
}
