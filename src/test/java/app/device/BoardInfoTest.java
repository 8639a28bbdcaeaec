/*
 * Checks that BoardInfo's answers follow the brand, the property lines given to Board.setUp and
 * Build.USER. An A brand makes it the single-pin A board and a K brand the dual-pin K board.
 * isAndroid71 holds until a statusbar version of android9 is set. The debug, top-aligned status
 * bar, ideal-user and customer-build flags stay false until their property or user is set.
 */
package app.device;

import android.os.Build;

import com.mireren.cablesearch.Board;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BoardInfoTest {

    /**
     * One instance serves both tests, and each test calls Board.setUp before reading it.
     */
    private static final BoardInfo board = BoardInfo.INSTANCE;

    @Test
    public void brandPicksTheBoard() throws Exception {
        Board.setUp("Wlt-A6", null);
        assertTrue(board.isWltA() && board.isSinglePinBoard());
        assertFalse(board.isWltK() || board.isDualPinBoard());
        Board.setUp("Wlt-K2", null);
        assertTrue(board.isWltK() && board.isDualPinBoard());
        assertFalse(board.isWltA() || board.isSinglePinBoard());
    }

    @Test
    public void propertiesAndUserWithTheirDefaults() throws Exception {
        Board.setUp("Wlt-A6", null);
        // Build.USER is a static final field, so it is set by reflection. oemvendor is not an
        // ideal user.
        ReflectionHelpers.setStaticField(Build.class, "USER", "oemvendor");
        assertTrue(board.isAndroid71());
        assertFalse(board.isToolDebug() || board.isStatusbarTopAligned() || board.isIdealUser());
        // Each argument after the register text is a key=value property.
        Board.setUp("Wlt-A6", null, "wlt.statusbar.version=android9", "wlt.tool.debug=true", "wlt.statusbar.align.top=true");
        ReflectionHelpers.setStaticField(Build.class, "USER", "ideal-user");
        assertFalse(board.isAndroid71());
        // The user ideal-user makes both isIdealUser and isCustomerBuild true.
        assertTrue(board.isToolDebug() && board.isStatusbarTopAligned() && board.isIdealUser() && board.isCustomerBuild());
    }
}
