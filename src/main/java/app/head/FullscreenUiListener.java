/*
 * On every system UI visibility change, puts the activity window back into a stable full-screen
 * layout with sticky immersive mode and a transparent status bar; the visibility argument is
 * ignored.
 */
package app.head;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mireren.androidxcommon.OriginalActivity;

public final class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final OriginalActivity activity;

    public FullscreenUiListener(OriginalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Window window = this.activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The status bar colour only takes effect once the window draws system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
