/*
 * Runs a thread that reads UDP datagrams from the call socket and pushes valid frames into
 * RtpCallApi.m_jb. It drops a datagram that is shorter than the header, carries an unknown flag,
 * or is shorter than its stated payload. Bytes beyond the stated payload are pushed as a separate
 * frame for the previous sequence number. free() clears the run flag, and the thread sets
 * ThreadSuccessStop on exit, which StopCall polls.
 */
package com.valnerio.tcp;

import android.util.Log;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.utils.FileStorageUtil;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * 
 * 接受RTP包
 * 
 */

public class RtpReceiver extends Thread {
	protected boolean m_keep_running;
	DatagramSocket getSocket;
	public boolean ThreadSuccessStop = false;

	public RtpReceiver(DatagramSocket dsocket) {
		try {
			m_keep_running = true;
			getSocket = dsocket;
		} catch (Exception e) {
			e.printStackTrace();
			FileStorageUtil.SaveToSD("==RtpReceiver false==e==" + e.getMessage());
		}
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		ThreadSuccessStop = false;

		int Len = 0;
		// The buffer is 27 bytes (7 header plus 20 payload) or 47 bytes, which leaves 20 more
		// bytes for a trailing frame.
		if (AlicallInterface.isNoAddNet) {
			Len = 27;
		} else {
			Len = 47;
		}

		try {
			RtpPacket rtp_packet = new RtpPacket(Len);
			int pre_packet_id = -1, cur_packet_id = 0;
			byte redundancy_data[] = new byte[320];
			while (m_keep_running) {
				DatagramPacket getPacket = new DatagramPacket(rtp_packet.packet, Len);

				try {
					if (getSocket != null && getSocket.isClosed() == false) {
						// The timeout makes receive throw SocketTimeoutException, an
						// InterruptedIOException, so m_keep_running is rechecked at least every
						// 300 ms.
						getSocket.setSoTimeout(300);
						getSocket.receive(getPacket);
					}
				} catch (InterruptedIOException e) {
					continue;
				} catch (SocketException e) { // 由于中断socket抛出异常
					if (getSocket.isClosed()) {
						free();
					}
					continue;
				}

				if (getPacket.getLength() < rtp_packet.getHeaderSize()) {
					continue;
				}

				if (rtp_packet.packet[0] != (byte) RtpPacket.headflag
						&& rtp_packet.packet[0] != (byte) RtpPacket.notEncodeheadflag) {// 判断包头
					continue;
				}

				if (getPacket.getLength() < rtp_packet.getDataTotalSize()) {
					continue;
				}

				cur_packet_id = rtp_packet.getSequenceNumber();

				// 包尾的冗余数据作为上一个序列号的包放入缓冲
				if (getPacket.getLength() > rtp_packet.getDataTotalSize() && pre_packet_id != -1) {
					System.arraycopy(rtp_packet.packet, 0, redundancy_data, 0, rtp_packet.getHeaderSize());
					int redundancy_len = getPacket.getLength() - rtp_packet.getDataTotalSize();

					System.arraycopy(rtp_packet.packet, rtp_packet.getDataTotalSize(), redundancy_data,
							rtp_packet.getHeaderSize(), redundancy_len);

					redundancy_data[2] = (byte) ((cur_packet_id - 1) >> 24 & 0xFF);
					redundancy_data[3] = (byte) ((cur_packet_id - 1) >> 16 & 0xFF);
					redundancy_data[4] = (byte) ((cur_packet_id - 1) >> 8 & 0xFF);
					redundancy_data[5] = (byte) ((cur_packet_id - 1) & 0xFF);
					redundancy_data[6] = (byte) redundancy_len;

					RtpCallApi.m_jb.Push(redundancy_data, rtp_packet.getHeaderSize() + redundancy_len);
				}
				pre_packet_id = cur_packet_id;

				RtpCallApi.m_jb.Push(rtp_packet.packet, rtp_packet.getDataTotalSize());
			}

			if (getSocket != null) {
				try {
					getSocket.close();
				} catch (Exception e) {
				}
				getSocket = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			free();
			FileStorageUtil.SaveToSD("==RtpReceiver run==e==" + e.getMessage());
		}

		ThreadSuccessStop = true;
	}

	public void free() {
		m_keep_running = false;
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
			Log.d("sleep exceptions...\n", "");
		}
	}
}
