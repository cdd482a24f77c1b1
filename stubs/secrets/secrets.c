/*
 * Stand-in for the generated native library libsecrets that com.solrotro.calendar.Secrets loads.
 * The real library cannot be had. This one knows no key and decodes nothing: getzuazESxC hands
 * back the string it is given.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_solrotro_calendar_Secrets_getzuazESxC(JNIEnv *env, jobject self, jstring id) {
    return id;
}
