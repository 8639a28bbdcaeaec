/*
 * Stands in for the tester board's GPIO JNI libraries a64_gpio_jni, rk3288_gpio_jni and
 * k12_gpio_jni (classes com.mireren.gpio.JniGpio and com.renrotix.newGpio): holds the pin states;
 * every call that sets or reads a pin is appended to the log (setting tester.log, see board.h).
 * LIBNAME is the library's name, given by build.sh.
 */
#include "board.h"

#define PINS 256

static int pins[PINS];

static jint gpio_open(JNIEnv *env)
{
    board_log(env, "gpio open");
    return 0;
}

static void gpio_close(JNIEnv *env)
{
    board_log(env, "gpio close");
}

static jint gpio_set(JNIEnv *env, jint pin, jint val)
{
    if (pin < 0 || pin >= PINS) {
        board_log(env, "gpio set pin=%d val=%d failed", pin, val);
        return -1;
    }
    pins[pin] = val;
    board_log(env, "gpio set pin=%d val=%d", pin, val);
    return 0;
}

static jint gpio_get(JNIEnv *env, jint pin)
{
    jint val = (pin >= 0 && pin < PINS) ? pins[pin] : -1;
    board_log(env, "gpio get pin=%d val=%d", pin, val);
    return val;
}

/* com.mireren.gpio.JniGpio */

JNIEXPORT jint JNICALL Java_com_mireren_gpio_JniGpio_openGpio(JNIEnv *env, jobject self)
{
    return gpio_open(env);
}

JNIEXPORT void JNICALL Java_com_mireren_gpio_JniGpio_closeGpio(JNIEnv *env, jobject self)
{
    gpio_close(env);
}

JNIEXPORT jint JNICALL Java_com_mireren_gpio_JniGpio_setFunAndValue(JNIEnv *env, jobject self, jint pin, jint val)
{
    return gpio_set(env, pin, val);
}

/* com.renrotix.newGpio */

JNIEXPORT jint JNICALL Java_com_renrotix_newGpio_openGpio(JNIEnv *env, jobject self)
{
    return gpio_open(env);
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_closeGpio(JNIEnv *env, jobject self)
{
    gpio_close(env);
}

JNIEXPORT jint JNICALL Java_com_renrotix_newGpio_setFunAndValue(JNIEnv *env, jobject self, jint pin, jint val)
{
    return gpio_set(env, pin, val);
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_setGpio(JNIEnv *env, jobject self, jint pin, jint val)
{
    gpio_set(env, pin, val);
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_getFunValue(JNIEnv *env, jobject self, jint pin)
{
    gpio_get(env, pin);
}

/* The id of the GPIO library that answers: its name. */
JNIEXPORT jstring JNICALL Java_com_renrotix_newGpio_getId(JNIEnv *env, jobject self)
{
    return board_string(env, LIBNAME);
}
