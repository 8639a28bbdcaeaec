/*
 * Starts saving the report. It hides the soft keyboard, shows a wait dialog that cannot be
 * cancelled and stores it on the activity, then runs ScreenshotPdfTask on a new thread to build
 * the PDF.
 */
package app.head

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.android.tu.loadingdialog.LoadingDailog
import com.mireren.androidxcommon.ReportActivity
import kotlin.concurrent.thread

class SaveReportClickListener(val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {

        val imm: InputMethodManager? =
            activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(v.windowToken, 0)


        val loadingDialog: LoadingDailog = LoadingDailog.Builder(activity)
            .setMessage("wait...")
            .setCancelable(false)
            .setCancelOutside(false)
            .create()

        // The dialog is stored before the thread starts, so the field is already set when the task
        // runs.
        activity.loadingDialog = loadingDialog
        activity.loadingDialog?.show()

        // 在后台线程生成PDF
        thread(block = ScreenshotPdfTask(activity))
    }
}
