package app.device

import android.util.Log
import app.jni.JniApi
import app.jni.JniLoader
import app.jni.JniType

object I2cController {
    const val TAG = "d"
    @JvmField val jniApi = lazy { JniLoader.Companion.create(JniType.I2c) as JniApi }
    private val i2cLazy by jniApi
    /**
     * Evaluated once. It is true when the property is absent or unreadable.
     */
    private val lanPoeEnabled by lazy { DeviceUtils.getSystemProperty("wlt.tool.lanpoe", "true") == "true" }
    @JvmField var lastFd: Int? = null
    private var i2c_fd by ::lastFd
    fun getI2cChannel(): JniApi {
        return i2cLazy
    }

    /**
     * Returns the descriptor from parseString. Returns -1 on other boards or when the native
     * library fails to link. Blocks for 500 ms even when on is false.
     */
    fun initI2cPower(on: Boolean): Int {
        Log.e(TAG, "initI2cPower   ")
        try {
            if (BoardInfo.isRk()) {
                Log.e(TAG, "isRk")
                if (on) GpioController.setFunValues(6 to 1, 2 to 0)
                Thread.sleep(500)
                i2c_fd = getI2cChannel().parseString("/dev/userspace_i2c")
            } else if (BoardInfo.isA()) {
                Log.e(TAG, "isA")
                if (on) GpioController.setFunValues(14 to 1)
                Thread.sleep(500)
                i2c_fd = getI2cChannel().parseString("/dev/myi2c")
            } else {
                Log.e(TAG, "not Brand")
                i2c_fd = -1
            }
        } catch (t: java.lang.UnsatisfiedLinkError) {
            t.printStackTrace()
            Log.e(TAG, "not Brand error")
            return -1
        }
        Log.e(TAG, "i2cFd :  $i2c_fd")
        // Every path that does not return early assigns i2c_fd, so it is non-null here.
        return i2c_fd!!
    }
}
