/*
 * Demo screen that keeps writing a chosen preset code to I2C and shows a matching animation.
 * onCreate starts an I2cWriter on its own thread. onCreateView gathers five radio buttons and
 * installs an IndexSelectionListener, which sets selectedIndex and the animation. The writer reads
 * selectedIndex, frameDelay and the inherited presetCodes and stopped fields, and onDestroy ends
 * the writer by setting stopped.
 */
package app.jaldaria.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.jni.JniApi;
import app.jni.JniLoader;
import app.jni.JniType;

import com.mireren.cablesearch.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/** Fragment that drives the I2C demo output. */
public class I2cFragment extends CableSettingsFragment {

    public JniApi i2cBus = (JniApi) JniLoader.Companion.create(JniType.I2c);
    public RadioGroup indexGroup = null;
    public RadioButton defaultButton;
    public ImageView frameViewA = null;
    public ImageView frameViewB = null;
    /**
     * Written by IndexSelectionListener on the UI thread and read by the I2cWriter loop on its own
     * thread.
     */
    public int selectedIndex = 0;
    /**
     * Used both as the milliseconds between I2C writes and as each animation frame's duration, so
     * the two stay in step.
     */
    public int frameDelay = 130;
    public ArrayList<RadioButton> radioButtons = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each call starts a new pool and writer, and that writer runs until onDestroy sets stopped.
        Executors.newCachedThreadPool().execute(new I2cWriter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i2c_fragment, container, false);
        frameViewA = view.findViewById(R.id.i2c_demo_view_a);
        frameViewB = view.findViewById(R.id.i2c_demo_view_b);
        defaultButton = view.findViewById(R.id.i2c_rb_detect);
        indexGroup = view.findViewById(R.id.i2c_rg_cfg);
        ((TextView)view.findViewById(R.id.version_text)).setTextColor(getResources().getColor(R.color.demo_text));

        radioButtons.add(view.findViewById(R.id.i2c_rb_process1));
        radioButtons.add(view.findViewById(R.id.i2c_rb_process2));
        radioButtons.add(view.findViewById(R.id.i2c_rb_finished));
        radioButtons.add(view.findViewById(R.id.i2c_rb_running));
        // The default button is added last, making it index 4 in this list.
        radioButtons.add(defaultButton);

        // The listener is installed before any button is checked, so the check below triggers it.
        indexGroup.setOnCheckedChangeListener(new IndexSelectionListener(this, view));

        // Checking the default button makes the listener set selectedIndex to 4 and start its
        // animation.
        radioButtons.get(4).setChecked(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the I2cWriter loop at its next check of stopped.
        this.stopped = true;
    }
}
