package common.util;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Application-wide context helpers: the Application, the top activity and dp to px conversion,
 * handed on to blankj's utilcode. init is called once from the Application's onCreate, so the
 * activities are tracked from the first one on.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static void init(Application application) {
        Utils.init(application);
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
