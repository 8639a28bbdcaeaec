/*
 * Vertical case of OrientationHelper: the main axis is the y axis of the layout manager. Start and
 * end padding come from S() and P(), total space is mHeight, and children are shifted with h0.
 * Main-axis edges and sizes add the view's top and bottom margins unless Z1() returns true. The
 * cross-axis size always adds the left and right margins.
 */
package app.layout.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.ExposeLinearLayoutManagerEx;

public final class VerticalOrientationHelper extends OrientationHelper {
    public VerticalOrientationHelper(ExposeLinearLayoutManagerEx exposeLinearLayoutManagerEx) {
        super(exposeLinearLayoutManagerEx, null);
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // End edge from D(view), plus the bottom margin only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.D(view) + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : this.layoutManager.D(view);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Size from G(view), with both vertical margins added only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.G(view) + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : this.layoutManager.G(view);
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Cross-axis size from H(view) with left and right margins, whatever Z1() returns.
        return this.layoutManager.H(view) + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Start edge from J(view), minus the top margin only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.J(view) - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : this.layoutManager.J(view);
    }

    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.mHeight - manager.P();
    }

    @Override
    public int getEndPadding() {
        return this.layoutManager.P();
    }

    @Override
    public int getStartPadding() {
        return this.layoutManager.S();
    }

    @Override
    public int getTotalSpace() {
        return this.layoutManager.mHeight;
    }

    @Override
    public int getTotalSpaceWithoutPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Height less both paddings: a height of 1920 with S() 40 and P() 60 leaves 1820.
        return (manager.mHeight - manager.S()) - this.layoutManager.P();
    }

    @Override
    public void offsetChildren(int amount) {
        this.layoutManager.h0(amount);
    }
}
