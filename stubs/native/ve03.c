// Stand-in for libve03 (BBXXDD's frame queues around the echo canceller, BBXXEE's jitter buffer): queues of 320-byte PCM frames.
#include <jni.h>
#include <pthread.h>
#include <string.h>

#define FRAME 320
#define DEPTH 50

typedef struct {
    jbyte buf[DEPTH][FRAME];
    int head, count;
} queue;

static queue mic, spk, out;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Adds a frame, dropping the oldest when the queue is full. */
static void push(JNIEnv *env, queue *q, jbyteArray a)
{
    jsize n = (*env)->GetArrayLength(env, a);
    pthread_mutex_lock(&lock);
    if (q->count == DEPTH) {
        q->head = (q->head + 1) % DEPTH;
        q->count--;
    }
    jbyte *f = q->buf[(q->head + q->count) % DEPTH];
    memset(f, 0, FRAME);
    (*env)->GetByteArrayRegion(env, a, 0, n < FRAME ? n : FRAME, f);
    q->count++;
    pthread_mutex_unlock(&lock);
}

/* Takes the oldest frame into a (silence when the queue is empty if fill); returns 1 if there was one. */
static int pop(JNIEnv *env, queue *q, jbyteArray a, int fill)
{
    static const jbyte zero[FRAME];
    jsize n = (*env)->GetArrayLength(env, a);
    int got;
    pthread_mutex_lock(&lock);
    got = q->count > 0;
    if (got || fill) {
        (*env)->SetByteArrayRegion(env, a, 0, n < FRAME ? n : FRAME, got ? q->buf[q->head] : zero);
    }
    if (got) {
        q->head = (q->head + 1) % DEPTH;
        q->count--;
    }
    pthread_mutex_unlock(&lock);
    return got;
}

static void clear(void)
{
    pthread_mutex_lock(&lock);
    mic.count = spk.count = out.count = 0;
    pthread_mutex_unlock(&lock);
}

static void flag(JNIEnv *env, jbyteArray a)
{
    jbyte one = 1;
    (*env)->SetByteArrayRegion(env, a, 0, 1, &one);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Init(JNIEnv *env, jobject self, jstring model, jint cnt, jint min, jint max)
{
    clear();
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03UnInit(JNIEnv *env, jobject self)
{
    clear();
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Reset(JNIEnv *env, jobject self)
{
    clear();
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Spk(JNIEnv *env, jobject self, jbyteArray pcm)
{
    push(env, &spk, pcm);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Mic(JNIEnv *env, jobject self, jbyteArray pcm, jint have_echo)
{
    push(env, &mic, pcm);
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Agc(JNIEnv *env, jobject self, jint set)
{
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Gain(JNIEnv *env, jobject self, jint set)
{
}

/* A mic frame with its speaker reference (silence if none): 1; no mic frame: 0. */
JNIEXPORT jint JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Prepare(JNIEnv *env, jobject self, jbyteArray mic_data, jbyteArray spk_data, jbyteArray mic_flag)
{
    if (!pop(env, &mic, mic_data, 0)) {
        return 0;
    }
    pop(env, &spk, spk_data, 1);
    flag(env, mic_flag);
    return 1;
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXDD_ve03Process(JNIEnv *env, jobject self, jbyteArray data, jint have_sound)
{
    push(env, &out, data);
}

JNIEXPORT jint JNICALL Java_com_valnerio_tcp_BBXXDD_ve03GetOutSound(JNIEnv *env, jobject self, jbyteArray data, jbyteArray f)
{
    if (!pop(env, &out, data, 0)) {
        return 0;
    }
    flag(env, f);
    return 1;
}

/* BBXXEE: the app orders its packets in the Java JitterBuffer and calls none of these; they keep nothing. */
JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXEE_JitterInit(JNIEnv *env, jobject self, jint payloadSize, jint pushSize, jint pullSize)
{
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXEE_JitterUnInit(JNIEnv *env, jobject self)
{
}

JNIEXPORT jint JNICALL Java_com_valnerio_tcp_BBXXEE_JitterPeekPacketPayloadData(JNIEnv *env, jobject self, jint len, jbyteArray pBy, jint buflen)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXEE_JitterPush(JNIEnv *env, jobject self, jbyteArray pBy, jint seqno)
{
}

JNIEXPORT jint JNICALL Java_com_valnerio_tcp_BBXXEE_JitterReadData(JNIEnv *env, jobject self, jbyteArray pBy, jint len)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_valnerio_tcp_BBXXEE_JitterGetDepth(JNIEnv *env, jobject self, jshortArray depth)
{
    jshort zero = 0;
    (*env)->SetShortArrayRegion(env, depth, 0, 1, &zero);
}
