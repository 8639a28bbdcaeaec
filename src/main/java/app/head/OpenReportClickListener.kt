/*
 * Opens the report screen for a result with request code 123 when tapped.
 */
package app.head

import android.content.Intent
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.androidxcommon.ReportActivity

class OpenReportClickListener(private val activity: PdfDirActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, ReportActivity::class.java)
        activity.startActivityForResult(intent, 123)
    }

}
