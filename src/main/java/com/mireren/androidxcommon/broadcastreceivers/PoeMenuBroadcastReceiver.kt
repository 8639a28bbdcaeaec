/*
 * Calls the shared onMenuAction callback for every intent it receives, because it never checks the
 * action. The intent filter used at registration is therefore the only thing that decides what
 * triggers it.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class PoeMenuBroadcastReceiver : BroadcastReceiver() {
    val tag = PoeMenuBroadcastReceiver::class.java.simpleName
    override fun onReceive(context: Context, intent: Intent) {
        Log.e(tag, "onReceive   context = [$context], intent = [$intent]")
        onMenuAction.invoke()
    }

    companion object {
        @JvmField val TAG: String = javaClass.simpleName
        /**
         * Holds the Lazy object itself rather than delegating to it, so callers reach the receiver
         * through instance.value.
         */
        @JvmField val instance = lazy { PoeMenuBroadcastReceiver() }
        @JvmField var onMenuAction: () -> Unit = {}
    }
}
