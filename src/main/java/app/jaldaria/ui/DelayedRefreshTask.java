package app.jaldaria.ui;

import io.reactivex.functions.Action;

/** Switches the fragment back to its current mode. */
public class DelayedRefreshTask implements Action {
    public final JaldaRiaFragment host;

    @Override
    public void run() {
        // Passes the current mode back to changeMode, so the mode itself stays the same.
        this.host.changeMode(this.host.currentMode);
    }

    public DelayedRefreshTask(JaldaRiaFragment host) {
        this.host = host;
    }
}
