/*
 * Runs the app under Robolectric as a scripted session. The board and options come from system
 * properties, and the launcher, or ReportCaller when caller is "report", starts the app. Each step
 * from the steps property then runs, and a PNG of the screen is written after it. Steps are
 * "name:arg" entries separated by semicolons, and run dispatches them to waits, taps by id or
 * text, keys, broadcasts, network changes, and stopping or restarting the top activity. Finding
 * views, keys and shots look at a showing dialog before the top activity, which Board.follow
 * brings up to date first.
 */
package com.mireren.cablesearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher under Robolectric on the board that
 * the settings describe, takes the user steps, writes a PNG of the screen after each step and
 * prints the app's log and the device stand-in's write log. Run through the Maven profile "start".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's captured log to standard output, so the app's log lines appear
        // between the steps.
        ShadowLog.stream = System.out;
        String props = System.getProperty("props", "");
        // props holds comma-separated key=value pairs such as "a=1,b=2". An empty value passes no
        // pairs, because splitting "" gives one empty entry and Board's kv[1] would throw on it.
        Board.setUp(System.getProperty("brand", "Wlt-A6"), "", props.isEmpty() ? new String[0] : props.split(","));
        // Board.setUp wrote an empty register file; a registers property points the device at that
        // file instead.
        if (System.getProperty("registers") != null) {
            System.setProperty("tester.registers", new File(System.getProperty("registers")).getAbsolutePath());
        }
        if (System.getProperty("user") != null) {
            ReflectionHelpers.setStaticField(Build.class, "USER", System.getProperty("user"));
        }
        File shots = new File(System.getProperty("shots", "target/shots"));
        shots.mkdirs();
        if ("report".equals(System.getProperty("caller"))) com.mireren.androidxcommon.ReportCaller.start(); else Board.launch();
        Board.waitFor(100);
        shot(new File(shots, "00-start.png"));
        // Without a steps property, the session is a single 2000 ms wait.
        String steps = System.getProperty("steps", "wait:2000");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step " + (++n) + ": " + step);
            run(step);
            Board.waitFor(100);
            // The file name is the step number plus the step with other characters turned to
            // underscores, e.g. step 3 "tap:ok_button" gives "03-tap_ok_button.png".
            shot(new File(shots, String.format("%02d-%s.png", n, step.replaceAll("[^A-Za-z0-9_.-]", "_"))));
        }
        System.out.println("== device write log\n" + Board.log());
    }

    static Activity top() {
        // Starts any activity requested since the last step, so actions land on the current top.
        return Board.follow();
    }

    static void run(String step) throws Exception {
        // The split is at the first colon only, so a broadcast argument keeps its own colon; a
        // step without a colon gets arg "".
        String[] p = step.split(":", 2);
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "wait": Board.waitFor(Long.parseLong(arg)); break;
            case "tap": click(find(arg, false)); break;
            case "text": click(find(arg, true)); break;
            case "key": key(KeyEvent.keyCodeFromString("KEYCODE_" + arg)); break;
            case "broadcast": broadcast(arg); break;
            case "network": network(arg); break;
            // stop and restart act on the last started controller without following further, and
            // restart also resumes it.
            case "stop": Board.started.get(Board.started.size() - 1).pause().stop(); break;
            case "restart": Board.started.get(Board.started.size() - 1).restart().resume(); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A row of a list (e.g. a dialog's choices) is chosen through its list, as a touch would. */
    static void click(View v) {
        // Walks up from the view through its ancestors. Inside a RecyclerView, the first row whose
        // click is handled wins. Inside an AdapterView, the item click goes through the list with
        // its position and id, as dialog choices need. Only when neither applies is the view
        // itself clicked.
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof androidx.recyclerview.widget.RecyclerView && row.performClick()) return;
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    static void key(int code) {
        Activity a = top();
        // A showing dialog receives both the down and the up event instead of the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    /** The board's network goes to none, wifi or ethernet, and the system says so. */
    static void network(String type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // "none" clears the active network, "wifi" gives a connected Wi-Fi network, and any other
        // word gives a connected ethernet network; CONNECTIVITY_ACTION then tells the receivers.
        shadowOf(cm).setActiveNetworkInfo(type.equals("none") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** "action" or "action:key=value&key=value"; numbers go as int extras, true/false as boolean. */
    static void broadcast(String arg) {
        String[] p = arg.split(":", 2);
        Intent intent = new Intent(p[0]);
        if (p.length > 1) {
            for (String kv : p[1].split("&")) {
                String[] e = kv.split("=", 2);
                // For example "x.y:level=5&on=true&name=a" gives int 5, boolean true and string
                // "a". A pair without "=" throws at e[1], and a number beyond int range throws in
                // parseInt.
                if (e[1].matches("-?\\d+")) intent.putExtra(e[0], Integer.parseInt(e[1]));
                else if (e[1].equals("true") || e[1].equals("false")) intent.putExtra(e[0], Boolean.parseBoolean(e[1]));
                else intent.putExtra(e[0], e[1]);
            }
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** The view with that id name (app's, or "android:x") or showing that text; a showing dialog first. */
    static View find(String what, boolean byText) {
        Dialog d = ShadowDialog.getLatestDialog();
        View found = null;
        // A showing dialog is searched first; the activity's window only when nothing matched
        // there.
        if (d != null && d.isShowing()) found = find(d.getWindow().getDecorView(), what, byText);
        if (found == null) found = find(top().getWindow().getDecorView(), what, byText);
        if (found == null) throw new IllegalArgumentException("no view " + what);
        return found;
    }

    static View find(View v, String what, boolean byText) {
        // By text, the whole text must match; by id, only views with a positive id whose name()
        // equals what. The search is depth-first and returns the first match in child order.
        if (byText ? v instanceof TextView && what.contentEquals(((TextView) v).getText()) : v.getId() > 0 && what.equals(name(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what, byText);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String name(View v) {
        try {
            String n = v.getResources().getResourceName(v.getId());
            // App ids give the part after "/", e.g. my_button for pkg:id/my_button. Framework ids
            // keep their package, as "android:button1", and ids that don't resolve give "".
            return n.startsWith("android:") ? n.replace(":id/", ":") : n.substring(n.indexOf('/') + 1);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The activity's window with a showing dialog drawn over it, centred. */
    static void shot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        // The canvas has the display's full size, and each layer below is centred on it.
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas, w, h, false);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            WindowManager.LayoutParams size = d.getWindow().getAttributes();
            // A dialog whose width isn't fixed is measured at most the screen's size, so it wraps
            // its content; fixed sizes are used exactly.
            draw(d.getWindow().getDecorView(), canvas, size.width > 0 ? size.width : w, size.height > 0 ? size.height : h, size.width <= 0);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            draw(popup.getContentView(), canvas, popup.getWidth() > 0 ? popup.getWidth() : w, popup.getHeight() > 0 ? popup.getHeight() : h, false);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + file);
    }

    /** Draws v at w x h (wrapped within it when wrap), centred on the canvas. */
    static void draw(View v, Canvas canvas, int w, int h, boolean wrap) {
        // EXACTLY forces the view to w x h, while AT_MOST lets it be smaller.
        int mode = wrap ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        canvas.save();
        // With a 1024-wide canvas and a 600-wide view the shift is 212, which centres it. save and
        // restore keep the shift off later layers.
        canvas.translate((canvas.getWidth() - v.getMeasuredWidth()) / 2f, (canvas.getHeight() - v.getMeasuredHeight()) / 2f);
        v.draw(canvas);
        canvas.restore();
    }
}
