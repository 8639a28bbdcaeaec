/*
 * Renders a cable wire map onto a Canvas from the shared AppSettings state; the view keeps nothing
 * of its own beyond layout points, paints and bitmaps. Each onDraw first lays out a 9 by 4 grid of
 * points through layoutGrid. It then draws, in order: short bars, the left and right segment of
 * each row, row labels, status icons, and finally a link line from each row to the row named in
 * its slot. drawSegment and drawText do the line and label work. drawSegment shares linePaint with
 * the icon draws, so it resets that paint's colour on every call. The constructor reads the sizes
 * from styled attributes before any draw.
 */
package com.mireren.cablesearch.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.jaldaria.ui.CableType
import app.jaldaria.ui.AppSettings
import app.jaldaria.ui.ProtocolType
import app.device.BoardInfo
import app.device.CommonUtils
import app.device.DeviceUtils
import com.mireren.cablesearch.R
import com.blankj.utilcode.util.SizeUtils

/**
 * Draws the wire map: nine rows, each with a left segment, a right segment and a link between
 * them. The link target comes from AppSettings.detectedSlots as a 1-based row number; values
 * below 1 mean no link.
 */
internal class NewLRView: View {
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // A null canvas draws nothing. shieldPresent is false only when slot 8 is -1 and both
        // oldValues[8] and newValues[8] are 0. In that case row 8 is skipped for UTP and SUTP in
        // both row loops below.
        canvas?.let { cvs ->
            val shieldPresent =
                !( AppSettings.detectedSlots[8]==-1&&AppSettings.oldValues[8]==0&&AppSettings.newValues[8] == 0)
            Log.e(
                TAG,
                "onDraw    isGStatus=[$shieldPresent] ${AppSettings.oldValues[8]}  ${AppSettings.newValues[8]}"
            )
            // True only for an ideal user with gigabitPairsLinked false and exactly 4
            // connectedWires. When true, it hides the value-3 icons on rows 0-7.
            val micSelection =
                (BoardInfo.INSTANCE.isIdealUser()  &&!AppSettings.gigabitPairsLinked && AppSettings.connectedWires ==4)
            // Points start at (-1, -1), so bitmaps and paints are set up on a draw where column 0
            // has no positive x yet. Later draws only redo the layout, so a change of size or
            // protocol shows on the next draw.
            if (gridPoints[0][0].x <= 0) {
                // When the second value of getScreenSize is above 1000, the pxl24/pxl48 pair is
                // used and iconOffset keeps 2. Otherwise the pxl07/pxl47 pair is used and
                // iconOffset becomes 0.
                if (DeviceUtils.getScreenSize().second > 1000){
                    mainBitmap = CommonUtils.loadBitmap(context, R.drawable.pxl24)
                    secondBitmap=CommonUtils.loadBitmap(context, R.drawable.pxl48)
                }else {
                    mainBitmap = CommonUtils.loadBitmap(context, R.drawable.pxl07)
                    secondBitmap=CommonUtils.loadBitmap(context, R.drawable.pxl47)
                    iconOffset=0
                }

                // Half the main bitmap's height; a 40 px tall icon gives 20. Every icon below is
                // lifted by this plus iconOffset above its row line.
                iconHalfSize = mainBitmap!!.height / 2

                this.linePaint.apply {
                    isAntiAlias = true
                    strokeWidth = this@NewLRView.strokeWidth.toFloat()
                }
                this.textPaint.apply {
                    textSize = this@NewLRView.textSize.toFloat()
                    textAlign = Paint.Align.CENTER

                    color = Color.WHITE
                    isAntiAlias = true
                }
                // Dashes are 10 px on and 10 px off with phase 2, at half the segment stroke. They
                // overlay the link lines of even rows.
                this.dashPaint.apply {
                    strokeWidth = this@NewLRView.strokeWidth.toFloat() / 2
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = Color.WHITE
                    pathEffect = DashPathEffect(
                        floatArrayOf(10f, 10f),
                        2f
                    )
                }
                // Draws the link lines at half the segment stroke; its colour is set per link in
                // the last loop.
                this.solidPaint.apply {
                    strokeWidth = this@NewLRView.strokeWidth / 2f
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = Color.WHITE
                }
                this.layoutGrid()
            } else layoutGrid()

            if (AppSettings.versionValid) {
                // A 1 in oldValues marks a row shorted on the local side. Each such row gets a red
                // stub from its left-segment end to barX. A red vertical bar then joins the first
                // and last such rows.
                AppSettings.oldValues.count {
                        it == 1
                    }.takeIf { it > 0 }
                        ?.run {
                            // Local shorts join at 40% of the width, e.g. x = 400 on a 1000 px
                            // view; remote shorts use 60%.
                            val barX = (width / 2f * 0.8f).toInt()
                            AppSettings.oldValues.forEachIndexed { index, value ->
                                if (value == 1) {
                                    val sPoint = gridPoints[index][1]
                                    drawSegment(sPoint, Point(barX, sPoint.y), false, Color.RED, cvs)
                                }
                            }
                            // The bar runs half a stroke past both rows. With shorts on rows 1 and
                            // 4, 100 px rows and strokeWidth 12, the rows sit at y 152 and 452, so
                            // the bar spans 146 to 458.
                            val sPoint = Point(
                                barX,
                                AppSettings.oldValues.indexOfFirst { it == 1 }
                                    .let { gridPoints[it][0].y } - strokeWidth / 2
                            )
                            val ePoint = Point(
                                barX,
                                AppSettings.oldValues.indexOfLast { it == 1 }
                                    .let { gridPoints[it][0].y } + strokeWidth / 2
                            )
                            drawSegment(sPoint, ePoint, false, Color.RED, cvs)
                        }
                //remoteShortType
                AppSettings.newValues.count {
                        it == 1
                    }.takeIf { it > 0 }
                        ?.run {
                            // Remote stubs start at each row's right-segment start (column 2) and
                            // run leftwards to barX.
                            val barX = (width / 2f * 1.2f).toInt()
                            AppSettings.newValues.forEachIndexed { index, value ->
                                if (value == 1) {
                                    val sPoint = gridPoints[index][2]
                                    drawSegment(sPoint, Point(barX, sPoint.y), false, Color.RED, cvs)
                                }
                            }
                            val sPoint = Point(
                                barX,
                                AppSettings.newValues.indexOfFirst { it == 1 }
                                    .let { gridPoints[it][0].y } - strokeWidth / 2
                            )
                            val ePoint = Point(
                                barX,
                                AppSettings.newValues.indexOfLast { it == 1 }
                                    .let { gridPoints[it][0].y } + strokeWidth / 2
                            )
                            drawSegment(sPoint, ePoint, false, Color.RED, cvs)
                        }
            }
            // Nine rows in all. Row 8 is skipped only for UTP or SUTP while shieldPresent is
            // false.
            for (index in 0..8) {
                if (AppSettings.protocol == ProtocolType.UTP && index ==8&&!shieldPresent)
                    continue
                if (AppSettings.protocol == ProtocolType.SUTP && index ==8&&!shieldPresent)
                    continue

                // rowColor starts as this row's own colour. Rows 0, 2, 4 and 6 get the white dash
                // marks.
                var rowColor = AppSettings.colorMapC[index]
                val leftPoint = gridPoints[index][0]
                val leftEP = gridPoints[index][1]
                val rightSP = gridPoints[index][2]
                val rightPoint = gridPoints[index][3]
                //f8flag 最后一行不是虚线
                var dashed = index %2 == 0 && index !=8

                /**
                 * 检测已经检测到的线，但是没有确认，将其灰色化,
                 * 排除8组线和已经检测确认过的线,
                 * 去掉实际上物理连接性不通的线
                 */
                if (index != 8 && AppSettings.detectedSlots[index] <= 0
                    &&AppSettings.connectedWires ==4 && (AppSettings.connectionType==CableType.cross||AppSettings.connectionType==CableType.through)){
                    // rowColor and dashed are replaced below only when the row has a positive
                    // slot. A row greyed here therefore stays grey and solid on its right segment
                    // too.
                    rowColor= Color.GRAY
                    dashed= false
                }
                drawSegment(leftPoint, leftEP, dashed, rowColor, cvs)
                if (AppSettings.detectedSlots[index] > 0 && index != 8) {
                    // A linked row paints its right segment in the target row's style. Slot 3 on
                    // row 1 takes colorMapC[2] and is dashed, since 2 is even.
                    rowColor = AppSettings.colorMapC[AppSettings.detectedSlots[index] - 1]
                    dashed = (AppSettings.detectedSlots[index] - 1) % 2 == 0 && AppSettings.detectedSlots[index] - 1 != 8
                }
                drawSegment(rightSP, rightPoint, dashed, rowColor, cvs)

                //绘制编号1-8，最后一行gTAG号

                drawText(
                    "${if (index == 8) AppSettings.groupTag else index + 1}",
                    Point(leftPoint).apply { x = placeholderSize / 2 },
                    canvas = cvs
                )
                // Both labels are centred placeholderSize / 2 in from their own edge, on the row's
                // y.
                drawText(
                    "${if (index == 8) AppSettings.groupTag else index + 1}",
                    Point(rightPoint).apply { x = (width - placeholderSize / 2) },
                    canvas = cvs
                )
                // Left icons appear only when the slot is exactly -1. A valueBuffer of 1 puts
                // mainBitmap at the left end. If checksumBuffer is also 1, secondBitmap is added
                // at the left-segment end when oldValues is 0, and at the right-segment start when
                // newValues is 0.
                if (AppSettings.valueBuffer[index] == 1&&AppSettings.detectedSlots[index]==-1){
                    // x is leftPoint.x minus iconHalfSize / 2 in integer math. With iconHalfSize
                    // 20, the icon's left edge sits 10 px before the row start.
                    cvs.drawBitmap(
                        mainBitmap!!,
                        (leftPoint.x - (iconHalfSize * 1/2)).toFloat(),
                        (leftPoint.y - iconHalfSize - iconOffset).toFloat(),
                        linePaint
                    )
                    if (AppSettings.checksumBuffer[index]==1){
                        if (AppSettings.detectedSlots[index] ==-1&& AppSettings.oldValues[index] == 0){
                            // Placed 1.5 times iconHalfSize before the left-segment end, e.g. 30
                            // px for 20, so the icon ends just past it.
                            cvs.drawBitmap(
                                secondBitmap!!,
                                (leftEP.x - (iconHalfSize * 3/2)).toFloat(),
                                (leftEP.y - iconHalfSize - iconOffset).toFloat(),
                                linePaint
                            )
                        }
                        if (AppSettings.newValues[index] == 0) {
                            cvs.drawBitmap(
                                secondBitmap!!,
                                (rightSP.x).toFloat(),
                                (rightSP.y - iconHalfSize - iconOffset).toFloat(),
                                linePaint
                            )
                        }
                    }
                }else if (AppSettings.valueBuffer[index] == 3&&AppSettings.detectedSlots[index]==-1&&(!micSelection||index==8)){
                    // A valueBuffer of 3 with slot -1 draws secondBitmap at the left end instead.
                    // On rows 0-7 this is suppressed while micSelection is true.
                    cvs.drawBitmap(
                        secondBitmap!!,
                        (leftPoint.x-(iconHalfSize*1/2)).toFloat(),
                        (leftPoint.y - iconHalfSize - iconOffset).toFloat(),
                        linePaint
                    )
                }

                // Right-end icons show only when no wire slot names this row. A checksumBuffer of
                // 1 draws mainBitmap. A 3 draws secondBitmap unless micSelection hides it on rows
                // 0-7.
                if (AppSettings.checksumBuffer[index]==1&& !isLinked(index))
                {
                        cvs.drawBitmap(
                            mainBitmap!!,
                            (rightPoint.x - (iconHalfSize * 3/2)).toFloat(),
                            (rightPoint.y - iconHalfSize - iconOffset).toFloat(),
                            linePaint
                        )
                }else if (AppSettings.checksumBuffer[index]==3&&!( micSelection&&index!=8)&& !isLinked(index)){
                    cvs.drawBitmap(
                        secondBitmap!!,
                        (rightPoint.x - (iconHalfSize * 3/2)).toFloat(),
                        (rightPoint.y - iconHalfSize - iconOffset).toFloat(),
                        linePaint
                    )
                }




            }

            // This pass runs last, so link lines lie on top of segments and icons. Each line
            // starts at its row's left-segment end (column 1) and ends at column 2 of the row its
            // slot names. A slot of 0 or below draws nothing.
            AppSettings.detectedSlots.forEachIndexed { index, slot ->
                if(AppSettings.protocol == ProtocolType.UTP&& index ==8&&!shieldPresent)
                    return@forEachIndexed
                if(AppSettings.protocol == ProtocolType.SUTP&& index ==8&&!shieldPresent)
                return@forEachIndexed
                val rowColor = AppSettings.colorMapC[index]
                val sPoint = gridPoints[index][1]
                // The length label shows only for rows 0-7 whose wireLengths is not negative.
                // wireLengths is in tenths: 125 with factor 1.0 prints " 12.5" plus the metre
                // string, and with 39.37 prints " 492.1" plus inch. Any factor other than exactly
                // 1.0 or 39.37 is labelled feet.
                val ePoint = if (index < 8 && AppSettings.wireLengths[index] >= 0) {
                    drawText(
                        StringBuilder()
                            .append(
                                String.format(" %.1f", (AppSettings.wireLengths[index] * AppSettings.unit.factor / 10f))
                            )
                            .append(" ${
                                context.getString(
                                    when (AppSettings.unit.factor) {
                                        1.0f -> R.string.meter_m
                                        39.37f -> R.string.inch_in
                                        else -> R.string.feet_ft
                                    }
                                )
                            }")
                            .toString(), sPoint,
                        Color.GREEN,
                        Paint.Align.LEFT,
                        cvs
                    )
                    // For row 8, slot 1 ends on row 8 itself rather than row 0. Any other positive
                    // slot s ends on row s - 1, as for rows 0-7. Both branches pick the same end;
                    // the outer if only decides whether the length label is drawn.
                    if (index == 8 && slot == 1)
                        gridPoints[8][2]
                    else if (slot > 0)
                        gridPoints[slot - 1][2]
                    else
                        null
                } else {
                    if (index == 8 && slot == 1)
                        gridPoints[8][2]
                    else if (slot > 0)
                        gridPoints[slot - 1][2]
                    else
                        null
                }
                ePoint?.let {
                    // The line is drawn solid in the source row's colour, then overlaid with white
                    // dashes for even rows 0-6. The dash choice follows the source row, not the
                    // target.
                    val dashed = index %2 == 0 && index !=8
                    solidPaint.color = rowColor
                    cvs.drawLine(
                        sPoint.x.toFloat(),
                        sPoint.y.toFloat(), it.x.toFloat(), it.y.toFloat(), solidPaint
                    )
                    if (dashed)
                    cvs.drawLine(
                        sPoint.x.toFloat(),
                        sPoint.y.toFloat(), it.x.toFloat(), it.y.toFloat(), dashPaint
                    )
                }

            }

        }
    }

    /**
     * Attributes are read by raw index into the styleable: 1 for placeholderSize (default 15 dp),
     * 2 for textSize (default 10 dp) and 0 for strokeWidth as a plain int (default 12). These
     * replace the field defaults, because Kotlin runs property initializers before a secondary
     * constructor's body.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        0
    ) {
        val ta = context.theme.obtainStyledAttributes(attributeSet, R.styleable.NewLRView, 0, 0)
        placeholderSize = ta.getDimensionPixelSize(
            1,
            SizeUtils.dp2px(15.0f)
        )
        textSize = ta.getDimensionPixelSize(
            2,
            SizeUtils.dp2px(10.0f)
        )
        strokeWidth = ta.getInt(
            0,
            12
        )
        Log.e(TAG, "   mPlacholder=$placeholderSize")
        // Recycled only after all three reads, since a recycled TypedArray must not be read.
        ta.recycle()
    }

    /**
     * Passes a null attribute set, so no layout XML values are read.
     */
    constructor(context: Context) : this(context, null)

    private val TAG = javaClass.simpleName
    /**
     * Both bitmaps are loaded on the first setup pass of onDraw. The icon draws dereference them
     * with !!, so setting either to null afterwards makes the next icon draw throw.
     */
    @JvmField var mainBitmap: Bitmap?=null
    @JvmField var secondBitmap: Bitmap?=null

    /**
     * These defaults hold only until the constructor body overwrites placeholderSize, strokeWidth
     * and textSize.
     */
    private var placeholderSize = 1
    private var strokeWidth = 14
    /**
     * Places columns 1 and 2 at 30% and 70% of the width.
     */
    private val edgeRatio=0.3f
    private var textSize = 18

    private val linePaint = Paint()
    private val textPaint = Paint()
    /**
     * Recomputed from mainBitmap's height on the first setup pass.
     */
    private var iconHalfSize = 6

    private val dashPaint = Paint()
    private val solidPaint = Paint()
    private var iconOffset=2
    /**
     * Nine rows of four columns: left label edge, left-segment end, right-segment start and right
     * label edge. layoutGrid moves these points in place and never replaces them.
     */
    private val gridPoints = Array(9) { Array(4) { Point(-1, -1) } }

    /**
     * Draws the base line in the given colour. For isDash it then fills white marks along it, one
     * per 2 × strokeWidth of x. Mark i rises from start + 2sw·i at y + sw/2 to +sw/2 at y - sw/2,
     * runs across to +1.5sw, and drops back to +sw; with sw 12 that gives 0→6→18→12, then
     * 24→30→42→36. Mark x values are clamped to endPoint.x, and the loop stops once a mark would
     * start past it. A segment running right to left gets no marks. The marks use the start's y
     * only.
     */
    private fun drawSegment(
        startPoint: Point,
        endPoint: Point,
        isDash: Boolean,
        color: Int,
        cvs: Canvas
    ) {
        linePaint.color = color
        cvs.drawLine(
            startPoint.x.toFloat(),
            startPoint.y.toFloat(),
            endPoint.x.toFloat(),
            endPoint.y.toFloat(),
            linePaint
        )
        if (isDash)
            for (index in 0..Int.MAX_VALUE) {
                if (startPoint.x >= endPoint.x) break

                val sp1 = startPoint.x + (index * (strokeWidth * 2))
                val sp2 = sp1 + strokeWidth / 2
                val sp3 = startPoint.x + (index * (strokeWidth * 2)) + ((3 * strokeWidth) / 2)
                val sp4 = startPoint.x + (index * (strokeWidth * 2)) + strokeWidth

                if (sp1 > endPoint.x) break
                val p1 = if (sp2 > endPoint.x) endPoint.x else sp2
                val p2 = if (sp3 > endPoint.x) endPoint.x else sp3
                val p3 = if (sp4 > endPoint.x) endPoint.x else sp4

                val path = Path().apply {
                    moveTo(sp1.toFloat(), (startPoint.y + strokeWidth / 2).toFloat())//从起点开始
                    lineTo(p1.toFloat(), (startPoint.y - strokeWidth / 2).toFloat())//向右上

                    lineTo(p2.toFloat(), (startPoint.y - strokeWidth / 2).toFloat())//向右
                    lineTo(p3.toFloat(), (startPoint.y + strokeWidth / 2).toFloat())//向右下
                }
                linePaint.setColor(Color.WHITE)

                cvs.drawPath(
                    path,
                    linePaint
                )
            }
    }


    /**
     * Centres the text's full font box on point.y. With top -20 and bottom 5 the height is 25, so
     * the baseline lands at y + 12.5 - 5 = y + 7.5.
     */
    private fun drawText(
        label: String,
        point: Point,
        color: Int = Color.WHITE,
        align: Paint.Align = Paint.Align.CENTER,
        canvas: Canvas
    ) {
        val fontMetrics = textPaint.fontMetrics
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        textPaint.apply {
            this.color = color
            this.textAlign = align
        }
        canvas.drawText(
            label,
            point.x.toFloat(),
            (point.y + (fontHeight / 2)) - fontMetrics.bottom,
            textPaint
        )
    }

    /**
     * pos[0] and pos[3] sit placeholderSize plus half a stroke in from each edge; pos[1] and
     * pos[2] sit at 300 and 700 on a 1000 px view. The height is split into 8 rows for UTP and 9
     * otherwise, by integer division. Each y is the row centre plus 2 px: height 900 with 9 rows
     * gives 100 per row and y values 52, 152, up to 852. All nine rows are always placed. Before
     * the view is measured, width and height are 0.
     */
    fun layoutGrid(
    ) {
        val pos = intArrayOf(
            placeholderSize+strokeWidth / 2,
            (width * edgeRatio).toInt(),
            (width * (1 - edgeRatio)).toInt(),
            width - placeholderSize-strokeWidth / 2
        )
        val rowCount = if (AppSettings.protocol == ProtocolType.UTP) 8 else 9
        val rowHeight = height / rowCount
        gridPoints.forEachIndexed { rowIndex, rowPoints ->
            val pointY = (rowHeight * (rowIndex + .5)).toInt()
            rowPoints.forEachIndexed { column, point ->
                point.set(pos[column], pointY+2)
            }
        }
    }

    /**
     * 判断是否被连线了，如果被连到了则显示连到的线，如果没有被连到，则显示原来的线
     *
     */
    private fun isLinked(index: Int) = if (index == 8) {
        // Row 8 counts as linked only when its own slot is 1; any other row counts when one of the
        // eight wire slots names it as index + 1.
        AppSettings.detectedSlots[8] == 1
    } else {
        AppSettings.detectedSlots.take(8).contains(index + 1)
    }
}
