/*
 * Receiver thread for ping replies on the socket shared with GetServerIp. It loops until the
 * static m_keep_running flag is cleared and reads each ten-byte reply. When the reply's index
 * equals that server's current pingCount, it adds the delay since the last send to difftime;
 * otherwise it adds a 5000 ms penalty. Either way it marks the server as having replied. The
 * socket is closed when the loop ends.
 */
package com.valnerio.gk;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class PingServer extends Thread {
	public DatagramSocket pingSocket; 
	public static boolean m_keep_running;
	
	public PingServer(DatagramSocket dsocket){
		m_keep_running = true;
		pingSocket = dsocket;
	}
	public void run() {
		try {

			while (m_keep_running) {
				
				byte[] buf = new byte[10];
				PingPacket rsv_packet = new PingPacket(buf, 10);

				DatagramPacket getPacket = new DatagramPacket(
						rsv_packet.packet, 10);
				if (getPacket != null) {
					try {
						// A timeout or receive error just restarts the loop, so the flag is
						// rechecked at least once per socket timeout.
						pingSocket.receive(getPacket);
					} catch (Exception e) {
						continue; // 超时，没有收到包
					}
				}
				long rsvtime = System.currentTimeMillis();
				
				int seq = rsv_packet.getSequenceNumber();
				// Replies whose sequence byte has no pingInfo slot are ignored.
				if (seq < 0 || seq >= GetServerIp.pingInfo.length
						|| GetServerIp.pingInfo[seq] == null) {
					continue;
				}
				
				if (rsv_packet.getIndexNumber() == GetServerIp.pingInfo[rsv_packet
						.getSequenceNumber()].pingCount) {// 发包序列匹配
					
					GetServerIp.pingInfo[rsv_packet.getSequenceNumber()].difftime += (rsvtime - GetServerIp.pingInfo[rsv_packet
																	.getSequenceNumber()].sendtime);
					
					GetServerIp.pingInfo[rsv_packet.getSequenceNumber()].rsvFlag = true;
					
				} else {// 发包序列错乱
					
					GetServerIp.pingInfo[rsv_packet.getSequenceNumber()].difftime += 5000;
                    
					GetServerIp.pingInfo[rsv_packet.getSequenceNumber()].rsvFlag = true;
				
				}
			}
			pingSocket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void free()
	{
		m_keep_running = false;
		try {
			// The pause gives the loop time to see the cleared flag; it does not wait for the
			// thread to end.
			Thread.sleep(1000);
		} catch (Exception e) {
		}	
	}
}
