/*
 * Arranges a RadioGroup's children in rows that wrap to the next line when the width runs out.
 * onMeasure measures every child and runs the wrap rule to size the group; onLayout then runs the
 * same rule again to place each child. The two loops must keep the same limit, or children are
 * placed outside the measured area. Each child's layout params are cast to MarginLayoutParams, and
 * margins count toward both row width and row height.
 */
package com.mireren.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RadioGroup

class FlowRadioGroup(context: Context) : RadioGroup(context) {
    @SuppressLint("Override")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var nextLeft = paddingLeft
        var rowTop = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val layoutParams = childView.layoutParams as MarginLayoutParams
            // Example: a width of 300 and padding of 10 give a right limit of 290. Children 100
            // wide with no margins sit at 10 and 110, and the third wraps because 210 + 100 = 310.
            // The first child never moves down, since lineHeight is still 0.
            if (nextLeft + layoutParams.leftMargin + childView.measuredWidth + layoutParams.rightMargin > r - l - paddingRight) {
                nextLeft = this.paddingLeft
                rowTop += lineHeight
                lineHeight = (getChildAt(i).measuredHeight + layoutParams.topMargin
                        + layoutParams.bottomMargin)
            } else {
                lineHeight = Math.max(
                    lineHeight, childView.measuredHeight + layoutParams.topMargin
                            + layoutParams.bottomMargin
                )
            }
            val childLeft = nextLeft + layoutParams.leftMargin
            val childTop = rowTop + layoutParams.topMargin
            val childRight = childLeft + childView.measuredWidth
            val childBottom = childTop + childView.measuredHeight
            childView.layout(childLeft, childTop, childRight, childBottom)
            nextLeft += (childView.measuredWidth + layoutParams.leftMargin
                    + layoutParams.rightMargin)
        }
    }

    @SuppressLint("Override")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        //如果是wrap_content设置为我们计算的值
        //否则：直接设置为父容器计算的值
        val width: Int
        var height: Int

        //计算内容高度
        //存储每一行高度
        var lineWidth = 0
        var lineHeight = 0
        val childCount = childCount
        var computedWidth = 0
        var computedHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val lp = childView.layoutParams as MarginLayoutParams
            val childWidth = (childView.measuredWidth + lp.leftMargin
                    + lp.rightMargin)
            val childHeight = (childView.measuredHeight + lp.topMargin
                    + lp.bottomMargin)
            // nextLeft in onLayout starts at paddingLeft, so adding paddingLeft here gives the
            // same limit. If widthSize is 0, each child begins its own row.
            if (lineWidth + childWidth + paddingLeft > widthSize - paddingRight) {
                computedWidth = Math.max(lineWidth, computedWidth)
                lineWidth = childWidth
                computedHeight += lineHeight
                lineHeight = childHeight
            } else {
                lineWidth += childWidth
                lineHeight = Math.max(lineHeight, childHeight)
            }
            // The last child closes the final row. With no children the loop does not run, and the
            // size is just the padding.
            if (i == childCount - 1) {
                computedWidth = Math.max(lineWidth, computedWidth)
                computedHeight += lineHeight
            }
        }
        // Only EXACTLY takes the parent's size; AT_MOST is not clamped to widthSize.
        width = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            computedWidth + paddingLeft + paddingRight
        }
        height = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            computedHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }
}
