/*
 * Updates the head view's network icons from connectivity and Wi-Fi signal broadcasts. On a
 * connectivity change, it asks the head view for the active network type and shows a Wi-Fi,
 * Ethernet or error icon; when hasSecondEthernet is set, a second icon also shows the error state.
 * On an RSSI change while Wi-Fi is active, it picks one of four Wi-Fi icons by signal strength.
 * Both checks run for every broadcast, but one action matches at most one of them.
 */
package app.head;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.mireren.androidxcommon.HeadView;
import com.mireren.commonlibrary.R;

import java.util.Objects;

import androidx.core.content.ContextCompat;

public class NetworkReceiver extends BroadcastReceiver {
    public final HeadView headView;

    public NetworkReceiver(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            Objects.requireNonNull(headView);
            Log.e("headview", "updateTitle: " + headView.getNetworkType() + headView.hasSecondEthernet);
            int networkType = headView.getNetworkType();
            // A type of -1 takes the error branches; other types, such as mobile, leave the icon
            // unchanged.
            if (networkType != -1) {
                // With several networks, Wi-Fi hides the error overlay. Ethernet changes the icon
                // only when hasSecondEthernet is false.
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    headView.netImage.setBackground(ContextCompat.getDrawable(headView.context, R.drawable.wifi));
                    if (headView.hasSecondEthernet) {
                        headView.netImage2.setVisibility(View.GONE);
                    }
                } else if (networkType == ConnectivityManager.TYPE_ETHERNET && !headView.hasSecondEthernet) {
                    headView.netImage.setBackground(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_established));
                }
            } else if (headView.hasSecondEthernet) {
                // Below API N the second icon is made visible here; on newer levels its visibility
                // is left alone and only its drawable changes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    headView.netImage2.setVisibility(View.VISIBLE);
                }
                headView.netImage2.setBackground(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error2));
                headView.netImage.setBackground(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error1));
                Log.e("headview2", "updateTitle: -1111111 update");
            } else {
                headView.netImage.setBackground(ContextCompat.getDrawable(headView.context, R.drawable.stat_sys_ethernet_error));
            }
        }

        if (intent.getAction().equals("android.net.wifi.RSSI_CHANGED") && headView.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
            // Refreshes the cached connection info on the head view before reading the signal.
            headView.wifiInfo = headView.wifiManager.getConnectionInfo();
            int rssi = headView.wifiInfo.getRssi();
            System.out.println("-------------toast=" + rssi);

            // RSSI is in dBm, and higher means stronger: -45 shows wifi, -60 wifi3, -80 wifi2 and
            // -95 wifi1. The edge values -50 and -70 fall into the weaker band.
            if (rssi > -50) {
                headView.netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.wifi));
            } else if (rssi > -70 && rssi <= -50) {
                headView.netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.wifi3));
            } else if (rssi <= -70 && rssi > -90) {
                headView.netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.wifi2));
            } else if (rssi <= -90) {
                headView.netImage.setBackground(ContextCompat.getDrawable(context, R.drawable.wifi1));
            }

        }
    }
}
