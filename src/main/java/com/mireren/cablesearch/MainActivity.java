/*
 * Hosts the cable-search screen and ties its lifecycle to the device hardware. onCreate registers
 * the shared PoE menu receiver, fills global AppSettings and starts a VersionReader in the
 * background; onRestart registers the receiver again so that the unregister in onStop always has a
 * matching registration. onStop writes the I2C register, resets GPIO lines for the board type,
 * closes the last I2C descriptor, clears a system property and asks for a power read. Volume keys
 * step currentIndex through 0..maxIndex and push it into the current I2cFragment's radio group.
 */
package com.mireren.cablesearch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.device.BoardInfo;
import app.device.GpioController;
import app.device.I2cController;
import app.jni.JniApi;
import app.jni.JniLoader;
import app.jni.JniType;
import app.jaldaria.ui.AppSettings;
import app.jaldaria.ui.I2cFragment;
import app.jaldaria.ui.ShowConflictToast;
import app.jaldaria.ui.VersionReader;

import com.mireren.androidxcommon.OriginalActivity;
import com.mireren.androidxcommon.broadcastreceivers.PoeMenuBroadcastReceiver;

import com.blankj.utilcode.util.Utils;

import kotlin.Pair;

import java.util.concurrent.Executors;

public class MainActivity extends OriginalActivity {

    // 当前列表框的索引
    public int currentIndex = 4;
    // 当前列表框总数索引
    public int maxIndex = 4;
    // 当前显示的fragment
    public Fragment currentFragment;
    public static int hardwareVersion = 0;
    public Context context;
    public String versionHex;

    /**
     * Built while the activity object is constructed, before onCreate runs; onStop writes through
     * it on i2cFd.
     */
    public JniApi serialService = (JniApi) JniLoader.Companion.create(JniType.I2c);
    public int i2cFd;
    public int versionRegister;
    public String logTag = getClass().getSimpleName();
    public int versionThreshold = 69;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.groupTag = "S";
        setContentView(R.layout.activity_main);
        // 注册PoE菜单广播
        ShowConflictToast onMenuAction = new ShowConflictToast(this);
        // The receiver is one shared instance whose static onMenuAction is set to a toast handler
        // bound to this activity.
        PoeMenuBroadcastReceiver broadcastReceiver = PoeMenuBroadcastReceiver.instance.getValue();
        IntentFilter filter = new IntentFilter();
        filter.addAction("pm.action.broadcast.poe.on");
        registerReceiver(broadcastReceiver, filter);
        PoeMenuBroadcastReceiver.onMenuAction = onMenuAction;
        setupHeader(this, R.drawable.logo_combine, R.string.MainActivity_SearchType, findViewById(R.id.console_view));
        context = this;

        Log.e(logTag, "onCreate: " + Build.USER);
        // 设置默认颜色
        if (Build.USER.equals("examplevendor")) {
            // When the build's user name equals the fixed string, the app-wide default color
            // becomes the highlight color.
            AppSettings.defaultColor = AppSettings.highlightColor;
            Log.e(logTag, "onCreate: " + AppSettings.defaultColor);
        }
        // VersionReader gets this activity and runs on its own pool thread, so onCreate does not
        // wait for it.
        Executors.newCachedThreadPool()
                .execute(new VersionReader(this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop unregistered the receiver; the restarted activity registers it again, so every
        // onStop has one registration to undo.
        IntentFilter filter = new IntentFilter();
        filter.addAction("pm.action.broadcast.poe.on");
        registerReceiver(PoeMenuBroadcastReceiver.instance.getValue(), filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(logTag, "onDestroy: ");
        // 关闭正常测线状态
        serialService.writeRegister(i2cFd, 0, 0x61);
        serialService.writeRegister(i2cFd, 0, 0x61);
        serialService.writeRegister(i2cFd, 0, 0x61);
        serialService.writeRegister(i2cFd, 0, 0x61);
        GpioController.sendGpioBroadcast(null, context, 8, 0);
        Log.e(I2cController.TAG, "GpioUtils.closeNormalPower() " + I2cController.lastFd);
        try {
            // Closed at most once: lastFd is nulled after closing, so a later onStop finds null
            // and skips closeDevice.
            Number lastFd = I2cController.lastFd;
            if (lastFd != null) {
                I2cController.jniApi.getValue().closeDevice(lastFd.intValue());
            }
            I2cController.lastFd = null;
            BoardInfo boardInfo = BoardInfo.INSTANCE;
            // Dual-pin boards set two GPIO functions (6 to 0, 2 to 1), single-pin boards one (14
            // to 0); any other board leaves GPIO as it is.
            if (boardInfo.isDualPinBoard()) {
                GpioController.setFunValues(new Pair<>(6, 0), new Pair<>(2, 1));
            } else if (boardInfo.isSinglePinBoard()) {
                GpioController.setFunValues(new Pair<>(14, 0));
            }
        } catch (UnsatisfiedLinkError e) {
            // Only a missing native library or a null reference is caught here, so the rest of
            // onStop still runs.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        PoeMenuBroadcastReceiver broadcastReceiver = PoeMenuBroadcastReceiver.instance.getValue();
        Log.e(PoeMenuBroadcastReceiver.TAG, "onDestroy");
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is why onRestart registers again.
        unregisterReceiver(broadcastReceiver);
        // 清空系统属性 wlt.tool.mcu.state
        try {
            // SystemProperties is a hidden platform class, so its static set is reached by
            // reflection; the receiver argument to invoke is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            systemProperties.getMethod("set", String.class, String.class)
                    .invoke(systemProperties, "wlt.tool.mcu.state", "");
        } catch (Exception e) {
            // Any reflection failure, checked or not, leaves onStop here, before the power-read
            // broadcast.
            throw rethrow(e);
        }
        // 通知读取电源状态
        String packageName = getPackageName();
        // Sent through the application context from Utils.getApp(), naming this package as the
        // requester.
        Intent intent = new Intent("wlt.pm.action.read.power");
        intent.putExtra("pm.extra.read.power", true);
        intent.putExtra("android.intent.extra.PACKAGE_NAME", packageName);
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Acts only when the shown fragment is an I2cFragment; index must be a child of its radio
     * group, since getChildAt returns null otherwise and setChecked throws.
     */
    public final void selectRadioButton(int index) {
        Log.e(logTag, "reFresh:" + index);
        // 更新fragment的显示
        Fragment fragment = currentFragment;
        if (fragment instanceof I2cFragment) {
            I2cFragment i2cFragment = (I2cFragment) fragment;
            Log.d("reflash", String.valueOf(index));
            i2cFragment.selectedIndex = index;
            ((RadioButton) i2cFragment.indexGroup.getChildAt(index)).setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("按键值", "onKeyUp: " + keyCode);

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 音量减
            currentIndex = (currentIndex - 1 < 0) ? maxIndex : currentIndex - 1;
            // Down wraps from 0 to maxIndex and up wraps from maxIndex to 0; currentIndex starts
            // at 4, so with maxIndex 4 the first up gives 0 and the first down gives 3.
            selectRadioButton(currentIndex);

            return true; // 拦截事件
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 音量加
            currentIndex = (currentIndex + 1 > maxIndex) ? 0 : currentIndex + 1;
            selectRadioButton(currentIndex);

            return true; // 拦截事件
        }
        // 确定返回键事件
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity but is not consumed; it still goes on to the superclass
            // handler below.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Throws any Throwable without wrapping: the cast to T is erased, and the return type only
     * lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
