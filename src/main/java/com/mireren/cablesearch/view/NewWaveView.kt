/*
 * Draws a scrolling green waveform over a dark gray grid. On the first draw it works out how many
 * 8dp samples fit between two flat margins, and it refills a deque with a symmetric offset pattern
 * whenever the deque holds fewer than 10 values. Each onDraw strokes a path that runs flat at mid
 * height, passes through the samples, and runs flat again to the right edge. It then moves the
 * first sample to the back, so each redraw shifts the wave left by one sample.
 */
package com.mireren.cablesearch.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class NewWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs,0) {
    val TAG=javaClass.simpleName

    constructor(context: Context):this(context,null)

    private val mBackPaint by lazy { Paint().apply { color = Color.DKGRAY } }
    private val mPaint by lazy {
        Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val scale by lazy { resources.displayMetrics.density }
    private var pointCount = 0
    private var sampleMargin = 7

    private var history = ArrayDeque<Int>()


    /**
     * Returns a y value in dp around mid height: even offsets land below the centre and odd ones
     * above it. With height 600 and scale 3 the centre is 100, so offset 10 gives 110 and offset
     * 15 gives 85.
     */
    fun waveOffset(offset: Int) = (height / scale / 2).toInt() + (if (offset % 2 == 0) offset else -offset)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.also {

            // 绘制背景网格
            val rows = height / 50
            val columns = width / 50

            for (h in 0..rows) {
                var y = height.toFloat() / rows * h
                // The edge lines are pulled in by half the stroke width so they stay fully on the
                // canvas.
                if (h == 0) y += mBackPaint.strokeWidth / 2
                else if (h == rows) y -= mBackPaint.strokeWidth / 2
                it.drawLine(0f, y, width.toFloat(), y, mBackPaint)
            }
            for (w in 0..columns) {
                var x = width.toFloat() / columns * w
                if (w == 0) x += mBackPaint.strokeWidth / 2
                else if (w == columns) x -= mBackPaint.strokeWidth / 2
                it.drawLine(x, 0f, x, height.toFloat(), mBackPaint)
            }

            // 根据宽度计算采样点数量
            if (pointCount == 0) {
                // One sample per 8dp, rounded up, computed only once. Width 1080 at scale 3 gives
                // 45. Under 50 the margin shrinks to 5, which leaves 35 samples between two flat
                // ends of sampleMargin * 8dp.
                while (pointCount * 8 * scale < width) {
                    pointCount++
                }
                if (pointCount < 50) sampleMargin = 5
                pointCount -= 2 * sampleMargin
            }

            if (history.size < 10) {
                history.clear()
                // The pattern rises with i over the first half and mirrors with pointCount - i
                // over the second, so both ends meet the flat margins close to the centre line.
                for (i in 0 until pointCount) {
                    if (i < pointCount / 2) history.addLast(
                        waveOffset(
                            if (i % 3 == 0) i * 5 else i * 3
                        )
                    )
                    else history.addLast(
                        waveOffset(
                            if (i % 3 == 0) (pointCount - i) * 5 else (pointCount - i) * 3
                        )
                    )
                }
            }

            val start = sampleMargin * 8 * scale

            val path = Path().apply {
                moveTo(0f, height / 2f)
                lineTo(start, height / 2f)
            }

            // 依次连接采样点，点间距为 8 * scale
            history.reduceIndexedOrNull { index, last, current ->
                path.lineTo((index - 1) * 8 * scale + start, last * scale)
                current
            }
            path.lineTo(width - start, height / 2f)
            path.lineTo(width.toFloat(), height / 2f)

            it.drawPath(path, mPaint)

            history.removeFirstOrNull()?.let { first -> history.addLast(first) } // 首个采样点移到末尾，使波形滚动

        }
    }

}
