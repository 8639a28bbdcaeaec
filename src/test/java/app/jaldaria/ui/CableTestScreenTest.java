package app.jaldaria.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.mireren.cablesearch.Board;
import com.mireren.cablesearch.R;
import com.mireren.cablesearch.view.NewLRView;
import com.mireren.cablesearch.view.NewWaveView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cable test screen's probe, modes, poll and results, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class CableTestScreenTest {
    static final JaldaRiaFragment screen = JaldaRiaFragment.InstanceHolder.INSTANCE;

    @Before
    public void fresh() {
        Board.end(); // activities left by other tests hold the fragment singleton
        screen.currentMode = ProtocolType.UTP;
    }

    @After
    public void end() {
        Board.end();
        System.clearProperty("tester.wangxiantest.value");
    }

    static String file(String name) throws Exception {
        return new String(CableTestScreenTest.class.getResourceAsStream("/registers/" + name).readAllBytes());
    }

    /**
     * Starts the program on an A board with these registers (and from the probe's open on, if given,
     * with registersAfterVersion); returns once the probe, the mode's writes and a few polls have run.
     */
    static Activity start(String registers, String registersAfterVersion) throws Exception {
        Board.end();
        Arrays.fill(AppSettings.oldValues, 0); // short flags of an earlier start (a fresh process has none)
        Board.setUp("Wlt-A6", registers);
        Activity main = Board.launch();
        if (registersAfterVersion != null) {
            until(() -> Board.log().contains("i2c open")); // VersionReader has loaded the registers
            Board.registers(registersAfterVersion); // DeviceProbe's open loads these
        }
        until(() -> Board.log().split(writes(0, 0x54), -1).length > 2); // the probe's and the mode's writes
        Board.waitFor(1300); // a few polls
        return main;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) Board.waitFor(20);
        assertTrue("timed out", condition.call());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** "i2c write" lines of the stand-in's log for (register, value) pairs, in a row. */
    static String writes(int... rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.length; i += 2) b.append(String.format("i2c write reg=0x%02x val=0x%02x\n", rv[i], rv[i + 1]));
        return b.toString();
    }

    static void check(Object[] c, Activity main, boolean flag) {
        String name = (String) c[0];
        assertEquals(name, flag, screen.registerProtocol);
        assertEquals(name, c[2], AppSettings.connectionType);
        assertEquals(name, main.getString((int) c[3]), text(main, R.id.txt_ideal1000));
        assertEquals(name, c[4], text(main, R.id.txt_speed));
        assertEquals(name, "1", text(main, R.id.txt_ideal100)); // far-end index
        assertEquals(name, flag ? View.VISIBLE : View.INVISIBLE, main.findViewById(R.id.lanview).getVisibility());
        assertEquals(name, flag ? View.INVISIBLE : View.VISIBLE, main.findViewById(R.id.mainview).getVisibility());
    }

    @Test
    public void registerProtocolClassifiesTheCable() throws Exception {
        Object[][] cases = { // name, registers, connectionType, result text, speed
                {"straight", file("straight.txt"), CableType.Gigabit_through, R.string.through_ideal, "1000Mb/s"},
                {"crossed", file("crossed.txt"), CableType.Gigabit_cross, R.string.cross_over_ideal, "1000Mb/s"},
                {"open", file("open.txt"), CableType.other, R.string.open_ideal, "100Mb/s"},
                {"short", file("short.txt"), CableType.Gigabit_through, R.string.short_ideal, "1000Mb/s"},
                // Version 7.1 has the register protocol but no short flags yet.
                {"short at V7.1", file("short.txt").replace("26 0x72", "26 0x71"), CableType.Gigabit_through, R.string.through_ideal, "1000Mb/s"},
        };
        for (Object[] c : cases) check(c, start((String) c[1], null), true);
    }

    @Test
    public void stringProtocolClassifiesTheCable() throws Exception {
        // The string protocol reads "8 far-end pins, far-end index, #" from register 18 on. In the
        // stand-in that string runs over register 26 (a version of 69 or more is no digit and no #), so
        // version 7.2 is there for VersionReader only and the probe's open loads the result string.
        Object[][] cases = { // name, far-end pins, connectionType, result text, speed
                {"straight", "12345678", CableType.Gigabit_through, R.string.through_ideal, "1000Mb/s"},
                {"crossed", "36178245", CableType.Gigabit_cross, R.string.cross_over_ideal, "1000Mb/s"},
                {"open", "10345678", CableType.other, R.string.open_ideal, "100Mb/s"},
        };
        for (Object[] c : cases) check(c, start("26 0x72\n", "18 \"" + c[1] + "1#\"\n"), false);
    }

    @Test
    public void probeWritesTheSetupAndTheLengthAdjustValue() throws Exception {
        System.setProperty("tester.wangxiantest.value", "500");
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedpreferenceUtils ", 0)
                .edit().putInt("addar17", 91).commit();
        start(file("straight.txt") + "55 170\n", null);
        String log = Board.log();
        assertTrue(log, log.contains(writes(0x11, 91, 45, 0xaa, 46, 0x1b, 47, 0, 0, 0x54)));
        assertTrue(log, log.contains(writes(88, 500 >> 8, 89, 500 & 0xff)));
    }

    @Test
    public void modeButtonsWriteTheirRegistersAndRestartThePoll() throws Exception {
        Activity main = start(file("straight.txt"), null);
        assertTrue(Board.log().contains(writes(0x2e, 0x1b, 0x2f, 0, 0x6f, 1, 0, 0x54))); // UTP after the probe
        Object[][] modes = {
                {R.id.btn_stp, ProtocolType.STP, writes(0x2e, 0xbb, 0x2f, 0, 0x6f, 0, 0, 0x54)},
                {R.id.btn_poe, ProtocolType.POE, writes(0x2e, 1, 0x2f, 0xd8, 0, 0x54)},
        };
        for (Object[] m : modes) {
            main.findViewById((int) m[0]).performClick();
            assertEquals(m[1], AppSettings.protocol);
            until(() -> Board.log().contains((String) m[2]));
            until(() -> Board.log().split((String) m[2], -1)[1].contains(writes(1, 0))); // the poll reads again
            assertTrue(sameImage(main.getDrawable(R.drawable.btn_bg), main.findViewById((int) m[0]).getBackground()));
            assertTrue(sameImage(main.getDrawable(R.drawable.drawable_no_color), main.findViewById(R.id.btn_utp).getBackground()));
        }
    }

    @Test
    public void leavingWithinTheModeWaitKeepsThePollStoppedUntilResume() throws Exception {
        Activity main = start(file("straight.txt"), null);
        main.findViewById(R.id.btn_stp).performClick();
        ActivityController<? extends Activity> top = Board.started.get(Board.started.size() - 1);
        top.pause(); // before the mode's 500 ms wait ends
        until(() -> Board.log().contains(writes(0x2e, 0xbb, 0x2f, 0, 0x6f, 0, 0, 0x54)));
        Board.waitFor(500);
        assertTrue(screen.pollDisposable == null || screen.pollDisposable.isDisposed());
        top.resume(); // the probe and the mode start the poll again
        until(() -> screen.pollDisposable != null && !screen.pollDisposable.isDisposed());
    }

    @Test
    public void wireMapAndWaveDrawOpenRowsAndNarrowWidths() {
        Context context = RuntimeEnvironment.getApplication();
        Arrays.fill(AppSettings.detectedSlots, -1);
        AppSettings.checksumBuffer[0] = 1; // the far end's wire 1 flagged, and no wire reaches it
        Bitmap open = draw(new NewLRView(context), 800, 450);
        AppSettings.detectedSlots[8] = 1; // the shield is connected: wire 1's far-end icon stays
        Bitmap shield = draw(new NewLRView(context), 800, 450);
        assertTrue(Bitmap.createBitmap(open, 0, 0, 800, 50).sameAs(Bitmap.createBitmap(shield, 0, 0, 800, 50)));
        AppSettings.checksumBuffer[0] = 0;
        AppSettings.detectedSlots[0] = 0; // below 1: no link
        draw(new NewLRView(context), 800, 450);
        AppSettings.detectedSlots[0] = -1;
        draw(new NewWaveView(context), 60, 100); // narrower than ten 8 dp samples
    }

    static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean sameImage(Drawable a, Drawable b) {
        return ((BitmapDrawable) a).getBitmap().sameAs(((BitmapDrawable) b).getBitmap());
    }

    @Test
    public void failedOpenShowsAnAlertWhoseOkFinishes() throws Exception {
        Board.setUp("Wlt-A6", file("straight.txt"));
        Activity main = Board.launch();
        until(() -> Board.log().contains(writes(0x11, 0x43))); // VersionReader's device is open
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Other"); // no board for the probe's open
        until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(main.getString(R.string.demo_error), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(alert).isCancelable());
        // The probe's completion still starts the mode; let its writes end before the activity does.
        until(() -> Board.log().split("reg=0x00 val=0x54 failed", -1).length > 2);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Board.waitFor(100);
        assertTrue(main.isFinishing());
    }
}
