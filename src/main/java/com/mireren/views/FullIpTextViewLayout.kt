package com.mireren.views

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mireren.commonlibrary.R
import java.util.Locale

class FullIpTextViewLayout(context: Context) : ConstraintLayout(
    context,
    null,
    0
) {
    val TAG = FullIpTextViewLayout::class.java.simpleName
    val view: View = LayoutInflater.from(context).inflate(R.layout.full_ip_only_text_layout, this, false)
    val firstText: TextView = view.findViewById(R.id.first)
    val secondText: TextView = view.findViewById(R.id.second)
    val thirdText: TextView = view.findViewById(R.id.third)
    val fourthText: TextView = view.findViewById(R.id.fourth)
    private val firstDotView: TextView = view.findViewById(R.id.dot1)
    private val secondDotView: TextView = view.findViewById(R.id.dot2)

    var ip: String
        get() {
            return "${firstText.text}.${secondText.text}.${thirdText.text}.${fourthText.text}"
        }
        set(value) {
            // When modified is false the assignment is ignored.
            if (modified) {
                try {
                    val split = value.split(".")
                    firstText.setText(split[0])
                    secondText.setText(split[1])
                    thirdText.setText(split[2])
                    fourthText.setText(split[3])
                } catch (e: IndexOutOfBoundsException) {
                    Log.e(TAG, "IndexOutOfBoundsException")
                    firstText.setText("192")
                    secondText.setText("168")
                    thirdText.setText("0")
                    fourthText.setText("1")
                }
            }
        }

    init {
        addView(view)
        setEnable(view)
    }

    fun setFirstDel(value: Boolean) {
    }

    var modified = true

    /**
     * Recurses through ViewGroups and sets a listener only on leaves, so the dots get one too; the
     * group views themselves get none.
     */
    private fun setEnable(view: View) {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setEnable(view.getChildAt(index))
            }
        } else {
            view.setOnClickListener {
                // clickCallBack is read when the click happens, so its later declaration and any
                // reassignment still apply.
                clickCallBack.invoke()
            }
        }
    }

    // Each octet zero-padded to three digits and concatenated, e.g. 192.168.0.1 -> 192168000001
    val value: Double
        get() {
            // Throws if any octet is empty or not an integer.
            return ip.split(".").joinToString(separator = "") {
                String.format(
                    Locale.getDefault(),
                    "%03d",
                    it.toInt()
                )
            }.toDouble()
        }

    var clickCallBack: () -> Unit = {}
}
