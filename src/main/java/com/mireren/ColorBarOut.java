/*
 * Loads a native library by name at construction and again on each loadLib call; it declares no
 * native methods itself.
 */
package com.mireren;

import app.jni.JniLoader;
import app.jni.JniMarker;

public final class ColorBarOut extends JniLoader implements JniMarker {
    public static volatile ColorBarOut instance;
    public final String libName;

    public ColorBarOut(String lib) {
        super();
        libName = lib;
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }


}
