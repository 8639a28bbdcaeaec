/*
 * Routes each click to the head view's callback action, and skips the call when no callback has
 * been assigned.
 */
package app.head;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class CallbackClickListener implements View.OnClickListener {
    public final HeadView headView;

    public CallbackClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        if (headView.callback != null) {
            headView.callback.onAction();
        }
    }
}
