/*
 * Checks, for two board brands, which wrapper class JniLoader.Companion.create returns for each
 * JniType value. Board.setUp selects the brand, then every enum value is created in ordinal order
 * and its class is compared with the expected class at the same index. Each expected list must
 * therefore keep JniType's order and length.
 */
package app.jni;

import android_serialport_api.SerialPort;

import com.I2c.I2c;
import com.mireren.ColorBarOut;
import com.mireren.cablesearch.Board;
import com.mireren.gpio.JniGpio;
import com.mireren.inter.MyclassA64;
import com.mireren.service.property;
import com.renrotix.newGpio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JniLoaderTest {

    /**
     * Short names for two wrapper classes that share the simple name Myclass in different
     * packages, so neither can be imported without clashing.
     */
    private static final Class<?> TDR = com.mireren.inter.Myclass.class, VIDEO = com.hello.jnitest.Myclass.class;

    /** create() loads each type's stand-in library and returns its wrapper, in JniType order. */
    private static void assertWrappers(String brand, Class<?>... expected) throws Exception {
        Board.setUp(brand, null);
        for (JniType type : JniType.values()) {
            // The brand and type go into the failure message, so a mismatch names both the board
            // and the enum value; a list shorter than JniType.values() fails with
            // ArrayIndexOutOfBoundsException instead.
            assertEquals(brand + " " + type, expected[type.ordinal()], JniLoader.Companion.create(type).getClass());
        }
    }

    @Test
    public void aBoardGetsItsWrappers() throws Exception {
        assertWrappers("Wlt-A6", MyclassA64.class, TDR, TDR, JniGpio.class, I2c.class, MyclassA64.class, TDR,
                property.class, VIDEO, VIDEO, VIDEO, VIDEO);
    }

    @Test
    public void kBoardGetsItsWrappers() throws Exception {
        assertWrappers("Wlt-K2", VIDEO, ColorBarOut.class, TDR, newGpio.class, I2c.class, SerialPort.class, TDR,
                property.class, VIDEO, VIDEO, VIDEO, VIDEO);
    }
}
