package app.wave;

import android.content.Context;
import android.content.res.Resources;

import com.mireren.cablesearch.view.NewWaveView;

import e.w.b.Function0;
import e.w.c.Intrinsics;
import e.w.c.Lambda;

public final class DensityProvider extends Lambda implements Function0<Float>{
    public final NewWaveView view;

    // Screen density of the view's display
    @Override
    public Object invoke() {

        // Reads the view's context on every call, so the density follows the current resources.
        // The result is boxed as a Float.
        Context context = view.getContext();
        Intrinsics.d(context, "context");
        Resources resources = context.getResources();
        Intrinsics.d(resources, "context.resources");
        float f = resources.getDisplayMetrics().density;
        return f;
    }


    public DensityProvider(NewWaveView view) {
        super(0);
        this.view = view;
    }
}
