/*
 * On click, shows a list dialog of the fragment's length units and handles the pick. The pick is
 * saved as an index in shared preferences under unitMultipleKey, then AppSettings.unit and the
 * unit label are updated.
 */
package app.jaldaria.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.dialog.ListDialog;
import app.report.model.LengthUnit;

import com.mireren.cablesearch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens the length unit picker and stores the chosen unit. */
public class UnitClickListener implements View.OnClickListener {
    public final JaldaRiaFragment owner;

    @Override
    public void onClick(View view) {
        // One label per lengthUnits entry, in array order, so the picked position indexes
        // lengthUnits directly.
        String[] unitNames = new String[this.owner.lengthUnits.length];
        for (int i = 0; i < this.owner.lengthUnits.length; ++i) {
            unitNames[i] = this.owner.lengthUnits[i].getLabel(this.owner.getActivity());
        }

        ListDialog dialog = new ListDialog(
            this.owner.getActivity(),
            this.owner.getString(R.string.cable_Unit),
            unitNames
        );

        Function1<Integer, Unit> onItemSelected = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer selectedIndex) {
                Log.e(owner.tag, "invoke: " + selectedIndex);
                // Stores the position rather than the unit, so reordering lengthUnits changes what
                // saved values mean. The file name includes a trailing space, and readers must use
                // the exact same name.
                owner.getContext().getSharedPreferences("SharedpreferenceUtils ", Context.MODE_PRIVATE)
                        .edit().putInt(owner.unitMultipleKey, selectedIndex).apply();
                // An index outside lengthUnits throws here, after the preference is already saved.
                LengthUnit selectedUnit = owner.lengthUnits[selectedIndex];
                AppSettings.unit = selectedUnit;
                owner.unitText.setText(selectedUnit.getLabel(owner.getContext()));
                return null;
            }
        };
        dialog.onItemSelected = onItemSelected;
        dialog.show(this.owner.getActivity().getSupportFragmentManager(), "unit");
    }

    public UnitClickListener(JaldaRiaFragment owner) {
        this.owner = owner;
    }
}
