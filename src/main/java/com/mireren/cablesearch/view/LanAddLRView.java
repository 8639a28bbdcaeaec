/*
 * Compound view that inflates one offline LAN test item into itself and keeps its NewLRView; on
 * boards where isIdealUser holds, the two status labels get fixed texts.
 */
package com.mireren.cablesearch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.BoardInfo;

import com.mireren.cablesearch.R;

public class LanAddLRView extends ConstraintLayout {
    public View contentView;
    public NewLRView lrView;

    public LanAddLRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then passed to addView, so the item's layout params
        // come from this parent.
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_lan_test_offline_item, this, false);
        addView(contentView);
        lrView = contentView.findViewById(R.id.lr_wire_view);
        if (BoardInfo.INSTANCE.isIdealUser()) {
            ((TextView) contentView.findViewById(R.id.tv_line_state)).setText(R.string.LanJaldaRiaView_Normal);
            ((TextView) contentView.findViewById(R.id.tv_line_length)).setText(R.string.LanJaldaRiaView_Abnormal);

        }

    }

    public void setTextMarkUp(int padding) {
    }

    public void setTextSize(int sp) {

    }
}
