package com.I2c;

import android.util.Log;

import app.jni.JniApi;
import app.jni.JniLoader;

/**
 * Routes each JniApi call to one native I2c function; the interface method names do not describe
 * what the native call does.
 */
public final class I2c extends JniLoader implements JniApi {
    public final String libName;

    public I2c(String lib) {
       super ();
        this.libName = lib;
        // Loads the native library before any native method is called; they fail to link until the
        // library is loaded.
        System.loadLibrary(lib);}

    @Override
    public int parseString(String str) {
        return openI2c(str);
    }

    @Override
    public int combineThreeInts(int value1, int value2, int value3) {
        // The log labels follow the argument order passed to writeI2c: value1 is fd, value2 is
        // addr, value3 is data.
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("write   fd = [");
        stringBuilder.append(value1);
        stringBuilder.append("], addr = [");
        stringBuilder.append(value2);
        stringBuilder.append("], data = [");
        stringBuilder.append(value3);
        stringBuilder.append("]");
        Log.i(JniLoader.TAG,stringBuilder.toString());
        return writeI2c(value1,value2,value3);
    }

    @Override
    public int combineInts(int value1, int value2) {
        value1 = (int)writeI2cFreq(value1, value2);
        return value1;
    }

    @Override
    public int subtractInts(int value1, int value2) {

        return  value1=(int)readAddrI2c(value1,value2);
    }

    @Override
    public void closePin(int value) {
       closeI2c(value);
    }

    @Override
    public String formatValues(int value1, int value2) {
       return (String)readI2c(value1,value2);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }

    /**
     * These declarations must match the symbols exported by the loaded library, or the first call
     * fails to link.
     */
    public final native int openI2c(String str);

    public final native void closeI2c(int i);

    public final native int writeI2c(int i, int i2, int i3);

    public final native int readAddrI2c(int i, int i2);

    public final native String readI2c(int i, int i2);

    public final native int writeI2cFreq(int i, int i2);

}
