/*
 * Runs on the UI thread after VersionReader finds a negative I2C descriptor. It shows a
 * non-cancelable dialog whose only button sends a GPIO broadcast and then closes the activity.
 */
package app.jaldaria.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.device.GpioController;

import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;

/** Shows the I2C error dialog and closes the activity on confirm. */
public class ErrorDialogTask implements Runnable {
    public final MainActivity activity;

    @Override
    public void run() {
        final MainActivity outerThis = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(outerThis.context);
        builder.setTitle(outerThis.getString(R.string.allow_i2c));
        // With cancel disabled, back and outside taps do nothing, so the OK button is the only way
        // out.
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(outerThis.getString(R.string.charge_only))
            .setPositiveButton(outerThis.getString(R.string.ok_btn_dialog),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The broadcast (8, 0) is sent before finish, while the activity context
                        // is still valid.
                        GpioController.INSTANCE.sendGpioBroadcast(null, activity.context, 8, 0);
                        activity.finish();
                    }
                });
        builder.create().show();
    }

    public ErrorDialogTask(MainActivity activity) {
        this.activity = activity;
    }
}
