/*
 * Draws nine horizontal rows, each a line between a left label and a right result text, all taken
 * from the shared AppSettings state. The row geometry is computed on the first draw and cached in
 * points. Every draw then reads detectedSlots, pendingSlots, the protocol and the connection
 * settings to choose each row's colour, hatching and text. drawLineHatched paints a line and, for
 * hatched rows, white slanted blocks along it, while drawText centres strings vertically on a row.
 */
package com.mireren.cablesearch.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.jaldaria.ui.CableType
import app.jaldaria.ui.AppSettings
import app.jaldaria.ui.ProtocolType
import com.mireren.cablesearch.R
import com.blankj.utilcode.util.SizeUtils

class SortView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    constructor(context: Context) : this(context, null)

    private val tag = this.javaClass.simpleName

    private var placeholder = 1
    private var lineWidth = 14
    private var textSize = 18

    private val linePaint = Paint()
    private val textPaint = Paint()

    /**
     * Holds the left and right line endpoints for nine rows. Each x stays -1 until the first draw
     * fills it, and that value is the test for computing the layout.
     */
    private val points = Array(9) { Array(2) { Point(-1, -1) } }

    init {

        // Attributes are read by index 0, 1 and 2 within the SortView styleable. The two
        // dimensions default to 15dp and 10dp, while the line width is a plain integer that
        // defaults to 12.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SortView,
                0, 0).apply {
            placeholder = getDimensionPixelSize(1, SizeUtils.dp2px(15f))
            textSize = getDimensionPixelSize(2, SizeUtils.dp2px(10f))
            lineWidth = getInt(0, 12)
            Log.e(tag, "   mPlacholder=$placeholder")
        }.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.also {

            if (points[0][0].x <= 0) {
                linePaint.apply {
                    isAntiAlias = true
                    strokeWidth = lineWidth.toFloat()
                }
                textPaint.apply {
                    this.textSize = this@SortView.textSize.toFloat()
                    textAlign = Paint.Align.CENTER
                    color = Color.WHITE
                    isAntiAlias = true
                }
                // 设置左右两列的x坐标
                val xArr = intArrayOf(
                        placeholder + lineWidth / 2,
                        width - placeholder - lineWidth / 2
                )
                // Each row sits in the middle of one ninth of the height: with height 900 the step
                // is 100, so row 0 is at y 50 and row 8 at y 850.
                val heightStep = height / 9
                points.forEachIndexed { i, it ->
                    val y = ((heightStep * (i + 0.5)).toInt())
                    it.forEachIndexed { index, point ->
                        point.x = xArr[index]
                        point.y = y
                    }
                }
            }
            // The shield counts as absent only when slot 8 is -1 and both its old and new readings
            // are 0. Otherwise row 8 is drawn for every protocol.
            val shieldPresent = !(AppSettings.detectedSlots[8] == -1 && AppSettings.oldValues[8] == 0 && AppSettings.newValues[8] == 0)
            AppSettings.detectedSlots.forEachIndexed { id, slot ->
                if (!((AppSettings.protocol == ProtocolType.UTP || AppSettings.protocol == ProtocolType.SUTP) && id == 8 && !shieldPresent)) {
                    val rowPoints = points[id]
                    val detected = slot > 0
                    val hatched = id % 2 == 0 && detected && id != 8
                    var color = Color.GRAY
                    if (detected) color = if (id < 8) AppSettings.pendingSlots[id] else Color.WHITE
                    drawLineHatched(rowPoints[0], rowPoints[1], color, hatched, lineWidth, linePaint, it)
                    // The left label is the row number 1 to 8, or groupTag on row 8, centred in
                    // the left margin at placeholder / 2.
                    drawText((if (id == 8) AppSettings.groupTag else id + 1).toString(), Point(rowPoints[0]).apply { x = placeholder / 2 }, canvas = it)

                    // Branch order matters. Once connectedWires reaches 4 on a cross or through cable,
                    // undetected wires show a blank instead of X. Row 8 shows S when detected and
                    // X otherwise, except for SUTP and SFTP.
                    val value = when {
                        (id != 8 && !detected && AppSettings.connectedWires == 4 && (AppSettings.connectionType == CableType.cross || AppSettings.connectionType == CableType.through)) -> ""
                        id == 8 -> when (AppSettings.protocol) {
                            ProtocolType.SUTP -> if (detected) "S" else ""
                            ProtocolType.STP -> if (detected) "S" else ""
                            else -> if (detected) "S" else "X"
                        }
                        id == 8 && detected -> AppSettings.groupTag
                        detected -> AppSettings.detectedSlots[id].toString()
                        else -> "X"
                    }

                    val valueColor = if (value == "X" || !detected) Color.RED else Color.WHITE

                    drawText(value, Point(rowPoints[1]).apply { x = width - placeholder / 2 }, valueColor, canvas = it)
                }
            }

        }
    }

    /**
     * Sets the colour and alignment on the shared textPaint on every call, then picks a baseline
     * that centres the font box on point.y. With top -20 and bottom 5 the box is 25 high, so the
     * baseline lands at y + 7.5 and the text spans y - 12.5 to y + 12.5.
     */
    private fun drawText(
            text: String,
            point: Point,
            color: Int = Color.WHITE,
            align: Paint.Align? = Paint.Align.CENTER,
            canvas: Canvas) {
        val fontMetrics = textPaint.fontMetrics
        val fontTotalHeight = fontMetrics.bottom - fontMetrics.top
        textPaint.apply {
            this.color = color
            textAlign = align
        }
        val x = point.x.toFloat()
        val y = (point.y + fontTotalHeight / 2 - fontMetrics.bottom)
        canvas.drawText(text, x, y, textPaint)
    }
}


