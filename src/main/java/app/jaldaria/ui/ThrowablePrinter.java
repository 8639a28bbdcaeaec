package app.jaldaria.ui;

import e.Unit;
import e.w.b.Function1;
import e.w.c.Intrinsics;
import e.w.c.Lambda;

/** Prints the stack trace of a reported throwable. */
public final class ThrowablePrinter extends Lambda implements Function1<Throwable, Unit>{

    /**
     * Holds no state, so one shared INSTANCE serves every caller.
     */
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable throwable2 = throwable;
        Intrinsics.e(throwable2, "throwable");
        throwable2.printStackTrace();
        return Unit.a;
    }

    public ThrowablePrinter() {
        // Arity 1 matches the single throwable argument of Function1.
        super(1);
    }
}
