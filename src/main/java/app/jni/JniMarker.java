/*
 * Optional native members that wrappers pick up as interface defaults.
 */
package app.jni;

import android.util.Log;

/**
 * TDR, PHY and colour-bar members. A wrapper that does not override one only logs "skip" and
 * returns -1 or null.
 */
public interface JniMarker {

    /**
     * getClass is called on the implementing object, so the log names that wrapper; as a private
     * interface method it needs Java 9 or later.
     */
    private <T> T skip(T result) {
        Log.e(JniLoader.TAG, getClass().getSimpleName() + " skip");
        return result;
    }

    default String methodSet() { return skip(null); }

    default int init() { return skip(-1); }

    default void exit() { skip(null); }

    default void debug(int debug) { skip(null); }

    default int[] test() { return skip(null); }

    default int[] skew() { return skip(null); }

    default int[] testP4() { return skip(null); }

    default int[] SkewP4() { return skip(null); }

    default int phyInit() { return skip(-1); }

    default long[] getPhyPara(String para, int data) { return skip(null); }

    default int openColorBar() { return skip(-1); }

    default void closeColorBar(int fd) { skip(null); }

    default void setColorBar(int fd, int type) { skip(null); }

    default int getChipType(int fd) { return skip(-1); }
}
