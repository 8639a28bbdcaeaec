/*
 * A zero-argument action that sets a system property to an empty value through reflection,
 * broadcasts a power switch intent with newPower 1 and no dialog, then finishes the activity. Any
 * failure is rethrown as is, without wrapping.
 */
package app.head;

import android.content.Intent;

import com.mireren.androidxcommon.OriginalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerOffAction extends Lambda<Unit> implements Function0<Unit> {
    public final OriginalActivity activity;

    public PowerOffAction(OriginalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        String value = "";
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            // SystemProperties is a hidden platform class reached by reflection; for the static
            // set method, the receiver passed to invoke is ignored.
            systemProperties.getMethod("set", String.class, String.class).invoke(systemProperties, "wlt.tool.mcu.state", value);
            Intent intent = new Intent("com.mireren.power.poe.switch");
            intent.putExtra("newPower", 1);
            intent.putExtra("switch.has.showDialog", false);
            activity.sendBroadcast(intent);
            activity.finish();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
