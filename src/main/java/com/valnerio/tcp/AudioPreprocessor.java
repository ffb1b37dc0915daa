package com.valnerio.tcp;

/**
 * 麦克风处理端（BBXXDD）的通话录音标志，由 RecordUtils 置位、stop_record 清除
 */
public class AudioPreprocessor {

    public static boolean isRecord = false;
}
