/*
 * Builds an app title bar: the constructor inflates the titleview layout into the given
 * RelativeLayout, attaches click listeners, and then takes one of two paths. When the SDK is at
 * least N and BoardInfo reports Android 7.1, the status icons are hidden and either the bar is
 * restyled for A6 brands or a HeadViewUpdater thread is started. Otherwise battery, network, SD
 * card and, for a second Ethernet port, port-state receivers are registered, and each icon is set
 * from the current state. Those receivers update the icons until unregisterReceivers releases
 * them, and setTitle fills in the icon and text.
 */
package com.mireren.androidxcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.head.AltCallbackClickListener;
import app.head.BatteryReceiver;
import app.head.CallbackClickListener;
import app.head.ExitClickListener;
import app.head.HeadViewUpdater;
import app.head.NetworkStateListener;
import app.head.RefreshClickListener;
import app.device.BoardInfo;
import app.device.CommonUtils;

import com.blankj.utilcode.util.StringUtils;

import com.mireren.commonlibrary.R;

import java.io.File;
import java.lang.reflect.Method;

public class HeadView {
public Context context;
    public View titleView;    //整体布局
    public ImageView batteryImage;//电池
    public ImageView netImage;//网络
    public TextView titleText;  //标题文字
    public ImageView sdcardImage;  //sd卡图标
    public ImageView titleImage;//图标
    public ImageView exitButton;
    // 接收电池信息更新的广播
    public BroadcastReceiver batteryReceiver;
    public SDCARDBroadcast sdcardReceiver; // sd卡插拔广播
    public IntentFilter batteryFilter;
    public BroadcastReceiver netReceiver; // 接收网络状态改变的广播
    public ConnectivityManager connectivityManager;
    public NetworkInfo activeNetwork;
    public WifiInfo wifiInfo; // Returns the active WiFi information
    public WifiManager wifiManager; // 获得的网络的设置
    public int level;
    public ImageView netImage2;//网络1
    /**
     * Read once, in the constructor, after the root getprop command has been issued; while it is
     * false there, no port-state receiver is registered and netImage2 stays hidden.
     */
    public boolean hasSecondEthernet = false;
    /**
     * Stored as given and may be null; nothing in this class calls onAction.
     */
    public Callback callback = null;
    /**
     * Set only on the second-port path, so it stays null elsewhere and unregisterReceivers skips
     * it.
     */
    public NetworkReceiver ethernetReceiver;

