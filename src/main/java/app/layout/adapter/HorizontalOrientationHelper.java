/*
 * Horizontal case of OrientationHelper: the main axis is the x axis of the layout manager. Start
 * and end padding come from Q() and R(), total space is mWidth, and children are shifted with g0.
 * Main-axis edges and sizes add the view's left and right margins unless Z1() returns true. The
 * cross-axis size always adds the top and bottom margins.
 */
package app.layout.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.ExposeLinearLayoutManagerEx;

public final class HorizontalOrientationHelper extends OrientationHelper {
    public HorizontalOrientationHelper(ExposeLinearLayoutManagerEx exposeLinearLayoutManagerEx) {
        super(exposeLinearLayoutManagerEx, null);
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // End edge from I(view), plus the right margin only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.I(view) + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : this.layoutManager.I(view);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Size from H(view), with both horizontal margins added only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.H(view) + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : this.layoutManager.H(view);
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Cross-axis size from G(view) with top and bottom margins, whatever Z1() returns.
        return this.layoutManager.G(view) + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Start edge from F(view), minus the left margin only when Z1() is false.
        return !this.layoutManager.Z1() ? this.layoutManager.F(view) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : this.layoutManager.F(view);
    }

    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.mWidth - manager.R();
    }

    @Override
    public int getEndPadding() {
        return this.layoutManager.R();
    }

    @Override
    public int getStartPadding() {
        return this.layoutManager.Q();
    }

    @Override
    public int getTotalSpace() {
        return this.layoutManager.mWidth;
    }

    @Override
    public int getTotalSpaceWithoutPadding() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Width less both paddings: a width of 1080 with Q() 16 and R() 24 leaves 1040.
        return (manager.mWidth - manager.Q()) - this.layoutManager.R();
    }

    @Override
    public void offsetChildren(int amount) {
        this.layoutManager.g0(amount);
    }
}
