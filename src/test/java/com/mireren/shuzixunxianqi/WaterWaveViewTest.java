/*
 * Builds a WaterWaveView with the three-argument constructor and no attributes, lays it out at
 * 400x200, draws it into a bitmap, and checks that the pixel at (50, 100) is the error_color
 * resource.
 */
package com.mireren.shuzixunxianqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import com.mireren.cablesearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WaterWaveViewTest {

    @Test
    public void viewFromTheStyleConstructorLaysOutAndDrawsItsWaves() {
        Context context = RuntimeEnvironment.getApplication();
        WaterWaveView wave = new WaterWaveView(context, null, 0);
        // Both specs are EXACTLY, so the sampled row 100 is the vertical middle of the 200px-high
        // view.
        wave.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(200, EXACTLY));
        wave.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        // Both waves cross the middle line every 50px; the back wave is drawn last, on top.
        assertEquals(ContextCompat.getColor(context, R.color.error_color), bitmap.getPixel(50, 100));
    }
}
