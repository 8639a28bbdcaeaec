/*
 * Text view that keeps the offered height and derives its width from the background's aspect
 * ratio, rounded up. A 100-pixel height with a 300 by 150 background measures 200 wide.
 */
package com.mireren.views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class ScaleTextWidthView(context: Context) : AppCompatTextView(
    context,
    null,
    0
) {
    val TAG = ScaleTextWidthView::class.java.simpleName

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = background
        if (drawable != null) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = (height.toFloat() * drawable.intrinsicWidth / drawable.intrinsicHeight).toDouble()
            setMeasuredDimension(Math.ceil(width).toInt(), height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
