/*
 * Exercises PdfDirActivity, CsvPreviewActivity and ReportActivity one by one under Robolectric,
 * each time after pointing ReportModels.defaultSummary at a JUnit temporary folder. Files are
 * written with chosen modification times so the list order is known, views are reached through
 * each activity's binding, and short Board.waitFor pauses or waitUntil polling give background
 * work time to finish before the checks. The last test loads the saved report with PDFBox and
 * checks its single page image by scanning pixels for the red photo and the dark text.
 */
package com.mireren.androidxcommon;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireren.cablesearch.Board;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.report.model.ReportModels;
import app.report.model.ReportModels.ExportMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report screens as a caller opens them: ReportModels.defaultSummary, then PdfDirActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text, then sets the modification time in milliseconds; the listing test relies on
     * these times for its order.
     */
    File file(String name, String text, long modified) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.writeString(f.toPath(), text);
        f.setLastModified(modified);
        return f;
    }

    /**
     * Points the summary at the temporary root with the given mode and images, builds and sets up
     * the activity, then waits 100 ms for its file listing to appear.
     */
    PdfDirActivity folder(ExportMode mode, String... images) throws Exception {
        ReportModels.defaultSummary = new ReportModels.SummaryData("Cable Tester-report", tmp.getRoot().getPath(), new ArrayList<>(List.of(images)), mode, 0);
        PdfDirActivity activity = Robolectric.buildActivity(PdfDirActivity.class).setup().get();
        Board.waitFor(100);
        return activity;
    }

    /**
     * Reads the content TextView of each row view attached to the RecyclerView, in screen order.
     */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        }
        return texts;
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 seconds, then checks once more so a timeout fails
     * with a message instead of passing silently.
     */
    static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Board.waitFor(20);
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void listsNewestFirstWithoutHiddenFilesAndDeletesTheSelected() throws Exception {
        // b.pdf is newer (2,000,000) and must list before a.pdf (1,000,000); .hidden has the
        // newest time of all yet must not appear.
        File older = file("a.pdf", "%PDF", 1_000_000L), newer = file("b.pdf", "%PDF", 2_000_000L);
        file(".hidden", "", 3_000_000L);
        PdfDirActivity activity = folder(ExportMode.PDF);
        RecyclerView list = activity.binding.getRecyclerView();
        assertEquals(List.of("b.pdf", "a.pdf"), rows(list));

        // Row 1 is a.pdf; selecting it and pressing delete must remove only that file.
        list.getChildAt(1).performClick();
        activity.binding.getDete().performClick();
        // Deletion finishes in the background; waits until fileNames shrinks to one, then 100 ms
        // more so the list has redrawn.
        waitUntil(() -> activity.fileNames.size() == 1);
        Board.waitFor(100);
        assertEquals(List.of("b.pdf"), rows(list));
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }

    @Test
    public void buttonsOpenTheFormTheViewerOrCloseTheScreen() throws Exception {
        File pdf = file("a.pdf", "%PDF", 1_000_000L);
        PdfDirActivity activity = folder(ExportMode.PDF);
        ShadowActivity shadow = shadowOf(activity);

        // Create must start ReportActivity with request code 123.
        activity.binding.getCreate().performClick();
        assertEquals(ReportActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(123, shadow.getNextStartedActivityForResult().requestCode);

        // With no app registered to view PDFs, preview must show the noPdf toast and start
        // nothing.
        activity.binding.getRecyclerView().getChildAt(0).performClick();
        activity.binding.getPreview().performClick();
        assertEquals(activity.getString(com.mireren.commonlibrary.R.string.noPdf), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadow.getNextStartedActivity());

        // Registering an activity with an ACTION_VIEW filter for application/pdf lets preview
        // resolve; its intent must carry a content URI from this app's fileprovider authority,
        // ending in the file name, with read permission granted.
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        activity.binding.getPreview().performClick();
        Intent view = shadow.getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals(activity.getPackageName() + ".fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(pdf.getName()));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.binding.getBack().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void csvModeHidesCreateAndPreviewListsTheFileLines() throws Exception {
        // A header and two data lines, so the preview is expected to list three rows, the header
        // included.
        file("run.csv", "pair,length\n1-2,12.5\n3-6,12.7\n", 1_000_000L);
        PdfDirActivity activity = folder(ExportMode.CSV);
        // CSV mode hides the Create button.
        assertEquals(View.INVISIBLE, activity.binding.getCreate().getVisibility());

        activity.binding.getRecyclerView().getChildAt(0).performClick();
        activity.binding.getPreview().performClick();
        // Preview starts with request code 456, and its intent is handed to CsvPreviewActivity to
        // build the screen it would open.
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(456, preview.requestCode);
        CsvPreviewActivity csv = Robolectric.buildActivity(CsvPreviewActivity.class, preview.intent).setup().get();
        Board.waitFor(100);
        assertEquals(List.of("pair,length", "1-2,12.5", "3-6,12.7"), rows(csv.binding.getReportRecyclerView()));
    }

    @Test
    public void savingWritesAOnePagePdfOfTheForm() throws Exception {
        // Writes a 200x120 red PNG as the report's only image; its 200:120 ratio is checked in the
        // rendered page below.
        File photo = new File(tmp.getRoot(), "photo.png");
        Bitmap red = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(photo.toPath(), png.toByteArray());
        File dir = tmp.newFolder("reports");
        ReportModels.defaultSummary = new ReportModels.SummaryData("Cable Tester-report", dir.getPath(), new ArrayList<>(List.of(photo.getPath())), ExportMode.PDF, 0);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        Board.waitFor(100);
        ((EditText) activity.findViewById(R.id.head_project)).setText("Building 7");
        activity.binding.getReportSave().performClick();
        // Saving runs in the background; the test waits until the activity finishes.
        waitUntil(activity::isFinishing);

        // Result code 1 is expected, with exactly one file written to the reports folder at
        // getSavedFilePath().
        assertEquals(1, shadowOf(activity).getResultCode());
        File[] written = dir.listFiles();
        assertEquals(1, written.length);
        assertEquals(activity.getSavedFilePath(), written[0].getPath());
        // The name is report- followed by four digits and five dash-separated pairs of digits.
        assertTrue(written[0].getName().matches("report-\\d{4}(-\\d\\d){5}\\.pdf"));
        try (PDDocument doc = Loader.loadPDF(written[0])) {
            assertEquals(1, doc.getNumberOfPages());
            PDPage page = doc.getPage(0);
            // Takes the first XObject of the page as the rendered form image.
            COSName name = page.getResources().getXObjectNames().iterator().next();
            BufferedImage image = ((PDImageXObject) page.getResources().getXObject(name)).getImage();
            // The image is 200 pixels wider than the form's list, leaving room for the white
            // margin, and the page is exactly as tall as the image.
            assertEquals(activity.binding.getReportRecyclerView().getWidth() + 200, image.getWidth());
            assertEquals(image.getHeight(), (int) page.getMediaBox().getHeight());
            // White margin; the photo (red) between text above it (the header) and below it (the tail).
            assertEquals(0xFFFFFF, image.getRGB(50, 50) & 0xFFFFFF);
            // Bounds start outside any real value, so the first matching pixel replaces them.
            int firstRed = -1, lastRed = -1, leftRed = image.getWidth(), rightRed = -1, firstDark = -1, lastDark = -1;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                    // Strong red, low green and blue marks the photo; a pixel dark in all three
                    // channels marks text. Scaling example: if red spans 600 pixels across, its
                    // height must be 600 * 120 / 200 = 360 rows, within 2.
                    if (r > 200 && g < 60 && b < 60) {
                        if (firstRed < 0) firstRed = y;
                        lastRed = y;
                        leftRed = Math.min(leftRed, x);
                        rightRed = Math.max(rightRed, x);
                    }
                    if (r < 80 && g < 80 && b < 80) { if (firstDark < 0) firstDark = y; lastDark = y; }
                }
            }
            // The 200x120 photo, scaled to the row's width.
            assertEquals((rightRed - leftRed + 1) * 120 / 200.0, lastRed - firstRed + 1, 2);
            // No text in the top 100 rows, header text above the photo and tail text below it.
            assertTrue(firstDark >= 100 && firstDark < firstRed && lastDark > lastRed);
        }
    }
}
