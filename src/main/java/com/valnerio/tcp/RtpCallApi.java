/*
 * Sets up and tears down a two-way audio call over one UDP socket, keeping every component in
 * static fields so the sending, receiving and playback threads can reach them. StartCall builds
 * the socket, the sender, the optional AudioSend, the receiver and the player. It then prepares
 * the M3 handles, the jitter buffer and BBXXDD before starting the threads: the receiver fills
 * m_jb and the player drains it. StopCall frees the threads before the socket, M3 handles and
 * jitter buffer that they use.
 */
package com.valnerio.tcp;

import android.os.SystemClock;

import com.valnerio.sdk.AudioCallBack;
import com.valnerio.utils.Clog;
import com.valnerio.utils.FileStorageUtil;
import com.sjb.ap.M3;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * 
 * RTP包 发送 接收 编码 解码 并且播放
 * 
 */


public class RtpCallApi {
	public static RtpReceiver m_receiver;
	public static SSXXQQ m_player;
	public static DatagramSocket dSocket;
	public static SSXXTT m_sender;
	public static AudioSend audioSend;
	public static BBXXDD m_aecPrc = null;
	/**
	 * Shared by RtpReceiver, which pushes into it, and SSXXQQ, which reads from it; both reach it
	 * through this static field.
	 */
	public static JitterBuffer m_jb;
	public static M3 m_ApM3 = null;
	public static int m3_play_id = -1;
	public static int m3_record_id = -1;

	/*
	 * 开始通话
	 */
	synchronized static public void StartCall(String dst_ip, int port,
			AudioCallBack audioCallBack, int callMode) {
		if (dSocket != null) {
			dSocket = null;
		}

		try {
			dSocket = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
			FileStorageUtil.SaveToSD("===dSocket==创建失败===e=" + e.getMessage());
		}

		if (dSocket == null) {
			FileStorageUtil.SaveToSD("===dSocket=====null");
		} else {
			try {
				m_sender = new SSXXTT(dSocket, dst_ip, port);
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("===m_sender=创建失败===e=" + e.getMessage());
			}

			// AudioSend is built only when a callback is given and callMode is 0 or 1; in every
			// other case audioSend stays null, and both the start below and StopCall check for
			// that.
			if (audioCallBack != null && (callMode == 0 || callMode == 1)) {
				try {
					audioSend = new AudioSend(dSocket, dst_ip, port,
							audioCallBack, callMode, m_sender);
				} catch (Exception e) {
					FileStorageUtil
							.SaveToSD("===m_sender=创建失败===e=" + e.getMessage());
				}
			}

			try {
				m_receiver = new RtpReceiver(dSocket);
			} catch (Exception e) {
				FileStorageUtil
						.SaveToSD("===m_receiver=创建失败===e=" + e.getMessage());
			}

			try {
				m_player = new SSXXQQ(audioCallBack);
			} catch (Exception e1) {
				FileStorageUtil
						.SaveToSD("===m_player=创建失败===e=" + e1.getMessage());
			}

			// 如果没有初始化则初始化。
			if (m_ApM3 == null) {
				m_ApM3 = new M3();
			}
			// The play id is the one the playback thread passes to ProcessStep3; StopCall releases
			// both ids.
			m3_play_id = m_ApM3.Init(8000, 160, 0, 0xff, 1);
			m3_record_id = m_ApM3.Init(8000, 160, 0, 0xff, 1);
			m_ApM3.SetConfig(m3_play_id, 3, 9, 0);
			m_ApM3.SetConfig(m3_record_id, 3, 9, 0);

			// These are created before any thread starts, because the receiver and player use them
			// from their first loop pass.
			m_jb = new JitterBuffer(3, 30, 320);
			m_aecPrc = new BBXXDD();
			m_aecPrc.Start(4);

			try {
				m_sender.start();
			} catch (Exception e) {
				FileStorageUtil
						.SaveToSD("===m_sender=启动失败===e=" + e.getMessage());
			}
			try {
				if (audioSend != null)
					audioSend.start();
			} catch (Exception e) {
				FileStorageUtil
						.SaveToSD("===m_sender=启动失败===e=" + e.getMessage());
				Clog.e("RtpCallApi", "audioSend.start() e" + e.getMessage());
			}

			try {
				m_receiver.start();
			} catch (Exception e) {
				FileStorageUtil
						.SaveToSD("===m_receiver=启动失败===e=" + e.getMessage());
			}
			m_player.start();
		}

		System.gc();
	}