    /**
     * viewById must be a RelativeLayout, since the inflated bar is added to it through a cast; any
     * other view throws ClassCastException.
     */
    public HeadView(Context context, View viewById, Callback callback) {
        Log.e("headview2", "HeadView: ");
        this.context = context;
        this.callback = callback;
        this.titleView = LayoutInflater.from(context).inflate(R.layout.titleview, null);
        ((RelativeLayout) viewById).addView(this.titleView);
        // Handed only to NetworkStateListener, which reaches this view through it.
        Marker marker = new MarkerListener(this);
        Log.e("headview2", "rootCmd2: getprop wlt.ethernet.pn");
        // The same test is repeated below to pick the icon path; on this branch no
        // NetworkStateListener is installed and no getprop command runs.
        boolean android7_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BoardInfo.INSTANCE.isAndroid71();
        if(android7_1){
        }else {
            // The listener goes into the shared CommonUtils holder, so each new HeadView replaces
            // the listener set by the previous one.
            CommonUtils.Holder.INSTANCE.listener = new NetworkStateListener(this, marker);
            Log.e("headview2", "getprop wlt.ethernet.pn");
            CommonUtils.Holder.INSTANCE.execRootCmd("getprop wlt.ethernet.pn");
        }
        this.exitButton = this.titleView.findViewById(R.id.exitBtn);
        this.sdcardImage = this.titleView.findViewById(R.id.sdcard_image);
        // The SD card and network icons start empty and are filled in only on the receiver path
        // below.
        sdcardImage.setImageDrawable(null);
        this.titleText = this.titleView.findViewById(R.id.title_name_word);
        this.batteryImage = this.titleView.findViewById(R.id.battery_image);
        this.titleImage = this.titleView.findViewById(R.id.title_image);
        this.netImage = this.titleView.findViewById(R.id.connect_net);
        netImage.setBackground(null);
        netImage.setImageDrawable(null);
        this.titleView.findViewById(R.id.toView);
        this.titleImage.setOnClickListener(new CallbackClickListener(this));
        this.titleText.setOnClickListener(new AltCallbackClickListener(this));
        this.titleView.findViewById(R.id.p_not);
        this.exitButton.setOnClickListener(new RefreshClickListener(this));
        DigitalClock now_time = this.titleView.findViewById(R.id.now_time);

        // On this path no receiver is created, so every receiver field stays null and
        // unregisterReceivers releases nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BoardInfo.INSTANCE.isAndroid71()) {
            if (exitButton != null)
                exitButton.setImageDrawable(null);
            // Only brands whose name contains "A6" are restyled; other brands fall through to the
            // updater thread below.
            if (Build.BRAND.contains("A6")) {
                if (this.titleView.findViewById(R.id.toView) != null) {
                    DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
                    // Sizes are raw pixels: a screen 1280 pixels wide gets a 30-pixel exit button
                    // and a 35-pixel bar, and any other width gets 40 and 45.
                    int exitButtonSize = 40;
                    int barHeight = 45;
                    if (dm.widthPixels == 1280) {
                        exitButtonSize = 30;
                        barHeight = 35;
                    }
                    // Here the bar keeps only the title text and the exit control.
                    this.sdcardImage.setVisibility(View.GONE);
                    this.batteryImage.setVisibility(View.GONE);
                    this.netImage.setVisibility(View.GONE);
                    this.titleView.findViewById(R.id.now_time).setVisibility(View.GONE);
                    if (dm.widthPixels == 1280) {
                        this.titleView.findViewById(R.id.toView).setPadding(10, 0, 10, 0);
                    } else {
                        this.titleView.findViewById(R.id.toView).setPadding(20, 0, 10, 0);
                    }
                    this.titleText.setTextColor(Color.WHITE);
                    this.titleImage.setVisibility(View.GONE);
                    this.titleText.setTextSize(16);
                    RelativeLayout.LayoutParams titleTextLp = new RelativeLayout.LayoutParams
                            (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    titleTextLp.addRule(RelativeLayout.ALIGN_TOP);
                    this.titleText.setLayoutParams(titleTextLp);
                    // The bar is given the fixed barHeight, for example 35 pixels at 1280 wide,
                    // with layout params matching its parent's layout type.
                    if (this.titleView.getParent() instanceof RelativeLayout) {
                        this.titleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, barHeight));
                    } else {
                        this.titleView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, barHeight));
                    }
                    // With the status bar at the top, the exit button is pinned right at
                    // exitButtonSize. A transparent 150 by 50 pixel view is also added at the
                    // right end of toView, and its clicks go to ExitClickListener, which gives a
                    // larger touch area than the button alone.
                    if (BoardInfo.INSTANCE.isStatusbarTopAligned()) {
                        Log.e("", "setHideSomething: k2");
                        RelativeLayout.LayoutParams exitButtonLp = new RelativeLayout.LayoutParams
                                (exitButtonSize, exitButtonSize);
                        exitButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        this.exitButton.setLayoutParams(exitButtonLp);
                        if (exitButton != null) {
                            exitButton.setImageResource(R.drawable.newexitimg);
                        }
                        RelativeLayout.LayoutParams exitAreaLp = new RelativeLayout.LayoutParams
                                (150, 50);
                        exitAreaLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        exitAreaLp.topMargin = 0;
                        View exitArea = new View(this.context);
                        exitArea.setLayoutParams(exitAreaLp);
                        exitArea.setBackgroundColor(Color.TRANSPARENT);
                        ((RelativeLayout) this.titleView.findViewById(R.id.toView)).addView(exitArea);
                        exitArea.setOnClickListener(new ExitClickListener(this));
                    } else {
                        if (exitButton != null) {
                            exitButton.setImageResource(R.drawable.newexitimg);
                        }
                    }
                }
            } else {
                // Non-A6 boards hide the status icons and hand updates to a HeadViewUpdater on a
                // new thread; no receivers are registered.
                this.sdcardImage.setVisibility(View.GONE);
                this.batteryImage.setVisibility(View.GONE);
                this.netImage.setVisibility(View.GONE);
                this.titleView.findViewById(R.id.now_time).setVisibility(View.GONE);
                new Thread(new HeadViewUpdater(this)).start();
            }
        } else {
            // BATTERY_CHANGED is sticky, so registering delivers the current battery state at once
            // as well as later changes.
            this.batteryReceiver = new BatteryReceiver(this);
            this.batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            context.registerReceiver(this.batteryReceiver, this.batteryFilter);
            File sdcardFile = null;
            try {
                String brand = Build.BRAND;
                // Only brands starting with "Wlt-K2" or "Wlt-A6" get a mount path. For any other
                // brand sdcardFile stays null, getTotalSpace throws inside the try, and the SD
                // icon stays empty.
                if (brand.startsWith("Wlt-K2")) {
                    sdcardFile = new File("/mnt/external_sd/");
                } else if (brand.startsWith("Wlt-A6")) {
                    sdcardFile = new File("/mnt/extsd/");
                }
             // getTotalSpace returns 0 when the path does not exist, which shows the no-card icon.
             if (sdcardFile.getTotalSpace() > 0L) {
                    this.sdcardImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.sdcard_in));
                } else {
                    this.sdcardImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.not_sdcard));

                }
                Log.e("headview2", "sdCardScaner: " + sdcardFile.getTotalSpace());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("headview", "initNetWork: ");
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The first network icon reflects only whether an active network exists and is
            // available at this moment.
            this.activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (this.activeNetwork != null && this.activeNetwork.isAvailable()) {
                this.netImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_established));
            } else {
                this.netImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_error));

            }
            // Fully qualified because the inner NetworkReceiver class below has the same simple
            // name; this one is registered for connectivity and WiFi signal-strength changes.
            this.netReceiver = new app.head.NetworkReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            context.registerReceiver(this.netReceiver, filter);
            //    初始化注册sd卡广播
            this.sdcardReceiver = new SDCARDBroadcast();
            IntentFilter filterSDCARD = new IntentFilter();
            filterSDCARD.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filterSDCARD.addAction(Intent.ACTION_MEDIA_EJECT);
            filterSDCARD.addAction(Intent.ACTION_MEDIA_REMOVED);
            filterSDCARD.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            filterSDCARD.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // Media broadcasts carry a file: data URI, and a filter with no data scheme would not
            // match them, so without this line the SD receiver would never fire.
            filterSDCARD.addDataScheme("file");
            context.registerReceiver(this.sdcardReceiver, filterSDCARD);
            this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            Log.e("headview2", "handlernetword2");
            this.netImage2 = this.titleView.findViewById(R.id.connect_net2);
            // The second port's icon stays cleared and hidden unless the second-port check below
            // passes.
            netImage2.setBackground(null);
            netImage2.setImageDrawable(null);
            if (netImage2 != null) {
                netImage2.setVisibility(View.GONE);
            }
            // 第二个以太网口：注册状态广播并按属性值显示两个网口的图标
            if (getNetworkType() != ConnectivityManager.TYPE_WIFI && hasSecondEthernet) {
                this.ethernetReceiver = new NetworkReceiver();
                IntentFilter filterEthernet = new IntentFilter();
                // The custom action carries status0 and status1 extras for the two ports, which
                // the inner NetworkReceiver handles.
                filterEthernet.addAction("com.mireren.network.ethernet.changed");
                filterEthernet.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.context.registerReceiver(this.ethernetReceiver, filterEthernet);
                netImage2.setVisibility(View.VISIBLE);
                CommonUtils commonUtils = CommonUtils.Holder.INSTANCE;
                // Each port's initial icon comes from a system property read through a root shell.
                // Any output containing "1", such as "1", shows the port connected; port 1 drives
                // netImage2 and port 0 drives netImage.
                if (commonUtils.execRootCmd("getprop wlt.ethernet.p1").contains("1")) {
                    netImage2.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    netImage2.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_error2));
                }
                if (commonUtils.execRootCmd("getprop wlt.ethernet.p0").contains("1")) {
                    netImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    netImage.setBackground(ContextCompat.getDrawable(this.context, R.drawable.stat_sys_ethernet_error1));
                }
            }
        }
    }

    // 设置标题
    public void setTitle(int resId, String title) {
        Log.e("headview2", "setTitle: "+resId+"  "+title);
        // resId must name a drawable resource; it replaces the icon on every call.
        titleImage.setImageResource(resId);
        String testSuffix;
        try {
            // Reads the hidden SystemProperties.get(key, default). An unset key gives "", and any
            // reflection failure also leaves testSuffix empty, so the title is unchanged.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            testSuffix = (String) method.invoke(spClz, "persist.sys.wlt.test", "");
        } catch (Exception e) {
            testSuffix = "";
            e.printStackTrace();
        }
        // For example, title "Demo" with the property set to "-T" becomes "Demo-T".
        title += testSuffix;

        // Debug builds append the version. For example, "Demo" with versionCode 12 becomes "Demo
        // ver:12". The version stays -1 when the package name is blank or the package lookup fails.
        if (BoardInfo.INSTANCE.isToolDebug()) {
            String packageName = context.getPackageName();
            int versionCode = -1;
            if (!StringUtils.isSpace(packageName)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            title = title + " ver:" + versionCode;
        }
        // The final text replaces any previous title; each call rebuilds it from the argument, so
        // suffixes never accumulate.
        this.titleText.setText(title);
    }

    // 获得网络类型
    public int getNetworkType() {
        int netType = -1; //定义网络类型   -1 为网络有问题
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return netType;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            System.out.println("网络错误");
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = ConnectivityManager.TYPE_WIFI;  //WiFi网络
        } else if (nType == ConnectivityManager.TYPE_ETHERNET) {
            netType = ConnectivityManager.TYPE_ETHERNET;  //以太网网络
        }
        return netType;
    }


    /**
     * 解注册本组件的那些个广播
     */

    public void unregisterReceivers() {
        if (this.sdcardReceiver != null) {
            context.unregisterReceiver(this.sdcardReceiver);
            this.sdcardReceiver = null;
        }
        if (this.batteryReceiver != null) {
            context.unregisterReceiver(this.batteryReceiver);
            this.batteryReceiver = null;
        }
        if (this.netReceiver != null) {
          context.unregisterReceiver(this.netReceiver);
            this.netReceiver = null;
        }
        if (this.ethernetReceiver != null) {
            context.unregisterReceiver(this.ethernetReceiver);
            this.ethernetReceiver = null;
        }
        Log.d("BroadcastReceiver", "unRegister");
    }

    /**
     * Inner, non-static class so it can update the outer netImage and netImage2 icons; it is
     * registered only on the second-port path.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("headview2", "NetWork2BroadcastReceiver" + intent.getAction());
            // On API 24 and above a connectivity change does nothing here. The port extras are
            // applied on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            } else if ((intent.getAction().equals("com.mireren.network.ethernet.changed"))) {
                // A status extra of exactly "1" shows that port connected, and a missing extra or
                // any other value shows it disconnected. The literal-first equals keeps a null
                // extra from throwing.
                String status0 = intent.getStringExtra("status0");
                String status1 = intent.getStringExtra("status1");
                if (("1").equals(status0)) {
                    netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error1));
                }
                if (("1").equals(status1)) {
                    netImage2.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    netImage2.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error2));

                }
                Log.e("headview2", "onReceive: " + "com.mireren.network.ethernet.changed" + status0 + ":" + status1);
            } else if ((intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))) {
                Log.e("headview2", "onReceive: " + ConnectivityManager.CONNECTIVITY_ACTION);
            }
        }
    }

    /**
     * Sets the SD icon from media broadcasts for any volume using the file scheme. Removed,
     * ejected and unmounted show the no-card icon, mounted shows the card icon, and any exception,
     * such as one from a null action, is swallowed.
     */
    public class SDCARDBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                String action = intent.getAction();
                Log.i("headview2", "onReceive: sdcard  " + action);
                if (action.equals(Intent.ACTION_MEDIA_REMOVED)) {//外部介质被移除
                    sdcardImage.setBackground(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                }
                if (action.equals(Intent.ACTION_MEDIA_EJECT)) {//外部介质已被弹出
                    if (!action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                        sdcardImage.setBackground(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                    }
                }
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {//外部介质被卸载
                    sdcardImage.setBackground(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                }
                if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {//挂载
                    sdcardImage.setBackground(ContextCompat.getDrawable(context, R.drawable.sdcard_in));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Has no methods and serves only as a type through which MarkerListener is passed.
     */
    public interface Marker {
    }

    /**
     * The Marker that NetworkStateListener casts to, to reach the head view.
     */
    public static class MarkerListener implements Marker {
        /**
         * The HeadView that created this marker, fixed at construction.
         */
        public final HeadView headView;

        public MarkerListener(HeadView headView) {
            this.headView = headView;
        }
    }

    /**
     * onAction is declared for the callback passed to the constructor.
     */
    public static interface Callback {
        public void onAction();
    }
}
