/*
 * Runs as the subscribe body of an RxJava Observable that prepares the test board. It powers I2C
 * and stores the port in the fragment, then writes a fixed register setup that includes a saved
 * setting. It reads registers 26 and 18 to set the fragment's registerProtocol flag and
 * AppSettings.versionValid. If register 55 enables adjustment, it loads a value from a content
 * provider and writes it back as two bytes. Fragment fields are written from whichever thread
 * subscribes.
 */
package app.jaldaria.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.device.GpioController;
import app.device.I2cController;
import app.jaldaria.ui.dialog.SettingDialog;

import com.mireren.cablesearch.MyApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

import kotlin.Pair;

/** Configures the test board over I2C and reads its version. */
public class DeviceProbe implements ObservableOnSubscribe<Integer> {
    public final JaldaRiaFragment fragment;

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws InterruptedException {
        this.fragment.portId = I2cController.INSTANCE.initI2cPower(true);
        // Waits 400 ms after powering before the first write. An interrupt here propagates out of
        // subscribe.
        Thread.sleep(400L);
        this.fragment.commander.writeRegister(this.fragment.portId, 0x11, SettingDialog.Companion.readSavedValue(this.fragment.getContext()));
        this.fragment.commander.writeRegister(this.fragment.portId, 45, 0xAA);
        this.fragment.commander.writeRegister(this.fragment.portId, 46, 0x1B);
        this.fragment.commander.writeRegister(this.fragment.portId, 47, 0);
        this.fragment.commander.writeRegister(this.fragment.portId, 0, 0x54);
        // Pauses 100 ms after the final setup write before the GPIO change and the reads.
        Thread.sleep(100L);
        GpioController.INSTANCE.setFunValues(new Pair<>(9, 0));
        int version = this.fragment.commander.readRegister(this.fragment.portId, 26);
        int addr18 = this.fragment.commander.readRegister(this.fragment.portId, 18);
        // 将寄存器18的值转为十六进制字符串
        StringBuilder builder = new StringBuilder(8);
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String addr18Hex;
        // Builds uppercase hex without leading zeros by taking remainders and then reversing, e.g.
        // 204: 204%16=12 gives 'C', 12%16=12 gives 'C', so the result is "CC". A negative reading
        // gives a negative remainder, which throws on the array index, so the result becomes "0".
        while (true) {
            if (addr18 == 0) {
                addr18Hex = builder.reverse().toString();
                break;
            }
            try {
                builder.append(hexDigits[addr18 % 16]);
                addr18 /= 16;
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                addr18Hex = "0";
                break;
            }
        }
        Log.e(this.fragment.tag, "mVersion 26: " + version + "   addr18:  " + addr18Hex);
        // registerProtocol needs version 0x71 or higher and register 18 reading "CC". alwaysSupported forces
        // it true, while versionValid below needs 0x72.
        this.fragment.registerProtocol = version >= 0x71 && "CC".equals(addr18Hex);
        if (this.fragment.alwaysSupported) {
            this.fragment.registerProtocol = true;
        }
        // Adjustment applies only when register 55 reads exactly 170.
        this.fragment.adjustEnabled = this.fragment.commander.readRegister(this.fragment.portId, 55) == 170;
        if (this.fragment.adjustEnabled) {
            Context appContext = MyApplication.appContext;
            Objects.requireNonNull(appContext);
            Cursor cursor = appContext.getContentResolver().query(Uri.parse("content://com.mireren.wangxiantest/data"), null, null, null, null);
            // "496" is used when the cursor is null or has no rows. With several rows, the last
            // row's value wins.
            String adjusts = "496";
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        adjusts = cursor.getString(cursor.getColumnIndex("value"));
                        Objects.requireNonNull(adjusts, "value");
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        cursor.close();
                    }
                }

                cursor.close();
            }
            Log.e(AppConstants.label, "getAdjustIndex   " + adjusts);
            // A non-numeric value throws NumberFormatException, and Observable.create delivers it
            // to onError.
            int combinedValue = Integer.parseInt(adjusts);
            // Splits the value into a high and a low byte, e.g. 496 gives 496>>8 = 1 in register
            // 88 and 496&0xFF = 240 in register 89.
            this.fragment.commander.writeRegister(this.fragment.portId, 88, combinedValue >> 8);
            this.fragment.commander.writeRegister(this.fragment.portId, 89, combinedValue & 0xFF);
            Log.e(this.fragment.tag, "adjust  " + (combinedValue >> 8) + "  " + (combinedValue & 0xFF));
        }
        AppSettings.versionValid = version >= 0x72 && "CC".equals(addr18Hex);
        int portId = this.fragment.portId;
        // Emits the port id only when it is negative. A valid port completes with no item.
        if (portId < 0) {
            emitter.onNext(portId);
        }
        emitter.onComplete();
    }

    public DeviceProbe(JaldaRiaFragment fragment) {
        this.fragment = fragment;
    }
}
