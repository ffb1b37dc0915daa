/*
 * Reorders packets by a 32-bit number read big-endian from bytes 2 to 5 and hands them out one at
 * a time in ascending order. Push stores copies, and ReadData withholds output until minPackets
 * are buffered, returning to that wait whenever the buffer empties. All methods synchronize on the
 * instance, so pushing and reading may run on different threads.
 */
package com.valnerio.tcp;

import java.util.Map;
import java.util.TreeMap;

/**
 * 抖动缓冲：RTP 包按序列号（字节2-5）排序并去重，攒够 minPackets 个后按序取出；
 * 缺失的序号返回 0，由解码器补帧
 */
public class JitterBuffer {

    private final int minPackets;
    private final int maxPackets;
    private final int maxBytes;
    private final TreeMap<Integer, byte[]> packets = new TreeMap<Integer, byte[]>();
    private boolean playing = false;
    private boolean hasNext = false;
    /**
     * Valid only while hasNext is true; the number ReadData expects next.
     */
    private int nextSeq;

    public JitterBuffer(int minPackets, int maxPackets, int maxBytes) {
        this.minPackets = minPackets;
        this.maxPackets = maxPackets;
        this.maxBytes = maxBytes;
    }

    public synchronized void Push(byte[] pkt, int len) {
        if (pkt == null || len < 7 || len > maxBytes || len > pkt.length) {
            return;
        }
        int seq = ((pkt[2] & 0xff) << 24) | ((pkt[3] & 0xff) << 16) | ((pkt[4] & 0xff) << 8) | (pkt[5] & 0xff);
        // A number up to maxPackets behind the expected one is late or a duplicate; a larger step
        // back is taken as a restart and empties the buffer.
        if (hasNext && seq < nextSeq) {
            if (nextSeq - seq <= maxPackets) {
                return; // 迟到或重复的包
            }
            Free(); // 序号重新开始
        }
        if (packets.containsKey(seq)) {
            return;
        }
        // The first len bytes are copied, so the caller may reuse pkt.
        byte[] copy = new byte[len];
        System.arraycopy(pkt, 0, copy, 0, len);
        packets.put(seq, copy);
        // Overflow drops the lowest numbers first.
        while (packets.size() > maxPackets) {
            packets.pollFirstEntry();
        }
    }

    public synchronized int ReadData(byte[] buf, int buflen) {
        if (!playing) {
            if (packets.size() < minPackets) {
                return 0;
            }
            playing = true;
        }
        if (packets.isEmpty()) {
            playing = false;
            return 0;
        }
        int first = packets.firstKey();
        // Each missing number costs one zero read: with nextSeq 10 and first key 12, two calls
        // return 0 before 12 is read. A gap wider than maxPackets is skipped at once.
        if (hasNext && first > nextSeq && first - nextSeq <= maxPackets) {
            nextSeq++; // 丢包
            return 0;
        }
        Map.Entry<Integer, byte[]> entry = packets.pollFirstEntry();
        nextSeq = entry.getKey() + 1;
        hasNext = true;
        byte[] data = entry.getValue();
        // Data longer than buflen is cut to buflen.
        int len = Math.min(data.length, buflen);
        System.arraycopy(data, 0, buf, 0, len);
        return len;
    }

    public synchronized void Free() {
        packets.clear();
        playing = false;
        hasNext = false;
    }
}
