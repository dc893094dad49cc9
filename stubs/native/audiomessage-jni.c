/*
 * Stand-in for the maker's native audio library, libaudiomessage-jni (the "AudioTerm" engine that
 * com.example.audiomessage.AudioMessage loads with System.loadLibrary): a plain audio device with
 * no sound card behind it, built by pom.xml with gcc and the JDK's JNI headers.
 * Recording delivers, on its own thread and in real time, a WAV header and then 20 ms frames of
 * silence through AudioMessage.OnSendPacket, which writes them to the file, and ends with
 * OnEndOfRecordData. The header is 16-bit PCM at the opened rate and channels; as the length is
 * not known while streaming, its sizes are 0xFFFFFFFF and the data runs to the end of the file.
 * Playback reads a PCM WAV file through at its own byte rate and signals its end with
 * OnEndOfPlayWavFile. The processing switches (APM, HPF, NS) are kept: silence stays silence.
 */
#include <jni.h>
#include <pthread.h>
#include <stdatomic.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define FRAME_MS 20

struct wav { FILE *f; long start, bytes, byteRate, align; };
struct worker { pthread_t thread; int running; atomic_int stop; struct wav wav; int times; };

static JavaVM *vm;
static jclass cls;
static jmethodID onSendPacket, onEndOfPlay, onEndOfRecord;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int created, opened, rate, channels, apm, hpf, ns;
static struct worker rec, play;

static long now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000L + t.tv_nsec / 1000000L;
}

static void sleep_us(long us) {
    struct timespec t = { us / 1000000L, us % 1000000L * 1000L };
    nanosleep(&t, NULL);
}

static long le(const unsigned char *p, int n) {
    long v = 0;
    while (n-- > 0) v = v << 8 | p[n];
    return v;
}

static void put(unsigned char *p, unsigned long v, int n) {
    for (int i = 0; i < n; i++, v >>= 8) p[i] = (unsigned char) v;
}

