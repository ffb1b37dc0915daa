/*
 * Gives a fixed-size byte array accessors for a 7-byte header followed by payload; the receiver
 * and the player read datagrams or jitter-buffer frames straight into packet and use these
 * accessors to check and decode them.
 */
package com.valnerio.tcp;

public class RtpPacket {
	/**
	 * 包格式: 字节0 包头标志, 字节1 类型, 字节2-5 序列号, 字节6 数据长度, 之后为数据
	 */
	public final static short headflag = 0x87;// rtp包头
	public final static short notEncodeheadflag = 0x86;// 不需要加密的rtp包头

	public int packet_len;
	public byte[] packet = null;

	public RtpPacket(int packet_length) {
		packet_len = packet_length;

		// At least 27 bytes are always allocated, which is the header plus 20 payload bytes.
		if (packet_len < 27) {
			packet_len = 27;
		}

		packet = new byte[packet_len];
	}

	public int setflag(short cFlag) {
		packet[0] = (byte) cFlag;

		return packet[0];
	}

	public int settype(int type) {
		packet[1] = (byte) type;

		return packet[1];
	}

	public int getType() {
		return packet[1];
	}

	public int getSequenceNumber() {
		return packet_len < 7 ? 0 : getInt(packet, 2, 6);
	}

	public void setSequenceNumber(int seq) {
		setInt(seq, packet, 2, 6);
	}

	/**
	 * Byte 6 is signed, so getPayloadSize returns the stored length unchanged only for 0–127;
	 * larger lengths read back negative.
	 */
	public int setPayloadSize(int payloadsize) {
		packet[6] = (byte) payloadsize;

		return packet[6];
	}

	public int getPayloadSize() {
		return packet[6];
	}

	public void setHeader(byte[] rtph) {
		System.arraycopy(rtph, 0, packet, 0, 7);
	}

	public int getHeaderSize() {
		return 7;
	}

	public int getDataTotalSize() {
		return this.getPayloadSize() + this.getHeaderSize();
	}

	public void setPayloadData(byte[] data, int len) {
		for (int i = 0; i < len; i++) {
			packet[i + 7] = data[i];
		}
		packet[6] = (byte) len;// 存进rtp包长度
	}

	public void getPayloadData(byte[] data) {
		int len = packet[6];

		for (int i = 0; i < len; i++) {
			data[i] = packet[i + 7];
		}
	}

	/**
	 * Writes big-endian from end-1 down to start, so sequence 258 puts 00 00 01 02 in bytes 2–5;
	 * for negative n, n % 256 still casts to the correct low byte.
	 */
	private static void setLong(long n, byte[] buf, int start, int end) {
		for (int i = end - 1; i >= start; i--) {
			// 设置byte
			buf[i] = (byte) (n % 256);
			// 向右移8位
			n >>= 8;
		}
	}

	private static void setInt(int n, byte buf[], int start, int end) {
		setLong(n, buf, start, end);
	}

	private static int getInt(byte buf[], int start, int end) {
		return (int) getLong(buf, start, end);
	}

	private static long getLong(byte buf[], int start, int end) {
		long result = 0;
		for (int i = start; i < end; i++) {
			result <<= 8;
			result += (buf[i] & 0xff);
		}
		return result;
	}
}
