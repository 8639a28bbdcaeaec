/*
 * Open button class that keeps the offered height and sets its width to height times the
 * background's intrinsic width over intrinsic height, rounded up. With no background it measures
 * normally.
 */
package com.mireren.views

import android.content.Context

open class ScaleWidthButtonView(context:Context):androidx.appcompat.widget.AppCompatButton(context) {
    val TAG:String= javaClass.simpleName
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
