// Stand-in for the com.sjb.ap echo-cancelling processor (a native vendor library): passes the processed mic through.
package com.sjb.ap;

public class M1 {

    public int Init(int sampleRate, int frameSize, int tail, int channels, int mode) {
        return 0;
    }

    public void SetConfig(int mode) {
    }

    /** Writes the pre-processed mic frame (mic2) to out; the speaker frame is not subtracted. */
    public void Process(byte[] mic1, byte[] mic2, byte[] speaker, byte[] out) {
        System.arraycopy(mic2, 0, out, 0, Math.min(mic2.length, out.length));
    }

    public void UnInit() {
    }
}
