/*
 * Stands in for the tester board's serial and IP-camera JNI libraries A10_seriaTool, wlt_uart_jni,
 * MECURY, TP-LINK, Vistec and A20_OnvifManager_JS (classes com.hello.jnitest.Myclass and
 * com.mireren.inter.MyclassA64). The stand-in board has no serial port and no camera on its
 * network: opens give null, searches find nothing, calls answer -1, "" or an empty array. Opens,
 * closes and settings are appended to the log (setting tester.log, see board.h).
 */
#include "board.h"

#define MYCLASS(name) Java_com_hello_jnitest_Myclass_##name
#define A64(name) Java_com_mireren_inter_MyclassA64_##name

/* com.hello.jnitest.Myclass: serial port */

JNIEXPORT jobject JNICALL MYCLASS(seriaOpen)(JNIEnv *env, jobject self, jstring port, jint baud)
{
    const char *p = (*env)->GetStringUTFChars(env, port, NULL);
    board_log(env, "serial open port=%s baud=%d failed", p, baud);
    (*env)->ReleaseStringUTFChars(env, port, p);
    return NULL;
}

JNIEXPORT void JNICALL MYCLASS(seriaClose)(JNIEnv *env, jobject self, jobject instance)
{
    board_log(env, "serial close");
}

JNIEXPORT void JNICALL MYCLASS(seriaClear)(JNIEnv *env, jobject self) { }

JNIEXPORT void JNICALL MYCLASS(seriaClearRead)(JNIEnv *env, jobject self) { }

JNIEXPORT void JNICALL MYCLASS(seriaClearWrite)(JNIEnv *env, jobject self) { }

JNIEXPORT jint JNICALL MYCLASS(wlt_1isSupport)(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jint JNICALL MYCLASS(wlt_1phyInit)(JNIEnv *env, jobject self) { return -1; }

JNIEXPORT jlongArray JNICALL MYCLASS(wlt_1getPhyPara)(JNIEnv *env, jobject self, jstring para, jint data)
{
    return (*env)->NewLongArray(env, 0);
}

JNIEXPORT jbyteArray JNICALL MYCLASS(getStreamBuffer)(JNIEnv *env, jobject self, jint index)
{
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT jbyteArray JNICALL MYCLASS(getStreamBuffer2)(JNIEnv *env, jobject self, jint index)
{
    return (*env)->NewByteArray(env, 0);
}

/* com.hello.jnitest.Myclass: IP camera */

JNIEXPORT void JNICALL MYCLASS(setUpdateTimeCallback)(JNIEnv *env, jobject self, jobject callback) { }

JNIEXPORT void JNICALL MYCLASS(LiveVideoPlayInit2)(JNIEnv *env, jobject self, jstring rtsp) { }

JNIEXPORT jint JNICALL MYCLASS(LiveVideoPlayExit2)(JNIEnv *env, jobject self, jint index) { return -1; }

JNIEXPORT void JNICALL MYCLASS(IsCrossSegment)(JNIEnv *env, jobject self, jint index) { }

JNIEXPORT jint JNICALL MYCLASS(init)(JNIEnv *env, jobject self) { return -1; }

JNIEXPORT void JNICALL MYCLASS(AppExit)(JNIEnv *env, jobject self) { }

JNIEXPORT void JNICALL MYCLASS(DiscoverIp)(JNIEnv *env, jobject self, jstring ip) { }

JNIEXPORT jint JNICALL MYCLASS(IsH264Format)(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT void JNICALL MYCLASS(JavaCallJniRefresh)(JNIEnv *env, jobject self) { }

JNIEXPORT void JNICALL MYCLASS(stopSearchNow)(JNIEnv *env, jobject self) { }

JNIEXPORT jstring JNICALL MYCLASS(GetKey)(JNIEnv *env, jobject self) { return board_string(env, ""); }

JNIEXPORT jint JNICALL MYCLASS(Reset)(JNIEnv *env, jobject self, jint index) { return -1; }

JNIEXPORT jint JNICALL MYCLASS(SetModifyUserPassword)(JNIEnv *env, jobject self, jstring password) { return -1; }

JNIEXPORT jint JNICALL MYCLASS(ReStart)(JNIEnv *env, jobject self, jint index) { return -1; }

JNIEXPORT jstring JNICALL MYCLASS(GetVideoCapability)(JNIEnv *env, jobject self, jstring ip, jstring user,
                                                       jstring password)
{
    return board_string(env, "");
}

JNIEXPORT jstring JNICALL MYCLASS(GetVideoSettings)(JNIEnv *env, jobject self, jstring ip, jstring user,
                                                     jstring password)
{
    return board_string(env, "");
}

JNIEXPORT jint JNICALL MYCLASS(SetVideoSettings)(JNIEnv *env, jobject self, jstring ip, jstring user,
                                                  jstring password, jstring setting)
{
    return -1;
}

/* SetUseAndPass and SetNetworkSetting are overloaded, so they carry their signatures. */
JNIEXPORT void JNICALL MYCLASS(SetUseAndPass__Ljava_lang_String_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jstring user, jstring password) { }

JNIEXPORT jint JNICALL MYCLASS(SetUseAndPass__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jstring user, jstring password, jstring ip)
{
    return -1;
}

JNIEXPORT jint JNICALL MYCLASS(SetLocalTime)(JNIEnv *env, jobject self, jint index, jstring year, jstring month,
                                              jstring day, jstring hour, jstring minute, jstring seconds)
{
    return -1;
}

JNIEXPORT jint JNICALL MYCLASS(SetChannel)(JNIEnv *env, jobject self, jint index) { return -1; }

JNIEXPORT void JNICALL MYCLASS(SetNetworkSetting__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2)(
        JNIEnv *env, jobject self, jstring camera, jstring user, jstring password, jstring ip, jstring submask,
        jstring gate) { }

JNIEXPORT jint JNICALL MYCLASS(SetNetworkSetting__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2I)(
        JNIEnv *env, jobject self, jstring camera, jstring user, jstring password, jstring ip, jstring submask,
        jstring gate, jint index)
{
    return -1;
}

JNIEXPORT void JNICALL MYCLASS(SetOSDLocation)(JNIEnv *env, jobject self, jstring camera, jstring user,
                                                jstring password, jstring osd, jstring x, jstring y) { }

JNIEXPORT void JNICALL MYCLASS(SetOSD)(JNIEnv *env, jobject self, jstring camera, jstring user, jstring password,
                                        jstring osd) { }

/* com.mireren.inter.MyclassA64: serial port */

JNIEXPORT jobject JNICALL A64(wlt_1opentty)(JNIEnv *env, jobject self, jint baud, jint tty)
{
    board_log(env, "serial open tty=%d baud=%d failed", tty, baud);
    return NULL;
}

JNIEXPORT jint JNICALL A64(wlt_1configtty)(JNIEnv *env, jobject self, jint fd, jint flow_ctrl, jint databits,
                                            jint stopbits, jint parity)
{
    board_log(env, "serial config fd=%d flow=%d databits=%d stopbits=%d parity=%d failed", fd, flow_ctrl,
              databits, stopbits, parity);
    return -1;
}

JNIEXPORT void JNICALL A64(wlt_1closetty)(JNIEnv *env, jobject self)
{
    board_log(env, "serial close");
}

JNIEXPORT void JNICALL A64(wlt_1cleartty)(JNIEnv *env, jobject self) { }
