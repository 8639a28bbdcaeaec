/*
 * A LiveData observer that replaces the activity's file name list with each emitted list, logs the
 * names and notifies the report helper that the data changed.
 */
package app.head;

import android.util.Log;

import com.mireren.androidxcommon.PdfDirActivity;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PdfListObserver<T> implements Observer<T> {
    public final PdfDirActivity activity;

    public PdfListObserver(PdfDirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // Clearing and refilling keeps the same list instance that PdfItemLogger indexes into.
        this.activity.fileNames.clear();
        this.activity.fileNames.addAll(list);
        Log.e(this.activity.tag2, "observe " + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) + "   ");
        this.activity.getReportHelper().notifyDataSetChanged();
    }
}
