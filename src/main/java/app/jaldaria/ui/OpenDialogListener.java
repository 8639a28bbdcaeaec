/*
 * On each click opens a new SortDialog through the activity's fragment manager under the tag
 * NewMainViewDialog; getActivity() returns null once detached, so the fragment must be attached.
 */
package app.jaldaria.ui;

import android.view.View;

import app.jaldaria.ui.dialog.SortDialog;

public class OpenDialogListener implements View.OnClickListener {
    public final JaldaRiaFragment host;
    public OpenDialogListener(JaldaRiaFragment host) {
        this.host = host;
    }
    @Override
    public void onClick(View v) {

        // Each click replaces sortDialog, so DisplayRefresher redraws the newest dialog.
        host.sortDialog = new SortDialog();
        host.sortDialog.show(host.getActivity().getSupportFragmentManager(), "NewMainViewDialog");
    }
}
