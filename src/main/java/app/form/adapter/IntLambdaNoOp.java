/*
 * A Kotlin one-argument function that unboxes its argument as an int and returns Unit, discarding
 * the value.
 */
package app.form.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntLambdaNoOp extends Lambda implements Function1 {
    public static final IntLambdaNoOp INSTANCE = new IntLambdaNoOp();

    public IntLambdaNoOp() {
        super(1);
    }

    /**
     * A null or non-Number argument throws instead of returning.
     */
    @Override
    public Object invoke(Object value) {
        ((Number)value).intValue();
        return Unit.INSTANCE;
    }
}
