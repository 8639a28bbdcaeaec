package app.device;

import e.w.b.Function0;
import e.w.c.Lambda;

/**
 * Supplies the board name for BoardInfo.board.
 */
public final class BoardNameProvider extends Lambda implements Function0<String> {

	public static final BoardNameProvider INSTANCE;

	static {
		INSTANCE = new BoardNameProvider();
	}

	public BoardNameProvider() {
		super(0);
	}

	@Override
	public Object invoke() {
		// Reads wlt.product.board with "" as the default.
		return DeviceUtils.INSTANCE.getSystemProperty("wlt.product.board", "");
	}

}
