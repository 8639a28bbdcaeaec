/*
 * Forwards a view click to the head view's callback by calling onAction, and does nothing while no
 * callback is set.
 */
package app.head;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class AltCallbackClickListener implements View.OnClickListener {
    public final HeadView headView;

    public AltCallbackClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        if (headView.callback != null) {
            headView.callback.onAction();
        }
    }
}
