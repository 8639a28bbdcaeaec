/*
 * Launches the app through Board with a device name and two register lines, checks that the first
 * activity is MainActivity, and checks that its title reads the app name followed by V7.2 after
 * waitFor(2000).
 */
package com.mireren.cablesearch;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void leave() {
        // This runs after every test, failing ones included, so Board.end() is always reached.
        Board.end();
    }

    @Test
    public void launcherStartsMainActivityWithItsHeader() throws Exception {
        Board.setUp("Wlt-A6", "26 0x72\n18 0xCC\n");
        Activity main = Board.launch();
        assertTrue(main instanceof MainActivity);
        // VersionReader reads register 26 (0x72) and puts the version behind the app name.
        Board.waitFor(2000);
        TextView title = main.findViewById(R.id.title_name_word);
        assertEquals(main.getString(R.string.app_name) + "V7.2", title.getText().toString());
    }
}
