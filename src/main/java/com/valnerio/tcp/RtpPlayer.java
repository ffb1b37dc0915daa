package com.valnerio.tcp;

/**
 * 播放端（SSXXQQ）的通话录音标志，由 RecordUtils 置位、stop_record 清除
 */
public class RtpPlayer {

    public static boolean isRecord = false;
}
