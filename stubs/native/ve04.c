// Stand-in for libve04 (BBXXPP's built-in VOIP server hosts): Amu(id) gives the app's setting voip_host_<id> (res/values/settings.xml).
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_com_valnerio_tcp_BBXXPP_Amu(JNIEnv *env, jobject self, jint id)
{
    char name[32];
    jclass thread = (*env)->FindClass(env, "android/app/ActivityThread");
    jclass context = (*env)->FindClass(env, "android/content/Context");
    jclass resources = (*env)->FindClass(env, "android/content/res/Resources");
    jobject app = (*env)->CallStaticObjectMethod(env, thread,
            (*env)->GetStaticMethodID(env, thread, "currentApplication", "()Landroid/app/Application;"));
    jobject res = (*env)->CallObjectMethod(env, app,
            (*env)->GetMethodID(env, context, "getResources", "()Landroid/content/res/Resources;"));
    jobject pkg = (*env)->CallObjectMethod(env, app,
            (*env)->GetMethodID(env, context, "getPackageName", "()Ljava/lang/String;"));
    snprintf(name, sizeof name, "voip_host_%d", (int) id);
    jint rid = (*env)->CallIntMethod(env, res,
            (*env)->GetMethodID(env, resources, "getIdentifier", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I"),
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, "string"), pkg);
    if (rid == 0) {
        return (*env)->NewStringUTF(env, "");
    }
    return (jstring) (*env)->CallObjectMethod(env, app,
            (*env)->GetMethodID(env, context, "getString", "(I)Ljava/lang/String;"), rid);
}
