/*
 * Shows an IPv4 address as four EditText octets separated by dots, inflated from a layout and
 * added as this view's child. Text reads and writes go through ip, which joins or splits on dots,
 * and value packs the octets into one twelve-digit number. Every EditText found in the tree gets a
 * watcher that clamps its number to maxNumber and then calls changeCallBack. The enable and
 * smallType setters both end in updateTextColors, which can disable the first two octets again
 * after setChildrenEnabled has handled all of them.
 */
package com.mireren.views

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mireren.commonlibrary.R
import java.util.Locale

class FullIpInputLayout(context: Context) : ConstraintLayout(
    context,
    null,
    0
) {
    /**
     * Assigning true disables and greys the first two octets and both dots through
     * updateTextColors; assigning false again enables and whitens them while enable is true.
     */
    var smallType: Boolean = false
        set(value) {
            field = value
            updateTextColors()
        }
    val TAG = FullIpInputLayout::class.java.simpleName
    val view: View = LayoutInflater.from(context).inflate(R.layout.full_ip_layout, this, false)
    val firstEditText: EditText = view.findViewById(R.id.first)
    val secondEditText: EditText = view.findViewById(R.id.second)
    val thirdEditText: EditText = view.findViewById(R.id.third)
    val fourthEditText: EditText = view.findViewById(R.id.fourth)
    private val firstDotView: TextView = view.findViewById(R.id.dot1)
    private val secondDotView: TextView = view.findViewById(R.id.dot2)
    var ip: String
        get() {
            return "${firstEditText.text}.${secondEditText.text}.${thirdEditText.text}.${fourthEditText.text}"
        }
        set(value) {
            // When modified is false the assignment does nothing and the fields keep their text.
            if (modified) {
                try {
                    // Parts past the fourth are dropped. With fewer than four parts, such as
                    // "10.0" or an empty string, the missing index throws and every octet is reset
                    // to 192.168.0.1.
                    val split = value.split(".")
                    firstEditText.setText(split[0])
                    secondEditText.setText(split[1])
                    thirdEditText.setText(split[2])
                    fourthEditText.setText(split[3])
                } catch (e: IndexOutOfBoundsException) {
                    Log.e(TAG, "IndexOutOfBoundsException")
                    firstEditText.setText("192")
                    secondEditText.setText("168")
                    thirdEditText.setText("0")
                    fourthEditText.setText("1")
                }
            }
        }
    var modified: Boolean = true
    var maxNumber: Int? = 255

    // Each octet zero-padded to three digits and concatenated, e.g. 192.168.0.1 -> 192168000001
    val value: Double
        get() {
            // An empty or non-numeric octet makes toInt throw, so this getter only succeeds when
            // all four fields hold integers.
            return ip.split(".").joinToString(separator = "") {
                String.format(
                    Locale.getDefault(),
                    "%03d",
                    it.toInt()
                )
            }.toDouble()
        }

    init {
        addView(view)

        // No AttributeSet is passed, so these values come from the theme if it sets them;
        // otherwise the defaults false and 255 are used.
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(null, R.styleable.FullIpInputLayout, 0, 0)
        // This runs the smallType setter. Because enable is declared below init, its field is
        // still false here, so updateTextColors only acts if this value is true.
        smallType = typedArray.getBoolean(R.styleable.FullIpInputLayout_smallType, false)
        maxNumber = typedArray.getInt(R.styleable.FullIpInputLayout_IpmaxNumber, 255)
        typedArray.recycle()

        attachTextWatchers(view)
    }

    fun setFirstDel(value: Boolean) {
    }

    /**
     * The lambda is read at each call, so reassigning it later still reaches the attached
     * watchers. It fires after every text change, including clamping and ip assignments.
     */
    var changeCallBack: () -> Unit = {}
    var clickCallBack: () -> Unit = {}

    fun attachTextWatchers(view: View) {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                attachTextWatchers(view.getChildAt(index))
            }
        }
        if (view is EditText) {
            view.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    changeCallBack.invoke()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                    // Clamp the segment to the configured maximum
                    val inputnumber = s.toString().toIntOrNull() ?: 0
                    // Example with maxNumber 255: typing "300" replaces the text with "255". That
                    // setText re-enters this callback, but 255 is not greater than 255, so it
                    // stops there. Text that does not parse as an Int, empty text included, counts
                    // as 0 and is kept.
                    if (inputnumber > (maxNumber ?: 255)) {
                        view.setText("${maxNumber}")
                        view.setSelection(view.text.length)
                    }
                }
            })
        }
    }

    var enable: Boolean = true
        set(value) {
            field = value
            // All EditTexts are set first and updateTextColors then reapplies smallType. With
            // smallType true, the first two octets end up disabled even when enabling.
            setChildrenEnabled(view, value)
            updateTextColors()
        }

    fun setChildrenEnabled(view: View, enable: Boolean) {
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setChildrenEnabled(view.getChildAt(index), enable)
            }
        }
        if (view is EditText) {
            view.isClickable = enable
            view.isEnabled = enable
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (enable) R.color.colorWhite else disableColor
                )
            )
        }
    }

    /**
     * This holds a color resource id, not a color value. setChildrenEnabled resolves it on each
     * call, so a change takes effect at the next enable assignment.
     */
    var disableColor: Int = R.color.icons_color

    /**
     * Acts while smallType or enable is true (enable false has already disabled every octet); the
     * third and fourth octets always stay editable.
     */
    fun updateTextColors() {
        // With enable false and smallType true, the first two octets and the dots become
        // colorAnHuiSe, replacing the disableColor that setChildrenEnabled gave the octets.
        if (smallType || enable) {
            firstEditText.isClickable = !smallType
            firstEditText.isEnabled = !smallType
            firstEditText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            secondEditText.isClickable = !smallType
            secondEditText.isEnabled = !smallType
            secondEditText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            firstDotView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
            secondDotView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (smallType) R.color.colorAnHuiSe else R.color.colorWhite
                )
            )
        }
    }

}
