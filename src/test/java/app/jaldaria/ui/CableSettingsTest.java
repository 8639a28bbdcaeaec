/*
 * Drives the cable test screen on an A board with seeded registers and checks its settings. The
 * T568A/T568B toggle and the length unit are saved to shared preferences and read back at the next
 * start. Three taps on the cable area within 3 s open the service setting, whose OK writes
 * register 0x11 and saves the choice. Help opens the sort dialog, and the detail and result
 * buttons show images that depend on the wiring standard. JaldaRiaFragment is one shared
 * singleton, so its tap state is reset before each test, and the activities and Build.USER are
 * cleaned up after.
 */
package app.jaldaria.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.jaldaria.ui.dialog.SettingDialog;
import app.jaldaria.ui.dialog.SortDialog;
import app.report.model.LengthUnit;

import com.mireren.cablesearch.Board;
import com.mireren.cablesearch.R;
import com.mireren.cablesearch.dialogs.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static app.jaldaria.ui.CableTestScreenTest.sameImage;
import static app.jaldaria.ui.CableTestScreenTest.writes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cable test screen's wiring standard, unit, service setting, help and detail dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CableSettingsTest {
    /**
     * Build.USER is saved when the class loads so that end() can restore it after a test changes
     * it.
     */
    static final String USER = Build.USER;
    static final String REGISTERS = "26 0x72\n18 0xCC\n"; // register protocol, no cable
    final JaldaRiaFragment screen = JaldaRiaFragment.InstanceHolder.INSTANCE;

    @Before
    public void fresh() {
        Board.end(); // activities left by other tests hold the fragment singleton
        // lastClickTime and counter hold the screen's tap count, and zeroing them keeps taps from
        // an earlier test from counting.
        screen.lastClickTime = 0;
        screen.counter = 0;
    }

    @After
    public void end() {
        Board.end();
        // Restores the user that the unit test changes.
        ReflectionHelpers.setStaticField(Build.class, "USER", USER);
    }

    static Activity start(String registers) throws Exception {
        // One register set, with nothing different after the probe's open.
        return CableTestScreenTest.start(registers, null);
    }

    static SharedPreferences prefs(Activity a) {
        // The file name, trailing space included, and mode 0 must match what the screen writes, or
        // reads return their defaults.
        return a.getSharedPreferences("SharedpreferenceUtils ", 0);
    }

    static DialogFragment shown(Activity a, String tag) throws Exception {
        // 100 ms of looper time lets the show transaction commit. A tag with no fragment gives
        // null.
        Board.waitFor(100);
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Chooses the row with that label through its list, as a touch does. */
    static void choose(ListView list, String label) throws Exception {
        // Matches rows by the String.valueOf of their items and clicks the first match.
        // performItemClick runs the list's item click listener as a tap would.
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                Board.waitFor(100);
                return;
            }
        }
        // A label that no row has fails the test.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void typeTogglesAndIsReadBackAtTheNextStart() throws Exception {
        TextView type = start(REGISTERS).findViewById(R.id.txt_type);
        // A fresh start shows T568B.
        assertEquals("T568B", type.getText().toString());
        type.performClick();
        assertEquals("T568A", type.getText().toString());
        // After the toggle, colorMapC is the T568A map object itself.
        assertSame(AppSettings.colorMapA, AppSettings.colorMapC);
        AppSettings.colorMapC = AppSettings.colorMapB; // a new process starts with T568B's map
        Activity main = start(REGISTERS);
        type = main.findViewById(R.id.txt_type);
        // The restart reads Type back from preferences.
        assertEquals("T568A", type.getText().toString());
        assertSame(AppSettings.colorMapA, AppSettings.colorMapC);
        type.performClick();
        // Toggling again saves T568B.
        assertEquals("T568B", prefs(main).getString("Type", null));
        assertSame(AppSettings.colorMapB, AppSettings.colorMapC);
    }

    @Test
    public void unitChoiceIsSavedShownAndReadBackAtTheNextStart() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "USER", "ideal"); // customer builds show the unit
        Activity main = start(REGISTERS);
        TextView unit = main.findViewById(R.id.txt_unit);
        assertEquals(View.VISIBLE, unit.getVisibility());
        unit.performClick();
        // Opens the dialog tagged unit and picks the row with the localized feet label.
        choose(((AlertDialog) shown(main, "unit").getDialog()).getListView(), main.getString(R.string.feet));
        // Feet is saved under UnitMultiple as 1.
        assertEquals(1, prefs(main).getInt("UnitMultiple", -1));
        assertEquals(LengthUnit.FEET, AppSettings.unit);
        assertEquals(main.getString(R.string.feet), unit.getText().toString());
        AppSettings.unit = LengthUnit.METER; // a new process starts in metres
        main = start(REGISTERS);
        // The restart restores FEET from preferences and shows it.
        assertEquals(LengthUnit.FEET, AppSettings.unit);
        assertEquals(main.getString(R.string.feet), ((TextView) main.findViewById(R.id.txt_unit)).getText().toString());
    }

    @Test
    public void threeTapsWithin3sOpenTheServiceSettingWhoseOkWritesRegister11() throws Exception {
        Activity main = start(REGISTERS);
        View container = main.findViewById(R.id.cable_container);
        container.performClick();
        container.performClick();
        Board.waitFor(3100); // too late: this tap counts as the first
        container.performClick();
        assertNull(shown(main, "settingDialog"));
        // Taps 1 and 2 came at the start, and the 3100 ms wait made the third tap restart the
        // count at 1, so no dialog opened. These two taps bring the count to 3 within 3 s.
        container.performClick();
        container.performClick();
        AlertDialog dialog = (AlertDialog) shown(main, "settingDialog").getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, dialog.getListView().getCheckedItemPosition()); // 92, the saved default
        // Picks 93 in place of the saved 92.
        choose(dialog.getListView(), "93");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Board.waitFor(100);
        // OK writes 93 to register 0x11, logged as i2c write reg=0x11 val=0x5d.
        assertTrue(Board.log().contains(writes(0x11, 93)));
        // The choice is also saved as addar17.
        assertEquals(93, prefs(main).getInt("addar17", 0));
    }

    @Test
    public void serviceSettingStaysClosedFromVersion117() throws Exception {
        // Register 26 becomes 0x75, which is 117. Register 26 reads 0x72 in the other tests, where
        // three taps open the setting.
        Activity main = start(REGISTERS.replace("0x72", "0x75"));
        // Three quick taps, which open the dialog at version 0x72.
        for (int i = 0; i < 3; i++) main.findViewById(R.id.cable_container).performClick();
        assertNull(shown(main, "settingDialog"));
    }

    @Test
    public void helpOpensTheSortDialog() throws Exception {
        Activity main = start(REGISTERS);
        main.findViewById(R.id.img_help).performClick();
        SortDialog sort = (SortDialog) shown(main, "NewMainViewDialog");
        assertTrue(sort.getDialog().isShowing());
        assertSame(sort, screen.sortDialog); // the poll redraws its SortView
        // sortView is the view with id sort inside the shown dialog.
        assertSame(sort.sortView, sort.getDialog().findViewById(R.id.sort));
    }

    @Test
    public void detailAndResultButtonsOpenTheirDialogsForTheWiringStandard() throws Exception {
        Activity main = start(REGISTERS);
        main.findViewById(R.id.btn_cable_detail).performClick();
        // CustomDialog is a plain Dialog and not a fragment, so it is found as the latest dialog.
        CustomDialog detail = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        // sameImage compares the bitmaps. With the default T568B, the detail shows detail1 and
        // cable_detail0.
        assertTrue(sameImage(main.getDrawable(R.drawable.detail1), ((ImageView) detail.findViewById(R.id.img_detail)).getDrawable()));
        assertTrue(sameImage(main.getDrawable(R.drawable.cable_detail0), ((ImageView) detail.findViewById(R.id.img_cable_subtitle)).getDrawable()));
        detail.dismiss();
        main.findViewById(R.id.txt_type).performClick(); // T568A
        main.findViewById(R.id.btn_cable_result).performClick();
        CustomDialog result = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // After the switch to T568A, the result dialog shows res0_t568a.
        assertTrue(sameImage(main.getDrawable(R.drawable.res0_t568a), ((ImageView) result.findViewById(R.id.img_res)).getDrawable()));
    }
}
