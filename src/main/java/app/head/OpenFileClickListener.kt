/*
 * Opens the file at the selected position of the directory screen, doing nothing if no file exists
 * at that path. When the default summary's export mode is CSV, the file goes to the in-app CSV
 * preview, started for a result. Otherwise it goes to an external PDF viewer, and a toast is shown
 * when no installed app can handle the view intent.
 */
package app.head

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.report.model.ReportModels
import com.mireren.androidxcommon.CsvPreviewActivity
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.commonlibrary.R
import java.io.File

/**
 * 打开PDF
 */
class OpenFileClickListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 越界时文件名取 0
        val pathStr = activity.pdfPath + File.separator +
                activity.fileNames.getOrElse(activity.reportHelper.selectedPosition) { 0 }
        if (!File(pathStr).exists()) {
            return
        }

        if (ReportModels.defaultSummary?.mode == ReportModels.ExportMode.CSV) {
            val intent = Intent(activity, CsvPreviewActivity::class.java)
            intent.putExtra("path", pathStr)
            // Request code 456 differs from the 123 used to open the report screen.
            activity.startActivityForResult(intent, 456)
            return
        }


        Log.e(activity.tag2, "pa $pathStr")
        val path = File(pathStr)
        //判断系统是否有打开pdf的软件
        if (path.exists()) {
            val intent = Intent()
            val pdfUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val authority = activity.packageName + ".fileprovider"
                val file = File(pathStr)
                FileProvider.getUriForFile(
                    activity,
                    authority,
                    file
                )
            } else {
                Uri.fromFile(File(pathStr))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(pdfUri, "application/pdf")
            // The viewer is started only if at least one activity resolves the intent, which
            // avoids launching an intent that nothing can handle.
            val resInfo: List<ResolveInfo>? =
                activity.packageManager.queryIntentActivities(intent, 0)
            if (resInfo != null && resInfo.isNotEmpty()) {
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            } else {
                Toast.makeText(activity, R.string.noPdf, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
