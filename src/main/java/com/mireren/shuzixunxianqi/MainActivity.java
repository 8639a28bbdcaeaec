/*
 * Main screen that powers up and talks to an attached board. onCreate sets GPIO lines through a
 * broadcast and through native GPIO classes chosen by Build.BRAND prefix, takes a partial wake
 * lock, and starts a worker thread. The worker opens an I2C device, writes a start-up register
 * sequence and reads the hardware version. Back on the UI thread, the version sets the header
 * title and picks OldVersionFragment or NewVersionFragment. Keys move selectedIndex around
 * 0..minIndex and pass it to the fragment, two buttons step register 0x11, and closeDevice undoes
 * the hardware setup and finishes; it is reached from the back key, the I2C error dialog and
 * onDestroy.
 */
package com.mireren.shuzixunxianqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.I2c.I2c;
import com.renrotix.newGpio;
import com.org.wlt.appsphoto.PhotoManager;
import com.mireren.gpio.JniGpio;
import com.mireren.utils.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private String brandA6 = "Wlt-A6", brandK2 = "Wlt-K2", brandK3 = "Wlt-K3";

    /**
     * Set on the worker thread; stays 0 if the brand matches none of the prefixes, and becomes -1
     * once closeDevice closes it.
     */
    private int i2cFd;
    /**
     * 从i2c读取的硬件版本
     */
    private int hardwareVersion;

    /**
     * Hex digits of hardwareVersion, later parsed as a decimal number.
     */
    private String hexVersion;

    private Activity activity;


    final int sensorPin=18;
    /**
     * Starts at 3 and is wrapped into 0..minIndex by the key handlers.
     */
    public int selectedIndex = 3;

    /**
     * Used as the upper end of the index range: 0 unless the old-version fragment is loaded, which
     * sets it to 4.
     */
    private int minIndex = 0;

    /**
     * Compared with the decimal parse of the hex digits, not with the raw register value.
     */
    private int versionLimit = 0x45;//69

    private ArrayList<RadioButton> radioButtons = new ArrayList<>();

    /**
     * Written to register 0x11 at start-up, then stepped by button1 and button2.
     */
    private int i2cValue = 0x43;

    /**
     * Static, so it keeps its last value across activity instances when parsing fails or the read
     * is not positive.
     */
    public static int version = 0;

    public static int limit = 70;

    /**
     * Filled in onCreate from the default display; 0 before that.
     */
    public static int screenWidth;//屏幕的宽

    public static int screenHeight;//屏幕的高

    private OldVersionFragment firstFragment = null;//老版本对应 的fragment

    private NewVersionFragment secondFragment = null;//新版本对应的fragment

    private BasicFragment thirdFragment = null;//未赋值，暂时用不上

    View view = null;

    Window window2 = null;

    String tag = getClass().getSimpleName();


    /**
     * Held from onCreate until closeDevice; null whenever no lock is held.
     */
    private PowerManager.WakeLock wakeLock = null;//锁

    /**
     * sendBroadcast returns at once; the pin change depends on whichever receiver handles this
     * action, and no result comes back.
     */
    private void sendGpioCommand(int num, int value) {// 通过广播设置GPIO电平
        Intent intent = new Intent("com.renrotix.broadcast.set");
        intent.putExtra("numIO", num);
        intent.putExtra("upOrDown", value);
        sendBroadcast(intent);
    }


    /**
     * 将当前选中项传给fragment
     */
    private void dispatchIndex(int index) {
        // Only one fragment gets the index, firstFragment taking priority over thirdFragment;
        // secondFragment is never given it.
        if (firstFragment != null) {
            firstFragment.setIndex(index);
        } else if (thirdFragment != null) {
            thirdFragment.setIndex(index);
        }
    }

    private void acquireWakeLock() {

        // Creating the lock only when the field is null keeps repeated calls from acquiring a
        // second one.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
            if (wakeLock != null) {
                System.out.println("call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        // Nulling the field after release lets a later closeDevice skip this step and lets
        // acquireWakeLock create a new lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            System.out.println("call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 关闭硬件并退出
     */
    public void closeDevice() {
        // Register 0 is written with 97 four times, and the descriptor closed, before the GPIO
        // lines are reset. It is closed once: a second call finds it set to -1.
        I2c.writeI2c(i2cFd, 0, 97);
        I2c.writeI2c(i2cFd, 0, 97);
        I2c.writeI2c(i2cFd, 0, 97);
        I2c.writeI2c(i2cFd, 0, 97);
        if (i2cFd > 0) {
            I2c.closeI2c(i2cFd);
            i2cFd = -1;
        }

        // Boards matching brandK2 or brandK3 turn pin 8 off through the broadcast and set B5 and
        // NEW_KEY to the reverse of what onCreate set. brandA6 boards reopen JniGpio, since
        // onCreate closed it, then reverse D1 and B5.
        if (Build.BRAND.startsWith(brandK2) || Build.BRAND.startsWith(brandK3)) {
            int D1 = 8, B5 = 6, NEW_KEY = 2;
            sendGpioCommand(D1, 0);
            newGpio.setFunAndValue(B5, 0);
            newGpio.setFunAndValue(NEW_KEY, 1);
            newGpio.closeGpio();
        } else if (Build.BRAND.startsWith(brandA6)) {
            int D1 = 14, B5 = 9;
            JniGpio.openGpio();
            JniGpio.setFunAndValue(D1, 0);
            JniGpio.setFunAndValue(B5, 1);
            JniGpio.closeGpio();
        }
        releaseWakeLock();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        activity = this;

        Log.e(tag, "onCreate: " + Build.USER);
        // One specific build user switches SharedData.current to its alternate and later gets its
        // own title icon without a version number.
        if(Build.USER.equals("dahua")) {
            SharedData.current = SharedData.alternate;
            Log.e(tag, "onCreate: " + SharedData.current);
        }
        findViewById(R.id.rootBackground).setBackgroundColor(Color.rgb(0, 0, 0));

        Log.d("isNewVersion: ", ">65");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        System.out.println("获取到的屏幕宽：" + screenWidth + "---高：" + screenHeight);

        PhotoManager.getInstance().init(findViewById(android.R.id.content), getContentResolver(), this);

        // Pins 8 and 5 are set through the broadcast on every brand, before the brand-specific
        // native calls.
        sendGpioCommand(8, 1);
        sendGpioCommand(5, 0);
        if (Build.BRAND.startsWith(brandK2) || Build.BRAND.startsWith(brandK3)) {

            int B5 = 6, NEW_KEY = 2;
            // newGpio stays open after this and is closed in closeDevice, while JniGpio is closed
            // right away and reopened there.
            newGpio.openGpio();
            newGpio.setFunAndValue(NEW_KEY, 0);
            newGpio.setFunAndValue(B5, 1);

        } else if (Build.BRAND.startsWith(brandA6)) {

            int D1 = 14, B5 = 9;
            JniGpio.openGpio();
            JniGpio.setFunAndValue(B5, 0);
            JniGpio.setFunAndValue(D1, 1);
            JniGpio.closeGpio();

        }
        acquireWakeLock();


        // The I2C work runs off the UI thread because it sleeps for over half a second; results
        // reach the UI through runOnUiThread.
        ExecutorService exec = Executors.newCachedThreadPool();


        exec.execute(new Runnable() {
            @Override
            public void run() {
                // Brands matching no prefix skip openI2c and keep i2cFd at 0, which passes the
                // failure test below.
                if (Build.BRAND.startsWith(brandK2) || Build.BRAND.startsWith(brandK3))
                    i2cFd = I2c.openI2c("/dev/userspace_i2c");
                else if (Build.BRAND.startsWith(brandA6)) {
                    i2cFd = I2c.openI2c("/dev/myi2c");
                }

                // Start-up order: 0x00 to register 0, wait 20 ms, i2cValue's initial 0x43 to
                // register 0x11, wait 500 ms, then 0x54 to register 0. The buttons repeat this
                // pattern with a changed value.
                I2c.writeI2c(i2cFd, 0x00, 0x00);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                I2c.writeI2c(i2cFd, 0x11, 0x43);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.d("i2cFD", "run: " + i2cFd + "  addr value:" + I2c.readAddrI2c(i2cFd, 0x00));

                I2c.writeI2c(i2cFd, 0x00, 0x54);

                System.out.println(i2cFd + ":fd");

                // A negative descriptor shows a non-cancelable dialog whose only button turns pin
                // 8 off and runs closeDevice, which finishes the activity.
                if (i2cFd < 0) {
                    try {

                        System.out.println("打开失败： " + i2cFd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle(getString(R.string.toast_title));
                            builder.setCancelable(false);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage(getString(R.string.open_i2c_error))
                                    .setPositiveButton(getString(R.string.sure),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    sendGpioCommand(8, 0);
                                                    closeDevice();


                                                }
                                            });

                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    });

                } else {
                    try {
                        // The version is read from register 0x1a into the field, and the UI
                        // runnable reads it there.
                        hardwareVersion = I2c.readAddrI2c(i2cFd, 0x1a);
                        Log.d("mversionRunabble", " " + hardwareVersion);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                String name = getResources().getString(R.string.app_name_cablesearch);
                                if (hardwareVersion > 0) {
                                    try {
                                        // The hex digits are read back as decimal: 0x70 gives
                                        // "70", version 70 and title V7.0. 0x4a gives "4a",
                                        // parseInt throws, the exception is caught and version
                                        // keeps its previous value.
                                        hexVersion = Integer.toHexString(hardwareVersion);
                                        version = Integer.parseInt(hexVersion);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Log.d("mversionxver:runnable", String.valueOf(version));

                                    if (Build.USER.equals("dahua")) {

                                        setHeadTitle(R.drawable.ic_launcher_dahua, name);
                                    } else
                                        setHeadTitle(R.drawable.xunxianqi_icon2, name + "V" + version / 10.0f);

                                }

                                Log.e("main", "run: " + AppUtils.getInfo(activity)[1]
                                );
                                // Version 70 is at least 69 and loads the new fragment. Version 45
                                // (register 0x45), or a version left at 0 because the read was not
                                // positive, loads the old fragment and widens the key range to
                                // 0..4. In that non-positive case the title also stays as
                                // initHeadView set it.
                                if (version < versionLimit) {

                                    firstFragment = new OldVersionFragment();
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.add(R.id.fragment, firstFragment);
                                    transaction.commit();
                                    minIndex = 4;

                                    View rootView = findViewById(R.id.background);
                                    rootView.setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.back_without_ripple));

                                } else if (version >= versionLimit) {

                                    secondFragment = NewVersionFragment.newInstance();
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.add(R.id.fragment, secondFragment);
                                    transaction.commit();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // initHeadView needs the layout set above. It also runs before the worker's setHeadTitle,
        // because that runnable is queued on the UI thread and can only run after onCreate
        // returns.
        initHeadView();
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press blocks the UI thread for 300 ms here (500 ms in button2) plus 20 ms
                // while it resends the sequence with the new value.
                I2c.writeI2c(i2cFd, 0x00, 0x00);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // i2cValue is not clamped: from 0x43 the first press writes 0x42, then 0x41, and
                // so on without limit.
                i2cValue--;
                I2c.writeI2c(i2cFd, 0x11, i2cValue);
                System.out.println(i2cValue + "   减i2cFD");
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                I2c.writeI2c(i2cFd, 0x00, 0x54);
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                I2c.writeI2c(i2cFd, 0x00, 0x00);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // From 0x43 the first press writes 0x44; repeated presses keep counting up.
                i2cValue++;
                I2c.writeI2c(i2cFd, 0x11, i2cValue);
                System.out.println(i2cValue + "   加i2cFD");
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                I2c.writeI2c(i2cFd, 0x00, 0x54);

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        findViewById(R.id.background).setBackgroundDrawable(null);
        // closeDevice also calls finish and releases the wake lock. Its GPIO changes run here even
        // if the back key already ran them; its I2C writes then go to the closed descriptor (-1).
        closeDevice();
    }


    /*新版本按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        /* 21 KEYCODE_DPAD_LEFT
         * 22 KEYCODE_DPAD_RIGHT*/
        System.out.println("按键值：" + keyCode);
        // Returning true for every key means BaseActivity.onKeyDown and the default handling never
        // run for key-down events here, including the back key's default finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:// 向右按键
                System.out.println("向右");
                // Right wraps past minIndex to 0: with minIndex 4, index 4 goes to 0 and 2 goes to
                // 3.
                if (selectedIndex + 1 > minIndex) {
                    selectedIndex = 0;
                } else selectedIndex = selectedIndex + 1;
                System.out.println("index :" + selectedIndex);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:// 向左按键
                System.out.println("向左");

                // Left wraps below 0 to minIndex: with minIndex 4, index 0 goes to 4.
                selectedIndex = selectedIndex - 1 < 0 ? minIndex : selectedIndex - 1;
                System.out.println("index :" + selectedIndex);
                break;
            case KeyEvent.KEYCODE_BACK:
                // The back key releases the hardware and finishes; the index is still dispatched
                // afterwards.
                closeDevice();
        }
        // Runs for every key, whether or not the index changed.
        dispatchIndex(selectedIndex);


        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        Log.d("按键值", "onKeyUp: " + keyCode);

        // This override doesn't call super, so BaseActivity's key 131 exit handling does not run
        // in this activity; returning false reports the key-up as not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:

                // Volume keys apply on key up the same wrap rule the D-pad applies on key down.
                selectedIndex = selectedIndex + 1 > minIndex ? 0 : selectedIndex + 1;
                System.out.println("index :" + selectedIndex);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:

                selectedIndex = selectedIndex - 1 < 0 ? minIndex : selectedIndex - 1;
                System.out.println("index :" + selectedIndex);
                break;

        }
        dispatchIndex(selectedIndex);

        return false;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

    }


    @Override
    public void onClick(View v) {
    }


}
