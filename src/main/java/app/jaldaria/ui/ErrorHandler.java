package app.jaldaria.ui;

import android.util.Log;

public class ErrorHandler implements l.a.k.b_2 {
    public final JaldaRiaFragment host;
    public ErrorHandler(JaldaRiaFragment host) {
        this.host = host;
    }

    /**
     * Resets the fragment data on error. An argument that is not a Throwable makes the cast throw.
     */
    @Override
    public void b(Object throwable) {
        Log.e(host.tag, "accept: errpr" );
        JaldaRiaFragment.initData(host);
        ((Throwable)throwable).printStackTrace();
    }
}
