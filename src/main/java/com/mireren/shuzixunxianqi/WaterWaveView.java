package com.mireren.shuzixunxianqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.mireren.cablesearch.R;

public class WaterWaveView extends View {
    private Path frontPath;
    private Path backPath;
    private Paint frontPaint;
    private Paint backPaint;
    private int frontLevel; // y-axis value of the top of the waves
    private int backLevel; // y-axis value of the top of the waves
    private int viewWidth; // the width of this View
    private int viewHeight; // the height of this View
    private int waveLength ; // single wavelength
    private int waveCount; // the total of waves
    private int shift = 0;
    private int scrollOffset; // the offset for scroll
    private boolean running = false;

    String tag = getClass().getSimpleName();

    public WaterWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setColor(ContextCompat.getColor(context, R.color.warning_color));
        frontPaint.setAlpha(150);
        frontPaint.setStrokeWidth(8);
        frontPaint.setStyle(Paint.Style.STROKE);

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(ContextCompat.getColor(context, R.color.error_color));
        backPaint.setStrokeWidth(8);
        backPaint.setStyle(Paint.Style.STROKE);

        waveLength = 100;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // reset the path.
        frontPath.reset();
        backPath.reset();

        // the origin of the path is off the screen for 1 wavelength
        frontPath.moveTo(-waveLength + scrollOffset, frontLevel);
        backPath.moveTo(-waveLength + scrollOffset, backLevel);

        // Each pass draws one full wavelength as two half-wave quads. The front crest grows 10px
        // per wave (-50, -60, ...). The back wave has a fixed ±60 and opens downward, so the two
        // are out of phase.
        for(int i = 0 ; i < waveCount ; i++){
            // use relative method to draw waves
            frontPath.rQuadTo(waveLength / 4, -50 - i * 10, waveLength / 2, 0);
            frontPath.rQuadTo(waveLength / 4, 50 + i * 10, waveLength / 2, 0);
            backPath.rQuadTo(waveLength / 4, 60, waveLength / 2, 0);
            backPath.rQuadTo(waveLength / 4, -60, waveLength / 2, 0);

        }

        // close the shape below the waves
        frontPath.lineTo(viewWidth + 5, viewHeight + 5);
        frontPath.lineTo(0, viewHeight + 5);
        frontPath.close();
        backPath.lineTo(viewWidth + 5, viewHeight + 5);
        backPath.lineTo(0, viewHeight + 5);
        backPath.close();

        canvas.drawPath(frontPath, frontPaint);
        canvas.drawPath(backPath, backPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw relies on this having run first, because the paths are created only here.
        frontPath = new Path();
        backPath = new Path();
        viewHeight = h;
        viewWidth = w;
        backLevel = frontLevel = h / 2;
        // viewWidth / waveLength is integer division. For width 1080: 10 + 1.5 rounds to 12 waves,
        // which is 1200px. Starting at -100, that ends at 1100, past the right edge.
        waveCount = (int) Math.round(viewWidth / waveLength + 1.5);
    }

}
