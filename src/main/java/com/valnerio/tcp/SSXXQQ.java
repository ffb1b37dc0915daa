/*
 * Plays the call audio on a thread. Each pass takes one frame from RtpCallApi.m_jb, decodes it
 * through the native ve01 library into 320 bytes of PCM, passes it through ProcessStep3 and
 * SpeakerSound, and writes it to a static AudioTrack. The same frame then goes to the optional
 * AudioCallBack and, while isRecord is set, to a FileThread. StartCall must create m_jb, m_ApM3
 * and m_aecPrc before start().
 */
package com.valnerio.tcp;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.sdk.AudioCallBack;
import com.valnerio.utils.FileStorageUtil;
import com.valnerio.utils.FileThread;

import java.io.File;

/**
 * 
 * RTP包播放线程
 * 
 */

public class SSXXQQ extends Thread {
	protected static AudioTrack m_out_trk = null;
	public static int m_play_buf_size;
	protected boolean m_keep_running;
	public static long startTime = 0;// 通话时长测量
	public static File play_File = null;
	public static boolean isRecord = false;
	public boolean ThreadSuccessStop = false;
	FileThread thread = null;
	private AudioCallBack audioCallBack;

	public SSXXQQ() {
		m_out_trk = null;
		startTime = 0;
		try {
			m_keep_running = true;
			int min_play_buf_size = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);

			// 向上取整为320字节的整数倍，至少两帧
			int fm_num = min_play_buf_size / 320 + (min_play_buf_size % 320 > 0 ? 1 : 0);
			if (fm_num < 2) {
				fm_num = 2;
			}

			min_play_buf_size = fm_num * 320;

			m_out_trk = new AudioTrack(AlicallInterface.getInCallPlayStreamType(), 8000,
					AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, min_play_buf_size,
					AudioTrack.MODE_STREAM);

			m_play_buf_size = min_play_buf_size;

		} catch (Exception e) {
			e.printStackTrace();
			FileStorageUtil.SaveToSD("==SSXXQQ false==e==" + e.getMessage());
		}
	}

	public SSXXQQ(AudioCallBack audioCallBack) {
		this();
		this.audioCallBack = audioCallBack;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
		ThreadSuccessStop = false;

		int written_len = 0, this_written, sleep_ms;
		try {
			byte[] pcmbuff = new byte[320];
			byte[] pcmAgc = new byte[320];

			RtpPacket rtp_packet = new RtpPacket(320);

			try {
				ve01DecoderInit();
			} catch (Exception e1) {
				FileStorageUtil.SaveToSD("==ve01DecoderInit false===e==" + e1.getMessage());
			}

			System.gc();

			m_out_trk.setNotificationMarkerPosition(1);
			m_out_trk.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
				@Override
				public void onPeriodicNotification(AudioTrack track) {
				}

				@Override
				public void onMarkerReached(AudioTrack track) {
				}
			});
			m_out_trk.play();

			startTime = System.currentTimeMillis();
			while (m_keep_running) {
				// A failed read or a non-positive payload length takes the io=1 decoder path; 135
				// equals RtpPacket.headflag (0x87).
				if (RtpCallApi.m_jb.ReadData(rtp_packet.packet, rtp_packet.packet_len) <= 0
						|| rtp_packet.getPayloadSize() <= 0) {
					// 没有可用数据时让解码器补帧
					try {
						rtp_packet.setflag((short) 135);
						ve01Decoder(rtp_packet.packet, 1, pcmbuff);
					} catch (Exception e) {
						FileStorageUtil.SaveToSD("==SSXXQQ ve01Decoder==e==" + e.getMessage());
					}
				} else {
					try {
						ve01Decoder(rtp_packet.packet, 0, pcmbuff);
					} catch (Exception e) {
						FileStorageUtil.SaveToSD("==ve01Decoder11 false===e==" + e.getMessage());
					}
				}

				RtpCallApi.m_ApM3.ProcessStep3(RtpCallApi.m3_play_id, pcmbuff, pcmAgc);

				RtpCallApi.m_aecPrc.SpeakerSound(pcmAgc);

				written_len = 0;
				// write may accept fewer bytes than asked for; a negative return ends the thread.
				while (written_len < 320) {
					this_written = m_out_trk.write(pcmAgc, written_len,
							320 - written_len);

					if (this_written < 0) {
						m_keep_running = false;
						break;
					}

					written_len += this_written;

					if (written_len == 320) {
						break;
					}

					// 320 / (8000 * 2 / 1000) = 20 ms
					sleep_ms = 20 * (320 - written_len)
							/ 320;

					// The sleep scales with the bytes still unwritten: 160 left gives 20 * 160 /
					// 320 = 10 ms, and anything under 2 ms is raised to 2.
					if (sleep_ms < 2) {
						sleep_ms = 2;
					}
					SystemClock.sleep(sleep_ms);
				}

				writeAudio(pcmAgc);
				record(pcmAgc);
			}

			// free() only clears the flag, so the track is released here once the loop has stopped
			// writing to it.
			try {
				m_out_trk.stop();
				m_out_trk.release();
				m_out_trk = null;
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("==SSXXQQ run=播放器释放失败=e==" + e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			FileStorageUtil.SaveToSD("==SSXXQQ run==e==" + e.getMessage());
		}

		ThreadSuccessStop = true;
	}

	/**
	 * The current frame finishes before the loop sees the cleared flag; the 1 s sleep gives run()
	 * time to release the AudioTrack before StopCall starts polling.
	 */
	public void free() {
		m_keep_running = false;
		play_File = null;
		try {
			if (isRecord) {
				isRecord = false;
				if (thread != null) {
					thread.close();
					thread = null;
				}
			}
			Thread.sleep(1000);
		} catch (Exception e) {
			Log.d("sleep exceptions...\n", "");
		}
	}

	private void record(byte[] data_play) {
		try {
			// The FileThread is opened on the first frame after isRecord turns true and closed on
			// the first frame after it turns false.
			if (isRecord) {
				if (thread == null) {
					thread = new FileThread(play_File);
				}
				thread.addByte(data_play);
			} else {
				if (thread != null) {
					thread.close();
					thread = null;
				}
				play_File = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void writeAudio(byte[] out) {
		// Only frames played while CallManager reports the talking state reach the callback.
		if (audioCallBack != null && CallManager.callState == CallManager.CALLSTATE_TALKING) {
			try {
				audioCallBack.writeAudio(out, 320);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * io is 0 for a frame from the jitter buffer and 1 when none was available; o receives the
	 * 320-byte PCM output.
	 */
	public native void ve01Decoder(byte[] i, int io, byte[] o);

	public native void ve01DecoderInit();

	static {
		try {
			System.loadLibrary("ve01");
		} catch (Exception e) {
			FileStorageUtil
					.SaveToSD("==System.loadLibrary(ve01) bbxxqq===e==" + e.getMessage());
		}
	}
}
