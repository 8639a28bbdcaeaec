package app.form.adapter;

import e.Unit;
import e.w.b.Function1;
import e.w.c.Lambda;

public final class IntLambdaNoOp extends Lambda implements Function1 {
    public static final IntLambdaNoOp INSTANCE = new IntLambdaNoOp();

    public IntLambdaNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Number)value).intValue();
        return Unit.INSTANCE;
    }
}
