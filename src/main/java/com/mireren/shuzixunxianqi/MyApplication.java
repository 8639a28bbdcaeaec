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
     * The list exists only after onCreate. Finished activities stay in the list.
     */
    public void finishAll(){
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * The contains check keeps each activity listed once, so finishAll never finishes the same one
     * twice.
     */
    public void addActivity(Activity activity){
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
