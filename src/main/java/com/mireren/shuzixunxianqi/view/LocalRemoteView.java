/*
 * Draws a nine-row chart with a local column on the left and a remote column on the right, joined
 * by lines that follow SharedData.pinMap from each local pin to a remote row. onDraw derives all
 * layout values from the canvas size, then draws the lines as background, the items through
 * updateItems, and the status icons on top. All three drawing methods use the canvas field that
 * onDraw stores, so they only work inside a draw pass. Row index 8 is the ground row, driven by
 * groundState and groundValue instead of pinMap.
 */
package com.mireren.shuzixunxianqi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mireren.shuzixunxianqi.Enum.LocalOrRemote;
import com.mireren.shuzixunxianqi.R;
import com.mireren.shuzixunxianqi.SharedData;

import java.util.ArrayList;

public class LocalRemoteView extends View {
    public int margin = 5;
    int textSize = 30;
    private Canvas canvas;
    private Paint textPaint;

    private Bitmap checkIcon;
    private Bitmap errorIcon;

    String tag = getClass().getSimpleName();

    /**
     * One tenth of the canvas width, recomputed in every onDraw; the local column ends at four
     * units and the remote column starts at six.
     */
    float unitWidth = 0;
    int rowHeight = 0;

    float remoteOffset = 0;

    /**
     * Replaced in the constructor by half the check icon's height; subtracting it centres an icon
     * on a row.
     */
    int iconOffset = 6;

    int lineHeight = 1;
    
    /**
     * Label width per row; setTextSize recomputes it from the measured width of G.
     */
    float textWidth = 22;

    String text = "";

    private int index = 0;

    /**
     * Nine items each, filled by the constructor; index 8 is the ground row.
     */
    public ArrayList<ChartItem> localItems = new ArrayList<>();
    public ArrayList<ChartItem> remoteItems = new ArrayList<>();

    private int gap = 10;

    private float padding = 10;

    private float spacing = 10;

    private float rightX = 10;
    Paint dashPaint;
    Paint linePaint;

