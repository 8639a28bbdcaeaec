/*
 * Robolectric tests for the custom views, each built in code on an activity context. The IP views
 * are driven through setIp and checked through getIp, getValue, clamping and enabled state.
 * FlowRadioGroup, the Scale views and DebugView are measured and laid out with fixed specs, then
 * their sizes, child positions, text and colours are asserted.
 */
package com.mireren.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own activity and a
     * counter that starts at zero.
     */
    final Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    int changes;

    @Test
    public void ipInputClampsEachOctetAndGivesTheAddressBack() {
        FullIpInputLayout ip = new FullIpInputLayout(context);
        // Returning kotlin.Unit.INSTANCE lets a Java lambda fill a Kotlin function type that
        // returns Unit.
        ip.setChangeCallBack(() -> { changes++; return kotlin.Unit.INSTANCE; });
        ip.setIp("192.168.300.7");
        assertEquals("192.168.255.7", ip.getIp());
        // getValue pads each octet to three digits and joins them, so 192, 168, 255 and 007 give
        // 192168255007.
        assertEquals(192168255007.0, ip.getValue(), 0);
        assertTrue(changes >= 4);
        // Lowering the maximum to 99 makes later input clamp there, so 100 typed into the fourth
        // field becomes 99.
        ip.setMaxNumber(99);
        ip.getFourthEditText().setText("100");
        assertEquals("99", ip.getFourthEditText().getText().toString());
    }

    @Test
    public void ipInputFallsBackToTheDefaultAddressOnAShortOne() {
        FullIpInputLayout ip = new FullIpInputLayout(context);
        // Two parts are not a full address, so every octet takes the default, not only the missing
        // ones.
        ip.setIp("10.0");
        assertEquals("192.168.0.1", ip.getIp());
    }

    @Test
    public void ipInputSmallTypeKeepsTheFirstTwoOctetsLockedThroughEnable() {
        FullIpInputLayout ip = new FullIpInputLayout(context);
        ip.setSmallType(true);
        // In small type, disabling also turns off the third field. Enabling again brings back only
        // the third and fourth fields and leaves the first two off.
        ip.setEnable(false);
        assertFalse(ip.getThirdEditText().isEnabled());
        ip.setEnable(true);
        assertFalse(ip.getFirstEditText().isEnabled() || ip.getSecondEditText().isEnabled());
        assertTrue(ip.getThirdEditText().isEnabled() && ip.getFourthEditText().isEnabled());
    }

    @Test
    public void ipTextShowsTheAddressAndForwardsClicks() {
        FullIpTextViewLayout ip = new FullIpTextViewLayout(context);
        ip.setClickCallBack(() -> { changes++; return kotlin.Unit.INSTANCE; });
        ip.setIp("10.1.2.30");
        assertEquals(10001002030.0, ip.getValue(), 0);
        ip.getSecondText().performClick();
        assertEquals(1, changes);
    }

    @Test
    public void ipEditTextClampsToItsMaximum() {
        IpInputEditText edit = new IpInputEditText(context);
        edit.setText("300");
        assertEquals("255", edit.getText().toString());
        // The cursor sits at 3, the end of the clamped text.
        assertEquals(3, edit.getSelectionStart());
    }

    @Test
    public void flowRadioGroupWrapsChildrenIntoRows() {
        FlowRadioGroup group = new FlowRadioGroup(context);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View child = new View(context);
            group.addView(child, new RadioGroup.LayoutParams(40, 10));
            children.add(child);
        }
        // Three 40px children must fit in at most 100px. Two fit on the first row (80px) and the
        // third wraps, so the width is the widest row, 80, and the height is two rows of 10.
        group.measure(makeMeasureSpec(100, AT_MOST), makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(80, group.getMeasuredWidth());
        assertEquals(20, group.getMeasuredHeight());
        group.layout(0, 0, 100, 20);
        // The second child follows the first at x=40, and the third starts the new row at x=0,
        // y=10.
        assertEquals(40, children.get(1).getLeft());
        assertEquals(0, children.get(2).getLeft());
        assertEquals(10, children.get(2).getTop());
    }

    /** Each Scale view sizes its free side from its image's (or background's) 3:1 ratio. */
    @Test
    public void scaleViewsFollowTheArtRatio() {
        ScaleWidthImageView widthImage = new ScaleWidthImageView(context);
        widthImage.setImageDrawable(art());
        ScaleHeightImageView heightImage = new ScaleHeightImageView(context);
        heightImage.setImageDrawable(art());
        View[] byWidth = {widthImage, new ScaleWidthButtonView(context), new ScaleTextWidthView(context)};
        View[] byHeight = {heightImage, new ScaleHeightButtonView(context), new ScaleTextHeightView(context)};
        // Index 0 of each array is an image view that already holds the art as its image, so only
        // the button and text views take it as their background.
        for (int i = 1; i < 3; i++) {
            byWidth[i].setBackground(art());
            byHeight[i].setBackground(art());
        }
        for (View v : byWidth) {
            // A fixed height of 40 with 3:1 art gives a width of 120, under the 500 limit. Below,
            // a fixed width of 300 gives a height of 100.
            v.measure(makeMeasureSpec(500, AT_MOST), makeMeasureSpec(40, EXACTLY));
            assertEquals(v.getClass().getSimpleName(), 120, v.getMeasuredWidth());
        }
        for (View v : byHeight) {
            v.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(500, AT_MOST));
            assertEquals(v.getClass().getSimpleName(), 100, v.getMeasuredHeight());
        }
    }

    BitmapDrawable art() {
        return new BitmapDrawable(context.getResources(), Bitmap.createBitmap(90, 30, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void debugViewListsItsStrings() {
        DebugView debug = new DebugView(context);
        debug.getItems().add("probe started");
        debug.getItems().add("pair 1-2 ok");
        // The items are added straight to the list, so the adapter is told before measure and
        // layout build the rows.
        debug.getSubAdapter().notifyDataSetChanged();
        debug.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(300, EXACTLY));
        debug.layout(0, 0, 400, 300);
        assertEquals(2, debug.getChildCount());
        TextView second = debug.getChildAt(1).findViewById(com.mireren.androidxcommon.R.id.content);
        assertEquals("pair 1-2 ok", second.getText().toString());
        assertEquals(0xFF00FF00, second.getCurrentTextColor());
        assertEquals(0xFF000000, ((ColorDrawable) debug.getBackground()).getColor());
    }
}
