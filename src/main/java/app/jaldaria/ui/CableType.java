/*
 * Lists six named cable type constants, with no values or behavior attached.
 */
package app.jaldaria.ui;

public enum CableType {
    Gigabit_through, Gigabit_cross, through, cross_specila, cross, other;
}
