/*
 * Drives the cable test screen: it inflates the layout, sizes text, lines and dialogs by screen
 * width and height, and wires the mode, unit, type and dialog buttons. Each resume runs a
 * DeviceProbe stream on the io scheduler; a negative result shows a closing alert, and completion
 * hands over to DelayedRefreshTask. Choosing UTP, POE or STP stops polling, writes a register
 * sequence through the I2c commander on a worker thread, then calls initData on the main thread.
 * initData resets the shared AppSettings slot arrays and starts a 400 ms stream running
 * CableDataReader on io and DisplayRefresher on the main thread, while a separate 100 ms stream
 * feeds InvalidateRefresher until the view is destroyed.
 */
package app.jaldaria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.head.BackgroundFragment;
import app.device.BoardInfo;
import app.device.CommonUtils;
import app.device.GpioController;
import app.device.DeviceUtils;
import app.jni.JniApi;
import app.jni.JniLoader;
import app.jni.JniType;
import app.report.model.LengthUnit;
import app.jaldaria.ui.dialog.SortDialog;

import com.mireren.cablesearch.MainActivity;
import com.mireren.cablesearch.R;
import com.mireren.cablesearch.dialogs.CustomDialog;
import com.mireren.cablesearch.view.EcgView;
import com.mireren.cablesearch.view.LanAddLRView;
import com.mireren.cablesearch.view.MainView;
import com.mireren.cablesearch.view.NewWaveView;
import com.mireren.cablesearch.view.SortView;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Fields are public so the helper classes handed this fragment, such as ErrorAlertConsumer, read
 * and write them directly; the fragment is also the click listener for the three mode buttons and
 * the two dialog buttons.
 */
public class JaldaRiaFragment extends BackgroundFragment implements View.OnClickListener {

    /**
     * Created per instance from JniLoader for the I2c type; every register write in changeMode
     * goes through it, addressed by portId.
     */
    public JniApi commander = (JniApi) JniLoader.Companion.create(JniType.I2c);
    public Activity hostActivity;
    public Context appContext;
    public View rootView;
    public static final int DEFAULT_INDEX = 0;
    public TextView typeText;
    public ConstraintLayout containerLayout;
    public LanAddLRView lanView;
    public SortView sortView;
    /**
     * Base dialog height and width in dp, set from the screen width band in onActivityCreated and
     * scaled down in showCableDialog.
     */
    public int dialogBaseHeight;
    public int dialogBaseWidth;
    /**
     * The default 15 survives only on screens wider than 2048; every narrower width gets a value
     * from the bands in onActivityCreated.
     */
    public int lineMarkupLevel = 15;
    public int textMarkUp = 15;
    /**
     * Indexed by the int stored under unitMultipleKey, so the stored value must be 0, 1 or 2; a
     * missing key reads as 0 and selects METER.
     */
    public LengthUnit[] lengthUnits = {LengthUnit.METER, LengthUnit.FEET, LengthUnit.INCH};
    public TextView unitText;

    public String bitPattern = "00000000";
    public String unitMultipleKey = "UnitMultiple";
    public String[] settingOptions = {"91", "92", "93"};
    /**
     * Handle of the 400 ms polling stream; initData replaces it, and pause, view destruction and
     * the start of each mode change dispose it.
     */
    public Disposable pollDisposable;
    public NewWaveView waveView;
    public MainView mainView;

    public EcgView ecgView;
    public int portId;
    public int[] pinIndexes = {20, 21};
    /**
     * Holds nine entries, the same count as pinMapUtp and pinMapStp.
     */
    public int[] wireRegisters = {2, 3, 4, 5, 6, 7, 8, 9, 10};
    public int[] pinMapUtp = {40, 39, 42, 41, 44, 43, 23, 24, 25};
    public int[] pinMapStp = {32, 31, 34, 33, 36, 35, 38, 37, 22};
    public int shortFlagsRegister = 15;
    public TextView farEndIndexText;
    public TextView wiringText;
    public TextView speedText;
    public TextView speedUnitText;
    public TextView txtRate;
    public ImageView speedIcon;
    public ImageView linkIcon;
    public ImageView linkIconAlt;
    public ImageView statusIcon;
    public Button btnPoe;
    public Button btnUtp;
    public Button btnStp;
    public Button btnDetail;
    public Button btnHelp;
    public ImageView imgHelp;
    /**
     * Filled in onActivityCreated in the order POE, UTP, STP.
     */
    public List<Button> modeButtons = new ArrayList<>();
    public CustomDialog dialog;
    /**
     * Read each time initData runs and handed to the posted VisibilityToggler.
     */
    public boolean registerProtocol = false;
    public boolean alwaysSupported = false;
    public boolean adjustEnabled;
    public int baseTextSize;
    /**
     * Starts as UTP and is updated by onClick just before changeMode; changeMode itself stores the
     * mode in AppSettings.protocol.
     */
    public ProtocolType currentMode = ProtocolType.UTP;
    public SortDialog sortDialog;

