package app.head;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.device.BoardInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public class BackgroundFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BoardInfo boardInfo = BoardInfo.INSTANCE;
        Intrinsics.checkNotNullParameter(view, "root");
        // Replaces the view background only when the image file exists; otherwise the layout's own
        // background stays.
        if (new File("system/media/background.jpg").exists()) {
            view.setBackground(Drawable.createFromPath("system/media/background.jpg"));
        }
    }
}
