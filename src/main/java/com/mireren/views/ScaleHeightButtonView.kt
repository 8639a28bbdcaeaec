/*
 * Sizes the button to the width it is offered and derives its height from the background's aspect
 * ratio, rounded up, ignoring the height spec. Without a background it measures normally.
 */
package com.mireren.views

import android.content.Context

class ScaleHeightButtonView(context:Context):androidx.appcompat.widget.AppCompatButton(context) {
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
