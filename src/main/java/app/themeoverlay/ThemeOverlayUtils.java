package app.themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    /**
     * Returns context unchanged when no materialThemeOverlay is set (id 0), or when context is
     * already a ContextThemeWrapper whose getThemeResId() equals that id. Otherwise it returns a new
     * ContextThemeWrapper built with the overlay.
     */
    public static Context wrapWithOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // Do not wrap the context again if it already carries this theme overlay.
        TypedArray attributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = attributes.getResourceId(0, 0);
        attributes.recycle();

        boolean contextHasOverlay =
                (context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;
        if (themeOverlayResourceId != 0 && !contextHasOverlay) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayResourceId);

            // Read the theme attributes of the original context and apply them on top of the overlay.
            attributes = context.obtainStyledAttributes(attrs, themeAttrs);
            // Index 0 is android:theme and index 1 the app theme attribute, following the order of
            // themeAttrs.
            int themeResourceId = attributes.getResourceId(0, 0);
            int fallbackResourceId = attributes.getResourceId(1, 0);
            attributes.recycle();

            // Fall back to the app theme attribute when android:theme is not set.
            if (themeResourceId == 0) {
                themeResourceId = fallbackResourceId;
            }
            if (themeResourceId != 0) {
                // force=true lets the view's own theme override values the overlay set.
                themedContext.getTheme().applyStyle(themeResourceId, true);
            }
            return themedContext;
        }
        return context;
    }
}