static void callback(JNIEnv *env, jmethodID m, jbyteArray buf, jint len) {
    if (buf) (*env)->CallStaticVoidMethod(env, cls, m, buf, len);
    else (*env)->CallStaticVoidMethod(env, cls, m);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* Opens a PCM WAV file at its data chunk; a data size past the end of the file stops at the end. */
static int open_wav(const char *path, struct wav *w) {
    unsigned char h[12], fmt[16];
    int hasFmt = 0;
    FILE *f = fopen(path, "rb");
    if (!f) return 0;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    rewind(f);
    if (fread(h, 1, 12, f) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        while (fread(h, 1, 8, f) == 8) {
            long n = le(h + 4, 4), at = ftell(f);
            if (!memcmp(h, "data", 4)) {
                if (!hasFmt || le(fmt, 2) != 1 || le(fmt + 8, 4) <= 0 || le(fmt + 12, 2) <= 0) break;
                *w = (struct wav) { f, at, n < size - at ? n : size - at, le(fmt + 8, 4), le(fmt + 12, 2) };
                return 1;
            }
            if (!memcmp(h, "fmt ", 4)) hasFmt = n >= 16 && fread(fmt, 1, 16, f) == 16;
            if (at + n > size || fseek(f, at + n + (n & 1), SEEK_SET)) break;
        }
    }
    fclose(f);
    return 0;
}

static void *record_run(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    int frame = rate * FRAME_MS / 1000 * channels * 2;
    unsigned char h[44];
    memcpy(h, "RIFF\377\377\377\377WAVEfmt \20\0\0\0\1\0", 22);
    put(h + 22, channels, 2);
    put(h + 24, rate, 4);
    put(h + 28, rate * channels * 2, 4);
    put(h + 32, channels * 2, 2);
    put(h + 34, 16, 2);
    memcpy(h + 36, "data\377\377\377\377", 8);
    jbyteArray header = (*env)->NewByteArray(env, 44), silence = (*env)->NewByteArray(env, frame);
    (*env)->SetByteArrayRegion(env, header, 0, 44, (jbyte *) h);
    callback(env, onSendPacket, header, 44);
    long start = now_ms(), sent = 0;
    while (!atomic_load(&rec.stop)) {
        sleep_us(FRAME_MS * 1000L);
        for (long due = (now_ms() - start) / FRAME_MS; sent < due; sent++)
            callback(env, onSendPacket, silence, frame);
    }
    callback(env, onEndOfRecord, NULL, 0);
    (*env)->DeleteLocalRef(env, header);
    (*env)->DeleteLocalRef(env, silence);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void *play_run(void *arg) {
    struct wav *w = &play.wav;
    long chunk = w->byteRate * FRAME_MS / 1000 / w->align * w->align;
    if (chunk < w->align) chunk = w->align;
    char *buf = malloc(chunk);
    for (int i = 0; i < play.times && !atomic_load(&play.stop); i++) {
        fseek(w->f, w->start, SEEK_SET);
        for (long left = w->bytes, n; left > 0 && !atomic_load(&play.stop); left -= n) {
            n = (long) fread(buf, 1, left < chunk ? left : chunk, w->f);
            if (n <= 0) break;
            sleep_us(n * 1000000L / w->byteRate);
        }
    }
    free(buf);
    fclose(w->f);
    if (!atomic_load(&play.stop)) {
        JNIEnv *env;
        (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
        callback(env, onEndOfPlay, NULL, 0);
        (*vm)->DetachCurrentThread(vm);
    }
    return NULL;
}

static int start(struct worker *w, void *(*run)(void *)) {
    atomic_store(&w->stop, 0);
    w->running = !pthread_create(&w->thread, NULL, run, NULL);
    return w->running;
}

static void stop(struct worker *w) {
    if (!w->running) return;
    atomic_store(&w->stop, 1);
    pthread_join(w->thread, NULL);
    w->running = 0;
}

#define JNI(type, name, ...) JNIEXPORT type JNICALL \
    Java_com_example_audiomessage_AudioMessage_##name(JNIEnv *env, jclass c, ##__VA_ARGS__)

JNIEXPORT void JNICALL Java_com_example_audiomessage_AudioMessage_SetJniEnvForCallBack(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    (*env)->GetJavaVM(env, &vm);
    if (cls) (*env)->DeleteGlobalRef(env, cls);
    cls = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, thiz));
    onSendPacket = (*env)->GetStaticMethodID(env, cls, "OnSendPacket", "([BI)V");
    onEndOfPlay = (*env)->GetStaticMethodID(env, cls, "OnEndOfPlayWavFile", "()V");
    onEndOfRecord = (*env)->GetStaticMethodID(env, cls, "OnEndOfRecordData", "()V");
    pthread_mutex_unlock(&lock);
}

JNI(jboolean, CreateAudioTerm) {
    pthread_mutex_lock(&lock);
    int ok = created = cls != NULL;
    pthread_mutex_unlock(&lock);
    return ok;
}

JNI(jboolean, OpenDeviceAudioTerm, jint sampleRate, jint channel) {
    pthread_mutex_lock(&lock);
    int ok = created && !opened && sampleRate >= 8000 && sampleRate <= 192000 && (channel == 1 || channel == 2);
    if (ok) rate = sampleRate, channels = channel, opened = 1;
    pthread_mutex_unlock(&lock);
    return ok;
}

JNI(jboolean, CloseDeviceAudioTerm) {
    pthread_mutex_lock(&lock);
    int ok = opened;
    stop(&rec);
    stop(&play);
    opened = 0;
    pthread_mutex_unlock(&lock);
    return ok;
}

JNI(void, ReleaseAudioTerm) {
    Java_com_example_audiomessage_AudioMessage_CloseDeviceAudioTerm(env, c);
    pthread_mutex_lock(&lock);
    created = 0;
    pthread_mutex_unlock(&lock);
}

static jboolean set(int *flag, jboolean on) {
    pthread_mutex_lock(&lock);
    if (created) *flag = on;
    pthread_mutex_unlock(&lock);
    return created;
}

JNI(jboolean, EnableAPMAudioTerm, jboolean on) { return set(&apm, on); }
JNI(jboolean, EnableHPFinAPMAudioTerm, jboolean on) { return set(&hpf, on); }
JNI(jboolean, EnableNSinAPMAudioTerm, jboolean on) { return set(&ns, on); }

JNI(jboolean, OpenAudioInAudioTerm) {
    pthread_mutex_lock(&lock);
    int ok = opened && !rec.running && start(&rec, record_run);
    pthread_mutex_unlock(&lock);
    return ok;
}

JNI(jboolean, CloseAudioInAudioTerm) {
    pthread_mutex_lock(&lock);
    stop(&rec);
    pthread_mutex_unlock(&lock);
    return created;
}

JNI(jboolean, ResetInAudioTerm) {
    return created;
}

JNI(jboolean, StartPlayWavFileAudioTerm, jstring path, jint times) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    stop(&play);
    int ok = opened && open_wav(p, &play.wav);
    if (ok) {
        play.times = times;
        if (!start(&play, play_run)) fclose(play.wav.f), ok = 0;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ok;
}

JNI(jboolean, StopPlayWavFileAudioTerm) {
    pthread_mutex_lock(&lock);
    stop(&play);
    pthread_mutex_unlock(&lock);
    return created;
}

/* The time in milliseconds that playing the file `times` times takes, or -1 if it is no PCM WAV. */
JNI(jint, GetWavFileTimeLengthAudioTerm, jstring path, jint times) {
    struct wav w;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int ok = open_wav(p, &w);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (!ok) return -1;
    fclose(w.f);
    return (jint) (w.bytes * 1000L / w.byteRate * times);
}
