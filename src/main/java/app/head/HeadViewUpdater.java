/*
 * Restyles the head view's title bar to suit the screen width and where the board places its
 * status bar. run measures the screen on the calling thread, then posts the view changes to the
 * title view so they run on its UI thread. When the status bar sits at the top, the title bar
 * takes the status bar height and the exit button is resized and right-aligned. A transparent
 * strip is also added on the right; clicking it triggers the exit button.
 */
package app.head;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mireren.androidxcommon.HeadView;
import com.mireren.commonlibrary.R;

import app.device.BoardInfo;
import app.device.DeviceUtils;

import java.util.Objects;

public class HeadViewUpdater implements Runnable {
    public final HeadView headView;
    public HeadViewUpdater(HeadView headView) {
        this.headView = headView;
    }
    @Override
    public void run() {
        // These defaults hold for widths of 320 or less: a 20-pixel exit icon and no left padding.
        int exitIconSize = 20;
        int padding = 0;
        int marginRight = 10;
        int lcdWidth = DeviceUtils.INSTANCE.getScreenSize().getFirst();
        // For example, width 800 gives icon 40, padding 20 and right margin 0; width 1280 gives
        // 40, 20 and 10; width 300 gives 20, 0 and 0.
        if (lcdWidth < 1000) {
            marginRight = 0;
        }
        if (lcdWidth > 320) {
            exitIconSize = 40;
            padding = 20;
        }

        Objects.requireNonNull(headView);
        Log.e("headview2", "setHideSomethingRk:  lcdwidth" + lcdWidth + " padding :" + marginRight);

        // Final copies let the posted Runnable capture the computed values.
        final int finalPadding = padding;
        final int finalMarginRight = marginRight;
        final int finalExitIconSize = exitIconSize;

        headView.titleView.post(new Runnable() {
                @Override
                public void run() {
                    headView.titleView.findViewById(R.id.toView).setPadding(finalPadding, 0, finalMarginRight, 0);
                    headView.titleText.setTextColor(Color.WHITE);
                    headView.titleImage.setVisibility(View.GONE);

                    Resources resources = headView.context.getResources();
                    // Looks up the platform status bar height by resource name; an id of 0 would
                    // make getDimensionPixelSize throw.
                    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    int height = resources.getDimensionPixelSize(resourceId);
                    Log.v("dbw", "Status height:" + height);

                    if (BoardInfo.INSTANCE.isStatusbarTopAligned()) {
                        // Sizes here are raw pixels, not dp.
                        RelativeLayout.LayoutParams exitBtnLayoutParams = new RelativeLayout.LayoutParams(finalExitIconSize, finalExitIconSize);
                        exitBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        exitBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        headView.exitButton.setLayoutParams(exitBtnLayoutParams);
                        ImageView exitButton = headView.exitButton;
                        if (exitButton != null) {
                            exitButton.setImageResource(R.drawable.newexitimg);
                        }
                        // The strip is 150 pixels wide and as tall as the status bar. It is
                        // invisible and forwards its clicks to the exit button, giving a wider
                        // touch target on the right.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(150, height);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin = 0;
                        //创建View
                        View view = new View(headView.context);
                        //设置宽高
                        view.setLayoutParams(params);
                        //设置默认颜色--透明色
                        view.setBackgroundColor(Color.TRANSPARENT);

                        // Cast to RelativeLayout, which the RelativeLayout rules set above also
                        // rely on.
                        RelativeLayout titleLayout  = (RelativeLayout) headView.titleView;
                        headView.titleText.setTextSize(16);

                        ViewGroup.LayoutParams titleLayoutParams = titleLayout.getLayoutParams();
                        // The title bar matches the parent's width and takes the status bar height.
                        titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        titleLayoutParams.height = height;
                        titleLayout.setLayoutParams(titleLayoutParams);
                        // Each run adds one more strip, so running it twice leaves two strips in
                        // the title bar.
                        titleLayout.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                headView.exitButton.callOnClick();
                            }
                        });


                    } else {
                        // Boards without a top-aligned status bar keep their layout and only get
                        // the new exit image.
                        ImageView exitButton = headView.exitButton;
                        if (exitButton != null) {
                            exitButton.setImageResource(R.drawable.newexitimg);
                        }
                    }
                }
        });
    }
}
