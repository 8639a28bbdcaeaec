/*
 * Default ListDialog selection action. It unboxes the index, so a null index throws
 * NullPointerException; otherwise it does nothing and returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultIndexAction extends Lambda<Unit> implements Function1<Integer, Unit> {
	public static final DefaultIndexAction INSTANCE = new DefaultIndexAction();

	public DefaultIndexAction() {
		super(1);
	}

	@Override
	public Unit invoke(Integer index) {
		index.intValue();
		return Unit.INSTANCE;
	}
}
