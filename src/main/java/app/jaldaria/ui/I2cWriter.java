/*
 * Background loop that writes the selected preset's digits to I2C one at a time. It reuses
 * I2cController.lastFd when that is non-negative and otherwise powers up I2C, then sends a fixed
 * setup sequence with pauses. It then cycles through the preset in I2cFragment.selectedIndex until
 * the fragment's stopped flag is set, restarting when the selection changes.
 */
package app.jaldaria.ui;

import android.util.Log;

import app.device.I2cController;

/** Writes the selected preset code to the I2C bus until the fragment stops. */
public class I2cWriter implements Runnable {
    public final I2cFragment fragment;

    @Override
    public void run() {
        // Reuses a descriptor that is already open so power-up runs only when none is available.
        Integer lastFd = I2cController.lastFd;
        if (lastFd != null && lastFd >= 0) {
            this.fragment.i2cFd = I2cController.lastFd;
        } else {
            this.fragment.i2cFd = I2cController.INSTANCE.initI2cPower(true); /*初始化i2c*/
        }
        this.fragment.i2cBus.writeRegister(this.fragment.i2cFd, 0, 0);
        try {
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.fragment.i2cBus.writeRegister(this.fragment.i2cFd, 0x11, 0x43); /*发送0x1143*/
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Register 0 is read here only for the log line.
        Log.d("i2cFD", "run: " + this.fragment.i2cFd + "  addr value:" + this.fragment.i2cBus.readRegister(this.fragment.i2cFd, 0x00));
        this.fragment.i2cBus.writeRegister(this.fragment.i2cFd, 0, 0x54);
        System.out.println(this.fragment.i2cFd + ":fd");
        // Loops until I2cFragment.onDestroy sets stopped. Each digit of the chosen preset is written as an
        // int ('7' gives 7), one per frameDelay ms.
        while (!this.fragment.stopped) {
            int preset = this.fragment.selectedIndex;
            // selectedIndex must be a valid index into presetCodes, or this throws on the writer
            // thread.
            for (int i = 0; i < this.fragment.presetCodes[preset].length(); i++) {
                this.fragment.i2cBus.writeFrequency(this.fragment.i2cFd, this.fragment.presetCodes[preset].charAt(i) - '0');
                Log.d("WriteDATA:   ", String.valueOf(this.fragment.presetCodes[preset].charAt(i) - '0') + "   第" + (preset + 1) + "组" + "   i2cFD.run: " + this.fragment.i2cFd);
                // Checked after every write, so the writer can stop mid-preset instead of
                // finishing the code.
                if (this.fragment.stopped) {
                    return;
                }
                try {
                    // An interrupt only prints its trace, and the loop goes on.
                    Thread.sleep(this.fragment.frameDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If the selection changed during the sleep, the rest of the old code is dropped
                // and the outer loop starts the new preset at its first digit. Otherwise, after
                // the last digit, the same preset repeats.
                if (preset != this.fragment.selectedIndex) {
                    break;
                }
            }
        }
    }

    public I2cWriter(I2cFragment fragment) {
        this.fragment = fragment;
    }
}
