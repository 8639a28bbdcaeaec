package android_serialport_api;

import app.jni.JniLoader;

/**
 * Serial port wrapper for the BNC type on K boards. Loads the named native library on construction;
 * the serial members are those of JniLoader.
 */
public final class SerialPort extends JniLoader {
    public static volatile SerialPort instance;
    public final String libName;

    public SerialPort(String lib) {
        super();
        libName = lib;
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }
}
