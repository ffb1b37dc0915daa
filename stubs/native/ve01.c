// Stand-in for libve01 (the call codec): G.729 through Debian's bcg729, two 10-byte frames per 20 ms of 8 kHz PCM; the payload scrambling of flag 0x87 is not reproduced.
#include <jni.h>
#include <pthread.h>
#include <bcg729/encoder.h>
#include <bcg729/decoder.h>

static bcg729EncoderChannelContextStruct *enc;
static bcg729DecoderChannelContextStruct *dec;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT void JNICALL Java_com_valnerio_tcp_SSXXTT_ve01EncoderInit(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    if (enc == NULL) {
        enc = initBcg729EncoderChannel(0);
    }
    pthread_mutex_unlock(&lock);
}

/* 320 bytes of little-endian PCM in, 20 bytes of G.729 out. */
static void encode(JNIEnv *env, jbyteArray pcm, jbyteArray out)
{
    jbyte in[320];
    int16_t samples[160];
    uint8_t bits[20], len;
    (*env)->GetByteArrayRegion(env, pcm, 0, 320, in);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    for (int i = 0; i < 160; i++) {
        samples[i] = (int16_t) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8));
    }
    pthread_mutex_lock(&lock);
    if (enc == NULL) {
        enc = initBcg729EncoderChannel(0);
    }
    bcg729Encoder(enc, samples, bits, &len);
    bcg729Encoder(enc, samples + 80, bits + 10, &len);
    pthread_mutex_unlock(&lock);
    (*env)->SetByteArrayRegion(env, out, 0, 20, (jbyte *) bits);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_SSXXTT_ve01Encoder___3B_3B(JNIEnv *env, jobject self, jbyteArray pcm, jbyteArray out)
{
    encode(env, pcm, out);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_SSXXTT_ve01Encoder___3B_3BI(JNIEnv *env, jobject self, jbyteArray pcm, jbyteArray out, jint flag)
{
    encode(env, pcm, out);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_SSXXQQ_ve01DecoderInit(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    if (dec != NULL) {
        closeBcg729DecoderChannel(dec);
    }
    dec = initBcg729DecoderChannel();
    pthread_mutex_unlock(&lock);
}

/* An RTP packet in (20-byte payload at offset 7), 320 bytes of PCM out; lost != 0 conceals the missing frame. */
JNIEXPORT void JNICALL Java_com_valnerio_tcp_SSXXQQ_ve01Decoder(JNIEnv *env, jobject self, jbyteArray pkt, jint lost, jbyteArray pcm)
{
    jbyte bits[20];
    int16_t samples[160];
    jbyte out[320];
    (*env)->GetByteArrayRegion(env, pkt, 7, 20, bits);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    pthread_mutex_lock(&lock);
    if (dec == NULL) {
        dec = initBcg729DecoderChannel();
    }
    bcg729Decoder(dec, (uint8_t *) bits, 10, lost != 0, 0, 0, samples);
    bcg729Decoder(dec, (uint8_t *) bits + 10, 10, lost != 0, 0, 0, samples + 80);
    pthread_mutex_unlock(&lock);
    for (int i = 0; i < 160; i++) {
        out[2 * i] = (jbyte) (samples[i] & 0xff);
        out[2 * i + 1] = (jbyte) ((samples[i] >> 8) & 0xff);
    }
    (*env)->SetByteArrayRegion(env, pcm, 0, 320, out);
}
