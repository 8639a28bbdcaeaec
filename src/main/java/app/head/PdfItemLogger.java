package app.head;

import android.util.Log;

import com.mireren.androidxcommon.PdfDirActivity;

import e.Unit;
import e.w.b.Function1;
import e.w.c.Lambda;

import java.io.File;

public final class PdfItemLogger extends Lambda implements Function1<Integer, Unit> {
    public final PdfDirActivity activity;

    public PdfItemLogger(PdfDirActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object f(Object obj) {
        int index = ((Number) obj).intValue();
        // Negative positions are ignored, and a position past the end of fileNames throws
        // IndexOutOfBoundsException. Logs the full path of the chosen file.
        if (index >= 0) {
            Log.e(this.activity.tag2, this.activity.pdfPath + File.separator + ((String) this.activity.fileNames.get(index)) + " ");
        }
        return Unit.INSTANCE;
    }
}
