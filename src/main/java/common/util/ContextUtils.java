package common.util;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Application-wide context helpers: the Application, the top activity and dp to px conversion.
 * init is called once from the Application's onCreate.
 */
public final class ContextUtils {

    private static Application app;
    /**
     * Activities that are created and not yet destroyed; the last one is the top activity.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();

    private ContextUtils() {
    }

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private static void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.addLast(activity);
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The most recently created or resumed activity that is not destroyed, or null when there is
     * none.
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /**
     * Converts dp to px with the system density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
