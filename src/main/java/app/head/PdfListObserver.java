package app.head;

import android.util.Log;

import com.mireren.androidxcommon.PdfDirActivity;

import e.s.i_2;
import e.w.c.Intrinsics;

import java.util.List;

public final class PdfListObserver<T> implements k.n.p {
    public final PdfDirActivity activity;

    public PdfListObserver(PdfDirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        List list = (List) obj;
        // Refills the same list in place, so anything holding fileNames sees the new names. The
        // report helper is called only after the refill.
        this.activity.fileNames.clear();
        List<String> names = this.activity.fileNames;
        Intrinsics.d(list, "it");
        names.addAll(list);
        Log.e(this.activity.tag2, "observe " + i_2.v(list, (CharSequence) null, (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, (e.w.b.Function1) null, 63) + "   ");
        this.activity.getReportHelper().a_4.b();
    }
}
