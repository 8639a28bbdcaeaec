package app.jaldaria.ui;

import android.view.KeyEvent;
import android.widget.RadioButton;

import com.mireren.cablesearch.Board;
import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The demo screen of hardware below 6.9, as MainActivity shows it (register 26 = 0x45). */
@RunWith(RobolectricTestRunner.class)
public class I2cFragmentTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Board.end(); // writers of demo screens that other tests left would add their digits
        Board.setUp("Wlt-A6", "26 0x45\n");
        main = (MainActivity) Board.launch();
        Board.waitFor(2000);
    }

    @After
    public void tearDown() {
        Board.end();
    }

    /** The digits that reach the stand-in through writeI2cFreq from the step on, while ms of real time pass. */
    private static String digitsAfter(Runnable step, long ms) throws Exception {
        int at = Board.log().length();
        step.run();
        Board.waitFor(ms);
        Matcher m = Pattern.compile("i2c freq val=0x0(\\d)\n").matcher(Board.log().substring(at));
        StringBuilder digits = new StringBuilder();
        while (m.find()) digits.append(m.group(1));
        return digits.toString();
    }

    private Runnable key(int code) {
        return () -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void tappedPresetGoesOutDigitByDigitFromItsFirst() throws Exception {
        // One digit of the preset before may still go out first.
        String digits = digitsAfter(() -> main.findViewById(R.id.i2c_rb_running).performClick(), 500);
        assertTrue(digits, digits.matches("3?12\\d*")); // preset 3: "1234567898765432"
        digits = digitsAfter(() -> main.findViewById(R.id.i2c_rb_finished).performClick(), 2000);
        assertTrue(digits, digits.matches("\\d?(3579){2,}(3|35|357)?")); // preset 2, not the rest of preset 3
    }

    @Test
    public void volumeKeysStepThePresetAndWrapAround() throws Exception {
        String digits = digitsAfter(key(KeyEvent.KEYCODE_VOLUME_UP), 1500); // 4 wraps to 0: "59"
        assertTrue(((RadioButton) main.findViewById(R.id.i2c_rb_process1)).isChecked());
        assertTrue(digits, digits.matches("3?(59){3,}5?"));
        digits = digitsAfter(key(KeyEvent.KEYCODE_VOLUME_DOWN), 1000); // 0 wraps to 4: "33"
        assertTrue(((RadioButton) main.findViewById(R.id.i2c_rb_detect)).isChecked());
        assertTrue(digits, digits.matches("[59]?3{4,}"));
    }

    @Test
    public void destroyedFragmentStopsTheWriter() throws Exception {
        assertFalse(digitsAfter(() -> { }, 500).isEmpty());
        // A digit already under way may still go out within the first 300 ms.
        digitsAfter(() -> main.getSupportFragmentManager().beginTransaction().remove(main.currentFragment).commitNow(), 300);
        assertEquals("", digitsAfter(() -> { }, 800));
    }
}
