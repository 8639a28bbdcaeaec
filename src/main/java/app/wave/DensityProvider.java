/*
 * A zero-argument function that reads the display density from the wave view's resources on every
 * call instead of caching it; for example, it returns 2.0 where one dp spans two pixels.
 */
package app.wave;

import android.content.Context;
import android.content.res.Resources;

import com.mireren.cablesearch.view.NewWaveView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DensityProvider extends Lambda<Float> implements Function0<Float>{
    public final NewWaveView view;

    // Screen density of the view's display
    @Override
    public Float invoke() {

        Context context = view.getContext();
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().density;
    }


    public DensityProvider(NewWaveView view) {
        super(0);
        this.view = view;
    }
}
