/*
 * Renders every item of the report's adapters into its own bitmap. Each item gets a fresh view
 * holder, bound and laid out at the recycler's width. The bitmaps are stacked into one tall image,
 * which is written as a single-page PDF to the activity's saved file path. The activity is
 * finished with 1 on success, or with -1 when the file cannot be created or written.
 */
package app.head

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfDocument
import android.util.Log
import android.util.LruCache
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import app.form.adapter.Constants
import com.mireren.androidxcommon.ReportActivity
import java.io.File
import java.io.IOException

class ScreenshotPdfTask(
    private val activity: ReportActivity,
) : () -> Unit {
    override fun invoke() {
        Log.e(activity.logTag, "path ${activity.savedFilePath}")
        val file = File(activity.savedFilePath)
        try {
            // A file-creation or write failure ends with result -1; success ends with 1.
            if (!file.exists()) file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace(); activity.finishWithResult(-1); return
        }

        val recycler: RecyclerView = activity.binding.reportRecyclerView
        val adapters = activity.adapterItems

        val maxMem = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // The cache size is one eighth of the maximum heap in kilobytes. LruCache's default sizeOf
        // counts each entry as 1, so this limits the number of bitmaps, not bytes.
        val bitmapCache = LruCache<String, Bitmap>(maxMem / 8)

        val spacePaint = Paint()
        var totalH = 0
        var count = 0

        // 逐项渲染列表项为位图
        adapters.forEachIndexed { _, item ->
            val adapter = item as RecyclerView.Adapter<RecyclerView.ViewHolder>
            count += adapter.itemCount
            repeat(adapter.itemCount) {
                val vh = adapter.createViewHolder(recycler, 0)
                adapter.onBindViewHolder(vh, it)




                // Width is forced to the recycler's width and height is left unspecified, so each
                // item takes its full content height.
                vh.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )

                vh.itemView.layout(
                    0,
                    0,
                    vh.itemView.measuredWidth,
                    vh.itemView.measuredHeight
                )
                bitmapCache.put(
                    bitmapCache.size().toString(),
                    vh.itemView.drawToBitmap(Bitmap.Config.ARGB_8888)
                )
                totalH += vh.itemView.measuredHeight
            }
        }


        // 拼接位图
        val bmp = Bitmap.createBitmap(recycler.measuredWidth, totalH, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp).apply {
            (recycler.background as? ColorDrawable)?.let { drawColor(it.color) }
        }

        var top = 0
        repeat(count) { i ->
            val itemBitmap = bitmapCache[i.toString()]
            // A missing bitmap is logged and skipped without moving top down.
            if (itemBitmap == null) Log.e(Constants.PREFIX, "shotRecyclerView: null$i")
            else {
                canvas.drawBitmap(itemBitmap, 0f, top.toFloat(), spacePaint); top += itemBitmap.height
            }
            bitmapCache.remove(i.toString())
            itemBitmap?.recycle()
        }
        bitmapCache.evictAll()

        // 写入PDF，四周留白
        val pdf = PdfDocument()
        val padding = 100
        // A 1080 by 5000 image gives a page of 1280 by 5200, with the image drawn 100 in from the
        // top-left corner.
        val pageInfo = PdfDocument.PageInfo.Builder(
            bmp.width + padding * 2,
            bmp.height + padding * 2,
            1
        ).create()
        val page = pdf.startPage(pageInfo)
        page.canvas.drawBitmap(bmp, padding.toFloat(), padding.toFloat(), null)
        pdf.finishPage(page)
        try {
            file.outputStream().use(pdf::writeTo)
        } catch (e: IOException) {
            e.printStackTrace(); activity.finishWithResult(-1); return
        } finally {
            pdf.close()
        }
        bmp.recycle()
        activity.finishWithResult(1)
    }

}
