/*
 * Each click calls the head view's unregisterReceivers; nothing else changes here.
 */
package app.head;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

import java.util.Objects;

public class RefreshClickListener implements View.OnClickListener {
    public final HeadView headView;

    public RefreshClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(headView);
        headView.unregisterReceivers();
    }
}
