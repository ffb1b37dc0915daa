// Stand-in for the com.sjb.ap per-stream audio processor (a native vendor library): passes the audio through.
package com.sjb.ap;

public class M3 {

    private int next = 1;

    /** Returns the id of a new processing stream. */
    public int Init(int sampleRate, int frameSize, int a, int b, int c) {
        return next++;
    }

    public void SetConfig(int id, int a, int b, int c) {
    }

    public void ProcessStep3(int id, byte[] in, byte[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }

    public void UnInit(int id) {
    }
}
