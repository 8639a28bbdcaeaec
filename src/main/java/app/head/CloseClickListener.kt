/*
 * Closes the directory screen by finishing the activity it was given.
 */
package app.head

import android.view.View
import com.mireren.androidxcommon.PdfDirActivity

/**
 * 关闭按钮被点击
 */
class CloseClickListener(private val activity: PdfDirActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
