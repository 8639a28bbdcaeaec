package com.mireren.shuzixunxianqi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private List<Activity> activities;
    private static Context appContext;

    /**
     * The list exists only after onCreate. Destroyed activities stay in it until the next
     * addActivity.
     */
    public void finishAll(){
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Destroyed activities leave the list first. The contains check keeps each activity listed
     * once, so finishAll never finishes the same one twice.
     */
    public void addActivity(Activity activity){
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isDestroyed())
                activities.remove(i);
        }
        if(!activities.contains(activity))
            activities.add(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activities = new ArrayList<>();

        appContext = getApplicationContext();
    }

}
