/*
 * Acts as the error callback of the onResume probe subscription and only prints the stack trace of
 * whatever error arrives.
 */
package app.jaldaria.ui;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public ErrorLogConsumer(JaldaRiaFragment jaldaRiaFragment) {
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
