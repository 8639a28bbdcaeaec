/*
 * Dialog whose content view, outside-touch cancelling and window size come from a Builder; the
 * constructor copies them and onCreate applies them, centering the window at the given width and
 * height.
 */
package com.mireren.cablesearch.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {
    public int width;
    public int height;
    public boolean cancelOnTouchOutside;
    public View contentView;

    /**
     * Holds the values the CustomDialog constructor copies; the theme is passed to that
     * constructor on its own, not taken from style.
     */
    public static final class Builder {
        public int style = -1;
        public Context context;
        public int height;
        public int width;
        public boolean cancelOnTouchOutside;
        public View contentView;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * 内部调用
     *
     * @param builder 构建参数
     */
    public CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.height = builder.height;
        this.width = builder.width;
        this.cancelOnTouchOutside = builder.cancelOnTouchOutside;
        this.contentView = builder.contentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        //设置窗口的位置及大小
        Window window = this.getWindow();
        // Size is set on the window's layout parameters after setContentView, so width and height
        // are pixels or the LayoutParams size constants.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = this.height;
        lp.width = this.width;
        window.setAttributes(lp);
    }
}
