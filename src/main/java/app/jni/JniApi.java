/*
 * Register-level native device calls, keyed by the fd that openDevice returns and released with
 * closeDevice.
 */
package app.jni;

public interface JniApi {

    String readString(int fd, int reg);

    void closeDevice(int fd);

    int writeFrequency(int fd, int value);

    int readRegister(int fd, int reg);

    int writeRegister(int fd, int reg, int value);

    int openDevice(String path);
}
