package com.mireren.service;

import app.jni.JniLoader;

/**
 * Wrapper for the property type. Loads the named native library on construction; a new one is
 * made on every JniLoader.Companion.create call.
 */
public final class property extends JniLoader {
    public final String libName;

    public property(String lib) {
        super();
        libName = lib;
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }
}