    /**
     * Handle of the 100 ms redraw stream; unlike polling it keeps running through pause and is
     * disposed only in onDestroyView.
     */
    public Disposable redrawDisposable;
    public final String tag = this.getClass().getSimpleName();

    public long lastClickTime = 0L;
    public int counter = 0;
    public int step = 1;
    public boolean restrictToUser = false;
    public boolean isCableDebug = false;

    /**
     * The holder class initializes INSTANCE on first access to it, giving a lazily built shared
     * fragment; nothing here stops other instances from being created.
     */
    public static class InstanceHolder {
        public static final JaldaRiaFragment INSTANCE = new JaldaRiaFragment();
    }


    /**
     * Only inflates and stores the layout; every view lookup waits for onActivityCreated, which
     * depends on rootView being set here. appContext and hostActivity both hold the same activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity();
        hostActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_cable_test, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Customer builds swap the logo, version text and title, and reveal the rate row; other
        // builds keep the layout's defaults.
        if (BoardInfo.INSTANCE.isCustomerBuild()) {
            ((ImageView) rootView.findViewById(R.id.iv_logo)).setImageResource(R.drawable.logo_ideal);
            ((TextView) rootView.findViewById(R.id.txt_ver)).setText(R.string.znst);
            String language = Locale.getDefault().getLanguage();
            // Only English and Chinese locales get label_cable_title; every other language gets
            // the jaldaria string.
            if (language.equals("en") || language.equals("zh")) {
                ((TextView) rootView.findViewById(R.id.txt_title)).setText(R.string.label_cable_title);
            } else {
                ((TextView) rootView.findViewById(R.id.txt_title)).setText(R.string.jaldaria);
            }
            rootView.findViewById(R.id.ll_rate).setVisibility(View.VISIBLE);
        }
        speedIcon = rootView.findViewById(R.id.img_speed);
        linkIcon = rootView.findViewById(R.id.img_link);
        linkIconAlt = rootView.findViewById(R.id.img_link100);
        speedText = rootView.findViewById(R.id.txt_speed);
        speedUnitText = rootView.findViewById(R.id.txt_speed_unit);
        txtRate = rootView.findViewById(R.id.txt_rate);
        // Index 0 of the returned array drives the width bands below, and index 1 is used as the
        // height, for example as the main view height.
        int[] size = CommonUtils.getScreenSize(hostActivity);
        Log.d("size", Arrays.toString(size));
        // Maps screen width to a dialog base size. For example, width 1280 gives dialogBaseHeight 500
        // and dialogBaseWidth 400. Widths above 2048 give 0 for both.
        int[] sizes = size[0] <= 960 ? new int[]{400, 300} : size[0] <= 1280 ? new int[]{500, 400} : size[0] <= 1920 ? new int[]{600, 500} :
                size[0] <= 2048 ? new int[]{800, 600} : new int[]{0, 0};
        dialogBaseHeight = sizes[0];
        dialogBaseWidth = sizes[1];
        int[] screenSize = CommonUtils.getScreenSize(hostActivity);
        // Bands are tested smallest first, so each width takes the first band it fits. For
        // example, width 1280 fails the 800 and 960 tests and gets lineMarkupLevel 6 and
        // textMarkUp 10.
        if (screenSize[0] <= 800) {
            lineMarkupLevel = 7;
            textMarkUp = 4;
        } else if (screenSize[0] <= 960) {
            lineMarkupLevel = 10;
            textMarkUp = 7;
        } else if (screenSize[0] <= 1280) {
            lineMarkupLevel = 6;
            textMarkUp = 10;
        } else if (screenSize[0] <= 1920) {
            lineMarkupLevel = 13;
            textMarkUp = 13;
        } else if (screenSize[0] <= 2048) {
            lineMarkupLevel = 15;
            textMarkUp = 14;
        }
        Log.e(tag, "initUI: size" + screenSize[0] + "  " + lineMarkupLevel);
        // The per-screen base text size is applied to every view under rootView, and later reused
        // for dialogs and the lan and main views.
        baseTextSize = DeviceUtils.INSTANCE.getTextSizeForScreen(hostActivity);
        DeviceUtils.INSTANCE.setTextSizeRecursive(rootView, baseTextSize);
        typeText = rootView.findViewById(R.id.txt_type);
        // Reads the stored wiring standard, defaulting to T568B. The three preference reads in
        // this class use the identical file name, trailing space included, so they see the same
        // file.
        typeText.setText(appContext.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE).getString("Type", "T568B"));
        typeText.setPadding(3, 0, 3, 0);
        unitText = rootView.findViewById(R.id.txt_unit);
        if (unitText != null) {
            unitText.setOnClickListener(new UnitClickListener(this));
        }
        // Any stored value other than exactly T568A, the default included, selects colorMapB as
        // the shared colorMapC.
        if ("T568A".equals(appContext.getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE).getString("Type", "T568B"))) {
            AppSettings.colorMapC = AppSettings.colorMapA;
        } else {
            AppSettings.colorMapC = AppSettings.colorMapB;
        }
        typeText.setOnClickListener(new CableTypeToggle(this));
        ecgView = rootView.findViewById(R.id.EcgWave);
        ecgView.setVisibility(View.INVISIBLE);
        waveView = rootView.findViewById(R.id.newwave);
        mainView = rootView.findViewById(R.id.mainview);

        // Widths of 1920 and up get margin 10; narrower screens get 5.
        if (CommonUtils.getScreenSize(hostActivity)[0] >= 1920)
            mainView.setMargin(10);
        else
            mainView.setMargin(5);
        mainView.setLineWidth(getLineWidth());
        mainView.setHeight(CommonUtils.getScreenSize(hostActivity)[1]);
        lanView = rootView.findViewById(R.id.lanview);
        lanView.setTextMarkUp(textMarkUp);
        sortView = rootView.findViewById(R.id.sortview);
        containerLayout = rootView.findViewById(R.id.cable_container);
        containerLayout.setOnClickListener(new SettingsClickListener(this));

        // Height bands: 640 or less shrinks the text by 4 dp, exactly 800 by 1, any other height
        // by 3. For example, baseTextSize 20 on a 720-high screen gives dpToPx(17).
        if (CommonUtils.getScreenSize(hostActivity)[1] <= 640) {
            lanView.setTextSize(dpToPx(baseTextSize - 4));
            mainView.setTextSize(dpToPx(baseTextSize - 4));
        } else if (CommonUtils.getScreenSize(hostActivity)[1] == 800) {
            lanView.setTextSize(dpToPx(baseTextSize - 1));
            mainView.setTextSize(dpToPx(baseTextSize - 1));
        } else {
            lanView.setTextSize(dpToPx(baseTextSize - 3));
            mainView.setTextSize(dpToPx(baseTextSize - 3));
        }
        // On screens narrower than 1000, every occurrence of the label_device text is removed from
        // the help label.
        if (screenSize[0] < 1000) {
            ((TextView) rootView.findViewById(R.id.txt_help)).setText(getString(R.string.label_achieve).replace(getString(R.string.label_device), ""));
        }
        farEndIndexText = rootView.findViewById(R.id.txt_ideal100);
        wiringText = rootView.findViewById(R.id.txt_ideal1000);
        statusIcon = rootView.findViewById(R.id.img_status);
        // Starts hidden; initData posts a VisibilityToggler for it each time polling starts.
        statusIcon.setVisibility(View.INVISIBLE);
        btnPoe = rootView.findViewById(R.id.btn_poe);
        btnUtp = rootView.findViewById(R.id.btn_utp);
        btnStp = rootView.findViewById(R.id.btn_stp);

        btnPoe.setOnClickListener(this);
        btnUtp.setOnClickListener(this);
        btnStp.setOnClickListener(this);
        modeButtons.add(btnPoe);
        modeButtons.add(btnUtp);
        modeButtons.add(btnStp);
        btnDetail = rootView.findViewById(R.id.btn_cable_detail);
        btnHelp = rootView.findViewById(R.id.btn_cable_result);
        btnDetail.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        // Ticks every 100 ms on the computation scheduler, with the first tick after 100 ms, and
        // moves to the main thread so InvalidateRefresher may touch views.
        redrawDisposable = Flowable.interval(100, 100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvalidateRefresher(this));

        // For every build user except one specific value, the detail and result buttons keep their
        // text case as written instead of all caps.
        if (!Build.USER.equals("dahua")){
            btnDetail.setAllCaps(false);
            btnHelp.setAllCaps(false);
        }
        imgHelp = rootView.findViewById(R.id.img_help);
        // Null checked because the inflated layout may have no help image.
        if (imgHelp != null)
            imgHelp.setOnClickListener(new OpenDialogListener(this));
        btnPoe.setText(getString(R.string.POE));
        // The POE mode is hidden when the demo package is installed
        boolean demoInstalled = true;
        try {
            // GET_UNINSTALLED_PACKAGES also matches a package that was uninstalled with its data
            // kept, so that case counts as installed too.
            appContext.getPackageManager().getApplicationInfo("com.mireren.demo", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            demoInstalled = false;
        }
        if (!demoInstalled) {
            btnPoe.setVisibility(View.VISIBLE);
        } else {
            btnPoe.setVisibility(View.GONE);
        }
        // Read once per view creation from the board info.
        isCableDebug = BoardInfo.INSTANCE.isToolDebug();
        Log.e(tag, "locale:" + Locale.getDefault().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writes the GPIO function pair (9, 1) as the views go away.
        GpioController.setFunValues(new Pair<>(9, 1));
        // Stopping both streams here keeps any later tick from touching destroyed views.
        disposeSafely(pollDisposable);
        disposeSafely(redrawDisposable);
        // The bitmaps are recycled only after the redraw stream is disposed, so no further redraw
        // tick reaches them.
        if (lanView.lrView.secondBitmap != null)
            lanView.lrView.secondBitmap.recycle();
        if (lanView.lrView.mainBitmap != null)
            lanView.lrView.mainBitmap.recycle();
    }

    @Override
    public void onResume() {
        // The probe runs on the io scheduler and its results arrive on the main thread. Each
        // Integer goes to ErrorAlertConsumer, an error is only printed, and completion runs
        // DelayedRefreshTask.
        super.onResume();
        Observable.create(new DeviceProbe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorAlertConsumer(this), new ErrorLogConsumer(this), new DelayedRefreshTask(this));
    }

    /**
     * Converts dp to pixels using the display density, truncating toward zero. For example, 17 dp
     * at density 1.5 gives 25.5, which becomes 25.
     */
    private int dpToPx(float number) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number, appContext.getResources().getDisplayMetrics());
    }

    @Override
    public void onPause() {
        // Only polling stops on pause; the redraw stream keeps running until onDestroyView.
        super.onPause();
        disposeSafely(pollDisposable);
    }

    /**
     * Runs on the main thread. It highlights the chosen mode button, clears the other two,
     * refreshes the unit label, then reprograms registers on a worker thread.
     */
    public final void changeMode(ProtocolType mode) {
        AppSettings.protocol = mode;
        Log.e(tag, "changeMode: " + mode);
        btnUtp.setBackground(getResources().getDrawable(mode == ProtocolType.UTP ? R.drawable.btn_bg : R.drawable.drawable_no_color));
        btnPoe.setBackground(getResources().getDrawable(mode == ProtocolType.POE ? R.drawable.btn_bg : R.drawable.drawable_no_color));
        btnStp.setBackground(getResources().getDrawable(mode == ProtocolType.STP ? R.drawable.btn_bg : R.drawable.drawable_no_color));

        if (unitText != null) {
            // The unit label shows only on customer builds, or when restrictToUser is set and the
            // build user lacks one specific substring; only then is AppSettings.unit reloaded from
            // preferences.
            if ((restrictToUser && !Build.USER.contains("intelbras")) || BoardInfo.INSTANCE.isCustomerBuild()) {
                unitText.setVisibility(View.VISIBLE);
                // A stored index outside 0 to 2 would throw ArrayIndexOutOfBoundsException here.
                AppSettings.unit = lengthUnits[getContext().getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE).getInt(unitMultipleKey, 0)];
                unitText.setText(AppSettings.unit.getLabel(getContext()));
            } else {
                unitText.setVisibility(View.GONE);
            }
        }
        // Runs off the main thread because of the 500 ms sleep. The write order is: the (0, 0)
        // write, the wait, the mode's writes, then (0, 0x54). Polling restarts only after that, on
        // the main thread and only while the screen is resumed (onResume starts it otherwise).
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polling is stopped before the first write, so no new poll tick starts during the
                // register sequence.
                disposeSafely(pollDisposable);
                commander.writeRegister(portId, 0, 0);
                // An interrupt only cuts the wait short; the mode writes still follow.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A mode matching none of the three branches gets only the two writes to register
                // 0.
                if (mode == ProtocolType.UTP) {
                    commander.writeRegister(portId, 0x2e, 0x1b);
                    commander.writeRegister(portId, 0x2f, 0x00);
                    commander.writeRegister(portId, 0x6f, 1);
                } else if (mode == ProtocolType.POE) {
                    commander.writeRegister(portId, 0x2e, 1);
                    commander.writeRegister(portId, 0x2f, 0xd8);
                } else if (mode == ProtocolType.STP) {
                    commander.writeRegister(portId, 0x2e, 0xbb);
                    commander.writeRegister(portId, 0x2f, 0x00);
                    commander.writeRegister(portId, 0x6f, 0);
                }
                commander.writeRegister(portId, 0, 0x54);
                // Posting to statusIcon's handler moves the restart back to the main thread, where
                // initData has to run.
                statusIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isResumed()) initData(JaldaRiaFragment.this);
                    }
                });
            }
        }).start();
    }


    /**
     * Resets the eight slot arrays and starts one fresh polling stream. It runs on the main thread.
     */
    public static void initData(JaldaRiaFragment testFragment) {
        // Resets eight slots, so all three AppSettings slot arrays must hold at least eight
        // entries or the loop throws.
        int i = 0;
        while (i < 8) {
            AppSettings.pendingSlots[i] = AppSettings.defaultColor;
            AppSettings.detectedSlots[i] = -2;
            AppSettings.activeSlots[i] = -1;
            i++;
        }
        Log.e(testFragment.tag, "initdata xver: " + MainActivity.hardwareVersion);
        // selectMode is false only when hardwareVersion is 70.
        AppSettings.selectMode = MainActivity.hardwareVersion != 70;
        // Posted, so the view change runs on the UI thread after initData returns.
        testFragment.statusIcon.post(new VisibilityToggler(testFragment, testFragment.registerProtocol));
        // Disposing the old handle first keeps at most one poll stream alive, even when initData
        // is called twice in a row.
        testFragment.disposeSafely(testFragment.pollDisposable);
        // The first tick comes after 400 ms. CableDataReader runs on the io scheduler, then
        // DisplayRefresher gets the same tick on the main thread. An error from either goes to
        // ErrorHandler and ends the stream until initData runs again.
        testFragment.pollDisposable = Observable.interval(400L, 400L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(Schedulers.io())
                .doOnNext(new CableDataReader(testFragment))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisplayRefresher(testFragment),
                        new ErrorHandler(testFragment));

    }

    /**
     * Width bands: up to 800 gives 5, up to 1280 gives 8, up to 1920 gives 14, up to 2048 gives
     * 15, and wider screens give 12. For example, width 1024 gives 8.
     */
    public final int getLineWidth() {
        int[] size = CommonUtils.getScreenSize(hostActivity);
        int width = 8;
        if (size[0] <= 800) {
            width = 5;
        } else if (size[0] <= 960) {
            width = 8;
        } else if (size[0] <= 1280) {
            width = 8;
        } else if (size[0] <= 1920) {
            width = 14;
        } else if (size[0] <= 2048) {
            width = 15;
        } else {
            width = 12;
        }
        Log.e(tag, "getLineWidth: " + width);
        return width;
    }

    /**
     * Mode buttons store the mode and reprogram through changeMode. The detail button passes code
     * 10 and the result button 11 to showCableDialog, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_poe:
                currentMode = ProtocolType.POE;
                changeMode(ProtocolType.POE);
                break;
            case R.id.btn_stp:
                currentMode = ProtocolType.STP;
                changeMode(ProtocolType.STP);
                break;
            case R.id.btn_utp:
                currentMode = ProtocolType.UTP;
                changeMode(ProtocolType.UTP);
                break;
            case R.id.btn_cable_detail:
                showCableDialog(10);
                break;
            case R.id.btn_cable_result:
                showCableDialog(11);
                break;
        }
    }

    /**
     * Code 10 selects the detail layout; any other code, 11 included, selects the result layout.
     * The size is 70% of dialogBaseWidth by 80% of dialogBaseHeight in dp, so bases of 400 and 500
     * give 280 dp by 400 dp before pixel conversion.
     */
    public final void showCableDialog(int dialogCode) {
        int layoutId = dialogCode == 10 ? R.layout.dialog_detail : R.layout.dialog_edt;
        CustomDialog.Builder builder = new CustomDialog.Builder(rootView.getContext());
        builder.cancelOnTouchOutside = true;
        builder.contentView = LayoutInflater.from(builder.context).inflate(layoutId, null);
        builder.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) (dialogBaseWidth * 0.7), builder.context.getResources().getDisplayMetrics());
        builder.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) (dialogBaseHeight * 0.8), builder.context.getResources().getDisplayMetrics());
        builder.style = R.style.Dialog;
        dialog = new CustomDialog(builder, builder.style);
        // The images follow the standard shown in typeText: the exact text T568B picks the B
        // images, and any other text picks the T568A set.
        if (dialogCode == 10) {
            ((ImageView) dialog.contentView.findViewById(R.id.img_detail)).setImageResource("T568B".equals(typeText.getText().toString()) ? R.drawable.detail1 : R.drawable.detail1_t568a);
            ((ImageView) dialog.contentView.findViewById(R.id.img_cable_subtitle)).setImageResource("T568B".equals(typeText.getText().toString()) ? R.drawable.cable_detail0 : R.drawable.cable_detail0_t568a);
        } else {
            // Customer builds get their own result image, still chosen by the shown standard.
            if (BoardInfo.INSTANCE.isCustomerBuild()) {
                ((ImageView) dialog.contentView.findViewById(R.id.img_res)).setImageResource("T568B".equals(typeText.getText().toString()) ? R.drawable.res0_ideal : R.drawable.res0_t568a_ideal);
            } else {
                ((ImageView) dialog.contentView.findViewById(R.id.img_res)).setImageResource("T568B".equals(typeText.getText().toString()) ? R.drawable.res0 : R.drawable.res0_t568a);
            }
        }
        dialog.show();
        // Gives the dialog text the same base size as the main screen.
        DeviceUtils.INSTANCE.setTextSizeRecursive(dialog.contentView, baseTextSize);
    }

    /**
     * Each of the three rate states sets speedIcon to the same gigabit image; they differ only in
     * the speed text and in whether the link icon and unit text show.
     */
    public final void showIdeal100() {
        Log.e(tag, "acme100: ");
        speedIcon.setImageResource(R.drawable.gigabit);
        // Both rate-only states hide the link icon and unit text. showIdeal100not1000 shows them
        // again.
        linkIcon.setVisibility(View.GONE);
        speedUnitText.setVisibility(View.GONE);
        speedText.setText("100Mb/s");
    }

    public final void showIdeal1000() {
        Log.e(tag, "acme1000: ");
        speedIcon.setImageResource(R.drawable.gigabit);
        linkIcon.setVisibility(View.GONE);
        speedUnitText.setVisibility(View.GONE);
        speedText.setText("1000Mb/s");
    }

    /**
     * The only state of the three that shows the link icon and unit text again after the other two
     * hid them.
     */
    public final void showIdeal100not1000() {
        Log.e(tag, "acme100not1000: ");
        speedText.setText("100Mb/s");
        speedIcon.setImageResource(R.drawable.gigabit);
        linkIcon.setVisibility(View.VISIBLE);
        speedUnitText.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts null and already disposed handles, so callers may pass a field that was never set or
     * was stopped earlier.
     */
    public final void disposeSafely(Disposable disposable) {
        if (disposable == null) return;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
