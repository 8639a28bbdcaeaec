/*
 * Sets up fullscreen, landscape-only windows with a fixed font scale and a shared header for the
 * activities that extend it. onCreate picks the theme and window flags from BoardInfo and the SDK
 * level. Subclasses then call setupHeader after setContentView; it sizes the header view, builds
 * headView and wires its help and exit actions. headView stays null until setupHeader runs, so
 * onDestroy and setHeadTitle check it first. Open and close animations are turned off in onStart
 * and finish.
 */
package com.mireren.androidxcommon

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.manual.ManualIndex
import app.manual.ManualPopup
import app.device.BoardInfo.INSTANCE as BoardInfo
import app.device.CommonUtils
import app.device.DeviceUtils
import app.dialog.ConfirmDialog
import app.head.FullscreenUiListener
import androidx.appcompat.app.AppCompatDelegate

open class OriginalActivity : AppCompatActivity() {
    @JvmField var confirmDialog: ConfirmDialog? = null
    val tag = javaClass.simpleName
    var headView: HeadView? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs after super.onCreate but before subclasses call setContentView, so the
        // theme still applies to their inflated layouts.
        if (BoardInfo.isAndroid71()) {
            Log.e(tag, "VersionUtils.isNewStatusbar()")
            setTheme(com.mireren.commonlibrary.R.style.AppNoWhitTheme)
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // On N and later hidebottomui sets the immersive flags and a visibility listener; below N
        // only FLAG_FULLSCREEN is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e(tag, "hidebottomui")
            hidebottomui()
        } else {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Boards where isAndroid71 is false get fullscreen and a transparent status bar at any SDK
        // level, so on N and later these flags overlap with hidebottomui's.
        if (!BoardInfo.isAndroid71()) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            getWindow().getDecorView()
                .setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().setStatusBarColor(Color.TRANSPARENT)
        }
    }

    // 沉浸式全屏，并监听系统栏显示变化
    private fun hidebottomui() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            window.decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(Color.TRANSPARENT)
            // The listener is called whenever system UI visibility changes, for example when the
            // user swipes the sticky immersive bars back in.
            window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenUiListener(this))
        }
    }


    /**
     * lp starts at the system status bar height in pixels. Unless the board is isAndroid71 on N or
     * later, that height is replaced by a dp value chosen by screen width. For example, a 1024 px
     * wide screen takes 30 dp, which is 45 px at density 1.5. lp is applied to toview only on
     * screens narrower than 2000 px or below N. The method returns the header's exit button, or
     * null.
     */
    open fun setupHeader(context: Context, appDrawable: Int, appName: Int, toview: View): ImageView? {
        val apiVersion = Build.VERSION.SDK_INT
        val lp =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getStatusBarHeight())
        if (BoardInfo.isAndroid71() && apiVersion >= Build.VERSION_CODES.N) {
        } else {
            val screen = CommonUtils.getScreenSize(this)
            val screenWidth = screen[0]

            // 按屏幕宽度分段取状态栏高度(dp)
            val statusSize: Int
            statusSize = if (screenWidth <= 800) {
                25
            } else if (screenWidth <= 1280) {
                30 // HD
            } else if (screenWidth <= 1920) {
                32
            } else {
                40
            }
            val dp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                statusSize.toFloat(),
                context.resources.displayMetrics
            ).toInt()
            lp.height = dp
        }
        Log.e(tag, "lpheighy " + lp.height)
        // The width is read again because the earlier value exists only inside the else branch.
        val screenWidth = CommonUtils.getScreenSize(this)[0]
        if (screenWidth < 2000 || apiVersion < Build.VERSION_CODES.N) {
            Log.e(tag, "setlayoutparams")
            toview.setLayoutParams(lp)
        }
        headView = HeadView(this, toview, object : HeadView.Callback {
            override fun onAction() {
                Log.e(tag, "onclick:  Tools.getInstance().setbtnViewPop")
                // The help popup is skipped only when this system property reads "true"; a missing
                // property counts as "false".
                if (DeviceUtils.getSystemProperty("wlt.tool.app.no.click.help", "false") != "true") {
                    // One ManualPopup instance is created on first click and reused by every later
                    // header click.
                    if (ManualPopup.instance == null) {
                        ManualPopup.instance = ManualPopup()
                    }
                    val popup = ManualPopup.instance!!
                    if (Build.USER != "intelbras") {
                        popup.packageName = context.packageName
                        // 按包名查找对应的说明书序号
                        for (i in ManualIndex.packageNames.indices) {
                            if (popup.packageName == "com.mireren.network") {
                                popup.manualIndex = 15
                            } else if (popup.packageName == ManualIndex.packageNames[i]) {
                                popup.manualIndex = i
                            }
                        }
                        if (popup.manualIndex != -1) {
                            popup.showManual(context, popup.manualIndex)
                        }
                    }
                }
            }
        })
        val isDebug = BoardInfo.isToolDebug()
        // In tool debug mode "debug" is appended directly, so a title "Report" shows as
        // "Reportdebug".
        headView!!.setTitle(
            appDrawable,
            if (isDebug) headView!!.context
                .getString(appName) + "debug" else headView!!.context.getString(appName)
        )
        if (headView != null && headView!!.exitButton != null) {
            // The exit button closes this activity; finish also suppresses the close animation.
            headView!!.exitButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@OriginalActivity.finish()
                    Log.e(this@OriginalActivity.tag, "finish")
                }
            })
        }
        return if (headView != null) headView!!.exitButton else null
    }

    public override fun attachBaseContext(newBase: Context) {
        val newOverride = Configuration(newBase.getResources().getConfiguration())
        // Fixing fontScale at 1.0 stops the system font size setting from scaling sp text in every
        // subclass.
        newOverride.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(newOverride))
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (headView != null) {
            // Releases the receivers HeadView registered; skipped when setupHeader was never
            // called.
            headView!!.unregisterReceivers()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Landscape is requested only when another orientation is set, so resumes do not repeat
        // the call.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    public override fun onStart() {
        super.onStart()
        overridePendingTransition(0, 0)

        // The content root is padded by the status bar height so layouts start below the bar on
        // boards that are not top aligned. Left, right and bottom padding are reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !BoardInfo.isStatusbarTopAligned()) {
            val contentView = getWindow().decorView.findViewById<View>(android.R.id.content)
            (contentView as ViewGroup).setPadding(
                0,
                getStatusBarHeight(),
                0,
                0
            )
        }
    }

    @SuppressLint("DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val resourceId: Int =
            getResources().getIdentifier("status_bar_height", "dimen", "android")
        val result = getResources().getDimensionPixelSize(resourceId)
        Log.v("dbw", "Status height:$result")
        return result
    }

    // Header of this activity itself (ReportActivity).
    fun setupHeader(icon: Int, titleId: Int, bottomBar: View): ImageView? = setupHeader(this, icon, titleId, bottomBar)

    open fun setHeadTitle(appDrawable: Int, title: String?) {
        // Does nothing until setupHeader has created headView.
        if (headView != null) headView!!.setTitle(appDrawable, title)
    }

}
