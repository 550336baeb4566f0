/*
 * Draws a horizontal progress bar in two passes: a rounded rectangle over the whole view in the
 * track color, then a rounded rectangle from the left edge in a left-to-right gradient. The second
 * rectangle's width is the progress percentage of the view width. Colors, corner radius and
 * starting progress are read once from the LineCustomProgressBar attributes in init. The setters
 * change a field and call invalidate, so the next onDraw uses the new value.
 */
package com.dalmedor.xiakan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalmedor.xiakan.R

//自定义进度条
class CustomProgressBar@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var startColor = Color.BLUE
    private var endColor = Color.CYAN
    private var trackColor = Color.LTGRAY
    private var cornerRadius = 20f // 默认圆角半径20px
    private var progress = 0f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 从XML属性初始化
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LineCustomProgressBar, 0, 0
        )
        // The TypedArray is recycled in finally, so it goes back to the pool even if reading an
        // attribute throws.
        try {
            progress = typedArray.getFloat(R.styleable.LineCustomProgressBar_progress, 0f)
            startColor = typedArray.getColor(R.styleable.LineCustomProgressBar_start_color, Color.BLUE)
            endColor = typedArray.getColor(R.styleable.LineCustomProgressBar_end_color, Color.CYAN)
            trackColor = typedArray.getColor(R.styleable.LineCustomProgressBar_background_color, Color.LTGRAY)
            // getDimension converts the XML value (dp, sp and so on) to pixels, while the 20f
            // fallback is already in pixels.
            cornerRadius = typedArray.getDimension(R.styleable.LineCustomProgressBar_corner_radius, 20f)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Lint is silenced because a new LinearGradient has to be built on every draw: its end point
     * follows the current progress width.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景矩形（带圆角）
        trackPaint.color = trackColor
        canvas.drawRoundRect(
            0f, 0f, width, height, cornerRadius, cornerRadius, trackPaint
        )

        // 计算进度部分宽度
        val progressWidth = (progress / 100) * width

        // 创建渐变效果
        val gradient = LinearGradient(
            0f, 0f, progressWidth, 0f, startColor, endColor, Shader.TileMode.CLAMP
        )
        // The gradient runs from x=0 to progressWidth, so the whole start-to-end color range
        // always fits inside the filled part. For example, progress 40 on a 300px view gives
        // progressWidth 120 and a gradient ending at x=120.
        progressPaint.shader = gradient

        // 绘制进度部分（带圆角）
        canvas.drawRoundRect(
            0f, 0f, progressWidth, height, cornerRadius, cornerRadius, progressPaint
        )
    }

    /**
     * Overrides View.setBackgroundColor to recolor only the track, so the view's own background is
     * left unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        this.trackColor = color
        invalidate() // 强制重绘视图
    }

    /**
     * 设置圆角半径
     * @param radius 圆角半径（像素）
     */
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
        invalidate()
    }

    fun setProgress(value: Float) {
        // Values outside 0..100 are pinned, e.g. 150 becomes 100 and -5 becomes 0, which keeps the
        // filled width inside the view.
        progress = value.coerceIn(0f, 100f) // 限制范围
        invalidate() // 请求重绘
    }
}
