package com.mireren.cablesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.mireren.powermanager.PoeSwitchStateProvider;
import com.mireren.wangxiantest.DataProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests and the start command: the board's brand and system properties, the
 * device stand-in's register file and write log, and running the app from its launcher.
 */
public class Board {
    public static File log;
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Sets the board's brand and properties ("key=value" each) and the stand-in's register file. */
    public static void setUp(String brand, String registers, String... props) throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        for (String p : props) {
            String[] kv = p.split("=", 2);
            ShadowSystemProperties.override(kv[0], kv[1]);
        }
        // The getprop stand-in (stubs/bin) answers from this file.
        Files.writeString(new File(System.getenv("WLT_PROPS")).toPath(), String.join("\n", props) + "\n");
        File regs = File.createTempFile("registers", ".txt");
        Files.writeString(regs.toPath(), registers == null ? "" : registers);
        regs.deleteOnExit();
        System.setProperty("tester.registers", regs.getPath());
        log = File.createTempFile("device", ".log");
        log.deleteOnExit();
        System.setProperty("tester.log", log.getPath());
        // Other apps' providers that the program asks (stand-ins in stubs/).
        Robolectric.setupContentProvider(PoeSwitchStateProvider.class, "com.mireren.powermanager.mprovider");
        Robolectric.setupContentProvider(DataProvider.class, "com.mireren.wangxiantest");
    }

    /** What the app wrote to the device so far. */
    public static String log() throws Exception {
        return Files.readString(log.toPath());
    }

    /** Starts the launcher activity and every activity it starts; returns the one on top. */
    public static Activity launch() {
        started.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return follow();
    }

    /** Starts the activities that the top one asked for and returns the top one. */
    public static Activity follow() {
        while (true) {
            Activity top = started.get(started.size() - 1).get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top.getApplication()).getNextStartedActivity();
            }
            if (next == null && top.isFinishing() && started.size() > 1 && !started.get(started.size() - 2).get().isFinishing()) {
                // Back to the activity below, with the finished one's result if it asked for one.
                Activity below = started.get(started.size() - 2).get();
                try {
                    shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code
                }
                started.remove(started.size() - 1).pause().stop().destroy();
                started.get(started.size() - 1).restart().resume();
                continue;
            }
            if (next == null) return top;
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!top.isFinishing()) started.get(started.size() - 1).pause().stop();
                started.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Rewrites the register file; the stand-in loads it at the device's next open. */
    public static void registers(String text) throws Exception {
        Files.writeString(new File(System.getProperty("tester.registers")).toPath(), text);
    }

    /** Ends the started activities, the top one first, as leaving the app does, and forgets them. */
    public static void end() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            // Each step on its own: one of an earlier test fails to unregister its receivers when it
            // stops, and its destroy still has to detach its fragments.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException e) {
                    System.err.println("Board.end: " + e);
                }
            }
        }
        started.clear();
    }

    /** Lets ms of real time pass while the main looper runs what is due. */
    public static void waitFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
