/*
 * No-op actions for ConfirmDialog's buttons. Both instances do nothing and return Unit, and kind
 * only tells them apart. A kind other than 0 or 1 makes invoke throw NullPointerException.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
	public static final EmptyAction noOpPrimary = new EmptyAction(0);
	public static final EmptyAction noOpSecondary = new EmptyAction(1);
	public final int kind;

	public EmptyAction(int kind) {
		super(0);
		this.kind = kind;
	}

	@Override
	public final Unit invoke() {
		Unit unit = Unit.INSTANCE;
		switch (this.kind) {
			case 0:
				return unit;
			case 1:
				return unit;
			default:
				throw null;
		}
	}
}
