/*
 * Image view that keeps the offered height and computes its width from the drawable's aspect
 * ratio, rounded up, ignoring the width spec. Without a drawable the superclass measures it.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ScaleWidthImageView : AppCompatImageView {
    constructor(context: Context) : super(context)

    /**
     * This constructor is the one used when the view is inflated from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val TAG: String = javaClass.simpleName

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = (height.toFloat() * drawable.intrinsicWidth / drawable.intrinsicHeight).toDouble()
            setMeasuredDimension(Math.ceil(width).toInt(), height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
