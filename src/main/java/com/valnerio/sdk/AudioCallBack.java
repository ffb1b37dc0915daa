/*
 * Interface through which audio is pulled for sending and handed back with a byte count.
 */
package com.valnerio.sdk;

public interface AudioCallBack {

	public byte[] readAudio();
	public void writeAudio(byte[] data,int size);
}
