/*
 * Base activity that puts the window into fullscreen or immersive mode, registers itself with the
 * application for a shared exit, and builds a header with a title, a clock and an exit button.
 * onCreate applies immersive flags on Android N and later and the plain fullscreen flag before
 * that, then adds the activity to MyApplication. Subclasses must call setContentView and then
 * initHeadView, because the header binds to R.id.toview, and setHeadTitle, the exit path and key
 * code 131 all dereference headView. The exit button, a clock tap and a release of key 131 all end
 * in headView.unregister followed by application.finishAll.
 */
package com.mireren.shuzixunxianqi;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DigitalClock;

import com.org.wlt.appsphoto.PhotoManager;
import com.mireren.comntion.HeadView;

/**
 * 基类：沉浸式全屏，头部显示标题和时钟，131按键触发退出
 */

public class BaseActivity extends AppCompatActivity {
    private static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Obtained from getApplication in onCreate; used to register this activity and, on exit, to
     * finish every registered one.
     */
    private MyApplication application;//在退出功能时需要用到
    /**
     * Set to this in onCreate before registerActivity runs, and passed to PhotoManager when the
     * title is tapped.
     */
    private BaseActivity activity;
    /**
     * Null until initHeadView runs; setHeadTitle and onKeyUp for key 131 both need it set first.
     */
    private HeadView headView;
    private DigitalClock clock;

    private String tag="BaseACTIVITY";

    View rootView=null;
    Window window=null;

    /**
     * 隐藏状态栏和底部导航栏
     * 手动滑出之后还是会出来
     */
    @SuppressLint("NewApi")
    private void applyImmersiveMode() {
        final Window window = getWindow();
        final View decor = window.getDecorView();
        //使用SYSTEM_UI_FLAG_LAYOUT_STABLE让内容布局保持一致。
        //使用SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION和SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN表示窗口可以延伸到状态栏和导航条下方。
        //K2 上同时隐藏导航栏
        int flag;
        // Only brands containing this substring also hide the navigation bar; elsewhere content
        // just lays out under the status bar while the navigation bar stays.
        if (Build.BRAND.contains("K2"))
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        else
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // With IMMERSIVE_STICKY, bars the user swipes in hide again on their own.
        decor.setSystemUiVisibility(flag);
        //由窗口绘制系统栏背景，状态栏设为透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor needs API 21; this method is reached only through initImmersiveMode,
        // which returns early below Android N, so NewApi is suppressed.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    //获取状态栏高度
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // getIdentifier returns 0 when the system dimen is missing, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resId);
        Log.v("dbw", "Status height:" + statusBarHeight);
        return statusBarHeight;
    }

    /**
     * headview 要放在setContentView方法之后，否则找不到控件
     */
    public void setHeadTitle(int id, String version) {
        headView.setTitle(id, version);
    }

    /**
     * 设置手动隐藏状态栏和底部之后，再次加载时自动隐藏
     */
    public void initImmersiveMode() {
        // onCreate calls this only on Android N or later; this guard applies the same rule to any
        // other caller.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            final View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyImmersiveMode();
        }
        //当 View 中全屏参数被修改时回调如果想要 View 一直保持全屏，可以在回调里再次把全屏参数设置给该 View。
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Flags are reapplied on every system UI visibility change, so bars
                        // brought back by a swipe are hidden again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            applyImmersiveMode();
                        }
                    }
                });
    }

    public void registerActivity() {
        // The application keeps the activity so that clearAppState can close it later; activity
        // must already be set, which onCreate does just before.
        application.addActivity(activity);
    }

    /*退出时（改了 headview后 设置为单击）
        * */
    public void clearAppState() {
        application.finishAll();
    }

    public void initHeadView() {

        // findViewById(R.id.toview) returns null before setContentView, so this must run after it;
        // tapping the title opens PhotoManager on this activity.
        headView = new HeadView(this, this.findViewById(R.id.toview), new HeadView.TitleClickListener() {
            @Override
            public void onTitleClick() {
                PhotoManager.getInstance().open(null, activity, 0);
            }
        });
        headView.setTitle(R.drawable.xunxianqi_icon2, R.string.app_name_cablesearch);
        clock = headView.clock;
        clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //模拟点击退出按钮
                headView.exitButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, headView.exitButton.getLeft() + 5, headView.exitButton.getTop() + 5, 0));
                headView.exitButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, headView.exitButton.getLeft() + 5, headView.exitButton.getTop() + 5, 0));
            }
        });


        headView.exitButton.setOnClickListener(new View.OnClickListener() {

            //如果在子类中再次出现onClick方法会覆盖父类的方法，所有这里的点击要设置相同
            @Override
            public void onClick(View v) {
                Log.e(tag, "onClick: outButton");
                // The header is unregistered before finishAll; onDestroy also calls unregister
                // whenever headView exists.
                headView.unregister();
                clearAppState();
            }
        });


    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏系统状态栏和底部导航栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android N and later get immersive flags plus a listener and status-bar padding in
            // onStart; older versions only get FLAG_FULLSCREEN.
            initImmersiveMode();
        } else {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // application and activity must both be set before registerActivity, or addActivity would
        // run on null.
        if (application == null) {
            // 得到Application对象
            application = (MyApplication) getApplication();
        }
        activity = this;
        registerActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses that never called initHeadView leave headView null, hence the check.
        if (headView != null)
            headView.unregister();
        Log.d(tag, "onDestroy: ");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       Log.d(tag, "onKeyDown: "+keyCode);
        // Key 131 is consumed on the way down so no default handling runs; the action itself
        // happens on key up.
        if (keyCode == 131) {
            return true;//不调用父类的onkeydown 方法即可实现拦截
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.d(tag, "onKeyUp: " + keyCode);
        if (keyCode == 131) {
            // Goes through the same click listener as a tap on the exit button, ending in
            // finishAll.
            headView.exitButton.performClick();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //布局顶部留出状态栏的高度
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, so the content
            // view gets top padding equal to the bar height, e.g. 48 px when the dimen resolves to
            // 48. setPadding replaces the value rather than adding to it, so repeated onStart
            // calls don't stack it. Brands containing X7 skip this.
            ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            if (!Build.BRAND.contains("X7")) {
                content.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(tag, "onStop: ");
    }


}
