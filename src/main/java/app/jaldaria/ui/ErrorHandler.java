/*
 * Handles an error from the tick stream: logs it, resets host through JaldaRiaFragment.initData,
 * then prints the throwable's stack trace.
 */
package app.jaldaria.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorHandler implements Consumer<Throwable> {
    public final JaldaRiaFragment host;
    public ErrorHandler(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(host.tag, "accept: errpr" );
        JaldaRiaFragment.initData(host);
        throwable.printStackTrace();
    }
}
