/*
 * Opens a single shared SettingDialog on every third click within three seconds, provided register
 * 26 reads below 117, and routes the dialog's choices to DialogChoiceListener. The count lives in
 * host.counter and host.lastClickTime, so it is shared by every listener on the same host.
 */
package app.jaldaria.ui;

import android.view.View;

import app.jaldaria.ui.dialog.SettingDialog;

public class SettingsClickListener implements View.OnClickListener {

    public final JaldaRiaFragment host;
    public SettingsClickListener(JaldaRiaFragment host) {
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        // 3秒内连续点击3次才打开设置
        boolean show = false;
        // A zero lastClickTime means no earlier click, so the first click starts a window at its
        // own time.
        if (host.lastClickTime == 0L)
        {
            host.lastClickTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // After a gap over three seconds, click one sets counter to 1, clicks one and two seconds
        // later raise it to 2 and 3, and the third opens the dialog and resets counter to 0.
        if (currentTimeMillis - host.lastClickTime > 3000L)
        {
            host.counter = 1;
            host.lastClickTime = currentTimeMillis;
        }
        else
        {
            host.counter++;
            if (host.counter >= 3)
            {
                host.counter = 0;
                host.lastClickTime = currentTimeMillis;
                show = true;
            }
        }
        // Register 26 is read only after such a third click, since && stops at a false show.
        if (show && host.commander.readRegister(host.portId, 26) < 117)
        {
            String[] options = host.settingOptions;
            // 双重检查创建单例对话框
            SettingDialog settingsDialog = SettingDialog.instance;
            if (settingsDialog == null)
            {
                synchronized (SettingDialog.Companion)
                {
                    settingsDialog = SettingDialog.instance;
                    if (settingsDialog == null)
                    {
                        settingsDialog = new SettingDialog(options);
                        SettingDialog.instance = settingsDialog;
                    }
                }
            }
            // isAdded keeps a dialog already shown from being shown twice; the listener is still
            // replaced, so choices go to this host.
            if (!settingsDialog.isAdded())
            {
                settingsDialog.show(host.getParentFragmentManager(), "settingDialog");
            }
            settingsDialog.clickListener = new DialogChoiceListener(host);

        }
    }
}