    public LocalRemoteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        for (int i = 0; i < 9; i++) {
            localItems.add(new ChartItem());
            remoteItems.add(new ChartItem());
        }

        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(Color.WHITE);
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 2);
        dashPaint.setPathEffect(pathEffect);

        // The cast requires an Activity context, or it throws ClassCastException. The first value
        // from getScreenSize picks one of the two icon sets.
        if(com.mireren.utils.DisplayUtils.getScreenSize((Activity) context)[0] > 1000){
            checkIcon = com.mireren.utils.DisplayUtils.decodeBitmap(context, R.drawable.check);
            errorIcon = com.mireren.utils.DisplayUtils.decodeBitmap(context, R.drawable.errr);
        }else{
            checkIcon = com.mireren.utils.DisplayUtils.decodeBitmap(context, R.drawable.checkk);
            errorIcon = com.mireren.utils.DisplayUtils.decodeBitmap(context, R.drawable.errrr);
        }

        iconOffset = checkIcon.getHeight()/2;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
    }

    /**
     * 第 seq 路（从 0 开始计数）是否被对应关系引用
     * */

    private boolean isConnected(int seq){
        // pinMap holds 1-based remote rows, so row seq counts as referenced when any of the first
        // eight entries equals seq + 1; pinMap[3] == 6 marks row 5. The ground row instead checks
        // pinMap[8] == 1.
        boolean rturn = false;
        if(seq == 8){
            rturn = SharedData.pinMap[8] == 1;
        }else {
            for (int i = 0; i < 8; i++) {
                if (SharedData.pinMap[i] == seq + 1) {
                    rturn = true;
                    break;
                }
            }
        }

        return rturn;
    }

    private void drawIcons() {
        // Pass 1 places icons in the local column and pass 2 in the remote column, each over all
        // nine rows.
        for (int i = 1; i <= 2; i++) {
            for (int j = 0; j < 9; j++) {
                // Row centre minus half the icon height: with rowHeight 90, stroke width 10 and
                // iconOffset 12, row 2 gives 180 + 45 + 5 - 12 = 218.
                float offsetY = rowHeight * j + rowHeight / 2 + textPaint.getStrokeWidth() / 2 - iconOffset;
                Bitmap iconBitmap;
                if (i == 1) {
                    // A local row with status 1 and pinMap -1 gets a check beside its label; if
                    // the remote status of the same row is also 1, error icons go near the inner
                    // edges of both columns.
                    if (SharedData.localStatus[j] == 1 && SharedData.pinMap[j] == -1) {
                        canvas.drawBitmap(checkIcon, textWidth - 3, offsetY, textPaint);
                        if (SharedData.remoteStatus[j] == 1) {
                            iconBitmap = errorIcon;
                            canvas.drawBitmap(iconBitmap, rightX - iconOffset * 2.7f, offsetY, textPaint);
                            canvas.drawBitmap(errorIcon, remoteOffset + iconOffset * 0.8f, offsetY, textPaint);
                        }
                    } else if (SharedData.localStatus[j] == 3 && SharedData.pinMap[j] == -1) {
                        iconBitmap = errorIcon;
                        canvas.drawBitmap(iconBitmap, textWidth - 3, offsetY, textPaint);
                    }
                } else {
                    // Only remote rows that no local pin points to get an icon, inset from the
                    // right edge by textWidth plus 1.5 icon half-heights.
                    if (SharedData.remoteStatus[j] == 1 && !isConnected(j)) {
                        iconBitmap = checkIcon;
                        canvas.drawBitmap(iconBitmap, canvas.getWidth() - textWidth - iconOffset * 1.5f, offsetY, textPaint);
                    } else if (SharedData.remoteStatus[j] == 3 && !isConnected(j)) {
                        iconBitmap = errorIcon;
                        canvas.drawBitmap(iconBitmap, canvas.getWidth() - textWidth - iconOffset * 1.5f, offsetY, textPaint);
                    }
                }
            }
        }
    }

    private void drawLines() {
        // Stops before index 8, because the ground row gets its own horizontal line after the
        // loop.
        for (int i = 0; i < localItems.size() - 1; i++) {
            ChartItem local = localItems.get(i);
            ChartItem remote = remoteItems.get(i);
            // Unmapped rows (pinMap below 1) get no line; a mapped row's line ends on remote row
            // pinMap[i]. drawLines runs before updateItems, so it reads the item values left by the
            // previous frame. On the first frame they are still defaults.
            if(SharedData.pinMap[i] < 1) continue;
            linePaint.setColor(local.getColor());
            // The end Y repeats the row-centre formula of updateItems for remote row pinMap[i] -
            // 1.
            canvas.drawLine(rightX - textWidth - 5, local.getCenterY(), remote.getWidth() + textWidth + 5, (SharedData.pinMap[i] - 1) * rowHeight + rowHeight / 2 + textPaint.getStrokeWidth() / 2, linePaint);
            // Items with an odd index, pins 1, 3, 5 and 7 once updateItems has run, also get a
            // white dashed path along the same segment.
            if (local.getIndex() % 2 == 1) {

                Path path = new Path();
                path.moveTo(rightX - textWidth - 5, local.getCenterY());
                path.lineTo(remote.getWidth() + textWidth + 5, (SharedData.pinMap[i] - 1) * rowHeight + rowHeight / 2 + textPaint.getStrokeWidth() / 2);
                canvas.drawPath(path, dashPaint);
            }

        }

        // With groundState 85 the ground row is joined straight across at its own centre Y.
        if (SharedData.groundState == 85) {
            ChartItem local = localItems.get(8);
            linePaint.setColor(local.getColor());
            canvas.drawLine(rightX - textWidth, local.getCenterY(), remoteOffset + textWidth + 5, local.getCenterY(), linePaint);
        }
    }

    /**
     * Sets layout, side, target and value on all eighteen items and draws each one immediately on
     * the stored canvas.
     */
    public void updateItems() {
        for (int i = 1; i <= 2; i++) {
            for (int j = 0; j < 9; j++) {
                ChartItem item;
                if (i == 1) {
                    item = localItems.get(j);
                } else {
                    item = remoteItems.get(j);
                }
                // Row centre: with rowHeight 90 and stroke width 10, row 3 gives 270 + 45 + 5 =
                // 320.
                item.setWidth(rightX).setTextWidth(textWidth).setCenterY(rowHeight * j + rowHeight / 2 + textPaint.getStrokeWidth() / 2);

                if (i == 1) {
                    item.setSide(LocalOrRemote.LOCAL).setOffsetX(0.0f);
                } else {
                    item.setSide(LocalOrRemote.REMOTE).setOffsetX(remoteOffset);
                }

                // groundState 85 gives state 1 and value -1; any other value gives state -1 and
                // shows groundValue.
                if (j == 8) {
                    item.setLastRow(true);
                    if (SharedData.groundState == 85) {
                        item.setState(1);
                        item.setValue(-1);
                    } else {
                        item.setState(-1);
                        item.setValue(SharedData.groundValue);
                    }
                } else {
                    // Local items target their own 1-based row, while a remote item carries pinMap
                    // of the local pin with the same index.
                    item.setTarget(i == 1 ? j + 1 : SharedData.pinMap[j]).setIndex(j + 1).setState(1);

                    if (i != 1) {

                        // A remote row that a local pin maps to shows the code of the first local
                        // pin k whose mapping is j + 1, with parity taken from k. A row that no pin
                        // maps to shows its own code.
                        if (isConnected(j)) {
                            for (int k = 0; k < 8; k++) {
                                if (SharedData.pinMap[k] - 1 == j) {
                                    item.setValue(SharedData.pinCodes[k]);
                                    item.setEvenPair(k % 2 == 0);
                                    break;
                                }
                            }
                        } else {
                            item.setValue(SharedData.pinCodes[j]);
                            item.setEvenPair(j % 2 == 0);
                        }


                    } else {
                        // Local rows always show their own pin's code.
                        item.setValue(SharedData.pinCodes[j]);
                    }
                }

                // A unit under 18 pixels, meaning a canvas narrower than 180, switches items to
                // compact mode.
                if (unitWidth < 18) {
                    item.setCompact(4, true);
                }

                item.draw(canvas, textPaint);

            }
        }

    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(lineHeight);
        textPaint.setTextSize(textSize);

        // The integer division runs before the float conversion, so a 725-pixel canvas gives 72,
        // not 72.5.
        unitWidth = canvas.getWidth() / 10;

        rowHeight = canvas.getHeight() / 9;
        rightX = unitWidth * 4;
        spacing = unitWidth* 2;
        remoteOffset = unitWidth * 6;

        // Set after textPaint's stroke width, so that stroke still uses the earlier lineHeight
        // while the line paints below get this one.
        lineHeight = canvas.getHeight() / 30;
        padding = lineHeight * 3.2f;
        Log.e(tag, "onDraw: " + unitWidth );
        gap = unitWidth < 35? lineHeight * 2 : lineHeight * 3;

        // Integer halving: a lineHeight of 31 gives a 15-pixel stroke.
        linePaint.setStrokeWidth(lineHeight / 2);
        dashPaint.setStrokeWidth(lineHeight / 2);

        //作为背景
        drawLines();
        updateItems();
        // This order sets the layering: items cover the lines and icons cover the items.
        drawIcons();
    }

    public void setHeight(int height) {
        // onDraw overwrites rowHeight from the canvas height, so this value only lasts until the
        // next draw.
        this.rowHeight = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // Relies on both lists having the same nine entries.
        for (int i = 0; i < localItems.size(); i++) {
            localItems.get(i).setMargin(margin);
            remoteItems.get(i).setMargin(margin);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);

        // Three G widths per label; if fewer than five fit in one unit, it shrinks to 1.4 G
        // widths. With G 10 wide and a 120-pixel unit, 120 / 30 = 4 picks 14. Before the first
        // draw unitWidth is 0, so the narrow width is always chosen.
        textWidth = textPaint.measureText("G") * 3;

        Log.e(tag, "setTextSize: " + textWidth );

        if(unitWidth / textWidth < 5){
            textWidth = textPaint.measureText("G") * 1.4f;
        }

        Log.e(tag, "setTextSize: " + textWidth );
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public void setlineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }
}
