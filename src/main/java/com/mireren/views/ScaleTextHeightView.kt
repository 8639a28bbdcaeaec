/*
 * Text view whose height follows its background's aspect ratio. It keeps the offered width and
 * sets height to width times intrinsic height over intrinsic width, rounded up, leaving the height
 * spec unused.
 */
package com.mireren.views

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class ScaleTextHeightView(context: Context) : AppCompatTextView(
    context,
    null,
    0
) {
    val TAG = ScaleTextHeightView::class.java.simpleName

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = background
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
