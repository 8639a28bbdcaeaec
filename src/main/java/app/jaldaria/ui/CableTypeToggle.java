/*
 * Flips typeText between T568B and T568A on each click, with any other text becoming T568B, saves
 * the new text under key "Type" in shared preferences, and points AppSettings.colorMapC at the
 * matching map, which CableDataReader uses on its next tick.
 */
package app.jaldaria.ui;

import android.content.Context;
import android.view.View;

public class CableTypeToggle implements View.OnClickListener {
    public final JaldaRiaFragment host;
    public CableTypeToggle(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        if ("T568B".equals(host.typeText.getText().toString()))
        {
            host.typeText.setText("T568A");
        }
        else
        {
            host.typeText.setText("T568B");
        }

        host.appContext.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE).edit().putString("Type", host.typeText.getText().toString()).apply();
        if ("T568A".equals(host.typeText.getText().toString()))
        {
            AppSettings.colorMapC = AppSettings.colorMapA;
        }
        else
        {
            AppSettings.colorMapC = AppSettings.colorMapB;
        }


    }
}
