// Stand-in for the com.sjb.ap mic pre-processor (a native vendor library): passes the audio through.
package com.sjb.ap;

public class M2 {

    public int Init(int sampleRate, int frameSize, int mode) {
        return 0;
    }

    public void Process(byte[] in, byte[] out) {
        System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }

    public void UnInit() {
    }
}
