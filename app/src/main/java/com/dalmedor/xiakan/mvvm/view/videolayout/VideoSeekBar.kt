/*
 * Draws a thin progress bar and turns touches into a 0..1 drag position. Playback code feeds
 * progress through setAllProgress, which moves the drawn bar only when no drag is active. Touches
 * set dragging, move barProgress and notify the listener with start, each change and stop. onDraw
 * reads dragging to pick the taller height and the reached color.
 */
package com.dalmedor.xiakan.mvvm.view.videolayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalmedor.xiakan.R

/**
 * Progress bar of the episode player: draws the played part over the background and, while the
 * finger drags, a taller bar up to the drag point. Progress values are fractions 0..1.
 */
class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Each gesture gives start, one or more changes, then stop, all from onTouchEvent on the UI
     * thread.
     */
    interface SeekListener {
        fun onProgressChanged(seekBar: VideoSeekBar, value: Float, progress: Float)

        fun onStartTrackingTouch(seekBar: VideoSeekBar)

        fun onStopTrackingTouch(seekBar: VideoSeekBar)
    }

    /** Played part, 0..1. */
    var progress = 0f
        private set

    /** Where the bar stands (the drag point while dragging), 0..1. */
    var barProgress = 0f
        private set

    private var listener: SeekListener? = null
    private var dragging = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundColor: Int
    private val progressColor: Int
    private val reachedColor: Int
    private val progressHeight: Float
    private val dragHeight: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VideoSeekBar)
        progress = a.getFloat(R.styleable.VideoSeekBar_vsb_progress, 0f)
        // Without its own attribute the bar starts where progress does.
        barProgress = a.getFloat(R.styleable.VideoSeekBar_vsb_bar_progress, progress)
        backgroundColor = a.getColor(R.styleable.VideoSeekBar_vsb_progress_background_color, 0x33FFFFFF)
        progressColor = a.getColor(R.styleable.VideoSeekBar_vsb_progress_color, Color.WHITE)
        reachedColor = a.getColor(R.styleable.VideoSeekBar_vsb_drag_bar_reached_color, progressColor)
        val density = resources.displayMetrics.density
        // Defaults are 2dp normally and 6dp while dragging, scaled by density, e.g. 4px and 12px
        // at density 2.
        progressHeight = a.getDimension(R.styleable.VideoSeekBar_vsb_progress_height, 2 * density)
        dragHeight = a.getDimension(R.styleable.VideoSeekBar_vsb_progress_drag_height, 6 * density)
        a.recycle()
    }

    fun setListener(listener: SeekListener?) {
        this.listener = listener
    }

    /** Sets the played part and, unless the user is dragging, the bar with it. */
    fun setAllProgress(progress: Float) {
        // Values outside 0..1 are clamped, so 1.3 is stored as 1.
        this.progress = progress.coerceIn(0f, 1f)
        // While dragging the bar stays at the finger, so playback updates do not pull it back.
        if (!dragging) {
            barProgress = this.progress
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = if (dragging) dragHeight else progressHeight
        // Centers the bar vertically; in a 20px view a 12px drag bar spans 4 to 16.
        val top = (getHeight() - height) / 2
        paint.color = backgroundColor
        canvas.drawRect(0f, top, width.toFloat(), top + height, paint)
        paint.color = if (dragging) reachedColor else progressColor
        // Only barProgress is drawn, not progress; outside a drag the two are equal.
        canvas.drawRect(0f, top, width * barProgress, top + height, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A zero width, as before layout, would divide by zero in moveTo, so the touch is not
        // consumed.
        if (width == 0) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                // Keeps the parent from taking the gesture over mid-drag; it is released on up or
                // cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The release point is applied before the stop callback, so the listener sees the
                // final position.
                moveTo(event.x)
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
                invalidate()
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        barProgress = (x / width).coerceIn(0f, 1f)
        // The first value is raw x in pixels: x 150 on a 300px bar reports 150 and 0.5, and x past
        // either end still reports raw x while the fraction clamps.
        listener?.onProgressChanged(this, x, barProgress)
        invalidate()
    }
}
