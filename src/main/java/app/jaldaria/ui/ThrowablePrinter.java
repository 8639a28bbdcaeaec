/*
 * Kotlin Function1 that requires a non-null throwable, prints its stack trace and returns Unit.
 * INSTANCE lets callers share one object.
 */
package app.jaldaria.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Prints the stack trace of a reported throwable. */
public final class ThrowablePrinter extends Lambda<Unit> implements Function1<Throwable, Unit>{

    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public Unit invoke(Throwable throwable) {
        Objects.requireNonNull(throwable, "throwable");
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    public ThrowablePrinter() {
        // Passes arity 1 to Kotlin's Lambda base class to match Function1.
        super(1);
    }
}
