/*
 * Builds a report preview screen and works out where the report PDF will be saved. onCreate reads
 * the app name, PDF directory and image paths from ReportModels.defaultSummary. It then stacks a
 * header, a photo list and a text tail as vlayout delegate adapters on one RecyclerView. Building
 * the tail text also sets savedFilePath from the same clock reading it prints, so the path is
 * ready before any click on the save button can be handled. finishWithResult closes the loading
 * dialog, shows a toast built from that path, sets the result and finishes.
 */
package com.mireren.androidxcommon

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.android.tu.loadingdialog.LoadingDailog
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import app.form.adapter.HeaderDelegateAdapter
import app.head.SaveReportClickListener
import app.form.adapter.PhotoDelegateAdapter
import app.form.adapter.TailDelegateAdapter
import com.mireren.androidxcommon.databinding.ActivityReportBinding
import app.report.model.HeadData
import app.report.model.ReportModels
import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedList

class ReportActivity : OriginalActivity() {
    /**
     * Used for the PDF file name, so its separators are only dashes; timeFormat is the one shown
     * inside the report text.
     */
    private val fileNameFormat = "yyyy-MM-dd-HH-mm-ss"
    private val timeFormat = "yyyy-MM-dd HH:mm:ss"
    val logTag = this.javaClass.simpleName


    lateinit var binding: ActivityReportBinding


    /**
     * Only finishWithResult reads it; while it is null, or not showing, the dismissal is skipped.
     */
    var loadingDialog: LoadingDailog? = null

    val adapterItems = LinkedList<DelegateAdapter.Adapter<*>>()


    var appName = ""
    /**
     * Filled from the summary, and this same list instance is passed to PhotoDelegateAdapter.
     */
    var paths: MutableList<String> = mutableListOf()
    var pdfDir = ""
    /**
     * Built from pdfDir, the part of appName after its last dash and a timestamp; for example,
     * "/x/pdf" with "Foo-Bar" gives "/x/pdf/Bar-<timestamp>.pdf".
     */
    var savedFilePath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupHeader(
            icon = com.mireren.commonlibrary.R.drawable.ic_subject,
            titleId = com.mireren.commonlibrary.R.string.tdr_create_doc,
            bottomBar = binding.toview
        )

        binding.reportSave.setOnClickListener(SaveReportClickListener(this))
        // With no default summary, appName, pdfDir and paths stay empty, so the header shows an
        // empty name and the file path begins with just the separator.
        ReportModels.defaultSummary?.let {
            appName = it.appname
            pdfDir = it.pdfPath
            Log.e(logTag, "appname $appName pdfpath $pdfDir ")
            paths.addAll(it.imageListGson)
        }

        val layoutManager = VirtualLayoutManager(this)

        binding.reportRecyclerView.layoutManager = layoutManager
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.reportRecyclerView.adapter = delegateAdapter
        // One layout helper is shared by all three delegate adapters below.
        val layoutHelper = LinearLayoutHelper(0)
        val head = HeaderDelegateAdapter(this, layoutHelper, HeadData(appName))
        val photo = PhotoDelegateAdapter(this, layoutHelper, paths)


        val tail = TailDelegateAdapter(this, layoutHelper, SpanUtils().apply {
            append(getString(com.mireren.commonlibrary.R.string.tdr_title_about))
            appendLine(" ")
            append(getString(com.mireren.commonlibrary.R.string.tdr_title_version))
            append(" ")
            // replace removes every occurrence of the prefix, not only a leading one.
            appendLine(Build.BRAND.replace("Wlt-", ""))
            // This is the part before the first dash; with no dash, split returns the whole
            // string, so first() here and last() below both give the full name.
            append(appName.split("-").first())

            append(": ")
            // Stays empty if the package lookup throws, so the line then ends after ": ".
            var version = ""
            try {
                val packageInfo: PackageInfo =
                    packageManager.getPackageInfo(packageName, 0)
                version = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            appendLine(version)
            append(getString(com.mireren.commonlibrary.R.string.tdr_title_time))
            val currentTime = System.currentTimeMillis()

            // Computed inside the builder so that the file name and the printed time come from the
            // same currentTime.
            savedFilePath = pdfDir + File.separator + appName.split("-").last() + "-" +
                    SimpleDateFormat(fileNameFormat).format(currentTime) + ".pdf"
            appendLine(SimpleDateFormat(timeFormat).format(currentTime))
        }.create().toString())

        // The order of insertion is the order on screen: header, photos, tail.
        adapterItems.add(head)
        adapterItems.add(photo)
        adapterItems.add(tail)
        delegateAdapter.setAdapters(adapterItems)


    }


    fun finishWithResult(result: Int) {
        Log.e(logTag, "finishWithResult   result = [$result]")
        // Posting to the view's queue runs the dismissal, toast and finish on the main thread,
        // whatever thread calls this.
        binding.reportRecyclerView.post {
            if (null != loadingDialog && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
            // a result of 1 means the report was saved
            ToastUtils.showShort(if (1 == result) getString(com.mireren.commonlibrary.R.string.save) + savedFilePath else getString(
                com.mireren.commonlibrary.R.string.creation_failed
            ))
            // Set before finish() so the calling activity receives this code.
            setResult(result)
            finish()
        }
    }


}
