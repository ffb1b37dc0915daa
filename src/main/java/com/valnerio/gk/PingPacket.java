/*
 * Reads and writes the fields of a ten-byte ping datagram in big-endian order: timestamp in bytes
 * 0-3, key in 4-7, sequence in byte 8 and index in byte 9. Setters keep only the low bytes that
 * fit, so sequence and index wrap at 256, and timestamp and key keep 32 bits.
 */
package com.valnerio.gk;

public class PingPacket {
	byte[] packet;
	int packet_len;
	
	public PingPacket(byte[] buffer, int packet_length) {
		packet = buffer;
		packet_len = packet_length;
		// Lengths under 10 are raised to 10, so the getters' length checks pass for any buffer
		// built here.
		if(packet_len < 10)
			packet_len = 10;
	}
	
	public long getTimestamp() {
		if(packet_len==10)
		    return getLong(packet, 0, 4);
		else return 0;
	}

	public void setTimestamp(long timestamp) {
		setLong(timestamp, packet, 0, 4);		
	}

	public long getKey() {
		if(packet_len==10)
		    return getLong(packet, 4, 8);
		else return 0;
	}

	public void setKey(long key) {
		setLong(key, packet, 4, 8);	
	}

	public int getSequenceNumber() {
		if(packet_len >= 10)
		    return getInt(packet, 8, 9);
		else return 0;	
	}

	public void setSequenceNumber(int sn) {
		if(packet_len >= 10)		
		    setInt(sn, packet, 8, 9);	
	}
	
	public int getIndexNumber() {
		if(packet_len >= 10)
		    return getInt(packet, 9, 10);
		else return 0;	
	}
	public void setIndexNumber(int sn) {
	    if(packet_len >= 10)
		    setInt(sn, packet, 9, 10);
	}
	
	private static void setLong(long n, byte[] data, int begin, int end) {
		// Writes from the last byte backwards, so the most significant kept byte comes first; e.g.
		// 258 written over two bytes gives 1, 2.
		for (int i = end-1; i>=begin; --i) {
			data[i] = (byte)(n%256);
			n >>= 8;
		}
	}
	private static void setInt(int n, byte[] data, int begin, int end) {
		setLong(n, data, begin, end);
	}
	private static int getInt(byte[] data, int begin, int end) {
		return (int)getLong(data, begin,end);
	}

	private static long getLong(byte[] data, int begin, int end) {
		long n = 0;
		for (int i = begin; i<end; ++i) {
			n = n<<8;
			n += data[i]&0xFF;
		}
		return n;
	}
}
