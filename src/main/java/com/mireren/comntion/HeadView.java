/*
 * Builds a title bar inside a given RelativeLayout and keeps its network, battery and external
 * storage icons in step with system broadcasts. The constructor inflates the bar and finds its
 * views. It then registers receivers for battery, connectivity and Wi-Fi signal changes, for media
 * mount events and, on dual-Ethernet devices, for a custom Ethernet broadcast. These receivers
 * mostly just swap icon backgrounds. Shell property reads through ShellExecutor decide whether two
 * Ethernet ports are shown and what their first state is. Callers learn of title and exit taps
 * through listener interfaces, and unregister, which the exit button also triggers, releases the
 * receivers and can be called again without harm.
 */
package com.mireren.comntion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class HeadView {
    /**
     * Holds the inflated title view, not the layout passed to the constructor, so every
     * findViewById in this class searches only the title bar.
     */
    public View rootView;
    public BroadcastReceiver batteryReceiver;
    public BroadcastReceiver connectivityReceiver;
    private IntentFilter batteryFilter;
    public TitleClickListener titleClickListener = null;
    Context context;
    public static boolean sInitialized = false;
    public static int networkType = -1;
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    public TextView titleText;
    public ImageView titleImage;
    public ImageView exitButton;
    /**
     * These are static, so they are shared by all HeadView instances: whichever instance last ran
     * initViews or initEthernet decides which views every instance's receivers and shell callbacks
     * update.
     */
    static ImageView connectNetIcon;
    static ImageView connectNetIcon2;
    public ImageView batteryImage;
    /**
     * Last computed charge percentage. It starts at 0 and keeps its previous value when a battery
     * broadcast has no usable level or scale.
     */
    int batteryLevel;
    ImageView sdcardImage;
    public SDCARDBroadcast sdcardReceiver;
    ExitListener exitListener;
    ConnectivityManager connectivityManager;
    public View titleView;
    NetworkInfo activeNetworkInfo;
    public DigitalClock clock;
    public TextView notText;
    public interface TitleClickListener{
        void onTitleClick();
    }
    public interface ExitListener{
        void onExitClick();
    }
    public interface StatusListener{
        void onStatusChanged(boolean status);
    }
    /**
     * Static and package-visible; updateTitle calls it only with true, when single-port Ethernet
     * or Wi-Fi becomes the connected network.
     */
    static StatusListener statusListener;
    /**
     * Looks up the platform dimen named status_bar_height and returns its size in pixels.
     * hideElements subtracts 10 from it for a top margin, so a 48 px status bar gives a 38 px
     * margin.
     */
    private int getStatusBarHeight() {
        int height = 0;
        int resourceId;
        Resources resources = context.getResources();
        int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        resourceId = resources.getDimensionPixelSize(statusBarHeightId);
        height= resourceId;
        Log.v("dbw", "Status height:" + height);
        return height;
    }
    /**
     * Order matters here. inflateTitle must run first because every later step looks up views
     * under rootView, and initNetwork must create connectivityReceiver before it is registered
     * below. The rootView argument must be a RelativeLayout or the cast throws.
     */
    public HeadView(Context context,View rootView,TitleClickListener titleClickListener){
        this.context=context;
        this.titleClickListener=titleClickListener;
        this.rootView=inflateTitle(context,(RelativeLayout)rootView);
        this.rootView=this.rootView;

        // Reads the Ethernet port count property. A result of "2" sets isDualEthernet, which
        // initEthernet and updateTitle read to choose between one and two port icons.
        ShellExecutor.getInstance().execute("getprop wlt.ethernet.pn", new ShellExecutor.OutputCallback() {
            @Override
            public void onOutput(String result) {
                if ("2".equals(result)) {
                    isDualEthernet = true;
                }
            }
        });
        initViews();
        initBatteryReceiver();
        updateSdcardState();
        initNetwork();

        //监听网络变化
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity changes lead to updateTitle, while RSSI changes redraw the Wi-Fi strength
        // icon.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);
        //动态注册监听sdcard
        sdcardReceiver = new SDCARDBroadcast();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter1.addAction(Intent.ACTION_MEDIA_EJECT);
        intentFilter1.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter1.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        intentFilter1.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry a file: URI, so without this data scheme the filter would match
        // none of the actions above.
        intentFilter1.addDataScheme("file");
        context.registerReceiver(sdcardReceiver, intentFilter1);
        // 获取wifi服务
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        initEthernet();
        // From API 24 on, the exit icon is swapped and hideElements removes the clock, the status
        // icons and the title image.
        if(Build.VERSION.SDK_INT>=24){
            if(exitButton!=null){
                exitButton.setImageResource(R.drawable.newexitimg);
            }
            hideElements();
        }
    }
    /**
     * Set only by the shell callback in the constructor; it stays false until "2" is read for the
     * port count.
     */
    boolean isDualEthernet = false;
    EthernetReceiver ethernetReceiver;
    /**
     * Hides the second port icon by default. Only when the current network is not Wi-Fi and the
     * device is dual-Ethernet does it register for the custom Ethernet broadcast and read each
     * port's link property. For a port, "1" draws the established icon and anything else draws the
     * error icon.
     */
    private void initEthernet() {
        connectNetIcon2 = (ImageView) rootView.findViewById(R.id.connect_net2);
        if (connectNetIcon2 != null) {
            connectNetIcon2.setVisibility(View.GONE);
        }
        if (getNetworkType() != ConnectivityManager.TYPE_WIFI && isDualEthernet) {
            ethernetReceiver = new EthernetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.mireren.network.ethernet.changed");
            context.registerReceiver(ethernetReceiver, filter);
            // Below API 24 the second port icon becomes visible; from API 24 on it stays hidden.
            if (Build.VERSION.SDK_INT < 24) {
                connectNetIcon2.setVisibility(View.VISIBLE);
            }
            // The first port states come from these system properties; after that,
            // EthernetReceiver keeps them current.
            ShellExecutor.getInstance().execute("getprop wlt.ethernet.p0", new ShellExecutor.OutputCallback() {
                @Override
                public void onOutput(String result) {
                    if ("1".equals(result)) {
                        connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_established1);
                    } else {
                        connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
                    }
                }
            });
            ShellExecutor.getInstance().execute("getprop wlt.ethernet.p1", new ShellExecutor.OutputCallback() {
                @Override
                public void onOutput(String result) {
                    if ("1".equals(result)) {
                        connectNetIcon2.setBackgroundResource(R.drawable.stat_sys_ethernet_established2);
                    } else {
                        connectNetIcon2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
                    }
                }
            });
        }
    }
    /**
     * Looks up the bar's views and wires the title and exit clicks. The casts assume that exitBtn
     * is an ImageButton and now_time is a DigitalClock in the layout.
     */
    private void initViews(){
        exitButton=(ImageButton) rootView.findViewById(R.id.exitBtn);
        sdcardImage=(ImageView) rootView.findViewById(R.id.sdcard_image);
        titleText=(TextView) rootView.findViewById(R.id.title_name_word);
        batteryImage=(ImageView) rootView.findViewById(R.id.battery_image);
        titleImage=(ImageView) rootView.findViewById(R.id.title_image);
        // 标题栏右侧第一个类的是网络
        connectNetIcon = (ImageView) rootView.findViewById(R.id.connect_net);
        titleView=rootView.findViewById(R.id.title);
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick();
                }
            }
        });
        notText=(TextView)rootView.findViewById(R.id.p_not);
        // The exit listener runs before unregister, so it still sees the receivers registered.
        // Repeating unregister is harmless because it nulls each field it releases.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (exitListener != null) {
                    exitListener.onExitClick();
                }
                unregister();
            }
        });
        clock=(DigitalClock) rootView.findViewById(R.id.now_time);
    }
    /**
     * Picks the external SD mount point by build brand prefix and shows the card-present icon when
     * that path reports more than zero total space. For any other brand f stays null, the call
     * throws, and the catch leaves the icon as it was.
     */
    private void updateSdcardState() {
        try {
            File f=null;
            if(android.os.Build.BRAND.startsWith("Wlt-K2")){
                f= new File("/mnt/external_sd/");
            }
            else{
                if(android.os.Build.BRAND.startsWith("Wlt-A6")){
                    f= new File("/mnt/extsd/");
                }
            }
            // getTotalSpace returns 0 for a path that does not exist, so a missing mount point
            // draws not_sdcard.
            long al = f.getTotalSpace();
            if (al > 0.0D)
                sdcardImage.setBackgroundResource(R.drawable.sdcard_in);
            else
                sdcardImage.setBackgroundResource(R.drawable.not_sdcard);

        }catch (Exception ex){}
    }
    /**
     * Registers for the sticky battery-changed broadcast, so the receiver fires right after
     * registration and sets the icon at once. Later broadcasts keep it current.
     */
    private void initBatteryReceiver(){
        // 电池管理器
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                final int status = intent.getIntExtra("status", -1);

                // Example: level 45 with scale 50 gives 4500 / 50 = 90 percent. A missing extra
                // (-1) or a zero scale keeps the last value.
                if (level >= 0 && scale > 0) {
                    batteryLevel = (level * 100) / scale;
                }
                switch (status) {
                    // Charging uses the power drawables in seven bands; for example, 90 falls in
                    // the 85 to 99 band and picks power6. Exactly 100 matches no band and leaves
                    // the previous drawable in place.
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                    {
                        if ((batteryLevel >= 0) && (batteryLevel <= 6)) {
                            batteryImage.setBackgroundResource(R.drawable.power);
                        } else if ((batteryLevel > 6) && (batteryLevel <= 15)) {
                            batteryImage.setBackgroundResource(R.drawable.power1);
                        } else if ((batteryLevel > 15) && (batteryLevel <= 33)) {
                            batteryImage.setBackgroundResource(R.drawable.power2);
                        } else if ((batteryLevel > 33) && (batteryLevel <= 50)) {
                            batteryImage.setBackgroundResource(R.drawable.power3);
                        } else if ((batteryLevel > 50) && (batteryLevel <= 67)) {
                            batteryImage.setBackgroundResource(R.drawable.power4);
                        } else if ((batteryLevel > 67) && (batteryLevel <= 84)) {
                            batteryImage.setBackgroundResource(R.drawable.power5);
                        } else if ((batteryLevel > 84) && (batteryLevel < 100))
                            batteryImage.setBackgroundResource(R.drawable.power6);
                        // Stop followed by start restarts the charging animation when the
                        // background is an AnimationDrawable. Any other drawable type makes the
                        // cast throw, and the catch ignores it.
                        try {
                            AnimationDrawable anim = (AnimationDrawable) batteryImage
                                    .getBackground();
                            anim.stop();
                            anim.start();
                        } catch (Exception ex) {
                        }
                        break;
                    }
                    // Not charging and discharging share the static battery bands; for example, 90
                    // draws stat_sys_battery_85 and 100 draws stat_sys_battery_100.
                    case  BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        if ((batteryLevel >= 0) && (batteryLevel <= 15)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_0);
                        } else if ((batteryLevel > 15) && (batteryLevel <= 28)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_15);
                        } else if ((batteryLevel > 28) && (batteryLevel <= 43)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_28);
                        } else if ((batteryLevel > 43) && (batteryLevel <= 57)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_43);
                        } else if ((batteryLevel > 57) && (batteryLevel <= 71)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_57);
                        } else if ((batteryLevel > 71) && (batteryLevel <= 85)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_71);
                        } else if ((batteryLevel > 85) && (batteryLevel < 100)) {
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_85);
                        } else if (batteryLevel == 100)
                            batteryImage
                                    .setBackgroundResource(R.drawable.stat_sys_battery_100);
                        break;
                    // Full always shows the 100 icon, whatever batteryLevel holds; any other
                    // status changes nothing.
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryImage
                                .setBackgroundResource(R.drawable.stat_sys_battery_100);
                        break;
                }
            }
        };
        // 注册电池管理器
        batteryFilter = new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * Sets the first network icon once from the currently active network, then builds the
     * connectivity receiver without registering it; the constructor registers it afterwards.
     */
    private void initNetwork() {

        Log.e("headview", "initNetWork: ");
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 判断能否联网
        if ((activeNetworkInfo == null) || (!activeNetworkInfo.isAvailable())) {
            connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_error);
        } else {
            connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_established);
        }
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 连接改变
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    updateTitle();
                }
                // wifi信号量改变
                if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                    // Signal strength is drawn only while Wi-Fi is the connected network, so RSSI
                    // broadcasts during Ethernet use leave the Ethernet icon alone.
                    if (getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                        wifiInfo = wifiManager.getConnectionInfo();
                        int toast = wifiInfo.getRssi();
                        System.out.println("-------------toast=" + toast);
                        // 将获取的信号强度值与Wifi图片对应
                        if (toast > -50) {
                            connectNetIcon.setBackgroundResource(R.drawable.wifi);
                        } else if ((toast <= -50) && (toast > -70)) {
                            connectNetIcon.setBackgroundResource(R.drawable.wifi3);
                        } else if ((toast <= -70) && (toast > -90)) {
                            connectNetIcon.setBackgroundResource(R.drawable.wifi2);
                        } else if (toast <= -90) {
                            connectNetIcon.setBackgroundResource(R.drawable.wifi1);
                        }
                    }

                }
            }
        };
    }
    /**
     * Redraws the network icons for the type that getNetworkType returns. With no connection it
     * shows the error icon on both dual ports or on the single icon. Single-port Ethernet shows
     * established and notifies statusListener, while on dual-Ethernet devices Ethernet changes are
     * left to EthernetReceiver. Wi-Fi shows the full Wi-Fi icon until the next RSSI broadcast and
     * hides the second port icon.
     */
    private void updateTitle() {
        Log.e("headview", "updateTitle: " + getNetworkType()+isDualEthernet);
        switch (getNetworkType()) {
            case -1:
                if (isDualEthernet) {
                    if (Build.VERSION.SDK_INT < 24) {
                        connectNetIcon2.setVisibility(View.VISIBLE);
                    }
                    connectNetIcon2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
                    connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
                } else {
                    connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_error);
                }
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                if(!isDualEthernet){
                    connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_established);
                    if(statusListener!=null){
                        statusListener.onStatusChanged(true);
                    }
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                connectNetIcon.setBackgroundResource(R.drawable.wifi);
                if (statusListener != null) {
                    statusListener.onStatusChanged(true);
                }
                if(isDualEthernet){
                   connectNetIcon2.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Inflates the title layout with no parent, so the layout params of its root element are not
     * applied, then appends it as the last child of the given layout.
     */
    public View inflateTitle(Context context,RelativeLayout rootView){
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view=mLayoutInflater.inflate(R.layout.titleview, null);
        rootView.addView(view);
        return view;
    }
    /**
     * Uses the view fields, so initViews must have run first; the constructor calls this only on
     * API 24 and later.
     */
    public void hideElements(){
        sdcardImage.setVisibility(View.GONE);
        batteryImage.setVisibility(View.GONE);
        connectNetIcon.setVisibility(View.GONE);
        rootView.findViewById(R.id.now_time).setVisibility(View.GONE);
        rootView.findViewById(R.id.title).setPadding(20, 0, 10, 0);
        titleText.setTextColor(android.graphics.Color.WHITE);
        titleImage.setVisibility(View.GONE);
            // On brands containing X7, the exit button is moved into a 40 by 40 px box aligned
            // right. A transparent 150 by 50 px view, also aligned right, is appended to the title
            // layout; being added last, it sits above the earlier children and forwards its taps
            // to the exit button, giving a wider touch area.
            if(android.os.Build.BRAND.contains("X7")){
                Log.e("", "setHideSomething: k2");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(40, 40);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.topMargin =getStatusBarHeight()-10;
                exitButton.setLayoutParams(lp);
                RelativeLayout.LayoutParams lpView = new   RelativeLayout.LayoutParams(150, 50);
                lpView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lpView.topMargin =getStatusBarHeight()-10;
                View btnBackground = new View(context);
                btnBackground.setLayoutParams(lpView);
                btnBackground.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                RelativeLayout titleView   = (RelativeLayout)  rootView.findViewById(R.id.title);
                titleView.addView(btnBackground);
                btnBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitButton.callOnClick();
                    }
                });}
    }
    /**
     * resId sets the image, and imgId is passed to setText as a string resource.
     */
    public void setTitle(int resId,int imgId){
        titleImage.setImageResource(resId);
        titleText.setText(imgId);
    }
    public void setTitle(int resId,String name){
        titleImage.setImageResource(resId);
        titleText.setText(name);
    }

    /**
     * Each receiver is unregistered only while its field is still set and is then nulled, so a
     * second call skips it instead of unregistering it twice, which would throw
     * IllegalArgumentException.
     */
    public void unregister() {
        //解除sdcard监听
        if (sdcardReceiver != null) {
            context.unregisterReceiver(sdcardReceiver);
            sdcardReceiver = null;
        }
        //解除电池监听
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        //解除网络监听
        if (connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        if (ethernetReceiver != null) {
            context.unregisterReceiver(ethernetReceiver);
            ethernetReceiver = null;
        }
        Log.d("BroadcastReceiver", "unRegister");
    }
    /**
     * Returns TYPE_ETHERNET or TYPE_WIFI for a connected active network. It returns -1 when there
     * is no network, when the network is not connected, or for any other type such as mobile.
     */
    public int getNetworkType() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkinfo = connMgr.getActiveNetworkInfo();
            if (networkinfo == null || !networkinfo.isConnected()) {
                System.out.println("网络错误");
                return -1;
            }
            int nType = networkinfo.getType();
            switch (nType) {
                case ConnectivityManager.TYPE_ETHERNET:
                    return ConnectivityManager.TYPE_ETHERNET;
                case ConnectivityManager.TYPE_WIFI:
                    return  ConnectivityManager.TYPE_WIFI;
            }
        }
        return -1;
    }

    /**
     * Handles the custom Ethernet broadcast on dual-port devices. The extras status0 and status1
     * hold the state of each port, where "1" means established and a missing extra counts as an
     * error.
     */
    class EthernetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status0 = intent.getStringExtra("status0");
            String status1 = intent.getStringExtra("status1");
            Log.e("NetWork2Broadcast", "onReceive: ++");
            if ("1".equals(status0)) {
                connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_established1);
            } else {
                connectNetIcon.setBackgroundResource(R.drawable.stat_sys_ethernet_error1);
            }
            if ("1".equals(status1)) {
                connectNetIcon2.setBackgroundResource(R.drawable.stat_sys_ethernet_established2);
            } else {
                connectNetIcon2.setBackgroundResource(R.drawable.stat_sys_ethernet_error2);
            }
        }
    }


    /**
     * Maps media broadcasts to the SD icon: removed, eject and unmounted show no card, and mounted
     * shows the card. It does not check which volume an event is for.
     */
    public class SDCARDBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            try {
                String action = paramIntent.getAction();
                // SD卡已被移除
                if (action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                    sdcardImage.setBackgroundResource(R.drawable.not_sdcard);
                }
                // 用户想拔出外存设备
                if (action.equals(Intent.ACTION_MEDIA_EJECT)
                        && !action.equals(Intent.ACTION_MEDIA_REMOVED))
                    sdcardImage.setBackgroundResource(R.drawable.not_sdcard);
                // 外部存储设备被移除
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    sdcardImage.setBackgroundResource(R.drawable.not_sdcard);
                }
                // 外部存储设备被装载
                if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                    sdcardImage.setBackgroundResource(R.drawable.sdcard_in);
                }
            } catch (Exception e) {
            }
        }
    }
}
