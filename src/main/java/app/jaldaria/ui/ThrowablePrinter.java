package app.jaldaria.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Prints the stack trace of a reported throwable. */
public final class ThrowablePrinter extends Lambda<Unit> implements Function1<Throwable, Unit>{

    /**
     * Holds no state, so one shared INSTANCE serves every caller.
     */
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable throwable2 = throwable;
        Intrinsics.checkNotNullParameter(throwable2, "throwable");
        throwable2.printStackTrace();
        return Unit.INSTANCE;
    }

    public ThrowablePrinter() {
        // Arity 1 matches the single throwable argument of Function1.
        super(1);
    }
}
