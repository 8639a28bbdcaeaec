/*
 * Holds one shared string constant, PREFIX, whose value is "e".
 */
package app.form.adapter;

public final class Constants {
    public static final String PREFIX="e";
}