	/*
	 * 停止通话
	 */
	synchronized static public void StopCall() {
		// After each free() the ThreadSuccessStop flag is polled; with count at 5 the
		// pre-decrement allows 4 sleeps of 50 ms, so polling adds at most about 200 ms.
		if (m_player != null) {
			m_player.free();
			int count = 5;
			while (m_player.ThreadSuccessStop == false && (--count) > 0) {
				SystemClock.sleep(50);
			}
			m_player = null;
		}
		if (m_sender != null) {
			m_sender.free();
			int count = 5;
			while (m_sender.ThreadSuccessStop == false && (--count) > 0) {
				SystemClock.sleep(50);
			}
			m_sender = null;
		}
		if (audioSend != null) {
			audioSend.free();
			int count = 5;
			while (audioSend.ThreadSuccessStop == false && (--count) > 0) {
				SystemClock.sleep(50);
			}
			audioSend = null;
		}
		if (m_receiver != null) {
			m_receiver.free();
			int count = 5;
			while (m_receiver.ThreadSuccessStop == false && (--count) > 0) {
				SystemClock.sleep(50);
			}
			m_receiver = null;
		}
		if (m_aecPrc != null) {
			m_aecPrc.free();
			int count = 5;
			while (m_aecPrc.ThreadSuccessStop == false && (--count) > 0) {
				SystemClock.sleep(50);
			}
			m_aecPrc = null;
		}

		// The socket is closed only after the receiver has been told to stop; its 300 ms receive
		// timeout lets it leave the loop, and a close while it is blocked raises a SocketException
		// that it handles.
		if (dSocket != null) {
			try {
				dSocket.close();
			} catch (Exception e) {
			}
			dSocket = null;
		}
		if (m_ApM3 != null) {
			m_ApM3.UnInit(m3_play_id);
			m_ApM3.UnInit(m3_record_id);
			m_ApM3 = null;
		}

		// The jitter buffer is freed last because the player and receiver use it until they stop.
		if (m_jb != null) {
			m_jb.Free();
		}
		m_jb = null;

	}

	/*
	 * 通话状态
	 */
	public static boolean CheckPhoneIsCalling() {
		if (m_player != null) {
			return m_player.m_keep_running;
		}
		return false;
	}

	/**
	 * XORs the first 320 bytes as 160 pairs, low key byte into the first byte and high key byte
	 * into the second, with the key rising by one per pair; running it twice restores the input.
	 */
	static void EncodeAudio(byte[] frame) {
		int key = -21417;

		for (int i = 0; i < 160; i++) {
			frame[i * 2] ^= key & 0xFF;
			frame[i * 2 + 1] ^= (key >> 8) & 0xFF;
			key++;
		}
	}

	/**
	 * XORs len bytes with a key that falls by one per byte, then swaps bytes 10 and 11 when len is
	 * at least 12; only the low 8 bits of the char key reach each byte.
	 */
	static void EncodeAudio(byte[] frame, int len) {
		int i;
		char k = 0x87;
		for (i = 0; i < len; i++) {
			frame[i] = (byte) (frame[i] ^ k);
			k--;
		}

		if (len >= 12) {
			k = (char) frame[10];
			frame[10] = frame[11];
			frame[11] = (byte) k;
		}
	}

}
