/*
 * Supplies rows of plain strings to a vlayout DelegateAdapter, using the layout helper it was
 * given. Each row is inflated from single_string_item. Its size, text, colors, padding, margins
 * and divider are applied in onBindViewHolderWithOffset. Selection state lives in
 * selectedPosition, which ItemClickListener changes on click before calling onItemSelected and,
 * when highlighting, asking for a redraw.
 */
package app.form.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.DeviceUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.mireren.androidxcommon.R
import com.mireren.commonlibrary.R as CommonR

class StringListAdapter(
    private val mContext: Context,
    private val mLayoutHelper: LayoutHelper,
    list: List<String>,
    private val sTextSize: Int = 12,
    private val mLayoutParams: VirtualLayoutManager.LayoutParams = VirtualLayoutManager.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ),
    val highlightSelected: Boolean = false,
    private val showBottomLine: Boolean = true,
    private val centerText: Boolean = false,
    private val textColor: Int = Color.WHITE,
    private val lineColor: Int = Color.parseColor("#55ffffff"),
    private val paddingDp:Int? = null,
    private val marginDp:Int? = null

) : DelegateAdapter.Adapter<SimpleViewHolder>() {
    /**
     * -1 means no row is selected; ItemClickListener writes this field.
     */
    var selectedPosition: Int = -1
    /**
     * Receives the newly selected position, or -1 when a click clears the selection.
     */
    var onItemSelected: (Int) -> Unit = {}
    /**
     * Replacing this list does not notify the adapter, so callers must refresh it themselves.
     */
    var items: List<String> = list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.single_string_item, parent, false))
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Builds a copy of mLayoutParams so that each row gets its own params object instead of
        // sharing one.
        holder.itemView.layoutParams = VirtualLayoutManager.LayoutParams(mLayoutParams)

    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    /**
     * vlayout calls this overload for each bind, so all per-row styling happens here. A null
     * holder is skipped.
     */
    override fun onBindViewHolderWithOffset(holder: SimpleViewHolder?, position: Int, offset: Int) {
        val viewHolder = holder ?: return
        DeviceUtils.setTextSizeRecursive(viewHolder.itemView, sTextSize)
        // A new listener is set on every bind so that it captures the row's current position.
        viewHolder.itemView.setOnClickListener(ItemClickListener(this, position))
        if (highlightSelected) {
            // When highlighting is off, backgrounds are never set, so rows keep the inflated
            // background.
            val colorRes = if (selectedPosition == position) CommonR.color.colorDanlan else CommonR.color.colorWhite
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes))
        }
        val view = viewHolder.itemView.findViewById<TextView>(R.id.content)
        view?.text = items[position]
        view?.setTextColor(textColor)
        paddingDp?.let {
            // Converts dp to pixels with the display density. For example, 8 dp at density 2.0
            // gives 16 px.
            val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(),mContext.resources.displayMetrics).toInt()
            // Applies the padding to the top and bottom only; the left and right padding are set
            // to 0.
            view?.setPadding(0,pixel,0,pixel)
        }
        if (centerText)
            view?.gravity = Gravity.CENTER
        val bottomLine = viewHolder.itemView.findViewById<View>(R.id.bottomLine)
        // GONE removes the divider's space from the layout as well as hiding it.
        bottomLine?.visibility = if (showBottomLine) View.VISIBLE else View.GONE
        bottomLine?.setBackgroundColor(lineColor)
        marginDp?.let {
            val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(),mContext.resources.displayMetrics).toInt()
            (view?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(pixel, 0, pixel, 0)
            }
            // The params are changed in place, so a layout pass is requested for the new margins
            // to take effect.
            view?.requestLayout()
            (bottomLine?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(pixel, 0, pixel, 0)
            }
            bottomLine?.requestLayout()

        }
    }

    /**
     * The count comes from items, so it reflects any list assigned later.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
