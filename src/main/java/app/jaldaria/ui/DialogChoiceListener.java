package app.jaldaria.ui;

import android.content.DialogInterface;
import android.util.Log;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final JaldaRiaFragment host;
    public DialogChoiceListener(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int value) {

        Log.e(host.tag, "onClick123: " + value );
        // Hands the chosen value to commander with code 0x11 on portId.
        host.commander.writeRegister(host.portId, 0x11, value);
    }
}
