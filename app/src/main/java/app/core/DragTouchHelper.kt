/*
 * Moves a view by changing its translation, kept inside its parent, and a touch that never passes
 * the touch slop ends in performClick. Each enableDrag call keeps its own last finger position and
 * dragging flag in the listener's closure.
 */
package app.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Lets a floating view be dragged with the finger inside its parent; a touch that does not move
 * past the touch slop stays a click.
 */
object DragTouchHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun enableDrag(view: View) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var dragging = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // Raw screen coordinates are used because the view itself moves under the
                    // finger. Once either axis passes the slop, the drag lasts for the rest of the
                    // gesture.
                    if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        dragging = true
                    }
                    if (dragging) {
                        val parent = v.parent as? View
                        // Translation is clamped to -left .. parentWidth - width - left. For
                        // example, with a parent of 1080, a width of 200 and left 800, the range
                        // is -800..80, so the view's left edge stays between 0 and 880.
                        val maxX = (parent?.width ?: v.width) - v.width - v.left
                        val maxY = (parent?.height ?: v.height) - v.height - v.top
                        v.translationX = (v.translationX + dx).coerceIn(-v.left.toFloat(), maxX.toFloat())
                        v.translationY = (v.translationY + dy).coerceIn(-v.top.toFloat(), maxY.toFloat())
                        downX = event.rawX
                        downY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) v.performClick()
            }
            true
        }
    }
}
