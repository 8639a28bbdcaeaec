/*
 * Compound layout that inflates lan_add_lrview into itself and forwards refresh and text size
 * calls to the LocalRemoteView with id lrView inside it. The constructor does the inflation, so
 * lrView is set before either method can run.
 */
package com.mireren.shuzixunxianqi.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.mireren.shuzixunxianqi.R;

public class LanAddLRView extends ConstraintLayout {

    private Context context;

    View contentView;
    LocalRemoteView lrView;

    public LanAddLRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // attachToRoot is false, so the inflated view must be added by the next line.
        contentView = LayoutInflater.from(context).inflate(R.layout.lan_add_lrview,this,false);
        addView(contentView);
        lrView = (LocalRemoteView) contentView.findViewById(R.id.lrView);
    }

    public void refresh(){
        lrView.refresh();
    }

    public void setTextSize(int size){
        lrView.setTextSize(size);
    }
}
