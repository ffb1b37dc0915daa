/*
 * Native jitter-buffer bindings from library ve03: set up with payload, push and pull sizes, push
 * packets by sequence number, read or peek data, query depth, and release.
 */
package com.valnerio.tcp;

import com.valnerio.utils.FileStorageUtil;

public class BBXXEE {
	static {
		try {
			System.loadLibrary("ve03");
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==System.loadLibrary(ve03) bbxxee===e=="
					+ e.getMessage());
		}
	}

	public native void JitterInit(int payloadSize, int pushSize, int pullSize);

	public native void JitterUnInit();

	public native int JitterPeekPacketPayloadData(int len, byte[] pBy,
			int buflen);
	public native void JitterPush(byte[] pBy, int seqno);
	public native int JitterReadData(byte[] pBy, int len);
	public native void JitterGetDepth(short[] depth);

}
