/*
 * Receives network type reports and, through the marker's head view, flags the head view as having
 * a second Ethernet port. The HeadView constructor argument is not stored; only the marker is
 * kept.
 */
package app.head;

import android.util.Log;

import app.device.CommonUtils;

import com.mireren.androidxcommon.HeadView;
import com.mireren.androidxcommon.HeadView.MarkerListener;

import java.util.Objects;

public class NetworkStateListener implements CommonUtils.Callback {
    public final HeadView.Marker callback;

    public NetworkStateListener(HeadView headView, HeadView.Marker callback) {
        this.callback = callback;
    }

    public void onNetworkTypeChanged(String networkType) {
        // The marker must be a MarkerListener, or this cast throws ClassCastException on the first
        // report.
        MarkerListener listener = (MarkerListener) callback;
        Objects.requireNonNull(listener);
        // Only "2" sets hasSecondEthernet, and no other value clears it.
        if ("2".equals(networkType)) {
            Objects.requireNonNull(listener.headView);
            Log.e("headview2", "isMutilNetWork");
            listener.headView.hasSecondEthernet = true;
        }
    }
}
