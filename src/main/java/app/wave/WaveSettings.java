/*
 * A plain mutable holder for wave display values; by default enabled is false, alpha 200 and count
 * 5.
 */
package app.wave;

public class WaveSettings {
    public boolean enabled = false;
    public int alpha = 200;
    public int count = 5;
    public int steps;
    public int minValue;
    public int lastValue;
    public int currentValue;
    public int maxValue;
}
