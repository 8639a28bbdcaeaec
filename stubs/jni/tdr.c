/*
 * Stands in for the tester board's JNI libraries wlt_tdr_jni, wlt_phypara_jni and wlt_colorBar_jni
 * (class com.mireren.inter.Myclass: TDR cable test, PHY link parameters, colour-bar output). The
 * stand-in board has none of these parts: calls answer -1, "" or an empty array. Colour-bar
 * settings are appended to the log (setting tester.log, see board.h).
 */
#include "board.h"

#define INTER(name) Java_com_mireren_inter_Myclass_##name

JNIEXPORT jint JNICALL INTER(wlt_1isSupport)(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jstring JNICALL INTER(wlt_1tdrMethodSet)(JNIEnv *env, jobject self) { return board_string(env, ""); }

JNIEXPORT jint JNICALL INTER(wlt_1tdrInit)(JNIEnv *env, jobject self) { return -1; }

JNIEXPORT void JNICALL INTER(wlt_1tdrExit)(JNIEnv *env, jobject self) { }

JNIEXPORT void JNICALL INTER(wlt_1tdrDebug)(JNIEnv *env, jobject self, jint debug) { }

JNIEXPORT jintArray JNICALL INTER(wlt_1tdrTest)(JNIEnv *env, jobject self) { return (*env)->NewIntArray(env, 0); }

JNIEXPORT jintArray JNICALL INTER(wlt_1tdrSkew)(JNIEnv *env, jobject self) { return (*env)->NewIntArray(env, 0); }

JNIEXPORT jintArray JNICALL INTER(wlt_1tdrTestP4)(JNIEnv *env, jobject self) { return (*env)->NewIntArray(env, 0); }

JNIEXPORT jintArray JNICALL INTER(wlt_1tdrSkewP4)(JNIEnv *env, jobject self) { return (*env)->NewIntArray(env, 0); }

JNIEXPORT jint JNICALL INTER(wlt_1phyInit)(JNIEnv *env, jobject self) { return -1; }

JNIEXPORT jlongArray JNICALL INTER(wlt_1getPhyPara)(JNIEnv *env, jobject self, jstring para, jint data)
{
    return (*env)->NewLongArray(env, 0);
}

JNIEXPORT jint JNICALL INTER(wlt_1openColorBar)(JNIEnv *env, jobject self)
{
    board_log(env, "colorbar open fd=-1");
    return -1;
}

JNIEXPORT void JNICALL INTER(wlt_1closeColorBar)(JNIEnv *env, jobject self, jint fd)
{
    board_log(env, "colorbar close fd=%d", fd);
}

JNIEXPORT void JNICALL INTER(wlt_1setColorBar)(JNIEnv *env, jobject self, jint fd, jint type)
{
    board_log(env, "colorbar set fd=%d type=%d", fd, type);
}

JNIEXPORT jint JNICALL INTER(wlt_1getChipType)(JNIEnv *env, jobject self, jint fd) { return -1; }
