/*
 * Checks I2cController.initI2cPower per brand through the device log Board records. An A board
 * sets pin 14 and opens /dev/myi2c. A K board sets pin 6 high and pin 2 low, then opens
 * /dev/userspace_i2c. Any other brand returns -1, logs nothing and clears lastFd. Board.setUp
 * seeds registers from lines of a register number and a value or quoted string. The channel's
 * reads return them, and writes change them.
 */
package app.device;

import app.jni.JniApi;

import com.mireren.cablesearch.Board;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class I2cControllerTest {

    /** The device log; "gpio open" shows only at the first pin change in the JVM, so it is left out. */
    private static String log() throws Exception {
        return Board.log().replace("gpio open\n", "");
    }

    @Test
    public void aBoardPowersPin14AndOpensMyi2c() throws Exception {
        // Register 26 holds 0x72 and register 40 the string OK.
        Board.setUp("Wlt-A6", "26 0x72\n40 \"OK\"\n");
        int fd = I2cController.INSTANCE.initI2cPower(true);
        // lastFd caches the handle that initI2cPower returns.
        assertEquals(fd, (int) I2cController.lastFd);
        JniApi i2c = I2cController.INSTANCE.getI2cChannel();
        assertEquals(0x72, i2c.readRegister(fd, 26));
        assertEquals("OK", i2c.readString(fd, 40));
        i2c.writeRegister(fd, 0x11, 0x43);
        // A write is read back from the same register.
        assertEquals(0x43, i2c.readRegister(fd, 0x11));
        i2c.writeFrequency(fd, 5);
        i2c.closeDevice(fd);
        // Only the pin change, the open, the write, the frequency and the close show in the log;
        // reads add no line.
        assertEquals("gpio set pin=14 val=1\ni2c open path=/dev/myi2c fd=" + fd + "\ni2c write reg=0x11 val=0x43\n"
                + "i2c freq val=0x05\ni2c close fd=" + fd + "\n", log());
    }

    @Test
    public void kBoardPowersPins6And2AndOpensUserspaceI2c() throws Exception {
        Board.setUp("Wlt-K2", "26 0x45\n");
        int fd = I2cController.INSTANCE.initI2cPower(true);
        assertEquals(0x45, I2cController.INSTANCE.getI2cChannel().readRegister(fd, 26));
        assertEquals("gpio set pin=6 val=1\ngpio set pin=2 val=0\ni2c open path=/dev/userspace_i2c fd=" + fd + "\n", log());
    }

    @Test
    public void otherBrandGivesMinusOneAndTouchesNoDevice() throws Exception {
        Board.setUp("Samsung", "26 0x72\n");
        // A stale handle of 3 is set first, so the next check shows that initI2cPower overwrites
        // it.
        I2cController.lastFd = 3;
        assertEquals(-1, I2cController.INSTANCE.initI2cPower(true));
        // Callers read the cached handle: it must not keep an earlier board's handle.
        assertEquals(-1, (int) I2cController.lastFd);
        // The raw log is used here, so not even the gpio open line may appear.
        assertEquals("", Board.log());
    }
}
