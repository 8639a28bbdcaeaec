/*
 * Draws nine ChartItem rows in one full-width column: eight pins from SharedData's pin arrays and
 * a ground row. onDraw stores the canvas, reads canvasWidth and sets lineWidth to one thirtieth of
 * the canvas height. updateItems then fills, positions and draws every item. Because updateItems
 * draws on the stored canvas, it belongs inside a draw pass.
 */
package com.mireren.shuzixunxianqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mireren.shuzixunxianqi.Enum.LocalOrRemote;
import com.mireren.shuzixunxianqi.SharedData;

import java.util.ArrayList;

public class NewMainView extends View {

    private Paint textPaint;
    private Canvas canvas;
    String tag = getClass().getSimpleName();

    /**
     * The nine items of this view, added by the constructor.
     */
    public ArrayList<ChartItem> items = new ArrayList<>();
    private int originX = 0;
    public int margin = 5;
    float canvasWidth = 0;
    int textSize = 25;
    int height = 0;

    float textWidth = 22;

    int lineWidth = 1;

    String text = "";

    public NewMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        for (int i = 0; i < 9; i++) {
            items.add(new ChartItem());
        }
    }

    public void updateItems() {
        // Rows sit three line widths apart: a 900-pixel canvas gives lineWidth 30, so rows are 90
        // apart and the ninth row starts at 720 plus the top offset.
        float rowHeight = lineWidth * 3.0f;
        textPaint.setStrokeWidth(lineWidth);
        textPaint.setTextSize(textSize);
        for (int i = 0; i < 9; i++) {
            ChartItem item = items.get(i);
            item.setWidth(canvasWidth).setSide(LocalOrRemote.BOTH);
            if (i == 8) {
                item.setLastRow(true);
                // groundState 85 gives value -1 with state 1; any other value shows groundValue
                // with state -1.
                if (SharedData.groundState == 85) {
                    item.setValue(-1).setState(1);
                } else {
                    item.setValue(SharedData.groundValue).setState(-1);
                }
            } else {
                // Value, state and target come from the same pin index, and the item index is
                // 1-based.
                item.setValue(SharedData.pinValues[i]).setState(SharedData.pinStates[i]).setTarget(SharedData.pinMap[i]).setIndex(i + 1);
            }

            float yOffset = 0;
            int xOffset = 0;

            // Uses the height from setHeight, not the canvas: 1500 and above gives a 17-pixel top
            // offset, 700 to 1499 gives 15, and lower values give 13. Every branch uses originX,
            // which stays 0.
            if (height >= 1500) {
                yOffset = 17;
                xOffset = originX;
            } else {
                if (height >= 700) {
                    yOffset = 15;
                    xOffset = originX;
                } else {
                    yOffset = 13;
                    xOffset = originX;
                }
            }
            item.setPosition(xOffset, rowHeight * i + yOffset);
            Log.e(tag, "updataView: " + height);
            // Only canvases at least 500 pixels wide call setCompact, with 9 and false.
            if (canvasWidth >= 500) item.setCompact(9, false);
            item.setTextWidth(textWidth);
            item.draw(canvas, textPaint);
        }
    }

    public void refresh(){
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        textPaint.setColor(Color.WHITE);

        canvasWidth = canvas.getWidth();

        // Integer division, recomputed on every draw, so a value from setlineWidth only lasts
        // until then.
        lineWidth = canvas.getHeight() / 30;
        updateItems();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // Propagates the margin to all nine items.
        for (ChartItem item : items) {
            item.setMargin(margin);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);

        // Three G widths per label, shrunk to 1.4 G widths when fewer than five fit across the
        // whole canvas. Before the first draw canvasWidth is 0, so the narrow width is chosen.
        textWidth = textPaint.measureText("G") * 3;

        Log.e(tag, "setTextSize: " + textWidth );

        if(canvasWidth / textWidth < 5){
            textWidth = textPaint.measureText("G") * 1.4f;
        }
    }

    public void setlineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }
}
