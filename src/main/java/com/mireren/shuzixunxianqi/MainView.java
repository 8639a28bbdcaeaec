/*
 * Custom view that draws eight DataBar rows from SharedData's pin arrays and, when
 * SharedData.showLabel is set, a ground line with a label along the bottom. onDraw stores the
 * canvas and recomputes rightEdge before calling drawBars and then drawLabel. Both methods read
 * those fields, so they only work during a draw pass. The bars live in a static list shared by
 * every instance.
 */
package com.mireren.shuzixunxianqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MainView extends View {
    private Paint paint;
    private Canvas canvas;
    String tag = getClass().getSimpleName();

    /**
     * Static, so shared by all instances; each constructor appends eight bars, and drawBars only
     * reads indices 0 to 7.
     */
    public static ArrayList<DataBar> bars = new ArrayList<>();
    private int originX = 0;
    public int margin = 5;
    int rightEdge = 0;
    int textSize = 18;
    int height = 0;

    int lineWidth = 1;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        for (int i = 0; i < 8; i++) {
            bars.add(new DataBar());
        }
    }

    public void drawBars() {
        // Splits the canvas into nine equal rows and places bars in the first eight, so a
        // 900-pixel canvas gives rows 100 pixels tall. This local shadows the height field.
        int height = canvas.getHeight() / 9;
        for (int i = 0; i < 8; i++) {
            bars.get(i).setRight(rightEdge);
            bars.get(i).setValue(SharedData.pinValues[i]);
            bars.get(i).setState(SharedData.pinStates[i]);
            bars.get(i).setTarget(SharedData.pinMap[i]);

            paint.setStrokeWidth(lineWidth);
            paint.setTextSize(textSize);
            // Tests the field set by setHeight, not the row height: exactly 1536 gives a 17-pixel
            // top offset, any other value 10.
            if(this.height==1536){

                bars.get(i).setPosition(originX, height * i + 17);
            }else {

                bars.get(i).setPosition(originX, height * i + 10);
            }

            // Java's remainder keeps the sign, so a target of -1 gives -1 % 2 == -1 and also
            // counts as odd.
            if (SharedData.pinMap[i] % 2 != 0) {
                bars.get(i).setOddTarget(true);
            } else {
                bars.get(i).setOddTarget(false);
            }
            bars.get(i).draw(canvas, paint);
        }
    }

    String label = "";

    /**
     * 画标签：底部横线中间的 'G'，右侧为 'G' 或红色的 'x'
     */
    public void drawLabel() {
        Paint linePaint = new Paint(paint);
        linePaint.setColor(Color.RED);
        // The copy of paint carries the stroke width set in drawBars, so the line sits that many
        // pixels above the canvas bottom.
        int height = (int) (canvas.getHeight() - linePaint.getStrokeWidth());
        linePaint.setTextSize(textSize);
        canvas.drawLine(0, height, 30, height, paint);
        canvas.drawText("G", 37, height + margin, paint);
        canvas.drawLine(66, height, rightEdge, height, paint);
        // groundState 85 draws a G with the white paint; any other value draws an x in red with
        // linePaint.
        if (SharedData.groundState == 85) {
            label = "G";
            canvas.drawText(label, rightEdge + 15, height + margin, paint);
        } else {
            label = "x";
            canvas.drawText(label, rightEdge + 15, height + margin, linePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Keeps a 50-pixel strip on the right, where drawLabel puts its label at rightEdge + 15.
        rightEdge = canvas.getWidth() - 50;
        drawBars();
        paint.setColor(Color.WHITE);

        if (SharedData.showLabel) drawLabel();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // Pushes the new margin into every bar in the shared list, including bars added by other
        // instances.
        for (DataBar bar : bars) {
            bar.setMargin(margin);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setlineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

}
