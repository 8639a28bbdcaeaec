/*
 * Decides at launch whether the tool may start, then hands off to MainActivity. Every path that
 * goes on runs the same steps in this order: set the system property wlt.tool.mcu.state, broadcast
 * wlt.pm.action.read.power with pm.extra.read.power false and the package name, start
 * MainActivity, and finish. If wlt.tool.poe.plus.plus is "true" and a content provider reports the
 * state "1", those steps wait behind a confirm dialog that can't be cancelled. Confirming also
 * sends a switch broadcast for power 0; declining just finishes.
 */
package com.mireren.cablesearch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.device.DeviceUtils
import app.dialog.ConfirmDialog
import com.mireren.androidxcommon.OriginalActivity
import com.mireren.commonlibrary.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class SplashActivity : OriginalActivity() {
    private val TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wlt.tool.mcu.state is set to "T_" plus the package name, not to the class name.
        val mcuState = "T_$packageName"
        // Only the exact string "true" enters this branch. With the default "false", a missing
        // property takes the direct path at the end.
        if (DeviceUtils.getSystemProperty("wlt.tool.poe.plus.plus", "false") == "true") {
            val uri = Uri.parse("content://com.mireren.powermanager.mprovider/poe.switch.state")
            // The state is read as the MIME type that getType returns for the URI, through the top
            // activity's resolver. A null or any value other than "1" goes straight on.
            val poeSwitchState =
                ActivityUtils.getTopActivity()
                    .contentResolver.getType(uri)

            if (poeSwitchState == "1") {
                val confirmCloseTitle = getString(R.string.toast_title)
                val confirmCloseMessage = getString(R.string.close_poe_conflict_hint)
                val confirmCloseDialog =
                    ConfirmDialog(this, confirmCloseTitle, confirmCloseMessage)
                // The dialog can't be cancelled, so only its positive or negative action leaves
                // the splash.
                confirmCloseDialog.isCancelable = false
                confirmCloseDialog.show(supportFragmentManager, "checkMcuConflict")
                // On confirm, the switch broadcast asks for newPower 0 before launching. The main
                // thread then sleeps 200 ms between the broadcasts and the start of MainActivity.
                confirmCloseDialog.positiveAction={  ->
                    val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                    val method = systemPropertiesClass.getMethod("set", String::class.java, String::class.java)
                    method.invoke(systemPropertiesClass, "wlt.tool.mcu.state", mcuState)
                    Utils.getApp().sendBroadcast(
                        Intent(
                            "wlt.pm.action.read.power"
                        )
                            .putExtra("pm.extra.read.power", false)
                            .putExtra(Intent.EXTRA_PACKAGE_NAME, packageName)
                    )
                    ActivityUtils.getTopActivity().sendBroadcast(
                        Intent("com.mireren.power.poe.switch")
                            .putExtra("newPower", 0)
                            .putExtra("switch.has.showDialog", false)
                    )
                    Thread.sleep(200)
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                // Declining finishes the splash without setting the property, broadcasting or
                // launching.
                confirmCloseDialog.negativeAction   ={  ->
                    finish()
                }
            } else {
                // SystemProperties is a hidden platform class, so its two-String set method is
                // looked up by reflection and invoked as a static method.
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val method = systemPropertiesClass.getMethod("set", String::class.java, String::class.java)
                method.invoke(systemPropertiesClass, "wlt.tool.mcu.state", mcuState)
                Utils.getApp().sendBroadcast(
                    Intent(
                        "wlt.pm.action.read.power"
                    )
                        .putExtra("pm.extra.read.power", false)
                        .putExtra(Intent.EXTRA_PACKAGE_NAME, packageName)
                )
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val method = systemPropertiesClass.getMethod("set", String::class.java, String::class.java)
            method.invoke(systemPropertiesClass, "wlt.tool.mcu.state", mcuState)
            Utils.getApp().sendBroadcast(
                Intent("wlt.pm.action.read.power")
                    .putExtra("pm.extra.read.power", false)
                    .putExtra(Intent.EXTRA_PACKAGE_NAME, packageName)
            )
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }
}
