package com.mireren.views

import android.content.Context
import android.content.res.TypedArray
import androidx.appcompat.widget.AppCompatEditText
import com.mireren.commonlibrary.R

class IpInputEditText(context: Context) : AppCompatEditText(
    context,
    null,
    0
) {

    val TAG: String = IpInputEditText::class.java.simpleName


    /**
     * The 255 initialiser runs only after the super constructor, which can already call
     * onTextChanged.
     */
    private var maxNumber: Int? = 255

    init {

        setSelection(text?.length ?: 0)

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(null, R.styleable.IpInputEditText, 0, 0)
        // With a null attribute set the limit comes only from the theme.
        maxNumber = typedArray.getInt(R.styleable.IpInputEditText_maxNumber, 255)
        typedArray.recycle()

    }

    override fun onTextChanged(text: CharSequence?,
                               start: Int,
                               lengthBefore: Int,
                               lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // maxNumber may still be null here when called from the super constructor
        // Read as a BigInteger, so digits beyond an Int's range are still clamped
        val inputnumber = text.toString().toBigIntegerOrNull() ?: 0.toBigInteger()
        if (inputnumber > (maxNumber ?: 255).toBigInteger()) {
            // This re-enters onTextChanged; the new text equals the limit, so it goes no further.
            setText("${maxNumber}")
            setSelection(this.text?.length ?: 0)
        }
    }
}
