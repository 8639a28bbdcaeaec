/*
 * Handles the integers emitted by the DeviceProbe stream that JaldaRiaFragment.onResume subscribes
 * it to. Zero and positive values are ignored. A negative value shows an info dialog whose only
 * button goes to FinishOnClickListener, which closes the host activity.
 */
package app.jaldaria.ui;

import android.app.AlertDialog;

import com.mireren.cablesearch.R;

import io.reactivex.functions.Consumer;

public class ErrorAlertConsumer implements Consumer<Integer> {
    public final JaldaRiaFragment fragment;

    public ErrorAlertConsumer(JaldaRiaFragment jaldaRiaFragment) {
        this.fragment = jaldaRiaFragment;
    }

    @Override
    public void accept(Integer code) {
        if (code < 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setTitle(this.fragment.getString(R.string.msg_tips));
            // Back and outside taps cannot dismiss the dialog, so pressing the button, and with it
            // finishing the activity, is the only way out.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(this.fragment.getString(R.string.demo_error)).setPositiveButton(this.fragment.getString(R.string.demo_confrim), new FinishOnClickListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

    }


}
