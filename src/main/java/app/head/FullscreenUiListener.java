package app.head;

import android.view.View;
import android.view.Window;

import com.mireren.androidxcommon.OriginalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final OriginalActivity activity;

    public FullscreenUiListener(OriginalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Re-applies the same decor flags, window flag and transparent status bar color on every
        // system UI visibility change.
        Window window = this.activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(5376);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
    }
}
