/*
 * Image view whose measured width follows the drawable's aspect ratio at the height it is given.
 * onMeasure keeps the spec's height as it is and rounds the scaled width up; with no drawable it
 * uses the default measuring.
 */
package com.mireren.shuzixunxianqi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // The float cast keeps the ratio exact: height 301 with a 400×300 drawable gives
            // 401.33, so ceil makes it 402.
            float exactWidth = ((float) height) * d.getIntrinsicWidth() / d.getIntrinsicHeight();
            int width = (int) Math.ceil(exactWidth); // 宽度上进位

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
