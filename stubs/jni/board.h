/*
 * Stands in for the tester board's JNI libraries (built by build.sh): helpers shared by the
 * stand-ins. Settings: Java system property tester.registers (else env TESTER_REGISTERS) names
 * the register file; tester.log (else env TESTER_LOG) names the log file that every write and
 * pin change is appended to, one plain line each.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Copies the system property prop (or, when it is unset, the environment variable envname) into
 * out; out is "" when neither is set. */
static void board_setting(JNIEnv *env, const char *prop, const char *envname, char *out, size_t n)
{
    out[0] = 0;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get,
                                                            (*env)->NewStringUTF(env, prop));
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(out, n, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    } else if (getenv(envname) != NULL) {
        snprintf(out, n, "%s", getenv(envname));
    }
}

/* Appends one line to the log file named by the tester.log setting; nothing when it is unset. */
static void board_log(JNIEnv *env, const char *fmt, ...)
{
    char path[4096];
    board_setting(env, "tester.log", "TESTER_LOG", path, sizeof path);
    if (path[0] == 0)
        return;
    FILE *f = fopen(path, "a");
    if (f == NULL)
        return;
    va_list ap;
    va_start(ap, fmt);
    vfprintf(f, fmt, ap);
    va_end(ap);
    fputc('\n', f);
    fclose(f);
}

/* A Java String of s, or "" for NULL. */
static jstring board_string(JNIEnv *env, const char *s)
{
    return (*env)->NewStringUTF(env, s != NULL ? s : "");
}
