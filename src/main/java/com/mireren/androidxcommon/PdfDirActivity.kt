/*
 * Lists the files in the directory at pdfPath and lets the user act on them. onCreate reads
 * pdfPath from ReportModels.defaultSummary and builds one StringListAdapter over fileNames. It
 * also wires the back, create, preview and delete buttons to listener objects that each receive
 * this activity. Every onResume calls refreshData, which lists the directory, drops hidden names,
 * sorts newest first and posts the result to the files LiveData that PdfListObserver watches.
 */
package com.mireren.androidxcommon

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FileUtils
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import app.form.adapter.StringListAdapter
import com.mireren.androidxcommon.databinding.ReportBinding
import app.device.CommonUtils
import app.device.DeviceUtils
import app.head.CloseClickListener
import app.head.DeleteFileClickListener
import app.head.OpenFileClickListener
import app.head.OpenReportClickListener
import app.head.PdfDirViewModel
import app.head.PdfItemLogger
import app.head.PdfListObserver
import app.report.model.ReportModels
import java.io.File
import java.util.LinkedList

class PdfDirActivity : OriginalActivity() {
    lateinit var binding: ReportBinding

    var viewModel2: PdfDirViewModel? = null
    @JvmField val tag2 = javaClass.simpleName
    @JvmField var pdfPath: String? = ""
    @JvmField val fileNames: MutableList<String> = ArrayList()
    /**
     * Screens up to 800 px wide get text 2 sizes larger and 8 dp padding; wider screens keep the
     * screen text size and 2 dp. For example, a 720 px screen with base size 14 gives 16.
     */
    val helperLazy = lazy {
        var textSizeForScreen: Int = DeviceUtils.getTextSizeForScreen(this)
        var paddingDp = 2

        val screen = CommonUtils.getScreenSize(this)
        val screenWidth = screen[0]
        if (screenWidth <= 800) {
            // 小屏幕：字号加2，内边距加大
            textSizeForScreen += 2
            paddingDp = 8
        }
        StringListAdapter(
            this, LinearLayoutHelper(0), fileNames,
            textSizeForScreen,
            highlightSelected = true,
            textColor = Color.BLACK,
            lineColor = Color.BLACK,
            paddingDp = paddingDp
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupHeader(
            this,
            com.mireren.commonlibrary.R.drawable.ic_subject,
            com.mireren.commonlibrary.R.string.tdr_create_doc,
            binding.toview
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // pdfPath falls back to an empty string when there is no default summary or it has no
        // pdfPath.
        pdfPath = ReportModels.defaultSummary?.pdfPath ?: ""

        viewModel2 = ViewModelProvider(this).get(PdfDirViewModel::class.java)
        DeviceUtils.setTextSizeRecursive(
            binding.getRoot(),
            DeviceUtils.getTextSizeForScreen(this)
        )

        // CSV模式下隐藏生成按钮
        if (ReportModels.defaultSummary?.mode == ReportModels.ExportMode.CSV) {
            // INVISIBLE keeps the button's space in the layout.
            binding.create.visibility = View.INVISIBLE
        }


        val layoutManager: VirtualLayoutManager = VirtualLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        val viewAdapter: DelegateAdapter = DelegateAdapter(layoutManager, false)
        binding.recyclerView.setAdapter(viewAdapter)
        val adapters: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        // This first read of reportHelper builds the lazy adapter before it is added.
        reportHelper.onItemSelected = PdfItemLogger(this)
        adapters.add(this.reportHelper)
        viewAdapter.setAdapters(adapters)


        // observe ties delivery to this activity's lifecycle, so updates arrive only while it is
        // started.
        viewModel2?.files?.observe(this, PdfListObserver(this))
        binding.back.setOnClickListener(CloseClickListener(this))
        binding.create.setOnClickListener(OpenReportClickListener(this))
        binding.preview.setOnClickListener(OpenFileClickListener(this))
        binding.dete.setOnClickListener(DeleteFileClickListener(this))
    }


    fun refreshData() {
        Log.e(tag2, "refreshData   pdfPath [$pdfPath]")
        val dir = pdfPath
        if (dir != null && !File(dir).exists()) {
            File(dir).mkdirs()
        }
        if (dir == null || !File(dir).exists() || !File(dir).isDirectory()) return

        // File.list returns null for an unreadable directory; asList then throws the
        // NullPointerException that onResume catches.
        Log.e(tag2, "list " + File(dir).list().asList())

        // 过滤隐藏文件
        val names = File(dir)
            .list()
            .asList()
            .filterNot { it.startsWith(".") }

        // 按文件时间降序
        val sorted = names.sortedBy {
            // For example, a.pdf modified at 100 and b.pdf at 200 sort to [a, b] and reverse to
            // [b, a]; files with equal times end up in reverse listing order.
            FileUtils.getFileLastModified(pdfPath + File.separator + it)
        }.reversed()

        // postValue delivers the list on the main thread even when called from another thread.
        viewModel2?.files?.postValue(sorted)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so files added or deleted elsewhere appear when the user returns.
        try {
            refreshData()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * All reads share the single adapter held by helperLazy.
     */
    val reportHelper: StringListAdapter
        get() {
            return helperLazy.value
        }

}
