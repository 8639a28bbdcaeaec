package app.device;

import android.os.Build;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each check reads Build fields or system properties on every call, so nothing here is cached.
 */
public final class BoardInfo {

	public static final BoardInfo INSTANCE;

	public static final Lazy board;

	static {
		INSTANCE = new BoardInfo();
		// The brackets make leading or trailing spaces in the brand visible in the log.
		Log.d("BRAND", '[' + Build.BRAND + ']');


		board = LazyKt.lazy(BoardNameProvider.INSTANCE);
	}

	public final boolean isWltA() {

		return Build.BRAND.contains("Wlt-A");
	}

	public final boolean isStatusbarTopAligned() {
		// True only when the property equals "true". The default is "false".
		return "true".equals(DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false"));
	}

	public final boolean isToolDebug() {
		return "true".equals(DeviceUtils.INSTANCE.getSystemProperty("wlt.tool.debug", "false"));
	}

	public final boolean isIdealUser() {
		return Build.USER.contains("ideal");
	}

	/**
	 * The default and the expected value are both android7.1, so the default yields true.
	 */
	public final boolean isAndroid71() {
		return "android7.1".equals(DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.version", "android7.1"));
	}

	/**
	 * Independent of isWltA, so a brand could satisfy both.
	 */
	public final boolean isWltK() {
		return Build.BRAND.contains("Wlt-K");
	}

	/** Boards whose I2C power takes pins 6 and 2: the K boards. */
	public final boolean isDualPinBoard() {
		return isWltK();
	}

	/** Boards whose I2C power takes pin 14 alone: the A boards. */
	public final boolean isSinglePinBoard() {
		return isWltA();
	}

	/** I2cController's board checks: the K (RK3288) boards and the A boards. */
	public static boolean isRk() {
		return INSTANCE.isWltK();
	}

	public static boolean isA() {
		return INSTANCE.isWltA();
	}

	public final boolean isCustomerBuild() {
		return isIdealUser();
	}
}
