package app.head;

import e.Unit;
import e.w.b.Function0;
import e.w.c.Lambda;

public final class EmptyAction extends Lambda implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Shared no-op; calling it does nothing beyond returning Unit.
        return Unit.INSTANCE;
    }
}
