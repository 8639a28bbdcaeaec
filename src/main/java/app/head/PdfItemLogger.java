/*
 * A one-argument function object that logs the full path of the PDF at a list position, built from
 * the activity's directory and its current file names; it returns Unit.
 */
package app.head;

import android.util.Log;

import com.mireren.androidxcommon.PdfDirActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class PdfItemLogger extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PdfDirActivity activity;

    public PdfItemLogger(PdfDirActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        int index = position.intValue();
        // Negative positions are skipped; a position past the end of the list still throws from
        // get.
        if (index >= 0) {
            Log.e(this.activity.tag2, this.activity.pdfPath + File.separator + this.activity.fileNames.get(index) + " ");
        }
        return Unit.INSTANCE;
    }
}
