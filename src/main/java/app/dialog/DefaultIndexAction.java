package app.dialog;

import e.Unit;
import e.w.b.Function1;
import e.w.c.Lambda;

/**
 * Shared no-op handler that ignores the index and returns Unit.
 */
public final class DefaultIndexAction extends Lambda implements Function1<Integer, Unit> {
	public static final DefaultIndexAction INSTANCE = new DefaultIndexAction();

	public DefaultIndexAction() {
		super(1);
	}

	@Override
	public Object f(Object obj) {
		((Number) obj).intValue();
		return Unit.a;
	}
}
