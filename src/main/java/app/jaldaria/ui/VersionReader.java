/*
 * Background startup step that sets a GPIO value, powers I2C and sends a fixed setup sequence with
 * pauses. On a negative descriptor it posts ErrorDialogTask and stops. Otherwise it reads register
 * 26 into versionRegister and posts a UI task. That task sets the header title from the hardware
 * version and shows either a new I2cFragment or the shared JaldaRiaFragment, depending on
 * versionThreshold.
 */
package app.jaldaria.ui;

import android.os.Build;
import android.util.Log;

import app.device.BoardInfo;
import app.device.GpioController;
import app.device.I2cController;

import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Pair;

/** Reads the hardware version over I2C and shows the matching fragment. */
public class VersionReader implements Runnable {
    public final MainActivity activity;

    @Override
    public void run() {
        GpioController.INSTANCE.setFunValues(new Pair<Integer, Integer>(5, 0));
        MainActivity activity = this.activity;
        activity.i2cFd = I2cController.INSTANCE.initI2cPower(true);

        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Register 0 is written twice, 20 ms apart, before the 0x11 write.
        this.activity.serialService.writeRegister(this.activity.i2cFd, 0, 0);
        try {
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.activity.serialService.writeRegister(this.activity.i2cFd, 0, 0);
        try {
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        this.activity.serialService.writeRegister(this.activity.i2cFd, 0x11, 0x43); /*发送0x1143*/
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.e(this.activity.getTag(), this.activity.i2cFd + ":fd");
        // The descriptor is checked only after the setup writes, so a failed power-up still
        // reaches these writes first.
        if (this.activity.i2cFd < 0) {
            this.activity.runOnUiThread(new ErrorDialogTask(this.activity));
            return;
        }
        try {
            Thread.sleep(200L);
            this.activity.versionRegister = this.activity.serialService.readRegister(this.activity.i2cFd, 26);
            Log.d("version", " " + this.activity.versionRegister);
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String originalTitle = activity.getResources().getString(R.string.app_name);
                    // The title is updated only for a positive reading. For zero or below, the
                    // title is left as it was.
                    if (activity.versionRegister > 0) {
                        try {
                            // versionRegister is rendered in hex and then parsed as decimal, e.g. 0x25
                            // (37) gives "25", hardwareVersion 25, shown as V2.5. A hex letter digit
                            // makes parseInt throw; that is caught and hardwareVersion keeps its
                            // earlier value.
                            activity.versionHex = Integer.toHexString(activity.versionRegister);
                            MainActivity.hardwareVersion = Integer.parseInt(activity.versionHex);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        Log.d("mversionxver:runnable", String.valueOf(MainActivity.hardwareVersion));
                        // One specific Build.USER value gets the small logo and the plain app
                        // name, and every other build gets the combined logo.
                        if (Build.USER.equals("oemvendor")) {
                            activity.setHeadTitle(R.drawable.logo_small, originalTitle);
                        } else {
                            if (BoardInfo.INSTANCE.isIdealUser()) {
                                activity.setHeadTitle(R.drawable.logo_combine, originalTitle);
                            } else {
                                // Appends the version with one decimal place, e.g. hardwareVersion
                                // 25 / 10.0F shows "V2.5".
                                activity.setHeadTitle(R.drawable.logo_combine, originalTitle + "V" + (MainActivity.hardwareVersion / 10.0F));
                            }
                        }
                    }
                    // Runs even when versionRegister <= 0, using whatever hardwareVersion already holds.
                    // Below versionThreshold the I2C fragment is shown, otherwise the shared
                    // JaldaRiaFragment instance.
                    if (MainActivity.hardwareVersion < activity.versionThreshold) {
                        activity.findViewById(R.id.hardware_test).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.custom_item_blue, null));
                        // Creates a new I2cFragment each time, while the other branch reuses one
                        // JaldaRiaFragment instance.
                        activity.currentFragment = new I2cFragment();
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.dynamic_fragment_area, activity.currentFragment).commit();
                    } else {
                        activity.currentFragment = JaldaRiaFragment.InstanceHolder.INSTANCE;
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.dynamic_fragment_area, activity.currentFragment).commit();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures from the sleep, the register read or posting the task, and in that
            // case no fragment is shown. Exceptions inside the posted task run on the UI thread
            // and are not caught here.
            e.printStackTrace();
        }
    }

    public VersionReader(MainActivity activity) {
        this.activity = activity;
    }
}
