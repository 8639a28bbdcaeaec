/*
 * Unchecked exception that carries only a message string.
 */
package app.layout.adapter;

public class VirtualLayoutException extends RuntimeException {
    public VirtualLayoutException(String message) {
        super(message);
    }
}
