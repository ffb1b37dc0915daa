/*
 * Runs one outgoing call screen on top of AlicallInterface: it sends the dialed number, DTMF
 * digits, speaker changes, recording start and stop, and hang-ups to the library. Call progress
 * comes back as messages on the static myHandler, and that handler switches the dial and in-call
 * layouts and sets isToHangup. The audioCallBack given to alicall_MakeCall reads the InputStream
 * that getAudioFile opens from assets, so an asset clip is fed into the call only while it is
 * talking. Recording uses a RecordUtils made per click, and the same handler receives its progress
 * messages.
 */
package com.ralvaro.anganglicai.phone;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.sdk.AudioCallBack;
import com.valnerio.tcp.CallManager;
import com.valnerio.tcp.RecvTcp;
import com.valnerio.tcp.SSXXTT;
import com.valnerio.utils.Clog;
import com.valnerio.utils.FileUtils;
import com.valnerio.utils.RecordUtils;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DirectCallActivity extends BaseActivity implements android.view.View.OnClickListener {
	private EditText phone_edit_text = null; 
	private Button call_btn = null;
	private Button button_mianti = null;
	private Button button_call_end = null;
	private LinearLayout call_phone_layout = null;
	private LinearLayout call_second_layout = null;
	private TextView call_status = null;
	private Button button_record = null;
	private Button button_send_audio = null;
	
	/**
	 * Static, and assigned in alicall_Handler. It is passed to alicall_MakeCall and to each
	 * RecordUtils, and it also posts MSG_GET_RECORD_PERMISSION to itself.
	 */
	public static Handler myHandler = null;
    /**
     * True while no call is in progress. The call button acts only when it is true. It becomes
     * false on CALLING, RINGING and TALKING, and true again on refusal, clearing, IP error,
     * message 1305 or a manual hang-up.
     */
    boolean isToHangup = true;
	RecordUtils recordUtils; 
	
	private File recorderDir; 
	/**
	 * Set only when a recording starts. The stop branch compares against it to ignore clicks that
	 * come within 800 ms of the start.
	 */
	private long last_record_button_click;
	private AudioCallBack audioCallBack;
	boolean isMianti = false;
	/**
	 * Opened by getAudioFile, then read, closed and set back to null by readAudio.
	 */
	private InputStream is = null;
	/**
	 * Picks the asset that getAudioFile opens: 0 gives "one_minute.pcm" and 1 gives "money.g729".
	 * It is also passed to alicall_MakeCall.
	 */
	private int audioType = 0;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call);
        alicall_Handler();
        init_view();
    }
    
    private void init_view(){
    	phone_edit_text = (EditText)findViewById(R.id.phone_edit_text);
    	call_phone_layout = (LinearLayout)findViewById(R.id.call_phone_layout);
    	call_second_layout = (LinearLayout)findViewById(R.id.call_second_layout);
    	call_second_layout.setVisibility(View.GONE);
    	call_status = (TextView)findViewById(R.id.call_status_text);
    	call_btn = (Button)findViewById(R.id.button_call);
    	call_btn.setOnClickListener(this);
    	button_call_end = (Button)findViewById(R.id.button_call_end);
    	button_call_end.setOnClickListener(this);
    	button_mianti = (Button)findViewById(R.id.button_mianti);
    	button_mianti.setOnClickListener(this);
    	button_record = (Button)findViewById(R.id.button_record);
    	button_record.setOnClickListener(this);
    	button_send_audio = (Button)findViewById(R.id.button_send_audio);
    	button_send_audio.setOnClickListener(this);
    	findViewById(R.id.num1).setOnClickListener(this);
    	findViewById(R.id.num2).setOnClickListener(this);
    	findViewById(R.id.num3).setOnClickListener(this);
    	findViewById(R.id.num4).setOnClickListener(this);
    	findViewById(R.id.num5).setOnClickListener(this);
    	findViewById(R.id.num6).setOnClickListener(this);
    	findViewById(R.id.num7).setOnClickListener(this);
    	findViewById(R.id.num8).setOnClickListener(this);
    	findViewById(R.id.num9).setOnClickListener(this);
    	findViewById(R.id.num0).setOnClickListener(this);
    	findViewById(R.id.mi_btn).setOnClickListener(this);
    	findViewById(R.id.jing_btn).setOnClickListener(this);
    	// Starts on the dial layout with the in-call layout hidden.
    	is_status_calling(false);
    	// Handed to alicall_MakeCall on each call. Its readAudio is how the loaded asset reaches
    	// the call.
    	audioCallBack = new AudioCallBack(){

			@Override
			public void writeAudio(byte[] audio, int length) {
				if (audio != null && audio.length == 0) {
					
				}
			}

			@Override
			public byte[] readAudio() {
				byte[] buffer = null;
				try {
                        int state = CallManager.callState;
                        
                        // only feed the loaded audio while a call is connected
                        if(state == CallManager.CALLSTATE_TALKING){
                        	
                        if(is == null){
                        	return null;
                        }
                         
						try {
							// The buffer is sized to is.available() and filled by a single read,
							// so the whole remaining clip goes out in one buffer.
							buffer = new byte[is.available()];
							int n = is.read(buffer, 0, buffer.length);
							Clog.e("DirectCallActivity", "readAudio n="+n);
							if(n == -1){
								if(is != null){   
									is.close();
							        is = null;
								}
								return null;
							}
						} catch(Exception e){
							e.printStackTrace();
							buffer = null;
						}finally{
							if(is != null){
								is.close();
						        is = null;
							}
						}
                      }
                    
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return buffer;
			}
    		
    	};
    }
    
    void alicall_Handler() {
        // Each case maps a call or recording event to UI state. The cases that end a call also
        // call alicall_Hangup(false, 2000) and set isToHangup back to true so the call button
        // works again.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CallManager.CALLSTATE_REFUSED:
                        // Shows the text from RecvTcp.Msg, hangs up and returns to the dial
                        // layout.
                        call_status.setText(RecvTcp.Msg);
                        AlicallInterface.getInstance().alicall_Hangup(false, 2000);
                        isToHangup = true;
                        is_status_calling(false);
                        break;
                    // IP报错
                    case AlicallInterface.ip_connection_error:
                        AlicallInterface.getInstance().alicall_Hangup(false, 2000);
                        call_status.setText("ip报错 重连");
                        is_status_calling(false);
                        isToHangup = true;
                        break;
                    case AlicallInterface.username_validate_failer:
                        is_status_calling(false);
                        Toast.makeText(DirectCallActivity.this, "用户名或密码验证失败", 2000).show();
                        break;
                    case CallManager.CALLSTATE_CLEARED:
                        // The finally block makes sure the hang-up and isToHangup = true still
                        // happen even if stop_record or the UI update throws.
                        try {
                            AlicallInterface.getInstance().stop_record(recordUtils);
                            	call_status.setText("状态："+RecvTcp.Msg);
                            	
                            is_status_calling(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            isToHangup = true;
                            AlicallInterface.getInstance().alicall_Hangup(false, 2000);
                        }
                        break;
                    // Clears recordUtils and sets RecordUtils.recordIsFinish, so the next record
                    // click takes the start branch in onClick.
                    case 1007:
                    	if (msg.obj != null && !"".equals(msg.obj)) {
                    		String str = (String) msg.obj;
                    	}
                    	recordUtils = null;
                    	button_record.setText("录音");
                        button_record.setSelected(false);
                    	RecordUtils.recordIsFinish = true;
                    	break;
                    case 1006:
                    	// Stops the current recording and leaves the record button unselected and
                    	// unclickable for the rest of this screen.
                    	AlicallInterface.getInstance().stop_record(recordUtils); 
                    	Toast.makeText(DirectCallActivity.this, "存储空间已满，录音停止", Toast.LENGTH_LONG).show();
                    	button_record.setSelected(false);
                    	button_record.setClickable(false);
                    	break;
                    case 1305:
                    	// Closes music through alicall_close_music and returns the screen to idle
                    	// without calling alicall_Hangup.
                    	AlicallInterface.getInstance().alicall_close_music();
                    	isToHangup = true;
                    	is_status_calling(false);
                    	break;
                    case CallManager.CALLSTATE_CALLING:
                    	call_status.setText("正在呼叫...");
                    	isToHangup = false;
                    	break;
                    case CallManager.CALLSTATE_RINGING:
                    	call_status.setText("正在响铃...");
                    	// Each RINGING message turns the speaker off and sets the button label to
                    	// match.
                    	CallManager.SpeakerOn = false;
                    	AlicallInterface.getInstance().setSpeakerPhone(CallManager.SpeakerOn);
                    	
                		if(CallManager.SpeakerOn){
                			button_mianti.setText("关闭免提");
                    	}else{
                    		button_mianti.setText("开启免提");
                    	}
                    	isToHangup = false;
                    	break;
                    case CallManager.CALLSTATE_TALKING:
                    	call_status.setText("通话中...");
                    	// Schedules a permission check 500 ms after talking starts. The message
                    	// comes back to this same handler.
                    	myHandler.sendEmptyMessageDelayed(CallManager.MSG_GET_RECORD_PERMISSION, 500);
                    	if(AlicallInterface.callManager != null){
                    		AlicallInterface.callManager.sendPing();
                    	}	
                    	isToHangup = false;
                    	break;
                    case CallManager.MSG_GET_RECORD_PERMISSION:
                    	// Shows the permission toast when SSXXTT.readLen is zero or negative at
                    	// that moment.
                    	if(SSXXTT.readLen <= 0){
                    		Toast.makeText(DirectCallActivity.this, "检测到您手机的录音权限可能未打开", 2000).show();
                    	}
                    	break;
                }
                super.handleMessage(msg);
            }
        };
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_call:
			// A tap during a call does nothing, because isToHangup is false from CALLING onward.
			if(isToHangup){
   				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
   				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

   				String callPhone = phone_edit_text.getText().toString();

				// The layout switches to in-call before alicall_MakeCall runs, and the handler's
				// failure cases switch it back.
				is_status_calling(true);
				AlicallInterface.getInstance().alicall_MakeCall(this, callPhone, myHandler,audioCallBack,audioType);
			}
			break;
		case R.id.num1:
			AlicallInterface.getInstance().alicall_send_DTMF('1');
			break;
		case R.id.num2:
			AlicallInterface.getInstance().alicall_send_DTMF('2');
			break;
		case R.id.num3:
			AlicallInterface.getInstance().alicall_send_DTMF('3');
			break;
		case R.id.num4:
			AlicallInterface.getInstance().alicall_send_DTMF('4');
			break;
		case R.id.num5:
			AlicallInterface.getInstance().alicall_send_DTMF('5');
			break;
		case R.id.num6:
			AlicallInterface.getInstance().alicall_send_DTMF('6');
			break;
		case R.id.num7:
			AlicallInterface.getInstance().alicall_send_DTMF('7');
			break;
		case R.id.num8:
			AlicallInterface.getInstance().alicall_send_DTMF('8');
			break;
		case R.id.num9:
			AlicallInterface.getInstance().alicall_send_DTMF('9');
			break;
		case R.id.mi_btn:
			AlicallInterface.getInstance().alicall_send_DTMF('*');
			break;
		case R.id.num0:
			AlicallInterface.getInstance().alicall_send_DTMF('0');
			break;
		case R.id.jing_btn:
			AlicallInterface.getInstance().alicall_send_DTMF('#');
			break;
		case R.id.button_call_end:
			AlicallInterface.getInstance().alicall_Hangup(true, 2000);
			call_status.setText("显示呼叫状态");
			isToHangup = true;
			is_status_calling(false);
			break;
		case R.id.button_mianti:
			// isMianti always flips, but CallManager.SpeakerOn and the audio route change only
			// when am is non-null. The label below follows SpeakerOn, so with a null am the label
			// stays as it was.
			isMianti = !isMianti;
			if(AlicallInterface.getInstance().am != null){
				CallManager.SpeakerOn = isMianti;
				AlicallInterface.getInstance().setSpeakerPhone(isMianti);
			}
                
    		if(CallManager.SpeakerOn){
    			button_mianti.setText("关闭免提");
        	}else{
        		button_mianti.setText("开启免提");
        	}
			break;
		case R.id.button_record:
			long new_click = System.currentTimeMillis();
			// The stop branch is taken while recording or while the last recording has not
			// finished. A click within 800 ms of starting returns without stopping.
			if (RecordUtils.isRecord || !RecordUtils.recordIsFinish) {
				if (new_click - last_record_button_click < 800.0) {
					return;
				} 
				AlicallInterface.getInstance().stop_record(recordUtils);
			} else {
				// Refuses to start when FileUtils.getSDFreeSize() reports less than 500.
				if (FileUtils.getSDFreeSize()<500) {
					Toast.makeText(this, "存储空间不足，建议您清理缓存后录音", Toast.LENGTH_LONG).show();
					return;
				}
				last_record_button_click = new_click;
				button_record.setText("录音中...");
                button_record.setSelected(true);
                createRecordFileDir();
                // The file name comes from the current month, day, hour, minute and second, so two
                // recordings started within the same second get the same name in recorderDir.
                SimpleDateFormat format = new SimpleDateFormat("M月d日HH时mm分ss秒");  
                String filename = format.format(new Date());
                recordUtils = new RecordUtils(myHandler, recorderDir, filename);
				AlicallInterface.getInstance().start_record(recordUtils);
			}
			break;
		case R.id.button_send_audio:
			//获取音频文件
			Clog.e("DirectCallActivity", "button_send_audio audioType="+audioType);
			// Loads the clip only while talking, because readAudio ignores the stream at any other
			// time.
			if(CallManager.callState == CallManager.CALLSTATE_TALKING){
			getAudioFile();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets recorderDir to "recordings" under external storage and creates it when needed. This
	 * happens only if storage is mounted; otherwise recorderDir keeps its previous value, which is
	 * null before the first success.
	 */
	public void createRecordFileDir() {  
		try {
    		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        		recorderDir = new File(Environment.getExternalStorageDirectory() .getAbsolutePath() + "/recordings"); 
        		if (!recorderDir.exists()) { 
        			recorderDir.mkdirs(); 
        		} 
    		} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The dial and in-call layouts are always shown one at a time: true shows the in-call one and
	 * false shows the dial one.
	 */
	private void is_status_calling(boolean is_calling){
		if(is_calling){
			call_phone_layout.setVisibility(View.GONE);
			call_second_layout.setVisibility(View.VISIBLE);
		}else{
			call_phone_layout.setVisibility(View.VISIBLE);
			call_second_layout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Replaces is with a fresh asset stream, which the next readAudio call while talking will
	 * send. If audioType is neither 0 nor 1, is is left as it was.
	 */
	public synchronized void getAudioFile(){
		try {
			Clog.e("DirectCallActivity", "getAudioFile");
			AssetManager assetManager=getAssets();
			if(audioType == 0){
			is = assetManager.open("one_minute.pcm");  
			}else if(audioType == 1){
				is = assetManager.open("money.g729"); 	
			}
			Clog.e("DirectCallActivity", "getAudioFile is.available()="+is.available());
		}catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
