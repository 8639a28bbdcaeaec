/*
 * Supplies the lazy value of BoardInfo.board by reading the system property wlt.product.board, or
 * an empty string when it is unset.
 */
package app.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardNameProvider extends Lambda<String> implements Function0<String> {

	public static final BoardNameProvider INSTANCE;

	static {
		INSTANCE = new BoardNameProvider();
	}

	public BoardNameProvider() {
		super(0);
	}

	@Override
	public String invoke() {
		return DeviceUtils.INSTANCE.getSystemProperty("wlt.product.board", "");
	}

}
