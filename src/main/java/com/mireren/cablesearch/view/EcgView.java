/*
 * Draws a scrolling wave over a square grid. On the first draw, onDraw sizes the sample count to
 * the canvas width at one sample per 8 dp and builds a symmetric list of y values with flat ends
 * through computeWaveY, then joins neighbouring samples with lines. After each draw one middle
 * sample moves to the end of the middle region, so each redraw shifts the wave one step left.
 * Sizes come from onSizeChanged; y values stay in dp and are scaled by density only when drawn.
 */
package com.mireren.cablesearch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class EcgView extends View {

    private String logTag = getClass().getSimpleName();

    // 存储波形Y坐标的列表
    public ArrayList<Integer> samples;

    public Context context;

    // 单个波形的采样点数
    public int sampleCount;
    /**
     * Number of flat samples at each end of the wave; these stay in place while the middle
     * scrolls.
     */
    public int sampleMargin;

    // 网格间距（像素）
    public int gridSpacing;
    public Paint gridPaint;
    public Paint wavePaint;
    public int viewWidth;
    public int viewHeight;
    public int gridColor;
    public int minorGridColor;
    public int gridDivisions;

    public EcgView(Context context) {
        super(context);
        this.samples = new ArrayList<>();
        this.gridColor = Color.parseColor("#202020");
        this.minorGridColor = Color.parseColor("#092100");
        this.gridSpacing = 50;
        this.gridDivisions = 10;
        this.sampleCount = 0;
        this.sampleMargin = 10;
        this.context = context;
    }

    public EcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.samples = new ArrayList<>();

        this.sampleMargin = 10;
        this.sampleCount = 0;
        this.gridColor = Color.parseColor("#202020");
        this.minorGridColor = Color.parseColor("#092100");
        this.gridSpacing = 50;
        this.gridDivisions = 10;
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gridPaint = new Paint();
        wavePaint = new Paint();
        int bigWidth = viewWidth / gridDivisions;
        int bigHeight = viewHeight / gridDivisions;
        gridPaint.setColor(minorGridColor);
        gridPaint.setStrokeWidth(2f);

        // 绘制小格子（视觉效果）
        int smallCols = viewWidth / gridSpacing;
        int smallRows = viewHeight / gridSpacing;
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(2f);
        for (int col = 0; col <= smallCols; col++) {
            float x = col * gridSpacing;
            canvas.drawLine(x, 0, x, viewHeight, gridPaint);
        }
        for (int row = 0; row <= smallRows; row++) {
            float y = row * gridSpacing;
            canvas.drawLine(0, y, viewWidth, y, gridPaint);
        }

        // 波形配置
        wavePaint.setColor(Color.parseColor("#01B4FF"));
        wavePaint.setStrokeWidth(6f);
        wavePaint.setAntiAlias(true);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);

        float density = context.getResources().getDisplayMetrics().density;
        int width = canvas.getWidth();

        // 计算采样点数（每单位采样一次数据）
        if (sampleCount == 0) {
            // Finds the smallest count whose 8 dp steps reach the width: at width 1080 and density
            // 2 a step is 16 px, and the loop stops at 68 because 67 × 16 = 1072 falls short. Runs
            // only while sampleCount is 0, so later size changes keep the first count.
            while (sampleCount * 8 * density < width) {
                sampleCount++;
            }
        }
        if (sampleCount < 50) {
            sampleMargin = 5;
        }

        // 生成有起伏的波形y坐标（center ± 波动）
        if (samples.size() < 10) {
            // Amplitude grows with index in the left half and with sampleCount - index in the
            // right, times 5 on multiples of 3 and times 3 otherwise; with 68 samples, index 12
            // gives 60 and index 13 gives 39.
            ArrayList<Integer> cacheSampleArray = new ArrayList<>();
            int index;
            for (index = 0; index < sampleCount; ++index) { //横向范围
                if (index < sampleMargin) {
                    // 左侧填充区域：振幅为0
                    cacheSampleArray.add(computeWaveY(0));
                }
                else if (index >= sampleMargin && index < sampleCount / 2) {
                    // 中部变化区域：使用较大的振幅
                    int amplitude = (index % 3 == 0) ? index * 5 : index * 3;
                    cacheSampleArray.add(computeWaveY(amplitude));
                } else if (index >= sampleCount - sampleMargin) {
                    // 右侧填充区域：振幅为0
                    cacheSampleArray.add(computeWaveY(0));
                } else {
                    // 中部变化区域：使用较大的振幅
                    int amplitude = ((index % 3 == 0) ? (sampleCount - index) * 5 : (sampleCount - index) * 3);
                    cacheSampleArray.add(computeWaveY(amplitude));
                }
            }
            samples = new ArrayList<>(cacheSampleArray);
        }

        getCenterY(context);

        // 绘制波形：依次连接相邻采样点
        if (samples.size() > 0) {
            for (int i = 1; i < samples.size(); i++) {
                int previous = i - 1;
                // Sample i sits at x = i × 8 dp; both coordinates are turned into pixels by
                // density here.
                canvas.drawLine(previous * 8 * density, samples.get(previous) * density, i * 8 * density,
                        samples.get(i) * density, wavePaint);
            }
        }

        // 将左侧数据移到右侧，使波形滚动
        samples.add(samples.size() - sampleMargin, samples.get(sampleMargin));
        // The add above copied the first scrolling sample to just before the right margin; the
        // original at sampleMargin, not shifted by that insert, is removed, so both margins keep
        // their length. Needs more than sampleMargin samples, or get throws.
        samples.remove(sampleMargin);
    }

    public int getCenterY(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Half the view height in dp: a 600 px tall view at density 2 gives 150.
        return (int) ((viewHeight / density) / 2);
    }

    public int computeWaveY(int offset) {
        // Even offsets move below center (larger y) and odd ones above; offset 15 gives center-15.
        return getCenterY(context) + ((offset % 2 == 0) ? offset : -offset);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw reads these, so before the first size change the grid has no extent and the
        // center is 0.
        this.viewWidth = w;
        this.viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
