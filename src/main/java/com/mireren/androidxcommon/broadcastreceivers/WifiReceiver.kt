/*
 * Reacts to four Wi-Fi broadcasts: scan results, Wi-Fi enable and disable changes, supplicant
 * connection results and network state. Most branches only log, apart from reading values from the
 * intent. Each action is tested in its own if, not else-if, so one intent can pass through several
 * blocks. NETWORK_STATE_CHANGED_ACTION matches two of them, and they run one after the other.
 * instance gives a single lazily created receiver.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log

class WifiReceiver : BroadcastReceiver() {

    var stateListener: (Int) -> Unit = {

    }

    override fun onReceive(context: Context, intent: Intent) {
        // The checks are independent ifs, so an intent with this action still goes through every
        // later test.
        if (intent.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
            Log.i("BatteryReceiver", "onReceive: SCAN_RESULTS_AVAILABLE_ACTION")
        }
        if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            //这个监听wifi的打开与关闭，与wifi的连接无关
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("H3c", "wifiState$wifiState")
            // Only the four enable and disable states get a log line; any other value matches no
            // branch and is dropped.
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLED -> {
                    Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLED")
                }
                WifiManager.WIFI_STATE_DISABLING -> {
                    Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLING")
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLED")
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLING")
                }
            }
        }
        if (intent.action == WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION) {
            //此广播只有在连接成功或失败的时候才会发出，
            // 并且当不成功的时候，会回调一个整型值，
            // 通过这个整型值，你可以知道连接为什么不成功，主要有如下几种：ERROR_AUTHENTICATING（认证失败），
            // WifiManager.ERROR_AUTHENTICATING 状态码一（密码错误）
            val supplicantError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123)
            // The default is returned only when the broadcast has no error extra; only
            // ERROR_AUTHENTICATING gets a separate log line.
            Log.e("wifidemo", "linkWifiResult:$supplicantError")
            if (supplicantError == WifiManager.ERROR_AUTHENTICATING) {
                Log.e("wifidemo", "onReceive:密码错误")
            }
        }
        if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            //此广播主要是获取连接的一些过程性的一些信息。
            val info =
                intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo
            // The cast above needs the extra to be present; if it is absent, the cast throws and
            // the null-checked block below never runs.
            val state = info.detailedState
        }
        if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            //得到连接的状态值，NetworkInfo.State.CONNECTED，
            // 代表连接上了。当然普通连接的状态值是NetworkInfo.State.DISCONNECTED。
            val info =
                intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as NetworkInfo?
            if (info != null) {
                // This is the coarse connection state, unlike detailedState, which the previous
                // block reads.
                val state = info.state
                if (state === NetworkInfo.State.CONNECTED) {

                }
            }
        }
    }

    companion object {
        /**
         * One lazily created receiver shared by callers that register and unregister it.
         */
        val instance by lazy { WifiReceiver() }
    }

}
