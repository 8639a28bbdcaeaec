package kit.util;

import android.content.Context;

import common.util.ContextUtils;

/**
 * Gives the application Context to code that has no Context of its own.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    public static Context getAppContext() {
        return ContextUtils.getApp();
    }
}
