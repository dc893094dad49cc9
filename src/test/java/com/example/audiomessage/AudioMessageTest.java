/*
 * Tests the AudioMessage singleton in three ways: it records and checks the WAV header and data,
 * it plays a recording until the end callback fires, and it checks that a voice file that is not a
 * WAV is refused. The helper record() stores its measured wall-clock time in recorded, and the
 * first test uses that as an upper bound.
 */
package com.example.audiomessage;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.baidu.bdg.rehab.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Voice messages on the native audio device's stand-in: a recording is a WAV of silence, and
 * playing it tells the listener when it has played to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioMessageTest {

    private final AudioMessage audio = AudioMessage.getInstance();
    private long recorded;

    /** Records while the main thread is busy: the frames wait in its queue until it is done. */
    private String record(long millis) throws InterruptedException {
        String path = audio.getNewFilePath("t1");
        long start = System.currentTimeMillis();
        audio.beginRecord(path);
        Thread.sleep(millis);
        audio.stopRecord();
        // The time runs from before beginRecord to after stopRecord, so it can only be longer than
        // the audio actually captured.
        recorded = System.currentTimeMillis() - start;
        Phone.run(50);
        return path;
    }

    @Test
    public void recordingWritesAWavOfSilence() throws Exception {
        String path = record(400);
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, US_ASCII));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, US_ASCII));
        // The format chunk must be 16 bytes long, with PCM format 1 and one channel.
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));
        assertEquals(1, h.getShort(22));
        assertEquals(48000, h.getInt(24));
        // The byte rate is 48000 samples × 1 channel × 2 bytes = 96000, so the block align is 2
        // and each sample is 16 bits.
        assertEquals(96000, h.getInt(28));
        assertEquals(2, h.getShort(32));
        assertEquals(16, h.getShort(34));
        assertEquals("data", new String(wav, 36, 4, US_ASCII));
        // The sample data starts after the fixed 44-byte header.
        int data = wav.length - 44;
        // 1920 bytes is 960 samples × 2 bytes, which is 20 ms at 48 kHz, so the data must be a
        // whole number of 20 ms frames.
        assertEquals(0, data % 1920);
        for (int i = 44; i < wav.length; i++) {
            assertEquals(0, wav[i]);
        }
        int millis = audio.getWavFileTimeLength(path);
        // At 96000 bytes per second there are 96 bytes per ms; for example, 38400 data bytes give
        // 400 ms.
        assertEquals(data / 96, millis);
        // The length may fall short of the 400 ms sleep by up to 100 ms, but it may not exceed the
        // measured wall time.
        assertTrue(millis + " ms of " + recorded, millis >= 300 && millis <= recorded);
    }

    @Test
    public void playingARecordingTellsTheListenerAtItsEnd() throws Exception {
        String path = record(200);
        List<String> ended = new ArrayList<>();
        long start = System.currentTimeMillis();
        audio.beginPlay(path, ended::add);
        assertTrue(audio.isPlaying(path));
        // The loop runs at most 30 rounds and stops as soon as the listener has been called.
        for (int i = 0; i < 30 && ended.isEmpty(); i++) {
            Phone.run(100);
        }
        // The end must not be reported before the file's own duration has passed.
        assertTrue(System.currentTimeMillis() - start >= audio.getWavFileTimeLength(path));
        // The listener must be called exactly once, with the path that was played.
        assertEquals(Collections.singletonList(path), ended);
        assertFalse(audio.isPlaying(path));
    }

    @Test
    public void aVoiceFileThatIsNoWavDoesNotPlay() throws Exception {
        String path = audio.getVoicePath("v1.wav");
        Files.write(new File(path).toPath(), "no wav".getBytes(US_ASCII));
        // The listener fails the test if playback ever reports an end.
        audio.beginVoicePlay(path, p -> fail(p));
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
        assertFalse(audio.isVoicePlaying(path));
        // A file without a WAV header yields -1 as its length.
        assertEquals(-1, audio.getWavFileTimeLength(path));
    }
}
