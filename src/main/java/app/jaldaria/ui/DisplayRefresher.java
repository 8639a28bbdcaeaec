package app.jaldaria.ui;

import android.util.Log;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Refreshes the cable views, the ideal-rate label, the ninth-wire icon and the last-index label
 * from the shared AppSettings state.
 */
public class DisplayRefresher implements Consumer<Long> {
    public final JaldaRiaFragment host;
    public DisplayRefresher(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Long l) {

        // flag picks which layout gets redrawn: the LAN canvas and sort views, or mainView alone.
        if (host.flag) {
            host.lanView.lrView.invalidate();
            if (host.sortView != null) {
                host.sortView.invalidate();
            }
            // The adapter's own sortView is redrawn only from page index 4 upward.
            if (host.cableAdapter != null && host.cableAdapter.isResumed()) {
                host.cableAdapter.sortView.invalidate();
            }
        } else {
            host.mainView.invalidate();
        }

        String idealText = host.getString(2131625046);
        // 按连接类型的序号选择提示文字和速率显示
        switch (AppSettings.connectionType.ordinal()) {
            case 0:
                //速率1000
                idealText = host.getString(2131624994);
                host.showIdeal1000();
                break;
            case 1:
                idealText = host.getString(2131624229);
                host.showIdeal1000();
                break;
            case 2:
                idealText = host.getString(2131624994);
                // retryCount is the number of wires that CableDataReader saw among the first
                // eight; exactly 4 selects the 100-only display.
                if (AppSettings.retryCount != 4){
                    host.showIdeal100not1000();
                }
                else {
                    host.showIdeal100();
                }

                break;
            case 3:
                idealText = host.getString(2131624229);
                host.showIdeal100not1000();
                break;
            case 4: {
                idealText = host.getString(2131624229);
                if(AppSettings.retryCount != 4){
                    host.showIdeal100not1000();
                }
                else {
                    host.showIdeal100();
                }

            }
            break;

            default:
                // When more than one flag is set, locked wins, then scanning, then debugMode.
                idealText = host.getString(AppSettings.locked ? 2131624537
                        : AppSettings.scanning ? 2131624656
                        : AppSettings.debugMode ? 2131624228 : 2131624538);
                Log.e(host.tag, "idealNot100: " );
                host.speedIcon.setImageResource(2131165346);
                host.speedText.setText("100Mb/s");

                if (AppSettings.sessionActive){
                    host.linkIcon.setVisibility(View.VISIBLE);
                    host.speedUnitText.setVisibility(View.VISIBLE);
                    host.linkIcon.setImageResource(2131165346);
                }
                else{
                    host.linkIcon.setVisibility(View.INVISIBLE);
                    host.speedUnitText.setVisibility(View.INVISIBLE);
                }


                break;

        }
        boolean hasLost = false;
        for(int i = 0; i < AppSettings.oldValues.length; i++){
            if(AppSettings.oldValues[i] == 1){
                hasLost = true;
                break;
            }
        }
        // Any wire flagged in oldValues overrides the type-based text, so this check must stay
        // after the switch.
        if (hasLost) {
            idealText = host.getString(2131624883);
        }
        host.rate1000Text.setText(idealText);

        boolean result = true;
        // result is true when wire 9 is flagged in either oldValues or newValues.
        if(AppSettings.oldValues[8] == 1 || AppSettings.newValues[8] == 1) {
            result = true;
        }
        else {
            result = false;
        }
        // The alternate link icon is hidden for UTP. For SUTP it shows only when wire 9 was
        // detected or flagged. Every other protocol shows it.
        if(AppSettings.protocol != ProtocolType.UTP && (AppSettings.protocol != ProtocolType.SUTP || AppSettings.detectedSlots[8] == 1 || result)) {
            host.linkIconAlt.setVisibility(View.VISIBLE);
            host.txtRate.setVisibility(View.VISIBLE);
        }
        else {
            host.linkIconAlt.setVisibility(View.GONE);
            host.txtRate.setVisibility(View.GONE);
        }
        host.linkIconAlt.setImageResource(AppSettings.detectedSlots[8] == 1 ? 2131165401 : 2131165346);

        // -1 means no index was read, so a fixed string is shown instead of the number.
        if (AppSettings.lastIndex == -1){
            host.rate100Text.setText(host.getString(2131623992));
        }else {
            host.rate100Text.setText(String.valueOf(AppSettings.lastIndex));
        }
    }
}
