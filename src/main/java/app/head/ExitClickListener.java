/*
 * Turns a click on any view into a click on the head view's exit button, running whatever handler
 * that button has.
 */
package app.head;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class ExitClickListener implements View.OnClickListener {
    public final HeadView headView;

    public ExitClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        headView.exitButton.callOnClick();
    }
}
