package app.dialog;

import e.Unit;
import e.w.b.Function0;
import e.w.c.Lambda;

/**
 * Both shared instances return Unit and do nothing. kind only tells them apart, and any kind other
 * than 0 or 1 throws on invoke.
 */
public final class EmptyAction extends Lambda implements Function0<Unit> {
	public static final EmptyAction noOpPrimary = new EmptyAction(0);
	public static final EmptyAction noOpSecondary = new EmptyAction(1);
	public final int kind;

	public EmptyAction(int i) {
		super(0);
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.a;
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
