/*
 * Deletes the file at the selected list position inside the activity's PDF directory, then asks
 * the activity to refresh its data.
 */
package app.head

import android.util.Log
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import java.io.File
import kotlin.concurrent.thread

/**
 * 删除PDF
 */
class DeleteFileClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val pathStr = activity.pdfPath + File.separator +
                activity.fileNames.getOrElse(activity.reportHelper.selectedPosition) { 0 }

        Log.e(activity.tag2, "pa $pathStr")
        // The deletion and refresh run on a new thread, so onClick returns at once, and
        // refreshData runs whether or not a file was found.
        thread {
            if (File(pathStr).exists()) {
                File(pathStr).delete()
            }
            activity.refreshData()
        }
    }
}
