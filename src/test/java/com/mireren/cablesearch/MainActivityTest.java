/*
 * Drives the app's launch and main screen under Robolectric through Board. The tests cover which
 * fragment the hardware version picks, the error dialog when the I2C open fails, the PoE conflict
 * dialog at start and on a menu broadcast, and what stopping the main screen writes and sends.
 * Register 26 in the register file holds the version, while system properties and
 * tester.poe.switch.state set the PoE case. Broadcasts are read back from the application's
 * shadow, properties through DeviceUtils, and device writes from Board's log. tearDown clears the
 * switch state and ends every started activity, so no test inherits another's state.
 */
package com.mireren.cablesearch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceUtils;
import app.device.I2cController;
import app.dialog.ConfirmDialog;
import app.jaldaria.ui.I2cFragment;
import app.jaldaria.ui.JaldaRiaFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs even after a failed test; Board.started is static, so without end the next test would
     * find these activities and their receivers still present.
     */
    @After
    public void tearDown() {
        System.clearProperty("tester.poe.switch.state");
        Board.end();
    }

    /** The app started on an A board with this hardware version in register 26, after VersionReader. */
    private static MainActivity start(String version) throws Exception {
        // Only register 26 is written, e.g. "26 0x45\n" for "0x45", with no properties.
        // Board.launch follows the splash into MainActivity, and the 2000 ms wait lets the version
        // read finish before the fragment is checked.
        Board.setUp("Wlt-A6", "26 " + version + "\n");
        Activity main = Board.launch();
        Board.waitFor(2000);
        return (MainActivity) main;
    }

    /** SplashActivity with the PoE property and the power manager's answer, not followed further. */
    private static SplashActivity splash(String poePlusPlus, String poeSwitch) throws Exception {
        // wlt.tool.mcu.state starts empty, so the tests can see it become "T_" plus the package or
        // stay empty.
        Board.setUp("Wlt-A6", "26 0x72\n", "wlt.tool.poe.plus.plus=" + poePlusPlus, "wlt.tool.mcu.state=");
        System.setProperty("tester.poe.switch.state", poeSwitch);
        // The splash is built directly rather than launched, so the MainActivity it asks for stays
        // a recorded intent and is never created. Adding the splash to Board.started lets tearDown
        // end it.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        Board.started.add(c);
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    private static Fragment shown(MainActivity main) {
        // Null when nothing was put in the area, as after the failed I2C open.
        return main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_area);
    }

    /**
     * Walks every broadcast the application sent in this test, in send order, and keeps those with
     * this action.
     */
    private static List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) found.add(i);
        }
        return found;
    }

    private static Intent lastSent(String action) {
        List<Intent> found = sent(action);
        // An empty list throws here, so a broadcast that was never sent fails the test at this
        // line.
        return found.get(found.size() - 1);
    }

    private static String prop(String key) {
        return DeviceUtils.INSTANCE.getSystemProperty(key, "unset");
    }

    private static void click(ConfirmDialog dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        // Idling runs what the button's handler posted, such as broadcasts and activity starts,
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean key(Activity a, int code) {
        // Only a down event is sent; the result tells whether the activity consumed it.
        return a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void versionBelow69ShowsTheI2cDemo() throws Exception {
        MainActivity main = start("0x45");
        assertTrue(shown(main) instanceof I2cFragment);
        // Version 0x45 gives the I2C fragment and a title ending in "V4.5".
        assertTrue(((TextView) main.findViewById(R.id.title_name_word)).getText().toString().endsWith("V4.5"));
    }

    @Test
    public void version69IsTheFirstToGetTheCableTester() throws Exception {
        // 0x69 is the lowest version given the cable tester fragment, while 0x45 in the test above
        // gets the I2C one.
        MainActivity main = start("0x69");
        assertTrue(shown(main) instanceof JaldaRiaFragment);
        // The volume keys step only the demo's presets: here they are taken and change nothing.
        assertTrue(key(main, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(shown(main) instanceof JaldaRiaFragment);
    }

    @Test
    public void failedI2cOpenShowsErrorDialogWhoseOkSendsGpioBroadcastAndFinishes() throws Exception {
        // On a Samsung brand the I2C open fails, so no fragment is shown and an alert dialog
        // appears instead.
        Board.setUp("Samsung", "26 0x45\n");
        MainActivity main = (MainActivity) Board.launch();
        Board.waitFor(2000);
        assertNull(shown(main));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.charge_only), shadowOf(dialog).getMessage().toString());
        // No GPIO broadcast goes out before OK; the click sends one with numIO 8 and upOrDown 0
        // and finishes the activity.
        assertTrue(sent("com.renrotix.broadcast.set").isEmpty());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent gpio = lastSent("com.renrotix.broadcast.set");
        assertEquals(8, gpio.getIntExtra("numIO", -1));
        assertEquals(0, gpio.getIntExtra("upOrDown", -1));
        assertTrue(main.isFinishing());
    }

    @Test
    public void poeConflictAtStartAsksAndOkClosesPoeThenStartsMain() throws Exception {
        SplashActivity splash = splash("true", "1");
        // PoE++ set to true and the power manager reporting switch state 1 is the conflict case,
        // which shows the dialog tagged checkMcuConflict.
        ConfirmDialog dialog = (ConfirmDialog) splash.getSupportFragmentManager().findFragmentByTag("checkMcuConflict");
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        // The dialog can't be cancelled, and nothing is started until the user answers it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK claims the MCU with "T_" plus the package, sends a power read with the flag false and
        // a PoE switch with newPower 0, and only then starts MainActivity.
        assertEquals("T_" + splash.getPackageName(), prop("wlt.tool.mcu.state"));
        assertFalse(lastSent("wlt.pm.action.read.power").getBooleanExtra("pm.extra.read.power", true));
        assertEquals(0, lastSent("com.mireren.power.poe.switch").getIntExtra("newPower", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void poeConflictCancelOnlyFinishes() throws Exception {
        SplashActivity splash = splash("true", "1");
        // Cancel finishes the splash without starting anything, leaving the property empty and
        // sending no power read.
        click((ConfirmDialog) splash.getSupportFragmentManager().findFragmentByTag("checkMcuConflict"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", prop("wlt.tool.mcu.state"));
        assertTrue(sent("wlt.pm.action.read.power").isEmpty());
    }

    @Test
    public void poeSwitchedOffTakesTheDirectPath() throws Exception {
        // With switch state 0 there is no conflict: no dialog, the property is set at once and
        // MainActivity is next.
        SplashActivity splash = splash("true", "0");
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("checkMcuConflict"));
        assertEquals("T_" + splash.getPackageName(), prop("wlt.tool.mcu.state"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void poeMenuBroadcastShowsOneConflictDialogWhoseOkPowersOffAndFinishes() throws Exception {
        MainActivity main = start("0x45");
        // The menu broadcast arrives twice, and the count below proves the second one does not add
        // a second ConfirmDialog.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("pm.action.broadcast.poe.on"));
            shadowOf(getMainLooper()).idle();
        }
        long dialogs = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog).count();
        assertEquals(1, dialogs);
        ConfirmDialog dialog = main.confirmDialog;
        assertEquals("toastMcuConflict", dialog.getTag());
        assertFalse(dialog.isCancelable());
        // While the dialog shows, the property still names this app; OK clears it, sends newPower
        // 1 with switch.has.showDialog false, and finishes.
        assertEquals("T_" + main.getPackageName(), prop("wlt.tool.mcu.state"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("", prop("wlt.tool.mcu.state"));
        Intent power = lastSent("com.mireren.power.poe.switch");
        assertEquals(1, power.getIntExtra("newPower", -1));
        assertFalse(power.getBooleanExtra("switch.has.showDialog", true));
        assertTrue(main.isFinishing());
    }

    @Test
    public void stopEndsTheLineTestAndReleasesI2cPinsAndReceiver() throws Exception {
        MainActivity main = start("0x45");
        // Read before stopping, because stop closes this descriptor and sets lastFd to null.
        int fd = I2cController.lastFd;
        // Only device writes made after this offset, i.e. by pause and stop, are checked.
        int at = Board.log().length();
        Board.started.get(Board.started.size() - 1).pause().stop();
        String log = Board.log().substring(at);
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of occurrences: exactly four writes of 0x61 to register 0, the first of them
        // before the close.
        assertEquals(4, log.split("i2c write reg=0x00 val=0x61\n", -1).length - 1);
        assertTrue(log.indexOf("i2c write reg=0x00 val=0x61\n") < log.indexOf("i2c close fd=" + fd + "\n"));
        assertTrue(log.contains("gpio set pin=14 val=0\n"));
        assertNull(I2cController.lastFd);
        Intent gpio = lastSent("com.renrotix.broadcast.set");
        assertEquals(8, gpio.getIntExtra("numIO", -1));
        assertEquals(0, gpio.getIntExtra("upOrDown", -1));
        // After stop, the menu receiver is gone, the property is empty, and a power read with the
        // flag true and this package's name was sent.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("pm.action.broadcast.poe.on")));
        assertEquals("", prop("wlt.tool.mcu.state"));
        Intent read = lastSent("wlt.pm.action.read.power");
        assertTrue(read.getBooleanExtra("pm.extra.read.power", false));
        assertEquals(main.getPackageName(), read.getStringExtra(Intent.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void leavingAndComingBackListensAgainAndStopsAgain() throws Exception {
        start("0x45");
        ActivityController<? extends Activity> c = Board.started.get(Board.started.size() - 1);
        // restart and resume must register the menu receiver again, and the second pause and stop
        // must run without throwing.
        c.pause().stop().restart().resume();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("pm.action.broadcast.poe.on")));
        c.pause().stop();
    }

    @Test
    public void backFinishes() throws Exception {
        MainActivity main = start("0x45");
        // Back is delivered as a single down event and must finish the activity.
        key(main, KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }
}
