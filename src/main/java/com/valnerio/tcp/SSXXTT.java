/*
 * Captures microphone audio on its own thread in 20 ms frames, passes each frame through the
 * RtpCallApi processing objects, encodes it with the native ve01 methods and sends it as a UDP
 * packet to the address and port given to the constructor. The constructor picks the sample rate
 * and buffer sizes and builds the AudioRecord; run then owns the record, process, encode and send
 * loop until free clears m_keep_running, after which it releases the recorder and closes the
 * socket. The socket, readLen, startTime, m_in_rate and m_in_bufsize are static, so every instance
 * shares them and other classes can read them.
 */
package com.valnerio.tcp;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.utils.Clog;
import com.valnerio.utils.FileStorageUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SSXXTT extends Thread {
	static int frequency = 48000;

	static {
		// Loads the library behind the three native methods at the bottom; an Exception from
		// loading is only written to the log file.
		try {
			System.loadLibrary("ve01");
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==System.loadLibrary(ve01) bbxxtt===e=="
					+ e.getMessage());

		}

	}

	/**
	 * Static, so a second instance replaces the socket of the first, and the cleanup at the end of
	 * run closes it for all of them.
	 */
	public static DatagramSocket sendSocket;
	/**
	 * Last value returned by AudioRecord.read, or -1 after a failed start or rebuild.
	 */
	public static int readLen = -1;
	public static long startTime;
	int times;
	int seqn = 0;
	public DatagramPacket sendPacket = null;
	public int SERVERPORT;
	public String SERVERIP;
	public boolean ThreadSuccessStop = false;
	public AudioRecord m_in_rec = null;
	public int m_in_framelen;
	public static int m_in_bufsize;
	public byte[] m_in_bytes;
	public static int m_in_rate;
	public boolean m_keep_running = true;

	public SSXXTT(DatagramSocket dsocket, String testIP, int testPort) {
		sendSocket = dsocket;
		SERVERPORT = testPort;
		SERVERIP = testIP;
		if (sendSocket == null) {
			FileStorageUtil.SaveToSD("==sendSocket创建失败,sendSocket==null==");
		}

		// A negative error code is clamped to 0, which later leads to the fatal log; the results
		// of the three other rate queries are discarded.
		int nMinRecBufSize8k = AudioRecord.getMinBufferSize(8000,
				channelConfiguration, audioEncoding);
		if (nMinRecBufSize8k < 0)
			nMinRecBufSize8k = 0;
		AudioRecord.getMinBufferSize(16000,
				channelConfiguration, audioEncoding);
		AudioRecord.getMinBufferSize(32000,
				channelConfiguration, audioEncoding);
		AudioRecord.getMinBufferSize(48000,
				channelConfiguration, audioEncoding);
		// Ceiling of the minimum buffer in 320-byte frames (8 samples per ms × 2 bytes × 20 ms):
		// 700 bytes gives 2 with remainder 60, so 3 frames.
		int nMinRecBufPkgNum8k = nMinRecBufSize8k / (8000 / 1000 * 2 * 20)
				+ (nMinRecBufSize8k % (8000 / 1000 * 2 * 20) == 0 ? 0 : 1);
		// only 8 kHz capture is used; the higher rates are never selected
		int nMinRecBufPkgNum16k = 0;
		int nMinRecBufPkgNum32k = 0;
		int nMinRecBufPkgNum48k = 0;
		int nMinRecBufCur = nMinRecBufPkgNum8k;

		m_in_rate = 8000;
		m_in_framelen = 8000 / 1000 * 2 * 20;
		m_in_bufsize = ((nMinRecBufPkgNum8k) * ((8000 / 1000) * 2 * 20));
		if ((nMinRecBufPkgNum16k > 0) && (nMinRecBufCur > 0)) {
			nMinRecBufCur = nMinRecBufPkgNum16k;
			m_in_rate = 16000;
			m_in_framelen = 16000 / 1000 * 2 * 20;
			m_in_bufsize = 0;
		}
		if ((nMinRecBufPkgNum32k > 0) && (nMinRecBufCur > 0)) {
			nMinRecBufCur = nMinRecBufPkgNum32k;
			m_in_rate = 32000;
			m_in_framelen = 32000 / 1000 * 2 * 20;
			m_in_bufsize = 0;
		}
		if ((nMinRecBufPkgNum48k > 0) && (nMinRecBufCur > 0)) {
			nMinRecBufCur = nMinRecBufPkgNum48k;
			m_in_rate = 48000;
			m_in_framelen = 48000 / 1000 * 2 * 20;
			m_in_bufsize = 0;
		}
		if (nMinRecBufCur == 0)
			Log.d("ALi Debug",
					"FATAL ERROR OCCURED! NO PROPER RECORD SAMPLE RATE FOUND!");
		// Holds exactly one frame; partial reads fill it in place.
		m_in_bytes = new byte[m_in_framelen];
		// Sets a floor of eight frames: 3 frames give 960 bytes, below 320 × 8 = 2560, so 2560 is
		// used.
		if (m_in_bufsize < m_in_framelen * 8)
			m_in_bufsize = m_in_framelen * 8;

		// VOICE_COMMUNICATION needs API 11 or later; the rebuild after a failed
		// read always uses MIC.
		if (android.os.Build.VERSION.SDK_INT >= 11
				&& Build.MODEL.startsWith("MI 3")) {
			m_in_rec = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, m_in_rate, channelConfiguration,
					audioEncoding, m_in_bufsize);
		} else
			m_in_rec = new AudioRecord(MediaRecorder.AudioSource.MIC,
					m_in_rate, channelConfiguration, audioEncoding,
					m_in_bufsize);
		this.setPriority(MAX_PRIORITY);

		if (m_in_rec == null)
			FileStorageUtil.SaveToSD("==录音对象启动失败,AudioRecord false");
	}

	@Override
	public void run()
	{
		// The same value goes to the three-argument encoder and into each packet through setflag.
		int g729_AEC_flag = 135;
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		int rtp_len;
		// 27 bytes carry one 20-byte encoded frame; 47 = 27 + 20 leaves room for the previous
		// frame at offsets 27 to 46.
		if (AlicallInterface.isNoAddNet)
			rtp_len = 27;
		else
			rtp_len = 47;

		ThreadSuccessStop = false;
		try {
			byte[] pcm_8k = new byte[320];
			byte[] g729buff = new byte[20];
			byte[] plcbuff = new byte[20];
			byte[] pcmbuff = new byte[320];
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy年MM月dd日 HH时mm分ss秒 E ");
			String fileName = format.format(new Date());
			fileName = fileName + ".pcm";

			// Putting Into Packet
			RtpPacket rtp_packet = new RtpPacket(rtp_len);

			InetAddress ip = InetAddress.getByName(SERVERIP);
			if (ip == null)
				FileStorageUtil.SaveToSD("==ssxxtt  ==ip=" + ip
						+ " ==rtp_packet=" + rtp_packet);

			try {
				ve01EncoderInit();
			} catch (Exception e) {
				FileStorageUtil
						.SaveToSD("==ve01EncoderInit false===e=="
								+ e.getMessage());
			}
			// 从AudioReocrd中读取数据
			short[] ss = new short[m_in_bufsize];

			int toReadlen = m_in_framelen;
			int curReadlen = 0;

			// A failed start is only logged and readLen set to -1; the loop is entered anyway.
			try {
				m_in_rec.startRecording();
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("==录音失败,startRecording false===e=="
						+ e.getMessage());
				readLen = -1;
			}

			// Turned into a count of 20 ms frames since SSXXQQ.startTime: 1000 ms later gives 50;
			// it is 0 when that value is unset.
			startTime = System.currentTimeMillis();
			if (SSXXQQ.startTime != 0) {
				startTime = (startTime - SSXXQQ.startTime) / 20;
			} else
				startTime = 0;

			try {
				sendPacket = new DatagramPacket(rtp_packet.packet,
						rtp_len, ip, SERVERPORT);
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("==发送对象启动失败,sendPacket false===e="
						+ e.getMessage());
			}

			while (m_keep_running) {
				int nReads = m_in_rec.read(m_in_bytes, curReadlen,
						toReadlen);
				readLen = nReads;
				// The recorder is freed and rebuilt with MIC, retried once after 5 ms; if both
				// builds fail to initialize, the loop ends. Any partial frame is dropped by
				// resetting the offsets.
				if (nReads < 0) {
					readLen = nReads;
					ResetFreeRecoder();

					try {
						boolean rebuiltTwice = false;
						BBXXDD.instance.ResetAEC();
						m_in_rec = new AudioRecord(
								MediaRecorder.AudioSource.MIC, m_in_rate,
								channelConfiguration,
								audioEncoding,
								m_in_bufsize);
						if (m_in_rec.getState() != AudioRecord.STATE_INITIALIZED) {
							rebuiltTwice = true;
							SystemClock.sleep(5);
							ResetFreeRecoder();
							m_in_rec = new AudioRecord(
									MediaRecorder.AudioSource.MIC, m_in_rate,
									channelConfiguration,
									audioEncoding,
									m_in_bufsize);
							if (m_in_rec.getState() != AudioRecord.STATE_INITIALIZED) {
								ResetFreeRecoder();
								break;
							}
						}
						else
						{
							rebuiltTwice = false;
							SystemClock.sleep(2);
						}
						if (rebuiltTwice)
							SystemClock.sleep(2);
						m_in_rec.startRecording();
					} catch (Exception e) {
						readLen = -1;
					}
					toReadlen = m_in_framelen;
					curReadlen = 0;
					continue;
				}

				// Partial reads accumulate at curReadlen: reading 200 of 320 bytes makes the next
				// request 120 bytes at offset 200.
				curReadlen += nReads;
				if (curReadlen < m_in_framelen) {
					toReadlen = m_in_framelen - curReadlen;
				} else {
					toReadlen = m_in_framelen;
					curReadlen = 0;

					// Takes 160 samples as 8 kHz input: the whole frame at 8 kHz, or every mul-th
					// sample at higher rates, with mul = 6 at 48 kHz.
					if (m_in_rate == 8000)
						for (int i = 0; i < 160; i++) {
							pcm_8k[i * 2 + 0] = m_in_bytes[i * 2 + 0];
							pcm_8k[i * 2 + 1] = m_in_bytes[i * 2 + 1];
						}
					else {
						int mul = m_in_rate / 8000;
						for (int i = 0; i < 160; i++) {
							pcm_8k[i * 2 + 0] = m_in_bytes[i * 2 * mul + 0];
							pcm_8k[i * 2 + 1] = m_in_bytes[i * 2 * mul + 1];
						}
					}
					RtpCallApi.m_aecPrc.MicSound(pcm_8k, 1);
				}

				// Polled after every read, even a partial one; when nothing is ready, the thread
				// sleeps 5 ms and reads again.
				byte[] bytes_proc = RtpCallApi.m_aecPrc
						.GetOutSound();
				if (bytes_proc == null) {
					SystemClock.sleep(5);
					continue;
				}
				byte[] bytes_pkg = bytes_proc;
				// The processed frame goes to EncodeAudio, then ProcessStep3 writes into pcmbuff,
				// which goes to EncodeAudio again and is what gets encoded.
				RtpCallApi.EncodeAudio(bytes_proc);
				RtpCallApi.m_ApM3.ProcessStep3(
						RtpCallApi.m3_record_id, bytes_proc,
						pcmbuff);
				RtpCallApi.EncodeAudio(pcmbuff);

				bytes_pkg = pcmbuff;

				// Both encoder forms fill the 20-byte g729buff; if one throws, the packet is still
				// built and sent.
				try {
					if (AlicallInterface.isNoAddNet) {
						ve01Encoder(bytes_pkg, g729buff);
					} else {
						ve01Encoder(bytes_pkg, g729buff,
								g729_AEC_flag);
					}
				} catch (Exception e) {
					FileStorageUtil
							.SaveToSD("==ve01Encoder false===e=="
									+ e.getMessage());
				}
				rtp_packet.setflag((short) g729_AEC_flag);
				rtp_packet.settype(0);

				// Numbers advance for every built packet, including those the mute check skips, so
				// muted stretches leave gaps.
				rtp_packet.setSequenceNumber(seqn++);

				rtp_packet.setPayloadSize(20);

				rtp_packet.setPayloadData(g729buff, 20);

				// append the previous frame after the current one
				if (!AlicallInterface.isNoAddNet) {
					// plcbuff starts as zeros, so the first packet carries 20 zero bytes there.
					for (int i = 0; i < 20; i++) {
						rtp_packet.packet[i + 27] = plcbuff[i];
						plcbuff[i] = g729buff[i];
					}
				}

				try {
					sendPacket.setData(rtp_packet.packet);
				} catch (Exception e) {
					FileStorageUtil
							.SaveToSD("==setData false===e=="
									+ e.getMessage());
				}

				// Follows the current isNoAddNet value, while rtp_len was fixed when run started.
				try {
					if (AlicallInterface.isNoAddNet)
						sendPacket.setLength(27);
					else
						sendPacket.setLength(rtp_len);
				} catch (Exception e) {
					FileStorageUtil
							.SaveToSD("== sendSocket setLength false===e=="
									+ e.getMessage());
				}

				if (CallManager.microphoneMute
						&& CallManager.callState == CallManager.CALLSTATE_TALKING)
					continue;
				// Serializes sends with any other code that locks RtpCallApi.class.
				synchronized (RtpCallApi.class) {
					try {
						if (sendSocket != null)
							sendSocket.send(sendPacket);
					} catch (Exception e) {
						FileStorageUtil
								.SaveToSD("==下行数据发送失败,sendSocket false===e=="
										+ e.getMessage());
					}
				}
			}
			try {
				m_in_rec.stop();
				m_in_rec.release();
				m_in_rec = null;
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("==m_in_rec bbxxtt=stop==e=="
						+ e.getMessage());
			}
			m_in_bytes = null;
			if (sendSocket != null)
				try {
					sendSocket.close();
				} catch (Exception e) {
					FileStorageUtil.SaveToSD("==sendSocket bbxxtt=close==e=="
							+ e.getMessage());
				}
			// Because the field is static, the null check before send then skips sending in any
			// instance still running.
			sendSocket = null;
		} catch (Exception e) {
			e.printStackTrace();
			FileStorageUtil.SaveToSD("==run bbxxtt===e==" + e.getMessage());
			Clog.e("i", "==run bbxxtt===e==" + e.getMessage());

		}
		// Set even after an exception, so it only signals that run has returned.
		ThreadSuccessStop = true;
	}

	/**
	 * Errors from stop or release are ignored, and m_in_rec is always left null, so callers must
	 * build a new recorder before reading.
	 */
	void ResetFreeRecoder() {
		try {
			if (m_in_rec != null) {
				m_in_rec.stop();
				m_in_rec.release();
			}
		} catch (Exception e) {
		}
		m_in_rec = null;
	}

	/**
	 * Only requests the stop: run exits after its current iteration, and the one-second sleep
	 * gives it time without waiting on the thread.
	 */
	public void free() {
		m_keep_running = false;
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}

	/**
	 * Little-endian: bytes 0x34, 0x12 give 0x1234; data needs at least 2 × items bytes.
	 */
	public short[] byteArray2ShortArray(byte[] data, int items) {
		short[] retVal = new short[items];
		for (int i = 0; i < retVal.length; i++)
			retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);
		return retVal;
	}

	/**
	 * Writes each sample low byte first; the output length is twice data.length, and items is not
	 * read.
	 */
	public byte[] shortArray2ByteArray(short[] data, int items) {
		byte[] bytes = new byte[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			bytes[i * 2] = (byte) (data[i] & 0xff);
			bytes[i * 2 + 1] = (byte) ((data[i] >> 8) & 0xff);
		}
		return bytes;
	}

	static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
	static final int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;

	/**
	 * Called once in run before the loop, ahead of any encoder call.
	 */
	public native void ve01EncoderInit();

	public native void ve01Encoder(byte[] pcmEnc, byte[] encodeOut);

	public native void ve01Encoder(byte[] pcmEnc, byte[] encodeOut, int AEC_flag);

}
