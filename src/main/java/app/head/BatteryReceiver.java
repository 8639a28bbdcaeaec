/*
 * Turns battery broadcast extras into a percentage stored on the head view, then picks the battery
 * icon from that percentage and the charging status. While charging, it chooses one of several
 * charge drawables by band and restarts it as an animation. When full, it shows the full icon.
 * When discharging or not charging, it picks a static icon by band. Because the percentage lives
 * on the head view, a broadcast without a valid level or scale reuses the last value.
 */
package app.head;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;

import com.mireren.androidxcommon.HeadView;
import com.mireren.commonlibrary.R;

import androidx.core.content.ContextCompat;

public class BatteryReceiver extends BroadcastReceiver {
    public final HeadView headView;

    public BatteryReceiver(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //当充电状态发生改变时，修改充电图标
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int status = intent.getIntExtra("status", -1);

        // The percentage is level*100/scale in integer division, so level 37 of scale 50 gives 74.
        // A missing extra (-1) or a zero scale leaves the previous percentage unchanged, which
        // also avoids dividing by zero.
        if (level >= 0 && scale > 0) {
            headView.level = (level * 100) / scale;
        }

        // Any other status, including -1 when the extra is missing, matches no case and leaves the
        // icon as it was.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                // Charging bands are 0–6, 7–15, 16–33, 34–50, 51–67, 68–84 and 85–99. Exactly 100,
                // or a negative level, matches none of them and keeps the current background.
                if (headView.level >= 0 && headView.level <= 6) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power));
                } else if (headView.level > 6 && headView.level <= 15) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power1));
                } else if (headView.level > 15 && headView.level <= 33) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power2));
                } else if (headView.level > 33 && headView.level <= 50) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power3));
                } else if (headView.level > 50 && headView.level <= 67) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power4));
                } else if (headView.level > 67 && headView.level <= 84) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power5));
                } else if (headView.level > 84 && headView.level < 100) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.power6));
                }
                // A null background or one that is not an AnimationDrawable throws here, and the
                // exception is swallowed, so the icon simply stays static. Calling stop before
                // start makes the animation run again even when it was already running.
                AnimationDrawable animationDrawable;
                try {
                    animationDrawable = (AnimationDrawable) headView.batteryImage.getBackground();
                    animationDrawable.stop();
                    animationDrawable.start();
                } catch (Exception e) {
                }


                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_100));
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                // Discharging bands are 0–15, 16–28, 29–43, 44–57, 58–71, 72–85 and 86–99, with
                // exactly 100 showing the full icon. For example, 50% falls in 44–57 and shows
                // stat_sys_battery_43.
                if (headView.level >= 0 && headView.level <= 15) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_0));
                } else if (headView.level > 15 && headView.level <= 28) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_15));
                } else if (headView.level > 28 && headView.level <= 43) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_28));
                } else if (headView.level > 43 && headView.level <= 57) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_43));
                } else if (headView.level > 57 && headView.level <= 71) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_57));
                } else if (headView.level > 71 && headView.level <= 85) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_71));
                } else if (headView.level > 85 && headView.level < 100) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_85));
                } else if (headView.level == 100) {
                    headView.batteryImage.setBackground(ContextCompat.getDrawable(context, R.drawable.stat_sys_battery_100));
                }
                break;

        }
    }

}
