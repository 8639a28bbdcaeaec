package app.device;

import android.os.Build;
import android.util.Log;

import e.Lazy;
import e.a0.h;
import e.w.c.Intrinsics;

import k.u.n;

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


		board = n.s2(BoardNameProvider.INSTANCE);
	}

	public BoardInfo() {

	}

	public final boolean isWltA() {

		String property = Build.BRAND;
		Intrinsics.d(property, "Build.BRAND");

		return h.c(property, "Wlt-A", false, 2);
	}

	public final boolean isStatusbarTopAligned() {
		// True only when the property equals "true". The default is "false".
		return Intrinsics.a(DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false"), "true");
	}

	public final boolean isToolDebug() {
		return Intrinsics.a(DeviceUtils.INSTANCE.getSystemProperty("wlt.tool.debug", "false"), "true");
	}

	public final boolean isIdealUser() {
		String str = Build.USER;
		Intrinsics.d(str, "Build.USER");
		boolean c = h.c(str, "ideal", false, 2);
		return c;
	}

	/**
	 * The default and the expected value are both android7.1, so the default yields true.
	 */
	public final boolean isAndroid71() {
		return Intrinsics.a(DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.version", "android7.1"), "android7.1");
	}

	/**
	 * Independent of isWltA, so a brand could satisfy both.
	 */
	public final boolean isWltK() {
		String brand = Build.BRAND;
		Intrinsics.d(brand, "Build.BRAND");
		boolean c = h.c(brand, "Wlt-K", false, 2);
		return c;
	}
}
