/*
 * Stands in for the tester board's JNI libraries color_bar_jni (com.mireren.ColorBarOut),
 * serial_port (android_serialport_api.SerialPort) and wlt_property (com.mireren.service.property).
 * Their wrappers declare no native methods, so the stand-in only has to load.
 */
#include "board.h"

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
