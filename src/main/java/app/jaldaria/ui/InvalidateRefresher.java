package app.jaldaria.ui;

public class InvalidateRefresher implements l.a.k.b_2 {
    public final JaldaRiaFragment host;
    public InvalidateRefresher(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void b(Object l) {

        // postInvalidate lets this run on a thread other than the UI thread.
        host.ecgView.postInvalidate();
        host.waveView.postInvalidate();
    }
}
