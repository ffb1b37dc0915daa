/*
 * Thread that pulls audio from an AudioCallBack while the call is in the talking state, cuts it
 * into frames and sends each frame as a 20-byte payload in an RTP packet over the shared
 * DatagramSocket, paced at one packet per 20 ms. For type 0, each 320-byte PCM frame passes
 * through RtpCallApi.m_aecPrc, m_ApM3 and the ssxxtt encoder. For type 1, the bytes are copied
 * unchanged. Each read is sent while holding the RtpCallApi class lock. free() clears
 * m_keep_running, and run sets ThreadSuccessStop once it exits.
 */
package com.valnerio.tcp;

import android.os.SystemClock;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.sdk.AudioCallBack;
import com.valnerio.utils.Clog;
import com.valnerio.utils.FileStorageUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class AudioSend extends Thread {
	/**
	 * Per-packet sequence counter, incremented once for each frame sent and never reset by this
	 * class.
	 */
	int seqn = 0;
	public DatagramPacket sendPacket = null;
	public boolean ThreadSuccessStop = false;
	private int audioType = -1;
	private AudioCallBack audioCallBack;
	protected SSXXTT ssxxtt = null;
	private DatagramSocket sendSocket;
	public AudioSend(DatagramSocket dsocket, String testIP, int testPort,
			AudioCallBack audioCallBack, int audioType,
			SSXXTT ssxxtt) {
		this.audioCallBack = audioCallBack;
		this.audioType = audioType;
		this.ssxxtt = ssxxtt;

		m_keep_running = true;
		sendSocket = dsocket;
		SERVERPORT = testPort;
		SERVERIP = testIP;
		// An encoder setup failure is only logged, so the thread is still built and can run.
		try {
			if (this.ssxxtt != null)
				this.ssxxtt.ve01EncoderInit();
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==ve01EncoderInit false===e=="
					+ e.getMessage());
		}

		setPriority(Thread.MAX_PRIORITY);
	}

	public boolean m_keep_running;
	public int SERVERPORT;
	public String SERVERIP;

	public void run() {
		Clog.e("AudioSend", "run");
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

		// Number of bytes of rtp_packet.packet sent in each datagram: 47 normally, and 27 when
		// AlicallInterface.isNoAddNet is set.
		int rtp_len = 47;
		if (AlicallInterface.isNoAddNet)
			rtp_len = 15 + 12;

		ThreadSuccessStop = false;
		try {
			// Holds the 20-byte payload of the current frame and is reused for every packet.
			byte[] g729buff = new byte[20];
			RtpPacket rtp_packet = new RtpPacket(rtp_len);
			InetAddress ip = InetAddress.getByName(SERVERIP);
			sendPacket = new DatagramPacket(rtp_packet.packet, rtp_len, ip,
					SERVERPORT);
			while (m_keep_running) {

				// only send while the call is in state 10004
				if (CallManager.callState != CallManager.CALLSTATE_TALKING)
					continue;
				// type 0: PCM that is processed and encoded here, type 1: ready 20-byte frames
				if (audioCallBack == null
						|| (audioType != 0 && audioType != 1))
					break;

				byte[] read = audioCallBack.readAudio();
				if (read != null && read.length > 0) {

					synchronized (RtpCallApi.class) {

						int cnt = 0;
						int len = 320;
						if (audioType == 1)
							len = 20;

						// Frame count rounds up: a 700-byte PCM read with len 320 gives 700/320 =
						// 2, plus one partial frame, so 3.
						if (read.length % len == 0)
							cnt = read.length / len;
						else
							cnt = read.length / len + 1;
						Clog.e("AudioSend", "run2 num=" + cnt);
						for (int i = 0; i < cnt; i++) {
							try {
								long lastsend = System.currentTimeMillis();

								getG729buff(read, i, len, g729buff);

								if (audioType == 1) {
									RtpCallApi.EncodeAudio(g729buff, 20);
								}

								rtp_packet.setflag((short) 135);
								rtp_packet.settype(0);
								rtp_packet.setSequenceNumber(seqn++);
								rtp_packet.setPayloadSize(20);
								rtp_packet.setPayloadData(g729buff, 20);

								sendPacket.setData(rtp_packet.packet);
								sendPacket.setLength(rtp_len);
								if (sendSocket != null)
									sendSocket.send(sendPacket);

								// Example: if encoding and sending took 3 ms, the thread sleeps 17
								// ms before the next frame.
								long cursend = System.currentTimeMillis();
								long lastint = cursend - lastsend;

								// pace the packets at one per 20 ms
								if (lastint < 20) {
									SystemClock.sleep(20 - lastint);
								}

							} catch (Exception e) {
								// A failure in one frame is printed and the loop moves on to the
								// next frame of the same read.
								e.printStackTrace();
							}
						}
					}
				} else {
					// Nothing to send yet, so wait 5 ms before polling the callback again.
					SystemClock.sleep(5);
				}
			}
			Clog.e("AudioSend", "run2");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set after the loop ends or its setup throws, so callers can tell the thread has exited.
		ThreadSuccessStop = true;
	}

	/**
	 * Frame i covers bytes i*blocks through (i+1)*blocks-1. For example, i=2 and blocks=320 covers
	 * 640 to 959. A PCM frame that runs past the buffer's end is padded with silence.
	 */
	private void getG729buff(byte[] read, int i, int blocks, byte[] g729buff) {

		try {
			int start = i * blocks;
			int end = (i + 1) * blocks - 1;
			if (audioType == 0) {
				byte[] buff = new byte[blocks];
				byte[] pcmbuff = new byte[blocks];
				int k = 0;
				for (int g = start; g <= end && g < read.length; g++) {
					buff[k] = read[g];
					k++;
				}

				// GetOutSound returns null when no processed frame is ready, and the method then
				// returns after 5 ms without writing g729buff.
				RtpCallApi.m_aecPrc.MicSound(buff, 1);
				byte[] bytes_pkg = RtpCallApi.m_aecPrc.GetOutSound();
				if (bytes_pkg == null) {
					SystemClock.sleep(5);
					return;
				}
				
				RtpCallApi.EncodeAudio(bytes_pkg);
				RtpCallApi.m_ApM3.ProcessStep3(RtpCallApi.m3_record_id,
						bytes_pkg, pcmbuff);
				RtpCallApi.EncodeAudio(pcmbuff);
				bytes_pkg = pcmbuff;
				// The three-argument encoder call also receives 135, the same value that run sets
				// as the RTP flag.
				if (AlicallInterface.isNoAddNet) {
					if (ssxxtt != null)
						ssxxtt.ve01Encoder(bytes_pkg, g729buff);
				} else {
					if (ssxxtt != null)
						ssxxtt.ve01Encoder(bytes_pkg, g729buff,
								135);
				}

			} else if (audioType == 1) {
				// Type 1 frames are copied straight into g729buff, 20 bytes at a time.
				int k = 0;
				for (int g = start; g <= end; g++) {
					g729buff[k] = read[g];
					k++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stops the send loop and waits one second without joining. ThreadSuccessStop shows whether
	 * run has actually exited.
	 */
	public void free() {
		m_keep_running = false;
		try {
			Thread.sleep(1000);
		} catch (Exception ex) {

		}

	}

}
