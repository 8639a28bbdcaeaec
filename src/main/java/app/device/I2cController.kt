package app.device

import android.util.Log
import app.jni.JniApi
import app.jni.JniLoader
import app.jni.JniType

object I2cController {
    const val TAG = "d"
    @JvmField val jniApi = lazy { JniLoader.Companion.create(JniType.I2c) as JniApi }
    private val i2c by jniApi
    /**
     * Evaluated once. It is true when the property is absent or unreadable.
     */
    private val lanPoeEnabled by lazy { DeviceUtils.getSystemProperty("wlt.tool.lanpoe", "true") == "true" }
    @JvmField var lastFd: Int? = null
    private var i2cFd by ::lastFd
    fun getI2cChannel(): JniApi {
        return i2c
    }

    /**
     * Returns the descriptor from openDevice. Returns -1 on other boards or when the native
     * library fails to link. Blocks for 500 ms even when on is false.
     */
    fun initI2cPower(on: Boolean): Int {
        Log.e(TAG, "initI2cPower   ")
        try {
            if (BoardInfo.isRk()) {
                Log.e(TAG, "isRk")
                if (on) GpioController.setFunValues(6 to 1, 2 to 0)
                Thread.sleep(500)
                i2cFd = getI2cChannel().openDevice("/dev/userspace_i2c")
            } else if (BoardInfo.isA()) {
                Log.e(TAG, "isA")
                if (on) GpioController.setFunValues(14 to 1)
                Thread.sleep(500)
                i2cFd = getI2cChannel().openDevice("/dev/myi2c")
            } else {
                Log.e(TAG, "not Brand")
                i2cFd = -1
            }
        } catch (t: java.lang.UnsatisfiedLinkError) {
            t.printStackTrace()
            Log.e(TAG, "not Brand error")
            return -1
        }
        Log.e(TAG, "i2cFd :  $i2cFd")
        // Every path that does not return early assigns i2cFd, so it is non-null here.
        return i2cFd!!
    }
}
