/*
 * Shared Kotlin zero-argument function that does nothing and returns Unit, usable wherever a no-op
 * callback is needed.
 */
package app.ui.seekbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final UnitCallback instance = new UnitCallback();

    public UnitCallback() {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
