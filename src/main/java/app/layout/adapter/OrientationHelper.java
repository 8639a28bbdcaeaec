/*
 * Common interface for measuring children and padding along one axis of an
 * ExposeLinearLayoutManagerEx, so layout code can work the same for either orientation. createFor
 * picks the horizontal or vertical subclass, and each subclass reads the matching sizes, paddings
 * and margins from the shared layout manager.
 */
package app.layout.adapter;

import android.view.View;

import com.alibaba.android.vlayout.ExposeLinearLayoutManagerEx;

public abstract class OrientationHelper {

    public final ExposeLinearLayoutManagerEx layoutManager;
    /**
     * Starts at Integer.MIN_VALUE, meaning no total space has been recorded yet.
     */
    public int lastTotalSpace;

    public OrientationHelper(ExposeLinearLayoutManagerEx exposeLinearLayoutManagerEx, HorizontalOrientationHelper unused) {
        this.lastTotalSpace = Integer.MIN_VALUE;
        this.layoutManager = exposeLinearLayoutManagerEx;
    }

    /**
     * Orientation 0 gives the horizontal helper and 1 the vertical one; any other value throws
     * IllegalArgumentException.
     */
    public static OrientationHelper createFor(ExposeLinearLayoutManagerEx exposeLinearLayoutManagerEx, int orientation) {
        if (orientation == 0) {
            return new HorizontalOrientationHelper(exposeLinearLayoutManagerEx);
        }
        if (orientation == 1) {
            return new VerticalOrientationHelper(exposeLinearLayoutManagerEx);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceWithoutPadding();

    public abstract void offsetChildren(int amount);
}
