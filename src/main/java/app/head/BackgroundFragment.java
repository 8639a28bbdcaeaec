/*
 * Once the view exists, sets the fragment's root view background from an image at a fixed relative
 * path, and keeps the default background when that file is absent.
 */
package app.head;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Objects;

public class BackgroundFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view, "view");
        if (new File("system/media/background.jpg").exists()) {
            view.setBackground(Drawable.createFromPath("system/media/background.jpg"));
        }
    }
}
