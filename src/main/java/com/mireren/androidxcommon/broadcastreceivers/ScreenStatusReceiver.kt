/*
 * Maps the screen-on and screen-off broadcasts to two callbacks and ignores any other action. The
 * callbacks are per instance, so they must be set on the object that is actually registered, such
 * as the shared instance.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ScreenStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            Log.e("ScreenStatusReceiver","android.intent.action.SCREEN_ON")
            onScreenOn.invoke();
        } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
            Log.e("ScreenStatusReceiver","android.intent.action.SCREEN_OFF")
            onScreenOff.invoke()
        }
    }

    var onScreenOn: () -> Unit = {}
    var onScreenOff: () -> Unit = {}

    companion object {
        val instance by lazy { ScreenStatusReceiver() }
    }
}
