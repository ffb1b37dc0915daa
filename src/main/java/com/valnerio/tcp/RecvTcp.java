/*
 * Receives replies on the socket that CallManager opened, on its own thread. It undoes the same
 * byte XOR and reacts to MakeCall and CallStatus messages by updating CallManager.callState and
 * posting that state to the Handler. An accepted call starts audio through RtpCallApi at the port
 * the server returns. A cleared call stops it. Refusal and clear reasons are Base64-decoded into
 * the static Msg for the UI to read.
 */
package com.valnerio.tcp;

import android.media.AudioManager;
import android.os.Handler;

import com.valnerio.sdk.AudioCallBack;
import com.valnerio.utils.Clog;
import com.valnerio.utils.FileStorageUtil;
import com.valnerio.utils.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class RecvTcp extends Thread {
	// 通过消息机制，修改访问ui
	Handler myHandler;
	Socket socket;
	InputStream input;
	public AudioManager am;
	// 用于循环接收socket里面的数据
	protected boolean m_keep_running;
	// 错误状态
	int what = 0;

	/**
	 * Holds the last decoded refusal or clear reason, shared statically so other classes can read
	 * it after the matching message arrives.
	 */
	public static String Msg = "";
	public static int imPort = 0;
	private String backString;
	private AudioCallBack audioCallBack;
	/**
	 * Stays -1 when the single-argument constructor is used, and is passed as-is to
	 * RtpCallApi.StartCall.
	 */
	private int audioType = -1;

	public RecvTcp(Handler handler) {
		myHandler = handler;
		m_keep_running = true;
	}
	
	public RecvTcp(Handler handler,AudioCallBack mAudioCallBack,int _audioType)
	{
		this(handler);
		audioCallBack = mAudioCallBack;
		audioType = _audioType;
	}

	/**
	 * Closing the socket makes a blocked read throw IOException, which ends run. The socket is the
	 * same object as CallManager.socket, and that field is left pointing at the closed socket.
	 * Sleeping one second gives the thread time to exit.
	 */
	public void free() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
		m_keep_running = false;
		try {
			Thread.sleep(1000);
		} catch (Exception e) {

		}
	}

	@Override
	public void run() {
		try {
			Clog.i("RecvTcp run");
			socket = CallManager.socket;
			try {
				// If startTCP left no socket, the exception is swallowed, input stays null, and
				// the loop never runs.
				input = socket.getInputStream();
			} catch (Exception e) {
			}

			byte[] buffer = new byte[256];
			while (input != null && m_keep_running) {
				// Each read of up to 256 bytes is parsed as one complete message; text is not
				// buffered across reads.
				int count = input.read(buffer);
				if (count == -1) {
					/* 服务器中断，结束接收 */
					return;
				}
				 for (int i=0;i<buffer.length;i++)
				 buffer[i] ^= (byte)0x56;
				
				backString = new String(buffer, 0, count);
				Clog.i("RecvTcp run backString=" + backString);
				if (backString != null && backString.indexOf("Type: MakeCall") > -1) {
					if (backString.indexOf("Accepted") > -1) {
						// The port is everything after "Port" plus one more character, trimmed.
						// For example, "Port: 40000\r\n\r\n" yields "40000". If parsing fails,
						// imPort keeps its previous value, and the audio still starts with it.
						int indexport = backString.indexOf("Port");
						if (indexport > -1) {
							String port = backString.substring(indexport + 5)
									.trim();
							try {
								imPort = Integer.parseInt(port);
							} catch (Exception e) {
								FileStorageUtil.SaveToSD("====imPort==解析失败===backString="+backString+"  e=="+e.getMessage());
							}
							try{
								RtpCallApi.StartCall(CallManager.SERVERIP,imPort,
										audioCallBack,
										audioType);
							}
							catch(Exception e){ 
							    FileStorageUtil.SaveToSD("====RtpCallApi.StartCall==语音模块启动失败===backString="+backString+"  e=="+e.getMessage()); 

							}
						}
					} else if (backString.indexOf("Refused") > -1) {
						// base64解析拒绝原因
						CallManager.callState = CallManager.CALLSTATE_REFUSED;
						// Skips the 9 characters of "ErrorMsg" plus one separator. The rest, up to
						// the end of the read, is taken as Base64.
						String reason = backString.substring(backString
								.indexOf("ErrorMsg") + 9);// 获取base64数据
						Msg = new String(Base64.decode(reason, 0), "UTF8");// 解码base64
						FileStorageUtil.SaveToSD("=====recvtcp=====通话拒绝=====Msg==" + Msg);
						what = CallManager.callState;
						myHandler.sendEmptyMessage(what);
						Clog.i("RecvTcp 拒绝原因解析 Msg=" + Msg);
						Clog.i("RecvTcp myHandler.sendEmptyMessage what=" + what);
					}
				}

				if (backString != null
						&& backString.indexOf("Type: CallStatus") > -1) {
					if (backString.indexOf("Ringing") > -1) {
						CallManager.callState = CallManager.CALLSTATE_RINGING;
						
						what = CallManager.CALLSTATE_RINGING;
						myHandler.sendEmptyMessage(what);
						Clog.i("RecvTcp myHandler.sendEmptyMessage what=" + what);
					} else if (backString.indexOf("Established") > -1) {

						CallManager.callState = CallManager.CALLSTATE_TALKING;
						what = CallManager.CALLSTATE_TALKING;
						myHandler.sendEmptyMessage(what);
						Clog.i("RecvTcp myHandler.sendEmptyMessage what=" + what);
					} else if (backString.indexOf("Cleared") > -1) {
						CallManager.callState = CallManager.CALLSTATE_CLEARED;
						Clog.i("RecvTcp CallManager.callState=" + CallManager.callState);
						if (backString.indexOf("ClearedReason") > -1) {
							String reason = com.valnerio.utils.Util.getParamValue(
									backString, "ClearedReason");
							Msg = new String(Base64.decode(reason, 0),"UTF8");// 解码base64
						}

						what = CallManager.CALLSTATE_CLEARED;
						Clog.i("RecvTcp myHandler.sendEmptyMessage what=" + what);
						Clog.i("RecvTcp 挂断原因解析 Msg=" + Msg);
						myHandler.sendEmptyMessage(what);
                        //如果窄带通讯中挂断则关闭录音模块
						RtpCallApi.StopCall();
					}
				}
			}
		} catch (IOException e) {
		}
	}
}
