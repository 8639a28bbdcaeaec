/*
 * Checks under Robolectric that each broadcast receiver turns the intents it gets into callback
 * calls or log lines. Every test registers a receiver on the application with a filter built from
 * the listed actions. It sends intents through send, which runs delivery before returning, and
 * then compares what the callbacks appended to got, in order. The callbacks are Kotlin function
 * types, so add returns Unit.INSTANCE to fit them. The Wi-Fi test checks Robolectric's captured
 * log messages instead of got.
 */
package com.mireren.androidxcommon.broadcastreceivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each receiver registered on the application as a caller would, with its callback set. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiversTest {
    /**
     * Registration and sending both go through this one application, so a receiver registered here
     * gets the broadcasts sent below.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds callback arguments in arrival order; JUnit makes a new test instance per test method,
     * so each test starts with it empty.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * All actions go into one filter, so one receiver answers each listed action and no other.
     */
    void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        app.registerReceiver(receiver, filter);
    }

    void send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling it runs onReceive now, so
        // got is filled before the next send or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Has the shape of a Kotlin callback: it stores the value and returns Unit.INSTANCE as the
     * function's result.
     */
    Unit add(Object what) {
        got.add(what);
        return Unit.INSTANCE;
    }

    @Test
    public void batteryReceiverReportsTheVoltage() {
        BatteryReceiver receiver = BatteryReceiver.Companion.getInstance();
        // The listener is set on the same instance that is registered next, so its onReceive calls
        // this method.
        receiver.setVoltageListener(this::add);
        register(receiver, Intent.ACTION_BATTERY_CHANGED);
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("voltage", 3870));
        send(new Intent(Intent.ACTION_BATTERY_CHANGED));
        // The first intent carries voltage 3870 and the second has no extra, which reaches the
        // listener as -1, so the expected list is [3870, -1].
        assertEquals(List.of(3870, -1), got);
    }

    @Test
    public void netReceiverFiresOnConnectivityAndEthernetChangesOnly() {
        // This callback is set on the companion, not on the registered instance.
        NetBroadcastReceiver.Companion.setOnNetChanged(() -> add("net"));
        register(NetBroadcastReceiver.Companion.getInstance(), ConnectivityManager.CONNECTIVITY_ACTION,
                "com.mireren.network.ethernet.changed", "other.action");
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        send(new Intent("com.mireren.network.ethernet.changed"));
        send(new Intent("other.action"));
        // The connectivity and ethernet actions each add "net", but other.action adds nothing even
        // though it is in the filter, so two entries are expected.
        assertEquals(List.of("net", "net"), got);
    }

    @Test
    public void pppoeReceiverFiresOnStateConnectedOnly() {
        PPPoeBroadcastReceiver.Companion.setOnConnected(() -> add("connected"));
        // The action is the caller's choice: the receiver reads only the extra.
        register(PPPoeBroadcastReceiver.Companion.getInstance(), "pppoe.state");
        send(new Intent("pppoe.state").putExtra("pppoe_state", 1));
        send(new Intent("pppoe.state"));
        send(new Intent("pppoe.state").putExtra("pppoe_state", 3));
        // Only pppoe_state 1 fires; the intent without the extra and the one with 3 add nothing.
        assertEquals(List.of("connected"), got);
    }

    @Test
    public void screenReceiverTellsOnFromOff() {
        ScreenStatusReceiver receiver = ScreenStatusReceiver.Companion.getInstance();
        receiver.setOnScreenOn(() -> add("on"));
        receiver.setOnScreenOff(() -> add("off"));
        register(receiver, Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON);
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        send(new Intent(Intent.ACTION_SCREEN_ON));
        // got keeps the send order, so off comes before on.
        assertEquals(List.of("off", "on"), got);
    }

    @Test
    public void poeMenuReceiverRunsTheMenuAction() {
        // Here the callback is a static field, and the registered instance is read through
        // getValue().
        PoeMenuBroadcastReceiver.onMenuAction = () -> add("menu");
        register(PoeMenuBroadcastReceiver.instance.getValue(), "pm.action.broadcast.poe.on");
        send(new Intent("pm.action.broadcast.poe.on"));
        assertEquals(List.of("menu"), got);
    }

    /** WifiReceiver only logs: the Wi-Fi state and a wrong password. */
    @Test
    public void wifiReceiverLogsStateAndAuthenticationError() {
        register(WifiReceiver.Companion.getInstance(), WifiManager.WIFI_STATE_CHANGED_ACTION,
                WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        // Clears whatever was logged up to registration, so only the two broadcasts' lines are
        // searched.
        ShadowLog.clear();
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        send(new Intent(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        List<String> logged = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.toList());
        // The list of logged messages is the failure text, so a failing run shows what was
        // actually logged.
        assertTrue(logged.toString(), logged.contains("onReceive: WIFI_STATE_ENABLED") && logged.contains("onReceive:密码错误"));
    }
}