/*
* 绘制直线，hatched 为 true 时在线上绘制带角度的白色间隔块
* lineWidth    线宽，也决定间隔块的大小
* */
fun drawLineHatched(
        start: Point,
        end: Point,
        color: Int,
        hatched: Boolean = false,
        lineWidth: Int,
        linePaint: Paint,
        canvas: Canvas
) {
    // 先绘制线段
    linePaint.color = color
    canvas.drawLine(start.x.toFloat(), start.y.toFloat(), end.x.toFloat(), end.y.toFloat(), linePaint)
    // 再绘制间隔
    if (hatched) {
        // Blocks start every 2 * lineWidth from start.x and use only start.y, so the line is
        // treated as horizontal and running left to right. Each block is a parallelogram lineWidth
        // wide whose top is shifted lineWidth / 2 to the right. With lineWidth 12, block 0 spans 0
        // to 12 at the bottom and 6 to 18 at the top, and the next block begins at 24. Corners
        // past end.x are clamped to it.
        var offsetX = start.x
        val blockSpacing = lineWidth * 2
        var blockIndex = 0
        while (offsetX < end.x) {
            offsetX = blockIndex * blockSpacing + start.x
            var topLeftX = offsetX + lineWidth / 2
            var topRightX = lineWidth * 3 / 2 + offsetX
            var bottomRightX = offsetX + lineWidth
            if (offsetX > end.x) break
            if (topLeftX > end.x) topLeftX = end.x
            if (topRightX > end.x) topRightX = end.x
            if (bottomRightX > end.x) bottomRightX = end.x

            val path = Path()
            path.moveTo(offsetX.toFloat(), (start.y + lineWidth / 2).toFloat())
            path.lineTo(topLeftX.toFloat(), (start.y - lineWidth / 2).toFloat())
            path.lineTo(topRightX.toFloat(), (start.y - lineWidth / 2).toFloat())
            path.lineTo(bottomRightX.toFloat(), (start.y + lineWidth / 2).toFloat())

            // linePaint is never given a style, so its default fill paints each block solid. It
            // stays white until the next call sets the line colour.
            linePaint.color = Color.WHITE

            canvas.drawPath(path, linePaint)

            blockIndex++
        }
    }
}
