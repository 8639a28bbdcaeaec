/*
 * Each tick redraws the wiring views and turns the AppSettings results left by CableDataReader
 * into text and icons on host. The ordinal of connectionType picks the wiring message and speed
 * display, and any oldValues flag then replaces the message with the short message. The protocol
 * and the wire 9 state decide whether the second link icon and rate text appear, and lastIndex
 * fills the far-end index text.
 */
package app.jaldaria.ui;

import android.util.Log;
import android.view.View;

import com.mireren.cablesearch.R;

import io.reactivex.functions.Consumer;

public class DisplayRefresher implements Consumer<Long> {
    public final JaldaRiaFragment host;
    public DisplayRefresher(JaldaRiaFragment host) {
        this.host = host;
    }

    @Override
    public void accept(Long tick) {

        // registerProtocol picks which layout gets redrawn: the LAN canvas and sort views, or mainView alone.
        if (host.registerProtocol) {
            host.lanView.lrView.invalidate();
            if (host.sortView != null) {
                host.sortView.invalidate();
            }
            // The sort dialog's own sortView is redrawn only while the dialog is resumed.
            if (host.sortDialog != null && host.sortDialog.isResumed()) {
                host.sortDialog.sortView.invalidate();
            }
        } else {
            host.mainView.invalidate();
        }

        // type_unknown is only a starting value, since every branch of the switch, default
        // included, replaces it.
        String idealText = host.getString(R.string.type_unknown);
        // 按连接类型的序号选择提示文字和速率显示
        switch (AppSettings.connectionType.ordinal()) {
            // Ordinals 0 and 1 both show the 1000 Mb/s display and differ only in their message.
            case 0:
                //速率1000
                idealText = host.getString(R.string.through_ideal);
                host.showIdeal1000();
                break;
            case 1:
                idealText = host.getString(R.string.cross_over_ideal);
                host.showIdeal1000();
                break;
            // Ordinals 2 and 4 choose between showIdeal100 and showIdeal100not1000 by
            // connectedWires, while ordinal 3 always uses showIdeal100not1000.
            case 2:
                idealText = host.getString(R.string.through_ideal);
                // connectedWires is the number of wires that CableDataReader saw among the first
                // eight; exactly 4 selects the 100-only display.
                if (AppSettings.connectedWires != 4){
                    host.showIdeal100not1000();
                }
                else {
                    host.showIdeal100();
                }

                break;
            case 3:
                idealText = host.getString(R.string.cross_over_ideal);
                host.showIdeal100not1000();
                break;
            case 4: {
                idealText = host.getString(R.string.cross_over_ideal);
                if(AppSettings.connectedWires != 4){
                    host.showIdeal100not1000();
                }
                else {
                    host.showIdeal100();
                }

            }
            break;

            // Covers every ordinal above 4: the speed text is fixed at 100Mb/s with the
            // broken-link icon, and linkIcon with its unit text shows only when gigabitPairsLinked
            // is set.
            default:
                // When more than one flag is set, noCable wins, then anyWireOpen, then crossedPair.
                idealText = host.getString(AppSettings.noCable ? R.string.miss_wire
                        : AppSettings.anyWireOpen ? R.string.open_ideal
                        : AppSettings.crossedPair ? R.string.cross_ideal : R.string.miswired);
                Log.e(host.tag, "idealNot100: " );
                host.speedIcon.setImageResource(R.drawable.link_broken);
                host.speedText.setText("100Mb/s");

                if (AppSettings.gigabitPairsLinked){
                    host.linkIcon.setVisibility(View.VISIBLE);
                    host.speedUnitText.setVisibility(View.VISIBLE);
                    host.linkIcon.setImageResource(R.drawable.link_broken);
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
        // This check follows the switch, so any oldValues flag replaces whichever message the
        // switch chose, while the icons it set stay.
        if (hasLost) {
            idealText = host.getString(R.string.short_ideal);
        }
        host.wiringText.setText(idealText);

        // The initial true is always overwritten by the branch below.
        boolean wire9Flagged = true;
        // wire9Flagged is true when wire 9 is flagged in either oldValues or newValues.
        if(AppSettings.oldValues[8] == 1 || AppSettings.newValues[8] == 1) {
            wire9Flagged = true;
        }
        else {
            wire9Flagged = false;
        }
        // UTP always hides the second icon and rate text; SUTP shows them only when wire 9 is
        // connected or flagged; any other protocol always shows them.
        if(AppSettings.protocol != ProtocolType.UTP && (AppSettings.protocol != ProtocolType.SUTP || AppSettings.detectedSlots[8] == 1 || wire9Flagged)) {
            host.linkIconAlt.setVisibility(View.VISIBLE);
            host.txtRate.setVisibility(View.VISIBLE);
        }
        else {
            host.linkIconAlt.setVisibility(View.GONE);
            host.txtRate.setVisibility(View.GONE);
        }
        // The icon is set even while hidden, so it is already right when the condition above later
        // shows it.
        host.linkIconAlt.setImageResource(AppSettings.detectedSlots[8] == 1 ? R.drawable.shield_link : R.drawable.link_broken);

        // -1 is the value CableDataReader stores when no index was read.
        if (AppSettings.lastIndex == -1){
            host.farEndIndexText.setText(host.getString(R.string.None));
        }else {
            host.farEndIndexText.setText(String.valueOf(AppSettings.lastIndex));
        }
    }
}
