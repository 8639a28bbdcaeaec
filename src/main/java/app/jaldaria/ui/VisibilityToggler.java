/*
 * Switches host between two screens when run: with showResult true it hides mainView and
 * root_layout and shows lanView, plus imgHelp and sortView when present; with false it does the
 * reverse. statusIcon is hidden either way. It changes view visibility, so it has to run on the UI
 * thread.
 */
package app.jaldaria.ui;

import android.view.View;

import com.mireren.cablesearch.R;

public class VisibilityToggler implements Runnable {
    public final JaldaRiaFragment host;
    public final boolean showResult;
    public VisibilityToggler(JaldaRiaFragment host, boolean showResult) {
        this.host = host;
        this.showResult = showResult;
    }

    @Override
    public void run() {
        host.statusIcon.setVisibility(View.INVISIBLE);
        if (showResult){
            host.mainView.setVisibility(View.INVISIBLE);
            host.rootView.findViewById(R.id.root_layout).setVisibility(View.INVISIBLE);

            host.lanView.setVisibility(View.VISIBLE);
            // imgHelp and sortView may be null, and are then skipped.
            if (host.imgHelp != null){
                host.imgHelp.setVisibility(View.VISIBLE);
            }
            if (host.sortView != null){
                host.sortView.setVisibility(View.VISIBLE);
            }


        }else {
            host.lanView.setVisibility(View.INVISIBLE);
            host.mainView.setVisibility(View.VISIBLE);
            host.rootView.findViewById(R.id.root_layout).setVisibility(View.VISIBLE);
            if (host.imgHelp != null){
                host.imgHelp.setVisibility(View.INVISIBLE);
            }
            if (host.sortView != null){
                host.sortView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
