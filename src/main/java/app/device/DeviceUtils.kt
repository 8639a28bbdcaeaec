/*
 * Helpers for device-level queries and view styling: reading the full display size, reading
 * Android system properties through reflection, choosing a text size from a screen dimension, and
 * applying one text size to a whole view tree. The object holds no mutable state. The context is
 * fetched from Utils.getApp() on each access rather than stored, and the patterns are built only
 * when first read.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import java.util.regex.Pattern

object DeviceUtils {
    const val TAG = "b"
    private val digitPattern by lazy { Pattern.compile("\\d+.+\\d+") }
    private val basis: Context get() = Utils.getApp()
    /**
     * Returns (x, y) of the real display size, which includes system bars. Both values stay -1
     * when no WindowManager is available. The display is queried twice, once for each coordinate.
     */
    fun getScreenSize(): Pair<Int, Int> {
        val wm = basis.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var width = -1
        run {
            wm?.let {
                val p = Point()
                it.defaultDisplay.getRealSize(p)
                width = p.x
            }
        }
        var height = -1
        run {
            wm?.let {
                val p = Point()
                it.defaultDisplay.getRealSize(p)
                height = p.y
            }
        }
        return Pair(width, height)
    }

    private val NumberRegex = Pattern.compile("\\s+")
    private val MailRegex = Pattern.compile("[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}")
    private val MailColor = Color.rgb(0xff, 0x8f, 0x2c)
    private val MailItemColor = Color.rgb(0xff, 0x8f, 0x2c)
    private val MailActionTextColor = Color.rgb(0x0, 0xff, 0x0)
    private val MailActionColor = Color.rgb(0x0, 0x0, 0xff)
    private val NumberAutoLinkColor = Color.rgb(0x0, 0x0, 0xff)
    private val NumberAutoLinkTextColor = Color.rgb(0x0, 0xff, 0x0)
    private val NumberNormalColor = Color.rgb(0x84, 0x44, 0x0b)
    private val NumberNormalTextColor = Color.rgb(0x84, 0x44, 0x0b)
    private val GpioAutoLinkColor = Color.rgb(0x0, 0xff, 0x0)
    private val GpioAutoLinkTextColor = Color.rgb(0x0, 0xff, 0x0)
    private val GpioNormalColor = Color.rgb(0xff, 0x8f, 0x2c)
    private val GpioNormalTextColor = Color.rgb(0x0, 0x0, 0xff)
    private val GpioNormalUActionColor = Color.rgb(0x0, 0x0, 0xff)
    private val GpioNormalUActionTextColor = Color.rgb(0xff, 0x8f, 0x2c)
    private val GpioNormalDActionColor = Color.rgb(0x84, 0x44, 0x0b)
    private val GpioNormalDActionTextColor = Color.rgb(0x84, 0x44, 0x0b)

    /**
     * Calls the hidden static SystemProperties.get(name, default) by reflection; the receiver
     * passed to invoke is ignored because the method is static. Any failure, such as a missing
     * class or method, is printed and defaultValue is returned. The result is logged on both
     * paths.
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(propName: String?, defaultValue: String): String {
        var value = defaultValue
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java, String::class.java)
            value = get.invoke(systemProperties, propName, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(TAG, "getProperty($propName, $defaultValue)  result:[$value]")
        return value
    }

    /**
     * Maps the first value from CommonUtils.getScreenSize to a size in sp. Values up to 800 give
     * 10, up to 1280 give 16, up to 1920 give 20 and up to 2048 give 22; anything larger gives 18.
     * For example, 1080 falls in the second band and yields 16.
     */
    fun getTextSizeForScreen(activity: Activity?): Int {
        val screenSize = CommonUtils.getScreenSize(activity)
        return when {
            screenSize[0] <= 640 || screenSize[0] <= 800 -> 10
            screenSize[0] <= 960 || screenSize[0] <= 1280 -> 16
            screenSize[0] <= 1920 -> 20
            screenSize[0] <= 2048 -> 22
            else -> 18
        }
    }

    /**
     * Walks the tree depth-first and resizes children before the group itself. A null view or a
     * view with no text is left unchanged. The size is applied in sp, so it also follows the
     * user's font scale.
     */
    fun setTextSizeRecursive(view: View?, textSize: Int) {
        if (view is ViewGroup) {
            val group: ViewGroup = view
            for (i in 0 until group.childCount) {
                setTextSizeRecursive(group.getChildAt(i), textSize)
            }
        }
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        } else if (view is Button) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }
}
