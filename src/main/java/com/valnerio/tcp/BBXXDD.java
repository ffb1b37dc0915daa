/*
 * Thread that runs the microphone processing loop around native library ve03 and the M1 and M2
 * objects. Start initialises the native side with the device model and speaker buffer size, sets
 * up M1 and M2, and starts the thread. Each pass asks ve03Prepare for a microphone frame and a
 * speaker reference. When it returns 1 and enableAEC is set, the frame goes through M2 and then M1
 * with the speaker reference, and the result goes to ve03Process and the optional recording. When
 * it returns 1 with enableAEC off, or returns 2, the M2 output goes to ve03Process with the
 * microphone flag. Otherwise the loop sleeps 2 ms. Other threads feed playback through
 * SpeakerSound and take processed frames through GetOutSound. free ends the loop, after which run
 * releases M1, M2 and the native state.
 */
package com.valnerio.tcp;

import android.os.Build;
import android.os.SystemClock;

import com.valnerio.utils.FileStorageUtil;
import com.valnerio.utils.FileThread;
import com.sjb.ap.M1;
import com.sjb.ap.M2;

import java.io.File;

public class BBXXDD extends Thread {

	public static BBXXDD instance = null;
	public static File record_File;
	public static int aecGain = 3000;
	public static boolean enableAEC = false;
	public static boolean enableAGC = true;
	public static boolean enableNC = false;
	public static boolean enableSqeNS = true;
	public static boolean enableSqeAEC = true;
	public static boolean enableSpeexAGC = false;
	public static boolean enableSpeexAEC = false;

	public static M1 m_ApM1 = null;
	public static M2 m_ApM2 = null;

	/**
	 * While true, each frame of the AEC path is appended to record_File. Once it is cleared, the
	 * next frame closes the writer.
	 */
	public static boolean isRecord = false;

