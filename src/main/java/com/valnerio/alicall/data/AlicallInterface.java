/*
 * Provides a single shared entry point for placing and ending voice calls and for forwarding
 * account requests. The init methods store the app id and credentials in static fields.
 * alicall_MakeCall starts a thread that runs startCall, which saves and raises the voice-call
 * volume, matches the device against model lists to set istoModel, and routes audio through
 * setIntoInCallMode. startCall then builds a CallManager from the static username and password
 * and, once connected, starts a RecvTcp listener. Outcomes reach the caller as Messages on the
 * Handler given to alicall_MakeCall, and alicall_Hangup reuses that Handler. Teardown runs through
 * alicall_Hangup, alicall_close_music and alicall_release, and each new call replaces the static
 * callManager and TcpListener.
 */
package com.valnerio.alicall.data;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valnerio.gk.GetServerIp;
import com.valnerio.sdk.AudioCallBack;
import com.valnerio.tcp.AudioPreprocessor;
import com.valnerio.tcp.CallManager;
import com.valnerio.tcp.RecvTcp;
import com.valnerio.tcp.RtpCallApi;
import com.valnerio.tcp.RtpPlayer;
import com.valnerio.utils.AppInfo;
import com.valnerio.utils.Clog;
import com.valnerio.utils.Protocol;
import com.valnerio.utils.RecordUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AlicallInterface {
	public static AlicallInterface m_AlicallInterface = null;
	public static String appId;
	public static String app_token;
	public  Context context ;

	public static boolean isNoAddNet = false;
	
	private boolean boolIsOpen;
	private int isopen;
	private int setVolume;
	public AudioManager am = null;
	String callPhone = "008610000000000";
	private int volumeMax = 0;
	private int volumeIndex = 0;
	private int volumeOld = 0;
	public static boolean istoModel = false;
	public static String username = "";
	public static String password = "";
	public static String gCode = "";
	public static String mobile = "";
	public static int inCallMode = 2;
	public static int inCallPlayStreamType = AudioManager.STREAM_VOICE_CALL;
	public static int inCallRecRoute = 1;
	public static CallManager callManager ;
	Handler myHandler = null;
	
	private AlicallInterface(){
		
	}
	/**
	 * Creates the instance on first use and returns that same object on later calls; the
	 * constructor is private, so this is the only way to get one.
	 */
	public static AlicallInterface getInstance() {
		if (m_AlicallInterface == null)
			m_AlicallInterface = new AlicallInterface();
		return m_AlicallInterface;
	}

	/**
	 * Unlike alicall_init, this stores username and password directly, and startCall requires both
	 * to be non-empty before it dials; app_token is left unchanged.
	 */
	public void alicall_init_test(Context context,String appId,String user_name,String user_pwd){
		AlicallInterface.appId = appId;
		AlicallInterface.username = user_name;
		AlicallInterface.password = user_pwd;
		
		AppInfo.getAppInfo(context);

		new GetServerIp(context);
	}
	/**
	 * Stores only the app id and token, leaving username and password as they were, so startCall's
	 * non-empty credential check still depends on them being set elsewhere.
	 */
	public void alicall_init(Context context,String appId,String token){
		AlicallInterface.appId = appId;
		AlicallInterface.app_token = token;
		
		AppInfo.getAppInfo(context);

		new GetServerIp(context);
	}
	/**
	 * Picks STREAM_MUSIC only for a few exact model names, compared case-insensitively against the
	 * whole string, and STREAM_VOICE_CALL for everything else.
	 */
	public static int getInCallPlayStreamType() {
		int type = AudioManager.STREAM_VOICE_CALL;
		String model = Build.MODEL;
		// Falls back to the board name when MODEL is missing; for example, an empty MODEL with
		// BOARD "MB860" matches the list and yields STREAM_MUSIC.
		if(model == null || "".equals(model)) model = Build.BOARD;
		if("HTCS720E".equalsIgnoreCase(model)){
			type = AudioManager.STREAM_MUSIC;
		}else if("GTI9300".equalsIgnoreCase(model)
				|| "GTI9308".equalsIgnoreCase(model)
				|| "GTI9309".equalsIgnoreCase(model)
				|| "MB860".equalsIgnoreCase(model)
				|| "CS9000XT".equalsIgnoreCase(model)) {
			type = AudioManager.STREAM_MUSIC;
		} else {
			type = AudioManager.STREAM_VOICE_CALL;
		}
		return type;
	}
	
	/**
	 * 开始呼叫
	 * 
	 * @param context
	 * @param callPhone
	 * @param myHandler
	 */
	public void alicall_MakeCall(Context context,final String callPhone ,Handler myHandler) {
		// Both overloads require a non-null number and Handler but do not check context. The
		// Handler is kept for alicall_Hangup, and startCall runs on a new thread instead of the
		// caller's.
		if ((callPhone != null) && (myHandler != null)) {
			this.myHandler = myHandler;
			this.context=context;
			new Thread() {
				public void run() {
					Log.e("DirectCallActivity", " stCall startCall");
					// This overload passes no audio callback and -1 as the audio type through to
					// RecvTcp.
					startCall(context, callPhone, myHandler, null, -1);
				}
			}.start();
		} else {
			Clog.i("call phone is error ");
		}
	}
	/**
	 * 开始呼叫
	 * 
	 * @param context
	 * @param callPhone
	 * @param myHandler
	 * @param audioCallBack
	 * @param audioType
	 */
	public void alicall_MakeCall(Context context,final String callPhone ,Handler myHandler,final AudioCallBack audioCallBack,final int audioType) {
		// Same as the shorter overload, except the callback and audio type reach the RecvTcp
		// listener started once the call connects.
		if ((callPhone != null) && (myHandler != null)) {
			this.myHandler = myHandler;
			this.context=context;
			new Thread() {
				public void run() {
					Log.e("DirectCallActivity", " stCall startCall");
					startCall(context, callPhone, myHandler, audioCallBack, audioType);
				}
			}.start();
		} else {
			Clog.i("call phone is error ");
		}
	}
	/**
	 * startCall sends this as Message.what when username or password is empty, and sends
	 * ip_connection_error when CallManager reports no connection.
	 */
	public  static final int username_validate_failer = 100000;
	public  static final int username_info_resolve_code = 100001;
	public  static final int ip_connection_error = 10088;
	public static boolean isToHangup = false;
	
	private void startCall(Context context, String callNum,Handler myHandler,AudioCallBack audioCallBack,int audioType) {

		Log.i("DirectCallActivity startCall callNum=" + callNum, "");

		try {
			am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			volumeIndex = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
			// The previous voice-call volume is kept in volumeOld so alicall_release can restore
			// it.
			volumeOld = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			// setVolume is the voice-call stream's maximum index; the Bluetooth branch below
			// reuses it for STREAM_MUSIC.
			setVolume = volumeIndex;
			am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, setVolume,
					0);
			am.setMode(am.MODE_NORMAL);
			try {
				String product = Build.PRODUCT;
				// PRODUCT and MODEL each fall back to BOARD when empty, so the substring tests
				// below always have a string to search.
				if(product == null || "".equals(product)) product = Build.BOARD;
				String model = Build.MODEL;
				if(model == null || "".equals(model)) model = Build.BOARD;

				String MANUFACTURER=Build.MANUFACTURER;
				// One manufacturer string forces istoModel to false before any model test. Because
				// istoModel is static and the chain below only ever sets it to true, a true left
				// by an earlier call otherwise stays true.
				if ("YuLong".equals(MANUFACTURER)) {
					istoModel = false;
				} else if (product != null || model != null) {
					// Each branch uppercases PRODUCT and MODEL and looks for a token, and the
					// first match sets istoModel. For example, a model "abc-v880" becomes
					// "ABC-V880", which contains "V880". Most branches test the same token in both
					// strings, some pair different tokens, and a few require the uppercased
					// product to equal the token exactly.
					if (product.toUpperCase().indexOf("V880") > -1
							||  model.toUpperCase().indexOf("V880") > -1) {
						istoModel = true;
					} else if (product.toUpperCase().indexOf("N880") > -1
							|| model.toUpperCase().indexOf("N880") > -1) {
						istoModel = true;
					} else if (product.toUpperCase().indexOf("BLADE") > -1
							|| model.toUpperCase().indexOf("BLADE") > -1) {
						istoModel = true;
					} else if (product.toUpperCase().indexOf("R750") > -1
							|| model.toUpperCase().indexOf("R750") > -1) {
						istoModel = true;
					}else if(product.toUpperCase().indexOf("A1200") > -1
							|| model.toUpperCase().indexOf("A1200") > -1){
						istoModel = true;
					}
					 else if(product.toUpperCase().indexOf("BIRD73_GB") > -1
					 || model.toUpperCase().indexOf("THLV7") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("N760") > -1
					 || model.toUpperCase().indexOf("N760") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("U8818") > -1
					 || model.toUpperCase().indexOf("U8818") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("U8220") > -1
					 || model.toUpperCase().indexOf("U8220") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("P503") > -1
					 || model.toUpperCase().indexOf("P503") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("N780") > -1
					 || model.toUpperCase().indexOf("N780") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().equals("LENOVO73")
					 || model.toUpperCase().indexOf("LENOVOA60") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("I9003") > -1
					 || model.toUpperCase().indexOf("I9003") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("I9103") > -1
					 || model.toUpperCase().indexOf("I9103") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("I9008") > -1
					 || model.toUpperCase().indexOf("I9008") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("I9300") > -1
					 || model.toUpperCase().indexOf("I9300") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("SHVE110S") > -1
					 || model.toUpperCase().indexOf("SHVE110S") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("GTS6102") > -1
					 || model.toUpperCase().indexOf("GTS6102") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("UNISCOPE") > -1
					 || model.toUpperCase().indexOf("UNISCOPE") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("XT390") > -1
					 || model.toUpperCase().indexOf("XT390") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("XT615") > -1
					 || model.toUpperCase().indexOf("XT615") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("MOTXT553") > -1
					 || model.toUpperCase().indexOf("MOTXT553") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("XT300") > -1
					 || model.toUpperCase().indexOf("XT300") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("XT536") > -1
					 || model.toUpperCase().indexOf("XT536") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("5860A") > -1
					 || model.toUpperCase().indexOf("5860A") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("NEXUS") > -1
					 || model.toUpperCase().indexOf("NEXUS") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().equals("HST96")
					 || model.toUpperCase().indexOf("HST96") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().equals("U8")
					 || model.toUpperCase().indexOf("HSU8") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("R803") > -1
					 || model.toUpperCase().indexOf("R803") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("OPPO13_GB") > -1
					 || model.toUpperCase().indexOf("T703") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("MSM7627") > -1
					 || model.toUpperCase().indexOf("MSM7627") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("P1010") > -1
					 || model.toUpperCase().indexOf("P1010") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("H701") > -1
					 || model.toUpperCase().indexOf("H701") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("N606") > -1
					 || model.toUpperCase().indexOf("N606") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("MOONCAKE") > -1
					 || model.toUpperCase().indexOf("ZTECN600") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("P70") > -1
					 || model.toUpperCase().indexOf("P70") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A60") > -1
					 || model.toUpperCase().indexOf("A60") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A300") > -1
					 || model.toUpperCase().indexOf("A300") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A500") > -1
					 || model.toUpperCase().indexOf("A500") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A750") > -1
					 || model.toUpperCase().indexOf("A750") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A520") > -1
					 || model.toUpperCase().indexOf("A520") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("LENOVOA132AB0") > -1
					 || model.toUpperCase().indexOf("LENOVOA132AB0") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("S850E") > -1
					 || model.toUpperCase().indexOf("S850E") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("T9698") > -1
					 || model.toUpperCase().indexOf("T9698") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("HTCA9188") > -1
					 || model.toUpperCase().indexOf("HTCA9188") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("W815") > -1
					 || model.toUpperCase().indexOf("RHYMES510") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("HSE910") > -1
					 || model.toUpperCase().indexOf("HSE910") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("E860") > -1
					 || model.toUpperCase().indexOf("HSE860") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("OT_919") > -1
					 || model.toUpperCase().indexOf("ALCATELOT919") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("TCL_W939") > -1
					 || model.toUpperCase().indexOf("TCL_W939") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("TCL_A919") > -1
					 || model.toUpperCase().indexOf("TCL_A919") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("A811") > -1
					 || model.toUpperCase().indexOf("A811") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("GHONGT618") > -1
					 || model.toUpperCase().indexOf("GHONGT618") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("MX1001") > -1
					 || model.toUpperCase().indexOf("MX1001") > -1){
						 istoModel = true;
					 }
					 else if(product.toUpperCase().indexOf("Z560E") > -1
					 || model.toUpperCase().indexOf("Z560E") > -1){
						 istoModel = true;
					 }
				 
				 

					// This check runs after the else-if chain whatever its outcome, and it can
					// only set istoModel to true.
					if (product.toUpperCase().indexOf("A500") > -1
							|| model.toUpperCase().indexOf("Z560E") > -1
							|| product.toUpperCase().indexOf("HTC320E") > -1) {
						istoModel = true;
					}

				}
				// The speaker is marked off in CallManager.SpeakerOn before routing.
				// setIntoInCallMode reads istoModel, so it must run after the matching above.
				boolIsOpen = false;
				CallManager.SpeakerOn = boolIsOpen;
				setIntoInCallMode();
			} catch (Exception e) {
				e.printStackTrace();
			}
			volumeMax = volumeIndex;
		} catch (Exception e) {

		}

		try {
			// am stays null if the outer block failed before getSystemService returned. With A2DP
			// on, the audio switches to in-call mode and starts SCO, which alicall_release later
			// stops.
			if (am != null && am.isBluetoothA2dpOn()) {
				am.setMode(am.MODE_IN_CALL);
				am.setBluetoothScoOn(true);
				am.startBluetoothSco();
				am.setStreamVolume(am.STREAM_MUSIC, setVolume,
						AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
		
		if (callManager != null) {
				 callManager = null;
		}
		Clog.i("DirectCallActivity startCall new CallManager");
		// The CallManager reads the static credentials as they are at call time; the previous
		// instance is only dropped, not closed here.
		callManager = new CallManager(context, myHandler, username,
				password);
		CallManager.isCallVoip = true;
		// Credentials are checked after the CallManager is built. With an empty username or
		// password, no dial happens and username_validate_failer is posted instead.
		if (!(username.equals("")) && !(password.equals("")) ) {
			Clog.i("DirectCallActivity startCall callManager.Makecall");
			callManager.Makecall(callNum);			
			Clog.i("DirectCallActivity startCall CallManager.isConnecting=" + CallManager.isConnecting);
			// Makecall's outcome is read from the static CallManager.isConnecting flag. The
			// listener is stored in the static TcpListener so alicall_close_music can free it
			// later.
			if (CallManager.isConnecting) {
				Clog.i("DirectCallActivity startCall new RecvTcp");
				TcpListener = new RecvTcp(myHandler,audioCallBack, audioType);
				TcpListener.start();
			} else {
				Message mMessage = new Message();
				mMessage.what = ip_connection_error;
				myHandler.sendMessage(mMessage);
			}

		} else {
			Clog.i(" username or password is :invalidation call exit");
			myHandler.sendEmptyMessage(username_validate_failer);
		}

	}

	/**
	 * Uses the am set by startCall, so it only works after startCall has run and before
	 * alicall_release clears am. It returns true on every path.
	 */
	public boolean setIntoInCallMode() {
		if (istoModel) {
			if(Build.VERSION.SDK_INT >= 11) {
				// From API 11, one model prefix gets MODE_IN_COMMUNICATION; other matched devices
				// go to NORMAL and then IN_CALL, with the speaker off.
				if(Build.MODEL.startsWith("MI 3")) {
					am.setMode(AudioManager.MODE_IN_COMMUNICATION);
					am.setSpeakerphoneOn(false);
				} else {
					Log.d("AL Debug", "istoModel");
					am.setMode(AudioManager.MODE_NORMAL);
					am.setMode(AudioManager.MODE_IN_CALL);
					am.setSpeakerphoneOn(false);
				}
			} else {
				Log.d("AL Debug", "istoModel");
				am.setMode(AudioManager.MODE_NORMAL);
				am.setMode(AudioManager.MODE_IN_CALL);
				am.setSpeakerphoneOn(false);
			}
		} else {
			// Devices that did not match route the chosen stream through the hidden
			// AudioSystem.setForceUse, found by reflection because it is not public API.
			inCallPlayStreamType = getInCallPlayStreamType();
			
			String model = Build.MODEL;
			if(model == null || "".equals(model)) model = Build.BOARD;
			if(model.equalsIgnoreCase("CS9000XT")) {
				// The mode chosen here is followed at once by another switch to MODE_NORMAL on the
				// next statement.
				am.setMode(AudioManager.MODE_RINGTONE);
			} else {
				am.setMode(AudioManager.MODE_NORMAL);
			}
			
			am.setMode(AudioManager.MODE_NORMAL);
			Class audioSystem = null;
			try {
				audioSystem = Class.forName("android.media.AudioSystem");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			Method setForceUse = null;
			try {
				setForceUse = audioSystem.getMethod("setForceUse", int.class,
						int.class);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			try {
				// The first argument is 0 for the voice-call stream and 1 for the music stream.
				// The second argument is 0 here, while setSpeakerPhone passes 1 for speaker on. If
				// the method was not found, no force-use call is made.
				if (setForceUse != null && (inCallPlayStreamType) == AudioManager.STREAM_VOICE_CALL)
					setForceUse.invoke(null, 0, 0);
				else if (setForceUse != null && (inCallPlayStreamType) == AudioManager.STREAM_MUSIC)
					setForceUse.invoke(null, 1, 0);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Raises whichever stream was chosen to its own maximum index.
			am.setStreamVolume(inCallPlayStreamType, am.getStreamMaxVolume(inCallPlayStreamType), 0);
		}
		return true;
	}

	
	
	AlicallRegisterStateListener m_AlicallRegisterStateListener;
	/**
	 * Implementations are passed to each Protocol request below and receive their result as a
	 * string through register_result.
	 */
	public interface AlicallRegisterStateListener{
		public void register_result(String state);
	}
	
	
	/**
	 * hangup
	 * @param ifHangup
	 * @param delaytime
	 *            延迟挂机
	 */
	public void alicall_Hangup(final boolean ifHangup, final long delaytime) {
		// The worker thread calls Hangup only when ifHangup is true. It then waits delaytime
		// milliseconds and posts what=1305 to the Handler saved by alicall_MakeCall. For example,
		// a delaytime of 500 posts the message about half a second after Hangup returns.
		Clog.i("showHangup  isHangup=" + ifHangup);
		new Thread() {
			public void run() {
				try {
					if (ifHangup) {
						if (callManager != null) {
							Clog.i("showHangup  callManager Hangup");
							callManager.Hangup();
						}

					}
				} catch (Exception e) {

					e.printStackTrace();
				}

				try {
					// A negative delay makes sleep throw IllegalArgumentException, which is not
					// caught here, so the thread ends without posting 1305.
					sleep(delaytime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				Clog.i("showHangup  myHandler.sendMessage what=1305");
				msg.what = 1305;
				myHandler.sendMessage(msg);
			}
		}.start();

		// Runs on the caller's thread without waiting for the hangup thread, so channel teardown
		// can overlap the delay.
		alicall_close_music();
		isToHangup = true;
	}

	/**
	 * 免提开关 true开
	 * 
	 * @param SpeakOn
	 */
	public void setSpeakerPhone(boolean SpeakOn) {
		
		// In the istoModel path only setSpeakerphoneOn is used. Otherwise the mode is reset to
		// NORMAL and setForceUse's second argument becomes 1 for speaker on and 0 for off. Both
		// paths need am from startCall.
		Clog.i("istoModel --------- " +istoModel); 
		Clog.i("am --------- " +am); 
		if (istoModel) {
			am.setSpeakerphoneOn(SpeakOn);
		} else {
			inCallPlayStreamType = getInCallPlayStreamType();
			
			am.setMode(AudioManager.MODE_NORMAL);
			Class audioSystem = null;
			try {
				audioSystem = Class.forName("android.media.AudioSystem");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			Method setForceUse = null;
			try {
				setForceUse = audioSystem.getMethod("setForceUse", int.class,
						int.class);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			try {
				if (setForceUse != null && (inCallPlayStreamType) == AudioManager.STREAM_VOICE_CALL)
					setForceUse.invoke(null, 0, SpeakOn ? 1 : 0);
				else if (setForceUse != null && (inCallPlayStreamType) == AudioManager.STREAM_MUSIC)
					setForceUse.invoke(null, 1, SpeakOn ? 1 : 0);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		}
	}
	/**
	 * Set by startCall only when CallManager connects, and freed and nulled by
	 * alicall_close_music.
	 */
	public static RecvTcp TcpListener ;
	
	/**
	 * 关闭通道
	 */
	public void alicall_close_music() {
		// Stops the RTP call first, then frees the listener and closes the CallManager's TCP link.
		// Exceptions from those last two steps are swallowed, and callManager itself is kept.
		new Thread() {
			public void run() {
				RtpCallApi.StopCall();
				try {
					if (TcpListener != null) {
						TcpListener.free();
						TcpListener = null;
					}
					if (callManager != null) {
						callManager.closeTCP();
					}
				} catch (Exception e) {

				}

			}
		}.start();

	}
	/**
	 * 释放资源
	 */
	public void alicall_release() {
		// Restores the voice-call volume saved in startCall, returns to NORMAL mode and turns SCO
		// off, stopping the SCO link startCall started. am is then cleared, so speaker and
		// routing calls need a new call first.
		try {
			if (am != null) {
				am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volumeOld,
						0);
				am.setMode(am.MODE_NORMAL);
				am.setBluetoothScoOn(false);
				am.stopBluetoothSco();
			}
			am = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends to whichever CallManager startCall created most recently.
	 */
	public void alicall_send_DTMF(char commandTmp) {
		callManager.DTMF(commandTmp);
	}
	/**
	 * Counts as registered only when the password is non-empty and at least four characters long,
	 * so "123" gives false and "1234" gives true. The username is not checked.
	 */
	public boolean alicall_is_registed() {
		boolean isRegisted = false;
		if (!TextUtils.isEmpty(AlicallInterface.password)) {
			isRegisted = true;
			if (password.length() < 4)
				isRegisted = false;
		} else {
			isRegisted = false;
		}
		return isRegisted;
	}
	/**
	 * 注册
	 * @param context
	 * @param gcode
	 * @param mobilePhone
	 * @param m_AlicallRegisterStateListener
	 */
	public void alicall_send_register_req(Context context,String gcode, String mobilePhone,
			AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		Protocol.alicall_register_req(context, gcode, mobilePhone, m_AlicallRegisterStateListener);
	}

	public void alicall_get_userinfo_req(Context context,AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		// Like the requests below, this takes gCode and mobile from the static fields, not from
		// arguments, so those fields must be filled first.
		Protocol.alicall_getUserInfo_req(context, gCode, mobile, m_AlicallRegisterStateListener);
	}

	public void alicall_getCode_req(Context context, AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		Protocol.alicall_getCode_req(context, mobile, m_AlicallRegisterStateListener);
	}

	public void alicall_sendCode_req(Context context, String code, AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		Protocol.alicall_sendCode_req(context, mobile, code, m_AlicallRegisterStateListener);
	}
	
	public void alicall_get_calllog_req(Context context, String month,String page, AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		Protocol.alicall_get_calllog_req(context, month,page, mobile, m_AlicallRegisterStateListener);
	}

	/**
	 * A null recorder is ignored.
	 */
	public void start_record(RecordUtils mRecordUtils) {
		 if(mRecordUtils != null) {
			 mRecordUtils.startRecord();
		 }
	}
	/**
	 * Stopping only clears three static isRecord flags, and only when the recorder is non-null and
	 * RecordUtils.isRecord is set; no method on mRecordUtils is called.
	 */
	public void stop_record(RecordUtils mRecordUtils) {
		 if(mRecordUtils != null) {
			 if(RecordUtils.isRecord) {
				 RecordUtils.isRecord = false;
				 RtpPlayer.isRecord = false;
				 AudioPreprocessor.isRecord = false;
			 }
		 }
	}
}
