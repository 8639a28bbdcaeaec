/*
 * Calls one callback on both system connectivity changes and a custom ethernet-changed action; the
 * callback is a companion field, so it is shared by every instance of the receiver.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

class NetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION ||
            intent.action == "com.mireren.network.ethernet.changed"
        ) {
            //这个监听网络连接的设置，包括wifi 移动数据的打开和关闭。
            onNetChanged.invoke()
            Log.d("onReceive:", "NetBroadcastReceiver")
        }
    }

    companion object {
        val instance by lazy { NetBroadcastReceiver() }
        /**
         * Replacing it changes what every instance calls; the default does nothing.
         */
        var onNetChanged: () -> Unit = {}

    }
}
