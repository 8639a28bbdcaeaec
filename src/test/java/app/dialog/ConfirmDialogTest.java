/*
 * Shows ConfirmDialog and ListDialog from a Robolectric AppCompatActivity. Tapping OK or Cancel
 * runs the matching action and closes the dialog. After the activity is recreated, the fragment
 * manager rebuilds both dialogs under their tags, with the message and list items they had. The
 * main looper is idled after each show, tap and recreate, so that queued fragment transactions and
 * dialog messages have run before the asserts read the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Records which action ran. JUnit makes a new test object for each test, so the list starts
     * empty every time.
     */
    final List<String> ran = new ArrayList<>();

    /** Shows the dialog from an activity and taps the given button. */
    ConfirmDialog showAndTap(int button) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, "Title", "Message");
        // The actions are Kotlin function types returning Unit, so the Java lambdas return
        // Unit.INSTANCE.
        dialog.positiveAction = () -> { ran.add("ok"); return Unit.INSTANCE; };
        dialog.negativeAction = () -> { ran.add("cancel"); return Unit.INSTANCE; };
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // show commits its transaction asynchronously, so the dialog only exists after the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dialog.getButton(button).performClick();
        // Lets the messages the click posts run, including the dismissal, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void okRunsThePositiveAction() {
        ConfirmDialog dialog = showAndTap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("ok"), ran);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void cancelRunsTheNegativeAction() {
        ConfirmDialog dialog = showAndTap(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancel"), ran);
        assertFalse(dialog.dialog.isShowing());
    }

    /** The fragment manager rebuilds both dialogs, with their texts, when the activity is recreated. */
    @Test
    public void dialogsShowTheirTextsAgainAfterTheActivityIsRecreated() {
        // The controller is kept so the activity can be recreated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        new ConfirmDialog(activity, "Title", "Message").show(activity.getSupportFragmentManager(), "confirm");
        new ListDialog(activity, "Unit", new String[] {"Meter", "Feet"}).show(activity.getSupportFragmentManager(), "unit");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys the activity and makes a new one, whose fragment manager restores
        // both dialogs from saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new activity, whose manager holds the restored
        // fragments.
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        ConfirmDialog confirm = (ConfirmDialog) fragments.findFragmentByTag("confirm");
        assertTrue(confirm.dialog.isShowing());
        // The restored dialog's message view still shows "Message".
        assertEquals("Message", ((TextView) confirm.dialog.findViewById(android.R.id.message)).getText().toString());
        ListDialog list = (ListDialog) fragments.findFragmentByTag("unit");
        assertTrue(list.getDialog().isShowing());
        // Item 1 of the rebuilt list is Feet, so the item array survived recreation.
        assertEquals("Feet", ((AlertDialog) list.getDialog()).getListView().getAdapter().getItem(1));
    }
}
