/*
 * Four protocol choices; each code argument is accepted but never stored.
 */
package app.jaldaria.ui;

public enum ProtocolType {
    STP(0),
    UTP(1),
    SUTP(2),
    POE(3);

    ProtocolType(int code) {}
}
