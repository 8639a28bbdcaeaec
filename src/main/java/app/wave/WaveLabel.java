/*
 * Holds drawing settings for a wave view's text label and draws a string at the label's baseline
 * on the left, the right or both sides of the canvas, by mode. drawLabel takes its paint and mode
 * as arguments and does not read the fields of the same names.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.wave.mode.Mode;

public class WaveLabel {
    public Paint paint = new Paint();
    public float offsetX;
    public float baselineY = -1;
    public int    lineSpacing = 6;
    public int gap = 8;
    public Mode mode = Mode.BOTH;
    public boolean visible = false;
    public int textSize;
    public float maxRadius = 200.0f;
    public int startX;
    public int startY;
    public boolean animating;
    public int textColor;
    public float padding = 20.0f;//左右边距

    /**
     * 绘制标签
     * @param string 字符串
     * @param canvas 画布
     * @param mode LOCAL REMOTE BOTH
     */
    public final void drawLabel(String string, Paint paint, Canvas canvas, Mode mode) {


        // Uses the ordinal, so the constant order LOCAL, REMOTE, BOTH decides the side; reordering
        // Mode would swap them.
        switch (mode.ordinal()) {
            case 0:
                //draws on the left
                canvas.drawText(string, offsetX, baselineY + lineSpacing, paint);
                break;
            case 1:
                //draws on the right
                canvas.drawText(string, canvas.getWidth() - paint.measureText("G"),
                        baselineY + lineSpacing, paint);
                break;
            // With BOTH, the right copy moves in a further padding/2 (10 by default), and the left
            // copy moves right by a third of a "G" width.
            case 2:
                //draws on the right
                canvas.drawText(string, canvas.getWidth() - padding / 2 - paint.measureText("G"),
                        baselineY + lineSpacing, paint);

                //draws on the left
                canvas.drawText(string, offsetX + paint.measureText("G") / 3,
                        baselineY + lineSpacing, paint);
                break;
        }

    }

    /**
     * 设置指定坐标的点
     */
    public WaveLabel setPosition(int x, float y) {
        // y becomes the baseline, and drawLabel adds lineSpacing to it; returning this allows
        // chained calls.
        offsetX = x;
        baselineY = y;
        return this;
    }
}
