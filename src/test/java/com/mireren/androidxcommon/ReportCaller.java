package com.mireren.androidxcommon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mireren.cablesearch.Board;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.report.model.ReportModels;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's caller of the report screens, and the start command's `-Dcaller=report`
 * (`-Dfolder=DIR`, optional `-Dmode=CSV` and `-Dimages=a.png,b.png`).
 */
public class ReportCaller {

    /** What a caller writes: app name ("name-file prefix"), PDF folder, image paths, mode. */
    public static void open(Context context, String folder, List<String> images, ReportModels.ExportMode mode) {
        ReportModels.defaultSummary = new ReportModels.SummaryData("Cable Tester-report", folder, images, mode, 0);
        context.startActivity(new Intent(context, PdfDirActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the screens from the start command's settings and returns the one on top. */
    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        String images = System.getProperty("images", "");
        open(app, new File(System.getProperty("folder", "target/reports")).getAbsolutePath(),
                images.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(images.split(","))),
                ReportModels.ExportMode.valueOf(System.getProperty("mode", "PDF")));
        Board.started.add(Robolectric.buildActivity(PdfDirActivity.class, shadowOf(app).getNextStartedActivity()).setup());
        return Board.follow();
    }
}
