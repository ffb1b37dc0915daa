/*
 * Records a call by pointing BBXXDD and SSXXQQ at two temporary PCM files and raising the record
 * flags, then starts a watcher thread. While isRecord stays true the thread checks free storage
 * every 300 ms and reports a shortage once. When isRecord turns false it clears the two flags,
 * waits, mixes both files sample by sample into one, deletes the temporaries and posts the result
 * path.
 */
package com.valnerio.utils;

import android.os.Handler;

import com.valnerio.tcp.AudioPreprocessor;
import com.valnerio.tcp.BBXXDD;
import com.valnerio.tcp.RtpPlayer;
import com.valnerio.tcp.SSXXQQ;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 通话录音：本端（BBXXDD）和对端（SSXXQQ）的 PCM（8kHz/16位/单声道）分别写入临时文件，
 * 录音停止后混合为 dir/name.pcm，并向 handler 发送 1007（obj 为文件路径）；存储空间不足时发送 1006
 */
public class RecordUtils {

    public static boolean isRecord = false;
    /**
     * Set false when a recording starts; nothing in this class sets it back.
     */
    public static boolean recordIsFinish = true;

    /**
     * Compared with FileUtils.getSDFreeSize() in the watcher loop.
     */
    private static final int MIN_FREE_MB = 10;

    private Handler handler;
    private File dir;
    private String name;

    public RecordUtils(Handler handler, File dir, String name) {
        this.handler = handler;
        this.dir = dir;
        this.name = name;
    }

    public void startRecord() {
        final File micFile = new File(dir, name + "_mic.pcm");
        final File spkFile = new File(dir, name + "_spk.pcm");
        BBXXDD.record_File = micFile;
        SSXXQQ.play_File = spkFile;
        BBXXDD.isRecord = true;
        SSXXQQ.isRecord = true;
        AudioPreprocessor.isRecord = true;
        RtpPlayer.isRecord = true;
        recordIsFinish = false;
        isRecord = true;
        new Thread() {
            @Override
            public void run() {
                boolean full = false;
                while (isRecord) {
                    // full makes the 1006 message go out once per recording, not every 300 ms.
                    if (!full && FileUtils.getSDFreeSize() < MIN_FREE_MB) {
                        full = true;
                        handler.sendEmptyMessage(1006);
                    }
                    pause(300);
                }
                BBXXDD.isRecord = false;
                SSXXQQ.isRecord = false;
                pause(500); // 等两端在下一帧关闭文件
                File out = new File(dir, name + ".pcm");
                // Mixing runs even if one file is missing; that side then counts as silence.
                mix(micFile, spkFile, out);
                micFile.delete();
                spkFile.delete();
                handler.sendMessage(handler.obtainMessage(1007, out.getAbsolutePath()));
            }
        }.start();
    }

    /**
     * Sleeps the given time; an interrupt just ends the sleep early.
     */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    private static void mix(File a, File b, File out) {
        InputStream inA = null;
        InputStream inB = null;
        OutputStream os = null;
        try {
            inA = a.exists() ? new BufferedInputStream(new FileInputStream(a)) : null;
            inB = b.exists() ? new BufferedInputStream(new FileInputStream(b)) : null;
            os = new BufferedOutputStream(new FileOutputStream(out));
            while (true) {
                int sa = readSample(inA);
                int sb = readSample(inB);
                // The loop runs until both inputs end; the shorter one contributes 0 for the rest.
                if (sa == Integer.MIN_VALUE && sb == Integer.MIN_VALUE) {
                    break;
                }
                int sum = (sa == Integer.MIN_VALUE ? 0 : sa) + (sb == Integer.MIN_VALUE ? 0 : sb);
                // Sums are clamped to 16 bits: 30000 + 10000 = 40000 becomes 32767, written as
                // bytes 0xff, 0x7f.
                sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
                // Low byte first, matching the little-endian input.
                os.write(sum & 0xff);
                os.write((sum >> 8) & 0xff);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(inA);
            close(inB);
            close(os);
        }
    }

    /** 读一个小端 16 位样本，结束时返回 Integer.MIN_VALUE */
    private static int readSample(InputStream in) throws IOException {
        // A missing file reads as ended at once.
        if (in == null) {
            return Integer.MIN_VALUE;
        }
        int lo = in.read();
        int hi = in.read();
        // A trailing odd byte counts as end of data and is dropped.
        if (lo < 0 || hi < 0) {
            return Integer.MIN_VALUE;
        }
        // Casting to short restores the sign: hi 0xff, lo 0xfe gives -2. Every real sample lies in
        // short range, so it never equals the MIN_VALUE end marker.
        return (short) ((hi << 8) | lo);
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
