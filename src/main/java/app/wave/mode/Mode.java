package app.wave.mode;

/**
 * Side(s) on which a wave label is drawn.
 */
public enum Mode {
    /**
     * Order matters: WaveLabel.drawLabel switches on ordinal(), not on names.
     */
    LOCAL, REMOTE, BOTH
}
