/*
 * Takes a KBubbleSeekBar in its constructor and keeps nothing; the class has no state or behavior.
 */
package app.ui.seekbar;

import com.mireren.views.KBubbleSeekBar;

public class BubbleSeekBarHelper {

    public BubbleSeekBarHelper(KBubbleSeekBar kBubbleSeekBar) {
    }
}
