/*
 * Length units, each with a factor for converting a length in meters, plus a localized label
 * chosen from string resources.
 */
package app.report.model;

import android.content.Context;

import com.mireren.commonlibrary.R;

import java.util.Objects;

public enum LengthUnit {
    /**
     * Factors are per meter: 1 m is about 3.28 ft and 39.37 in.
     */
    METER(1.0f),
    FEET(3.28f),
    INCH(39.37f);

    public final float factor;

    LengthUnit(float factor) {
        this.factor = factor;
    }

    public final String getLabel(Context context) {
        Objects.requireNonNull(context, "context");
        float factor = this.factor;
        // The label is chosen by exact factor value: 1.0 gives meter, 39.37 gives inch and any
        // other factor gives feet.
        return context.getString(factor == 1.0f ? R.string.meter : factor == 39.37f ? R.string.inch : R.string.feet);
    }
}
