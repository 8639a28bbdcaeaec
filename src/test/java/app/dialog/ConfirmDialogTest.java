package app.dialog;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    final List<String> ran = new ArrayList<>();

    /** Shows the dialog from an activity and taps the given button. */
    ConfirmDialog showAndTap(int button) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, "Title", "Message");
        dialog.positiveAction = () -> { ran.add("ok"); return Unit.INSTANCE; };
        dialog.negativeAction = () -> { ran.add("cancel"); return Unit.INSTANCE; };
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dialog.getButton(button).performClick();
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
}
