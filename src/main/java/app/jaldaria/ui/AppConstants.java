/*
 * Holds one public string constant, label, for shared use.
 */
package app.jaldaria.ui;

public final class AppConstants {
    public static final String label = "b";
}
