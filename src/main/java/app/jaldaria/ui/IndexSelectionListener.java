/*
 * Reacts to a radio check in the I2C demo. It resets every button's text colour, then turns the
 * checked button's label into selectedIndex: the default button maps to 4 and any other label is
 * parsed as a number. It then builds a looping animation from presetCodes for that index and
 * starts it. The last preset alternates two fixed frames on frameViewB, and every other preset
 * plays one frame per digit on frameViewA.
 */
package app.jaldaria.ui;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mireren.cablesearch.R;

/** Updates the selected preset and its demo animation when a radio button is checked. */
public class IndexSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final I2cFragment fragment;
    public final View rootView;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        RadioButton selectedRadioButton = rootView.findViewById(checkId);

        for (int i = 0; i < this.fragment.radioButtons.size(); i++) {
            // Every button is reset to opaque white before the new selection is applied.
            this.fragment.radioButtons.get(i).setTextColor(Color.WHITE);
        }

        // Buttons are matched by label text, so each non-default label must parse as an integer or
        // parseInt throws.
        if (!selectedRadioButton.getText().toString().equals(this.fragment.defaultButton.getText().toString())) {
            this.fragment.selectedIndex = Integer.parseInt(selectedRadioButton.getText().toString());
        } else {
            this.fragment.selectedIndex = 4;
        }
        Log.d("Index ", String.valueOf(this.fragment.selectedIndex));

        int index = this.fragment.selectedIndex;

        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);

        if (index == this.fragment.presetCodes.length - 1) {
            // 最后一项：两帧交替动画
            animation.addFrame(this.fragment.getResources().getDrawable(R.drawable.process17), this.fragment.frameDelay);
            animation.addFrame(this.fragment.getResources().getDrawable(R.drawable.process9), this.fragment.frameDelay);

            this.fragment.frameViewB.setBackgroundDrawable(animation);
            this.fragment.frameViewA.setBackgroundResource(R.drawable.process9);
            animation.start();
            return;
        }

        int length = this.fragment.presetCodes[index].length();
        for (int i2 = 0; i2 < length; i2++) {
            // Each digit selects drawable process(digit*2), capped at 16, e.g. '3' gives process6
            // and '9' gives 18, capped to process16.
            int frameNumber = (this.fragment.presetCodes[index].charAt(i2) - '0') * 2;
            if (frameNumber > 16) {
                frameNumber = 16;
            }
            String resourceName = "process" + frameNumber;
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws Resources.NotFoundException.
            int resId = this.fragment.getResources().getIdentifier(resourceName, "drawable", this.fragment.getActivity().getPackageName());
            animation.addFrame(this.fragment.getResources().getDrawable(resId), this.fragment.frameDelay);
        }

        this.fragment.frameViewA.setBackgroundDrawable(animation);
        // The view that is not animating is set to the static process9 frame.
        this.fragment.frameViewB.setBackgroundResource(R.drawable.process9);

        animation.start();
    }

    public IndexSelectionListener(I2cFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
