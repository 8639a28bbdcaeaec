/*
 * On each tick asks ecgView and waveView to redraw through postInvalidate, which Android accepts
 * from threads other than the UI thread.
 */
package app.jaldaria.ui;

import io.reactivex.functions.Consumer;

public class InvalidateRefresher implements Consumer<Long> {
    public final JaldaRiaFragment host;
    public InvalidateRefresher(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Long tick) {

        host.ecgView.postInvalidate();
        host.waveView.postInvalidate();
    }
}