	int counter = 0;
	public boolean ThreadSuccessStop = false;
	FileThread thread = null;
	static {
		try {
			System.loadLibrary("ve03");
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==System.loadLibrary(ve03) bbxxdd===e=="
					+ e.getMessage());
		}
	}

	/**
	 * The static flags outlive any instance, so each construction resets them to these defaults.
	 * It also registers itself as instance, which is how the static EnableAGC reaches it.
	 */
	public BBXXDD() {

		enableAEC = true;

		enableAGC = true;

		enableNC = true;
		enableSqeNS = true;
		enableSqeAEC = true;

		enableSpeexAGC = false;

		enableSpeexAEC = false;

		aecGain = 3000;

		counter = 0;

		setPriority(Thread.MAX_PRIORITY);
		instance = this;
	}

	public void Start(int spk_buf_size) {
 
		// The last argument, 320, matches the size of the frame buffers used in run and
		// GetOutSound.
		ve03Init(Build.MODEL,spk_buf_size, 0, 320);

		if (m_ApM1 == null)
			m_ApM1 = new M1();

		// echo tail length in ms from the play and record buffer sizes, capped at 120
		int echoTail = SSXXQQ.m_play_buf_size * 1000
				/ (16000 ) + SSXXTT.m_in_bufsize * 1000
				/ (SSXXTT.m_in_rate * 2);
		if (echoTail > 120)
			echoTail = 120;

		// M1 and M2 are created only when null. run nulls them on exit, so a later Start after a
		// finished run creates fresh ones.
		m_ApM1.Init(8000, 160, echoTail, 1, 3);
		if (m_ApM2 == null)
			m_ApM2 = new M2();
		m_ApM2.Init(8000, 160, 2);
		// Thread.start may run only once per instance, so Start must not be called twice on the
		// same object.
		start();

	}
	
	/**
	 * Clears instance so EnableAGC becomes a no-op, stops the loop, and closes any recording. It
	 * then sleeps one second to give run time to release M1, M2 and the native state, without
	 * joining.
	 */
	public void free() {
		instance = null;
		bloop = false;
		record_File=null;
		try {
			if(isRecord){
				isRecord=false;
				if(thread!=null){
					thread.close();
					thread=null;
				}
			}
			Thread.sleep(1000);
		} catch (Exception ex) {

		}
	}

	/**
	 * Does nothing when no instance is registered.
	 */
	public static void EnableAGC(boolean b_set) {
		if (instance != null) {
			if (b_set) {
				instance.ve03Agc(1 );
			} else {
				instance.ve03Agc(0 );
			}
		}
	}

	public static void SetAecGain(int set) {
	}

	public void ResetAEC() {

		try {
			ve03Reset();
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==ve03Reset() bbxxdd===e=="
					+ e.getMessage());
		}
	}

	public native void ve03UnInit();

	public native void ve03Init(String modle,int cnt, int min, int max);

	public native void ve03Spk(byte[] pcmdata);

	public native void ve03Mic(byte[] pcmdata, int have_echo);

	public native void ve03Agc(int set);

	public native void ve03Gain(int set);

	public native void ve03Reset();

	public native int ve03Prepare(byte[] mic_data, byte[] sqe_mic_data,
			byte[] mic_flag);

	public native void ve03Process(byte[] mic_data, int have_sound);

	public native int ve03GetOutSound(byte[] data1, byte[] flag);

	public void SpeakerSound(byte[] pcmdata) {
		try {
			ve03Spk(pcmdata); 
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==ve03Spk(ve01) bbxxdd===e==" + e.getMessage());
		}
	
	}

	public void MicSound(byte[] pcmdata, int have_echo) {
 
		try {
			ve03Mic(pcmdata, have_echo); 
		} catch (Exception e) {
			FileStorageUtil.SaveToSD("==ve03Mic(pcmdata) bbxxdd===e=="
					+ e.getMessage());
		}
	}
	
	/**
	 * GetOutSound returns this same array each time, so a caller must use or copy the frame before
	 * the next call.
	 */
	byte[] _buff1 = new byte[320];
	byte[] _flag = new byte[1];

	public byte[] GetOutSound() {
 
		// A nonzero native return means a processed frame was written into _buff1.
		if (ve03GetOutSound(_buff1, _flag) != 0)
			return _buff1;

		return null;
	}

	/**
	 * Opens the FileThread on record_File lazily on the first frame while recording. When
	 * recording is off, it closes the writer and drops the file.
	 */
	private void record(byte[] data_record) {

		try {
			if (isRecord) {
				if (thread == null)
					thread = new FileThread(record_File);
				thread.addByte(data_record);
			} else {
				if (thread != null) {
					thread.close();
					thread = null;
				}
				record_File=null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	long[] _userData = new long[1];
	 
	protected boolean bloop = true;

	public void run() {
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

		byte[] mic1 = new byte[320];
		byte[] mic2 = new byte[320];
		byte[] speaker = new byte[320];
		byte[] out = new byte[320];
		byte[] mic_flag = new byte[1];
		int have_echo = 0;
		
		ThreadSuccessStop = false;

		// echo canceller config 4 for speakerphone, 3 otherwise
		boolean son=CallManager.SpeakerOn;
		if(son)
			m_ApM1.SetConfig(4);
		else
			m_ApM1.SetConfig(3);
		
		while (bloop) {
			try {
				// Fills mic1, speaker and mic_flag. If it throws, have_echo keeps its value from
				// the previous pass.
				have_echo = ve03Prepare(mic1, speaker, mic_flag);
			} catch (Exception e) {
				FileStorageUtil.SaveToSD("==ve03Prepare(mic) bbxxdd00===e=="
						+ e.getMessage());
			}
			if (have_echo == 1) {
				if (enableAEC) {
					try {

						// M2 writes mic2 from mic1. M1 then takes both together with the speaker
						// reference and writes the result into out.
						m_ApM2.Process(mic1, mic2);
						
						if(son!=CallManager.SpeakerOn){
							son=CallManager.SpeakerOn;
							if(son)
								m_ApM1.SetConfig(4);
							else
								m_ApM1.SetConfig(3);
						}
						
						m_ApM1.Process(mic1, mic2, speaker, out);
					} catch (Exception e) {
						FileStorageUtil.SaveToSD("==cntSqeProc(mic) bbxxdd===e=="
								+ e.getMessage());
					}
					
					try {
						// The AEC path always passes have_sound 1, while the other paths pass the
						// flag reported by ve03Prepare.
						ve03Process(out, 1);
						record(out);
					} catch (Exception e11) {
						FileStorageUtil.SaveToSD("==ve03Process(aec) bbxxdd===e=="
								+ e11.getMessage());
					}
				} else {
					try {
						m_ApM2.Process(mic1, mic2);
						ve03Process(mic2, mic_flag[0]);
					} catch (Exception e) {
						FileStorageUtil.SaveToSD("==ve03Process(mic) bbxxdd===e=="
								+ e.getMessage());
					}
				}
				
			} else if (have_echo == 2) {

				m_ApM2.Process(mic1, mic2);
				
				try {
					ve03Process(mic2, mic_flag[0]);
				} catch (Exception e) {
					FileStorageUtil.SaveToSD("==ve03Process(ve01) bbxxdd===e=="
							+ e.getMessage());
				}

			} else {
				try {
					SystemClock.sleep(2);
				} catch (Exception e11) {

				}
			}
		}
		
		// Cleanup happens on this thread after the loop ends. The static references are nulled so
		// that the next Start builds new objects.
		if (m_ApM1 != null) {
			m_ApM1.UnInit();
			m_ApM1 = null;
		}
		if (m_ApM2 != null) {
			m_ApM2.UnInit();
			m_ApM2 = null;
		}
		
		try {
			ve03UnInit();
		} catch (Exception e1) {
			FileStorageUtil.SaveToSD("==ve03UnInit bbxxdd===e=="
					+ e1.getMessage());
		}
		// Set only after the native state has been released.
		ThreadSuccessStop = true;
	}

}
