/*
 * Native library kinds. Each code equals its ordinal, and JniLoader.Factory.create relies on this
 * in both its switches.
 */
package app.jni;

public enum  JniType {

    File(0), ColorBar(1), LinkMonitor(2),Gpio(3),I2c(4), BNC(5),TDRInter(6),property(7),
    MERCURY(8),TPLINK(9),SUNELL(10),VideoTool(11);


    JniType(int c) {
        code = c;
    }


    public final int code;
}
