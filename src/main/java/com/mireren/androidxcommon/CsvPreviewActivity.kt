/*
 * Shows a text file one line per row. onCreate reads every line of the file named by the "path"
 * intent extra into a list and gives it to one StringListAdapter. That adapter sits inside a
 * DelegateAdapter on a VirtualLayoutManager. If the file does not exist, the list stays empty and
 * no rows appear.
 */
package com.mireren.androidxcommon

import android.os.Bundle
import app.form.adapter.StringListAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.mireren.androidxcommon.databinding.ActivityCsvBinding
import java.io.File
import java.util.LinkedList

class CsvPreviewActivity : OriginalActivity() {
    lateinit var binding: ActivityCsvBinding
    val TAG: String = javaClass.simpleName
    /**
     * Adapters handed to the DelegateAdapter; only the single line adapter is added here.
     */
    val items: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCsvBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupHeader(
            this,
            com.mireren.commonlibrary.R.drawable.ic_subject,
            com.mireren.commonlibrary.R.string.tdr_preview,
            binding.toview
        )
        var lines: MutableList<String> = ArrayList()
        val path: String? = getIntent().getStringExtra("path")
        val layoutManager: VirtualLayoutManager = VirtualLayoutManager(this)
        binding.reportRecyclerView.setLayoutManager(layoutManager)
        // The DelegateAdapter is built on the same layout manager instance the RecyclerView was
        // given.
        val viewAdapter: DelegateAdapter = DelegateAdapter(layoutManager, false)
        binding.reportRecyclerView.setAdapter(viewAdapter)
        val file: File = File(path)
        // readLines loads the whole file at once as UTF-8; a missing file leaves lines empty.
        if (file.exists()) lines.addAll(file.readLines())
        items.add(StringListAdapter(this, LinearLayoutHelper(0), lines))
        viewAdapter.setAdapters(items)
    }
}
