package core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.ImageView

/**
 * The three arrows beside "2倍速" while a long press speeds playback up: they blink one after the
 * other until stopped.
 */
object SpeedArrowHelper {

    /**
     * Shared by every screen; stopArrowAnimation removes only the animators for one context.
     */
    private val running = ArrayList<ObjectAnimator>()

    fun animateArrows(first: ImageView, second: ImageView, third: ImageView) {
        listOf(first, second, third).forEachIndexed { index, arrow ->
            val animator = ObjectAnimator.ofFloat(arrow, "alpha", 0.2f, 1f).apply {
                // Each arrow fades from 0.2 to full alpha in 400 ms, then back, without end.
                duration = 400
                // Delays of 0, 150 and 300 ms make the three arrows blink one after another.
                startDelay = index * 150L
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
            running.add(animator)
            animator.start()
        }
    }

    /** Stops the arrows shown in this context and makes them plain again. */
    fun stopArrowAnimation(context: Context) {
        val iterator = running.iterator()
        while (iterator.hasNext()) {
            val animator = iterator.next()
            val arrow = animator.target as? ImageView
            // Animators without an ImageView target are removed as well, since no context can be
            // matched.
            if (arrow == null || arrow.context == context) {
                animator.cancel()
                // Leaves the arrow fully visible rather than at whatever alpha it had when
                // cancelled.
                arrow?.alpha = 1f
                iterator.remove()
            }
        }
    }
}
