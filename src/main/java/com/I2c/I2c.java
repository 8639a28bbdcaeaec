/*
 * Forwards each JniApi call to a native method of the library named in the constructor, which
 * loads that library before any call can reach native code. Register writes are logged under
 * JniLoader.TAG first, and every other call passes its arguments and result through unchanged.
 */
package com.I2c;

import android.util.Log;

import app.jni.JniApi;
import app.jni.JniLoader;

/**
 * Routes each JniApi call to one native I2c function.
 */
public final class I2c extends JniLoader implements JniApi {
    /**
     * Kept only for reference; loadLib does not update it.
     */
    public final String libName;

    public I2c(String lib) {
       super ();
        this.libName = lib;
        // Loading here means a missing library fails construction with UnsatisfiedLinkError,
        // before any native method is called.
        System.loadLibrary(lib);}

    @Override
    public int openDevice(String path) {
        return openI2c(path);
    }

    @Override
    public int writeRegister(int fd, int reg, int value) {
        // The log labels follow the argument order passed to writeI2c.
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("write   fd = [");
        stringBuilder.append(fd);
        stringBuilder.append("], addr = [");
        stringBuilder.append(reg);
        stringBuilder.append("], data = [");
        stringBuilder.append(value);
        stringBuilder.append("]");
        Log.i(JniLoader.TAG,stringBuilder.toString());
        return writeI2c(fd,reg,value);
    }

    @Override
    public int writeFrequency(int fd, int value) {
        return writeI2cFreq(fd, value);
    }

    @Override
    public int readRegister(int fd, int reg) {

        return readAddrI2c(fd,reg);
    }

    @Override
    public void closeDevice(int fd) {
       closeI2c(fd);
    }

    @Override
    public String readString(int fd, int reg) {
       return readI2c(fd,reg);
    }

    /**
     * Loads an additional library; libName keeps the value given to the constructor.
     */
    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }

    public final native int openI2c(String path);

    public final native void closeI2c(int fd);

    public final native int writeI2c(int fd, int reg, int value);

    public final native int readAddrI2c(int fd, int reg);

    public final native String readI2c(int fd, int reg);

    public final native int writeI2cFreq(int fd, int value);

}
