/*
 * Drives the header bar of a launched MainActivity by broadcasting system intents and clicking its
 * views, then checks what each icon or popup shows. Board.setUp picks the brand, an empty second
 * argument and a statusbar version property, Board.launch starts the activity, and every test
 * works on the HeadView from main.getHeadView(). Broadcasts go through the application and the
 * main looper is idled, so the header's receivers have run before each check. Icons are compared
 * by bitmap pixels against the expected drawable resource, and teardown waits two seconds before
 * Board.end.
 */
package com.mireren.androidxcommon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mireren.cablesearch.Board;
import com.mireren.cablesearch.MainActivity;
import com.mireren.commonlibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import app.manual.ManualPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The header bar of MainActivity, as the program starts it, on a board that is not android7.1. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {
    MainActivity main;
    HeadView head;
    /**
     * Broadcasts are sent through this application, where the header's receivers are registered.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        Board.setUp("Wlt-A6", "", "wlt.statusbar.version=android7");
        main = (MainActivity) Board.launch();
        head = main.getHeadView();
    }

    /** MainActivity's version read (about 1.3 s) ends before the activities do. */
    @After
    public void end() throws Exception {
        Board.waitFor(2000);
        Board.end();
    }

    /**
     * Idling the main looper runs the queued receivers at once, so the assertion that follows sees
     * the updated icon.
     */
    void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void battery(int level, int status) {
        // With scale 100, level reads directly as a percentage, e.g. 60 means 60 of 100.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
    }

    /**
     * Compares pixels with Bitmap.sameAs; both drawables must be BitmapDrawable or the casts throw
     * ClassCastException, and the failure message names the expected resource entry.
     */
    static void assertArt(int res, Drawable shown) {
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(c.getResources().getResourceEntryName(res) + " expected",
                ((BitmapDrawable) c.getDrawable(res)).getBitmap().sameAs(((BitmapDrawable) shown).getBitmap()));
    }

    @Test
    public void batteryIconFollowsLevelAndCharging() {
        // At level 10 and discharging, the header shows the battery_0 icon; at 60 it shows
        // battery_57, and charging at 60 switches to power4 instead of a level icon.
        battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertArt(R.drawable.stat_sys_battery_0, head.batteryImage.getBackground());
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertArt(R.drawable.stat_sys_battery_57, head.batteryImage.getBackground());
        battery(60, BatteryManager.BATTERY_STATUS_CHARGING);
        assertArt(R.drawable.power4, head.batteryImage.getBackground());
    }

    @Test
    public void networkIconFollowsConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is shown as the ethernet error icon; a connected Wi-Fi network
        // then switches it to the wifi icon.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertArt(R.drawable.stat_sys_ethernet_error, head.netImage.getBackground());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertArt(R.drawable.wifi, head.netImage.getBackground());
    }

    @Test
    public void sdCardIconFollowsMediaBroadcasts() {
        // Before any media broadcast the icon starts as not_sdcard; mounting and removing
        // /mnt/extsd switch it to sdcard_in and back.
        assertArt(R.drawable.not_sdcard, head.sdcardImage.getBackground());
        send(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/extsd")));
        assertArt(R.drawable.sdcard_in, head.sdcardImage.getBackground());
        send(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.parse("file:///mnt/extsd")));
        assertArt(R.drawable.not_sdcard, head.sdcardImage.getBackground());
    }

    /** The page of this package (ManualIndex: linefinder/linefinder.html) in the English folder. */
    @Test
    public void titleTapShowsTheManualOrTheTooOldText() throws Exception {
        // Writes a real page under /mnt/sdcard on the host file system, so the title tap has a
        // page to load.
        File page = new File("/mnt/sdcard/inshtml_en/linefinder/linefinder.html");
        // Records whether /mnt/sdcard existed beforehand, so the finally block removes the whole
        // tree only when this test created it, and otherwise just the page.
        boolean fresh = !new File("/mnt/sdcard").exists();
        page.getParentFile().mkdirs();
        Files.writeString(page.toPath(), "<html><body>Line finder</body></html>");
        try {
            head.titleText.performClick();
            View shown = manualContent();
            assertTrue(ManualPopup.instance.popupWindow.isShowing());
            // The popup's content is a WebView loading the page as a file URL.
            assertEquals("file://" + page.getPath(), shadowOf((WebView) shown).getLastLoadedUrl());
        } finally {
            if (fresh) deleteTree(new File("/mnt/sdcard")); else page.delete();
        }
        // With the page deleted, a tap on the title image shows a TextView whose text must contain
        // "version is too low".
        head.titleImage.performClick();
        assertTrue(ManualPopup.instance.popupWindow.isShowing());
        assertTrue(((TextView) manualContent()).getText().toString().contains("version is too low"));
    }

    /**
     * The popup's content view holds a container whose first child is the shown content: a WebView
     * when a page exists, a TextView otherwise.
     */
    static View manualContent() {
        ViewGroup total = (ViewGroup) ManualPopup.instance.popupWindow.getContentView();
        return ((ViewGroup) total.getChildAt(0)).getChildAt(0);
    }

    /**
     * Deletes depth first; listFiles returns null for a plain file, so recursion stops there.
     */
    static void deleteTree(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) deleteTree(c);
        f.delete();
    }

    @Test
    public void exitFinishesAndDestroyUnregistersTheReceivers() throws Exception {
        head.exitButton.performClick();
        assertTrue(main.isFinishing());
        // Runs the teardown by hand so the activities are destroyed before checking that no
        // BatteryReceiver or NetworkReceiver is still registered.
        end();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof app.head.BatteryReceiver
                        || w.broadcastReceiver instanceof app.head.NetworkReceiver));
    }
}
