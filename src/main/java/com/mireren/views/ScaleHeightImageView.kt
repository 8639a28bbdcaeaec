/*
 * Measures the image view at the offered width, with the height rounded up from the drawable's
 * aspect ratio and the height spec ignored. For example, width 300 with a 200 by 100 image gives
 * height 150.
 */
package com.mireren.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class ScaleHeightImageView(context: Context) : AppCompatImageView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height =
                Math.ceil((width.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth).toDouble())
                    .toInt()
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
