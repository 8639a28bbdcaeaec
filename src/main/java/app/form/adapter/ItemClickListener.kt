/*
 * Toggles the selection in the owning StringListAdapter. Clicking the selected row clears it to
 * -1; clicking another row selects that row. The adapter's callback receives the new value.
 */
package app.form.adapter

import android.view.View

class ItemClickListener(private val owner: StringListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner.selectedPosition == position) {
            owner.selectedPosition = -1
            owner.onItemSelected(-1)
        } else {
            owner.selectedPosition = position
            owner.onItemSelected(position)
        }
        // A full redraw is needed only when rows paint their selection background.
        if (owner.highlightSelected)
            owner.notifyDataSetChanged();
    }

}
