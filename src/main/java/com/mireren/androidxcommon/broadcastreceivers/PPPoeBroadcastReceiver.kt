/*
 * Reads the integer "pppoe_state" extra, using 0 when it is absent, and logs it. It calls the
 * shared onConnected callback only when the value is 3; every other value is just logged.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class PPPoeBroadcastReceiver : BroadcastReceiver() {
    private val tag = PPPoeBroadcastReceiver::class.java.simpleName
    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getIntExtra("pppoe_state", 0)
        Log.e(tag, "pppoe_state = [$state]")

        if (state == 3) {

            onConnected.invoke()
            Log.e(tag, "onReceive")
        }
    }

    companion object {
        val instance by lazy { PPPoeBroadcastReceiver() }
        /**
         * Lives in the companion, so a single assignment covers every instance.
         */
        var onConnected: () -> Unit = {}
    }
}
