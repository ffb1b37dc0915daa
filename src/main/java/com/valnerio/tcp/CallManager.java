/*
 * Runs the client side of a call-control session over one TCP connection: it picks a server
 * address, connects, then sends text commands whose lines end in CRLF and which finish with a
 * blank line. Each command's bytes are XORed with 0x56 before writing. The socket and callState
 * are static, so the RecvTcp thread reads replies from the same socket and advances the same
 * state. The expected order is constructor, then Makecall (which calls startTCP itself), with
 * sendPing, DTMF and Hangup while connected, and closeTCP to tear down. Updates are reported to
 * the UI as Handler messages whose what is a CALLSTATE_ value.
 */
package com.valnerio.tcp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;
import com.valnerio.gk.Gkdata;
import com.valnerio.gk.MyContentHandler;
import com.valnerio.utils.Clog;
import com.valnerio.utils.Util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CallManager {
	/**
	 * Shared with RecvTcp.run, which reads this field once when it starts, so the receiver thread
	 * must start after startTCP has assigned it.
	 */
	public static Socket socket = null;
	public static boolean isCallVoip = true;
	/**
	 * Written both here and by RecvTcp; Makecall refuses to dial unless it is CALLSTATE_IDLE, and
	 * closeTCP resets it to that value.
	 */
	public static volatile int callState = 1000;
	public static final int CALLSTATE_IDLE = 1000;// 空闲
	public static final int CALLSTATE_REFUSED = 10001;// 通话被拒绝
	public static final int CALLSTATE_CALLING = 10002;// 通话去电
	public static final int CALLSTATE_RINGING = 10003;// 通话来电
	public static final int CALLSTATE_TALKING = 10004;// 通话中
	public static final int CALLSTATE_HUNGUP = 10005;
	public static final int CALLSTATE_CLEARED = 10006;// 窄带挂断
	public static final int MSG_GET_RECORD_PERMISSION = 10008;

	public static final int CALLSTATE_P2PTEST = 10007;
	@SuppressWarnings("static-access")
	public static String SERVERIP = BBXXPP.getHost(2);//用于标记服务器使用的IP
	@SuppressWarnings("static-access")
	public static  String GETSERVERIP = "";
	public static int SERVERPORT = 8103;
	public static int errorNums = 0;
	public static boolean microphoneMute;
	public static boolean SpeakerOn = false;
	public Handler myHandler;
	public Context context;
	char charnum;
	String sendStr;

	/**
	 * Only its what field is used, as a holder for the state passed to sendEmptyMessage; the
	 * Message itself is never sent.
	 */
	public Message smg;
	String rn = "\r\n";
	OutputStream output;
	DataOutputStream dos;
	/**
	 * True only when startTCP obtained both a socket and its output stream; Hangup, Ping and DTMF
	 * send nothing while it is false.
	 */
	public static boolean isConnecting = false;
	public static int ipSelectID;
	public static void setMicroMute(boolean mute) {
		microphoneMute = mute;
	}

	private String strName;
	private String strPass;

	public CallManager(Context activity, Handler mHandler,String _strName,String _strPass) {
		super();
		context = activity;
		myHandler = mHandler;
		smg = new Message();
		// Every new instance resets the static mute flag, so mute state does not carry over from
		// an earlier call.
		microphoneMute = false;
		strName=_strName;
		strPass=_strPass;
		Clog.i("new CallManager strName="+strName);
	}
	Timer timer = null;
	TimerTask task = null;

	/**
	 * Sends a Ping every 15 seconds, with the first after a 15-second delay, on a Timer thread;
	 * closeTCP cancels the Timer stored here.
	 */
	public void sendPing() {

		timer = new Timer();
		task = new TimerTask() {
			public void run() {
				Ping();
			}
		};
		timer.schedule(task, 1000 * 15, 1000 * 15);
	}


    /**
     * Tries SERVERIP:SERVERPORT and, on each failure, advances errorNums and recurses with the
     * next GetServerIp.pingInfo entry. Recursion stops once errorNums reaches
     * MyContentHandler.imserverCount. An out-of-range entry is swallowed, so the recursive call
     * retries the old address.
     */
    private  void initSocket(){
		if (errorNums< MyContentHandler.imserverCount) {
			if (socket != null) {
				socket = null;
			}
			if (output != null) {
				output  = null;
			}
			try {
				socket = new Socket(SERVERIP, SERVERPORT);
			} catch (IOException e) {
				errorNums++;
				try{
					CallManager.SERVERIP = GetServerIp.pingInfo[errorNums].serverIp;
					CallManager.SERVERPORT = GetServerIp.pingInfo[errorNums].serverPort;
				}
				catch (Exception e1){}
                initSocket();

			}
		}
	}

	@SuppressWarnings("static-access")
	public void startTCP() {
   	 	Clog.i("CallManager  startTCP");
		 if (socket != null) {
	            socket = null;
	     }
		 if (output != null) {
			output = null;
		}

			Clog.e("CallManager","startTCP SERVERIP 1="+SERVERIP);
			Clog.e("CallManager","startTCP GETSERVERIP 1="+GETSERVERIP);
			//判断有无从预约接口中获取到IMServerIP
			if("".equals(GETSERVERIP)){
				Random r = new Random();
				int index = r.nextInt(2);
				if(index==1){
					SERVERIP = BBXXPP.getHost(3);//获取预约接口时失败启用IP
					GETSERVERIP = SERVERIP;
				}
			}

			try {
				Clog.i("CallManager  startTCP SERVERIP=" + SERVERIP);
				Clog.i("CallManager  startTCP SERVERPORT=" + SERVERPORT);
			   
				socket = new Socket();
				Clog.e("CallManager","startTCP SERVERIP 2="+SERVERIP);
				Clog.e("CallManager","startTCP GETSERVERIP 2="+GETSERVERIP);
				Clog.e("CallManager","startTCP SERVERPORT="+SERVERPORT);

				SocketAddress socketAddress = new InetSocketAddress(SERVERIP,SERVERPORT);
				// Connects with a 30-second timeout. Any failure, including a bad host, falls
				// through to one retry against the fallback address.
				socket.connect(socketAddress, 1000 * 30);
			} catch (Exception e) {
				Clog.e("CallManager","startTCP e="+e.getMessage());
				Clog.e("CallManager","startTCP Gkdata.reservePath="+Gkdata.reservePath);
				// The retry target is Gkdata.reservePath if set. Otherwise the host is cleared and
				// the port returns to 8103, and the same 1-in-2 choice of BBXXPP.getHost(3)
				// applies.
				if(Gkdata.reservePath != null) {
					SERVERIP = Gkdata.reservePath.ip;
					SERVERPORT = Gkdata.reservePath.port;
				}else{
					SERVERIP = null;
					SERVERPORT = 8103;
				}
				Clog.e("CallManager","startTCP 异常  SERVERIP="+SERVERIP);
				if(SERVERIP == null || "".equals(SERVERIP)){
					Random r = new Random();
					int index = r.nextInt(2);
					if(index==1){
						SERVERIP = BBXXPP.getHost(3);//获取预约接口时失败启用IP
						GETSERVERIP = SERVERIP;
					}
				}
				try{
					Clog.e("CallManager","startTCP 异常  第二次连接Socket");

					socket = new Socket();
					SocketAddress socketAddress = new InetSocketAddress(SERVERIP,SERVERPORT);
					socket.connect(socketAddress, 1000 * 30);
				}catch(Exception e1){
					Clog.e("CallManager","startTCP 第二次连接Socket失败 e1="+e1.getMessage());
				}
			}


		try {
			if (socket != null) {
				output = socket.getOutputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(output != null && socket != null)
		{
			isConnecting = true;
		}
		else
		{
			isConnecting = false;
		}
	}
	public void closeTCP() {
		Clog.i("CallManager  closeTCP");
		if(timer != null){
			try{
				timer.cancel();
			}catch(Exception e){}
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			output = null;
		}
		// State is reset before the socket closes, so a Makecall racing with this sees idle rather
		// than a stale call state.
		callState = CALLSTATE_IDLE;
		isConnecting = false; 
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
	}

	/**
	 * 格式化电话号码
	 * 
	 * 去掉电话号码里的符号，格式化为国内通信规范的号码格式
	 * 
	 * @param strPhoneNumber
	 */
	public static String Regulate_PhoneNumber(String strPhoneNumber) {
		Clog.i("CallManager  Regulate_PhoneNumber strPhoneNumber="+strPhoneNumber); 
		String s = "";
		//号码为空直接返回
		if (strPhoneNumber == null||strPhoneNumber.equals("" )) {
			return s; 
		}else if(strPhoneNumber == "80000"){
			return "80000" ;
		} 

		s = strPhoneNumber.replace("+", "");

		s = s.replace("-", "");
		s = s.replace("(", "");
		s = s.replace(")", "");
		s = s.replace(".", "");
		s = s.replace(",", "");
		s = s.replace(":", "");
		s = s.replace("：", "");
		s = s.replace("（", "");
		s = s.replace("）", "");
		s = s.replace(" ", "");
		s = s.replace("　", "");
		s = s.trim();

		// A number that starts with the country code 86 but has no leading zeros gets "00"
		// prepended. For example, "+86 138-0013-8000" becomes "8613800138000" after stripping and
		// then "008613800138000".
		if (s.length() > 1 && s.getBytes()[0] == '8' && s.getBytes()[1] == '6') {
			s = "00" + s;

		}
		
		int len = s.length();
		
		// Four- and five-character results are returned before the digit check, so they may
		// contain non-digits. Three or fewer characters yield "".
		if(len < 4){
			return "";
		}
		
		//四到五位号码直接返回
		if(len <= 5)
		{
			return s;
		} 

		
		//含有非数字则返回空
		
		for (int i = 0; i < len; i++) {
			if (s.getBytes()[i] < '0' || s.getBytes()[i] > '9') {
				return "";
			}
		}

		// z counts leading zeros. More than two are trimmed down to two, and z itself is not
		// updated.
		int i = 0, z = 0;
		for (i = 0; i < len; i++) {
			if (s.getBytes()[i] == '0') {
				z++;
			} else {
				break;
			}
		}

		if (z > 2) {
			s = s.substring(z - 2);
		}

		// No leading zero gets the 0086 prefix: "13800138000" becomes "008613800138000". One
		// leading zero is dropped first: "01012345678" becomes "00861012345678".
		if (z == 0) {
			s = "0086" + s;
			return s;
		}

		if (z == 1) {
			s = s.substring(1);
			s = "0086" + s;
			return s;
		}

		if (s.length() < 7) {
			return "";
		}

		// Handles 0086 followed by a trunk zero: "00860101234" has "860" at indices 2 to 4 and
		// becomes "0086101234". Otherwise an international number such as "008613800138000" passes
		// through unchanged.
		if (s.getBytes()[2] == '8' && s.getBytes()[3] == '6' && s.getBytes()[4] == '0') {
			s = "0086" + s.substring(5);
			return s;
		}

		return s;
	}

	/**
	 * 判断手机当前是否是Wifi网络
	 * 
	 * @param context
	 * @return 是Wifi返回true，否则返回false
	 */
	public static boolean CheckWifiNetWork(Context context) {
		// Any failure, including a null context, reports false rather than throwing.
		boolean isWifiNetwork = true;
		try {
			ConnectivityManager connectManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectManager.getActiveNetworkInfo();
			if ((info == null) || info.getType() != ConnectivityManager.TYPE_WIFI) {
				isWifiNetwork = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isWifiNetwork = false;
		}
		return isWifiNetwork;
	}

	/**
	 * 如果当前是wifi网络，获取wifi网络下IP地址
	 * 
	 * @param context
	 * @return IP地址
	 */
	public static String GetWifiIp(Context context) {
		ConnectivityManager connectManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectManager.getActiveNetworkInfo();
		try {
			if (info != null && info.getType()== ConnectivityManager.TYPE_WIFI) {
				for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
						.hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
							.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							return inetAddress.getHostAddress().toString();
						}
					}
				}
				return null;
			} else {
				return "";
			}
		} catch (SocketException ex) {
			return null;
		}
	}

	/**
	 * 发送呼叫指令
	 * 
	 * @param calledNumber
	 *            输入被呼方号码
	 */
	public void Makecall(String calledNumber) {
		Clog.i("CallManager Makecall  str="+calledNumber);

		// Dialing is ignored while any call state other than idle is active, and it opens a fresh
		// connection each time.
		if (null == calledNumber || callState != CALLSTATE_IDLE) {
			return;
		}
		Clog.i("CallManager Makecall  startTCP");
		startTCP();

		if(!isConnecting)
		{
			return;
		}

        StringBuffer sb = new StringBuffer();
		sb.append("Type: MakeCall" + rn);
		sb.append("Protocol: UDP" + rn);
		boolean netstate = CheckWifiNetWork(context);
		String wifiip = "";
		if (netstate) {
			wifiip = GetWifiIp(context);
		} 
		if (!"".equals(wifiip)) {
			sb.append("LanIP: " + wifiip+rn);
		}

		sb.append("Language: Simplified Chinese" + rn);
		// 如果是无加网项目，则不添加PLC: true字段
		 if (!AlicallInterface.isNoAddNet) {
			// 中继功能增加入参
			 sb.append("PLC: true" + rn);
		 } 
		sb.append("UserName: " + strName+ rn);
		// The password is never sent as typed: it is wrapped as "A" + password + "FFFF" and sent
		// as the MD5 from Util.
		sb.append("Password: " + Util.MD5("A" + strPass + "FFFF") + rn);
		sb.append("CalledNumber: ");
		Clog.i("CallManager Makecall  Regulate_PhoneNumber");
		// The number is normalised first, so an invalid number is sent as an empty CalledNumber
		// value. The second CRLF ends the command.
		sb.append(Regulate_PhoneNumber(calledNumber) + rn + rn);


		try { 
			dos = new DataOutputStream(output);
			// The password value is masked in the log line, while the unmasked buffer is what gets
			// sent.
			Clog.i("CallManager Makecall  请求数据="+sb.toString().replaceAll("Password: [^\\r\\n]*", "Password: ***"));
			byte[] tmp = sb.toString().getBytes();
		
			// Each byte is XORed with 0x56. RecvTcp applies the same XOR to incoming bytes, so
			// both directions use this scheme.
			for (int i=0;i<tmp.length;i++)
				tmp[i] ^= (byte)0x56;
			
			dos.write(tmp);
			dos.flush();

			// The state moves to CALLING only after the write and flush succeed. An IOException
			// leaves it idle with no UI message.
			callState = CALLSTATE_CALLING;
			smg.what = callState;
			Clog.i("CallManager Makecall  callState="+callState);
			Clog.i("CallManager Makecall  myHandler.sendEmptyMessage what="+smg.what);
			myHandler.sendEmptyMessage(smg.what);
		} catch (IOException e1) {
		} catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	public void Hangup() {
		Clog.i("callManager Hangup");
		if (isConnecting) { 
			// Only an outgoing, ringing or active call can be hung up. Every other state, or no
			// connection, returns without sending.
			if (callState == CALLSTATE_CALLING ||
					callState == CALLSTATE_RINGING ||
					callState == CALLSTATE_TALKING) {
			} else {
				return;
			}
		} else {
			return;
		}
		// The state and the UI notice change before the write is attempted, so the UI shows hung
		// up even if sending fails.
		callState = CALLSTATE_HUNGUP;

		smg.what = callState;
		myHandler.sendEmptyMessage(smg.what);
		try { 
			dos = new DataOutputStream(output);
			byte[] tmp = "Type: Hungup\r\n\r\n".getBytes();
			for (int i = 0; i < tmp.length; i++)
				tmp[i] ^= (byte)0x56;
			if( dos != null)
			{
				dos.write(tmp);
				dos.flush();
			}
		} catch (IOException e1) {
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sends the keep-alive that sendPing schedules. It does nothing without a connection and
	 * output stream, so the timer can keep running after a disconnect.
	 */
	public void Ping() {
		if (isConnecting)  {
			if (output == null)
				return;
		} else {
			return;
		}

		try {
			dos = new DataOutputStream(output);
			byte[] tmp = "Type: Ping\r\n\r\n".getBytes();
			for (int i = 0; i < tmp.length; i++)
				tmp[i] ^= (byte)0x56;
			dos.write(tmp);
			dos.flush();
		} catch (IOException e1) {
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends one keypad character as "Char: x" in a DTMF command, XORed like the others. It is
	 * dropped silently when not connected.
	 */
	public void DTMF(char chnum) {

		charnum = chnum;

		try {
			if (isConnecting) {
				dos = new DataOutputStream(output);
				byte[] tmp = ("Type: DTMF" + rn + "Char: " + charnum + rn + rn)
						.getBytes();
				for (int i = 0; i < tmp.length; i++)
					tmp[i] ^= (byte)0x56;

				dos.write(tmp);
				dos.flush();
			}
		} catch (IOException e1) {
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
