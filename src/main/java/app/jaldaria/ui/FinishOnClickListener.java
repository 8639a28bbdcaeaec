/*
 * Handles the positive button of ErrorAlertConsumer's dialog: it cancels the dialog, then finishes
 * the activity that hosts the consumer's fragment.
 */
package app.jaldaria.ui;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Kept so onClick can reach the fragment, and through it the activity.
     */
    public final ErrorAlertConsumer consumer;

    public FinishOnClickListener(ErrorAlertConsumer errorAlertConsumer) {
        this.consumer = errorAlertConsumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.consumer.fragment.getActivity().finish();

    }
}
