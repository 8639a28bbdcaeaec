/*
 * Passes the battery voltage from ACTION_BATTERY_CHANGED broadcasts to a replaceable callback,
 * sending -1 when the extra is absent; instance gives one lazily created shared receiver.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
            Log.e("BatteryReceiver", "ACTION_BATTERY_CHANGED   " + intent.getIntExtra("voltage", -1))
            voltageListener.invoke(intent.getIntExtra("voltage", -1))
        }
    }

    /**
     * It is per instance, so it must be set on the same object that is registered, such as
     * instance.
     */
    var voltageListener: (Int) -> Unit = {}

    companion object {
        val instance by lazy { BatteryReceiver() }
    }
}
