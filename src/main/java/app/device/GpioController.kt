/*
 * Drives board I/O in two ways. One sends a broadcast intent that carries a pin number and a state
 * for a receiver elsewhere to act on. The other calls straight into a native provider created
 * through JniLoader. That provider is built lazily on the first setFunValues call, so no native
 * object exists before then.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import app.jni.FunValueProvider
import app.jni.JniLoader
import app.jni.JniMarker
import app.jni.JniType

object GpioController {
    private const val TAG = "c"
    private val gpio by lazy { JniLoader.Companion.create(JniType.Gpio) as FunValueProvider }
    private val colorBar by lazy { JniLoader.Companion.create(JniType.ColorBar) as JniMarker }
    private val soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    @JvmStatic
    fun sendGpioBroadcast(
        activity: Activity?,
        context: Context?,
        key: Int,
        state: Int,
    ) {
        // Puts key in the int extra numIO and state in upOrDown. A null context throws before
        // anything is logged or sent.
        if (context == null) throw NullPointerException("no context")
        val action = "com.renrotix.broadcast.set"
        val valuePair = arrayOf("numIO" to key, "upOrDown" to state)
        Log.e(DeviceUtils.TAG, "sendGpioBroadcast  action = [$action], valuePair = [${valuePair.joinToString()}]")
        val intent = Intent(action)
        for (pair in valuePair) {
            intent.putExtra(pair.first, pair.second)
        }
        context.sendBroadcast(intent)
    }

    /**
     * Applies the pairs one at a time in argument order, calling setFunValue(first, second) and
     * logging each pair first. I2cController uses it with calls such as (6 to 1, 2 to 0).
     */
    @JvmStatic
    fun setFunValues(vararg fv: Pair<Int, Int>) {
        Log.e(TAG, "setFV   fv = [${fv.joinToString()}]  ")
        for (pair in fv) {
            Log.e(TAG, "$pair")
            gpio.setFunValue(pair.first, pair.second)
        }
    }

}
