/*
 * A RecyclerView that shows a list of strings in a linear layout. The constructor reads two
 * colors, builds a StringListAdapter over items, and installs it as the only sub-adapter of a
 * vlayout DelegateAdapter.
 */
package com.mireren.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.form.adapter.StringListAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.mireren.commonlibrary.R
import java.util.LinkedList

class DebugView : RecyclerView {
    private val logTag = DebugView::class.java.simpleName



    @SuppressLint("ResourceAsColor")
    constructor(context: Context) : super(context, null, 0) {


        // With no attribute set and a zero default style, the values can come only from the
        // current theme; otherwise the background falls back to black and the text to green.
        val typedArray = context.theme.obtainStyledAttributes(
            null,
            R.styleable.DebugView,
            0, 0
        );
        val recyclerViewBackground =
            typedArray.getColor(R.styleable.DebugView_db_background, Color.BLACK)
        val recyclerViewTextColor =
            typedArray.getColor(R.styleable.DebugView_db_textColor, Color.GREEN)
        typedArray.recycle()
        Log.e(logTag, "recyclerViewConfigure   ");

        setBackgroundColor(recyclerViewBackground)
        // items has to be assigned before the adapter is built, because items!! would throw on
        // null.
        items = ArrayList<String>()

        subAdapter = StringListAdapter(
            getContext(), LinearLayoutHelper(0),
            items!!,
            textColor = recyclerViewTextColor)


        val layoutManager =
            VirtualLayoutManager(getContext())
        setLayoutManager(layoutManager)
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        adapter = delegateAdapter
        val adapters: MutableList<DelegateAdapter.Adapter<*>> =
            LinkedList<DelegateAdapter.Adapter<*>>()

        adapters.add(subAdapter)


        delegateAdapter.setAdapters(adapters)


    }
    /**
     * Set in the only constructor, so it is always initialized once construction finishes.
     */
    lateinit var subAdapter:StringListAdapter

    var items:MutableList<String>? = null

    fun getTAG():String{
        return logTag
    }
}
