/*
 * Draws eight wire rows and, in select mode, a loop indicator from values in AppSettings. Each
 * onDraw copies slot data for row i into shared WaveSettings entry i, then draws a line whose
 * color, end mark and zigzag follow that data. Setters change text size, line width, the height
 * that picks the row offset, and the margin copied into each entry's count.
 */
package com.mireren.cablesearch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.jaldaria.ui.AppSettings;
import app.wave.WaveSettings;

import java.util.ArrayList;

public class MainView extends View {
    /**
     * Static and so shared by all instances; every constructor appends eight entries, while onDraw
     * reads only indices 0 to 7.
     */
    public static ArrayList<WaveSettings> segments = new ArrayList<>();
    public int textSize;
    public int lineWidth;
    public int contentWidth;
    public int margin;
    public int height;
    public Canvas canvas;
    public Paint paint;
    public String label;
    private String logTag = getClass().getSimpleName();

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = 5;
        textSize = 18;
        lineWidth = 1;
        contentWidth = 0;
        label = "";
        paint = new Paint();
        paint.setAntiAlias(true);
        for (int i = 0; i < 8; i++) {
            segments.add(new WaveSettings());
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        contentWidth = this.canvas.getWidth() - 50;
        int rowHeight = this.canvas.getHeight() / 9;
        //显示线序
        for (int i = 0; i < 8; i++) {
            // alpha is the line length in pixels, minValue the line color and maxValue the wire
            // state; only -1 and 1 draw anything.
            segments.get(i).alpha = contentWidth;
            segments.get(i).minValue  =AppSettings.pendingSlots[i];
            segments.get(i).maxValue  =AppSettings.activeSlots[i];
            segments.get(i).steps  =AppSettings.detectedSlots[i];
            paint.setStrokeWidth(lineWidth);
            paint.setTextSize(textSize);
            // height is the value from setHeight, not the canvas height; at 1536 rows are offset
            // 17 px instead of 10, so row 2 with rowHeight 100 sits at y 217 rather than 210.
            if (height == 1536) {
                segments.get(i).lastValue = 0;
                segments.get(i).currentValue = (i * rowHeight + 17);
            } else {
                segments.get(i).lastValue = 0;
                segments.get(i).currentValue = (i * rowHeight + 10);
            }
            // An odd detected count turns on the zigzag over state-1 lines.
            if (AppSettings.detectedSlots[i]%2!=0){
                segments.get(i).enabled = true;
            }else {
                segments.get(i).enabled = false;
            }
            if (segments.get(i).maxValue == -1) {
                // 设置线的颜色
                paint.setColor(segments.get(i).minValue);
                //连接线
                canvas.drawLine(segments.get(i).lastValue, segments.get(i).currentValue, segments.get(i).lastValue +
                        segments.get(i).alpha, segments.get(i).currentValue, paint);
                // 绘制 x 标记
                paint.setColor(Color.RED);
                // State -1 ends the row with a red x 15 px past the line end.
                canvas.drawText("x", 15 + segments.get(i).alpha, segments.get(i).currentValue + 5, paint);
            } else if (segments.get(i).maxValue == 1) {
                // 设置线的颜色
                paint.setColor(segments.get(i).minValue);
                //连接线
                canvas.drawLine(segments.get(i).lastValue, segments.get(i).currentValue, segments.get(i).lastValue +
                        segments.get(i).alpha, segments.get(i).currentValue, paint);
                //在连接线上画折线
                if (segments.get(i).enabled){
                    paint.setColor(Color.WHITE);
                    Path path = new Path();
                    int strokeWidth = (int) paint.getStrokeWidth();
                    int offset = 0;
                    int j = 0;
                    // Each step adds 5 to offset and 1 to j, so shape j starts at 13·j px; only
                    // even j are drawn, at 0, 26, 52 px and on, and the loop stops once an end
                    // would pass alpha - 10. strokeWidth / 2 is integer division, so at line width
                    // 1 the points lie on the line.
                    while (offset < segments.get(i).alpha - 10) {
                        int end = offset + 15 + j * 8;
                        if (end <= segments.get(i).alpha - 10){
                        // 防止超出连接线末端
                            if (j==0||j%2==0){//过滤掉单数锯齿波波浪线
                                path.moveTo(offset + j * 8, segments.get(i).currentValue + strokeWidth / 2);
                                path.lineTo(offset + 5 + j * 8, segments.get(i).currentValue - strokeWidth / 2);
                                path.lineTo(end, segments.get(i).currentValue - strokeWidth / 2);
                                path.lineTo(offset + 10 + j * 8, segments.get(i).currentValue + strokeWidth / 2);
                            }
                            j++;
                            offset += 5;
                        }else {
                           break;
                        }
                    }
                    canvas.drawPath(path, paint);
                }
                //显示测试次数
                paint.setColor(Color.WHITE);
                // The count is drawn 15 px past the line end and lowered by the entry's count,
                // which setMargin sets.
                canvas.drawText(String.valueOf(segments.get(i).steps), 15 + segments.get(i).alpha, segments.get(i).currentValue + segments.get(i).count, paint);
            }
        }

        paint.setColor(Color.WHITE);
        //显示循环标识
        if (AppSettings.selectMode) {
            Paint redPaint = new Paint(paint);
            redPaint.setColor(Color.RED);
            // 获取画布高度（视图高度基准）
            int canvasHeight = (int) (this.canvas.getHeight() - redPaint.getStrokeWidth());
            redPaint.setTextSize(textSize);
            // 绘制左侧信号
            canvas.drawLine(0, canvasHeight, 30, canvasHeight, paint);
            canvas.drawText("G", 15 + 22, margin + canvasHeight, paint);
            // 绘制右侧信号
            canvas.drawLine(30 + 36, canvasHeight, contentWidth, canvasHeight, paint);
            // label records the end mark drawn: white G when statusCode equals 0x55, red x
            // otherwise.
            if (AppSettings.statusCode == 0x55) {
                label = "G";
                canvas.drawText("G", contentWidth + 15, canvasHeight + margin, paint);
            } else {
                label = "x";
                canvas.drawText("x", contentWidth + 15, canvasHeight + margin, redPaint);
            }

        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // Also copies the margin into each shared entry's count, which lowers the count text in
        // onDraw.
        for (WaveSettings ws : segments) {
            ws.count = margin;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }
}
