/*
 * Chooses the VOIP server to call through by measuring UDP round-trip delay. The constructor
 * requests the server list via Protocol, and its callback runs VoipServerChoose. That method opens
 * one socket, starts a PingServer thread to receive replies, and gives each candidate a Timer via
 * PingStart. Timer tasks send pings with DoPing, while PingServer adds reply delays into the
 * shared static pingInfo slots. When every candidate's timer has finished, selectServerIp sorts by
 * average delay, writes the choice into CallManager and the backup into Gkdata, then clears
 * isPinging.
 */
package com.valnerio.gk;

import android.content.Context;

import com.valnerio.tcp.BBXXPP;
import com.valnerio.tcp.CallManager;
import com.valnerio.utils.Clog;
import com.valnerio.utils.Protocol;
import com.valnerio.utils.Util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * VOIP服务器输入IP的处理
 */
public class GetServerIp {
	/**
	 * Per-server ping state, shared between the timer task that sends and the PingServer thread
	 * that adds reply delays to difftime.
	 */
	public class threadInfo {
		int seqn = 0;
		public String serverIp = null;//服务器IP
		public int serverPort = 0;//服务端口
		int pingCount = 0;//PING包的计数
		public long sendtime = 0;
		public long difftime = 0;
		public  boolean pingFlag = false;
		
		public  boolean rsvFlag = false;
		boolean firstSendFlag = false;
	}
	InetAddress ip = null;
	String loginIP = null;
	int loginPort = 0;
	String callIP = null;
	int callPort = 0;
	/**
	 * Ten fixed slots indexed by the sequence byte carried in each ping, so at most ten servers
	 * can be pinged.
	 */
	public static threadInfo[] pingInfo = new threadInfo[10];
	private Timer[] timer;
	/**
	 * Set true on construction and false only after selectServerIp has chosen a server.
	 */
	public static boolean isPinging; //正在ping
	PingServer ping;
	AlicallGetGK m_AlicallGetGK;
	/**
	 * Sequence numbers, as strings, of servers whose ping round has finished; used to detect when
	 * all rounds are done.
	 */
	private ArrayList<String> listid;
	public static long now;
	public interface AlicallGetGK{
		 void ok();
	}
	/**
	 * 请求服务器列表，完成后开始选择VOIP服务器
	 * @param ctx
	 */
	public GetServerIp(Context ctx) {
		isPinging = true;
		Protocol.alicallgetGKRequest(ctx, new AlicallGetGK(){

			@Override
			public void ok() {
				VoipServerChoose();
			}
			
		});
	}

	/**
	 *  开始PING，每1200毫秒发一次包
	 * @param ip VOIP服务器的IP地址
	 * @param dsocket  PING服务的SOCKET
	 */
	public void PingStart(final InetAddress ip, final int port, final DatagramSocket dsocket, final int seq) {
		
		// Each slot's timer ticks six times. Ticks one to five send pings numbered 1 to 5, because
		// pingCount is incremented before DoPing, and the sixth tick ends the round.
		pingInfo[seq].pingCount = 0;
		pingInfo[seq].pingFlag = true;
		
		timer[seq] = new Timer();
		TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				
				try {
					// Until a reply has arrived, every tick after the first send adds a 5000 ms
					// penalty. With no replies at all, ticks two to six add 25000, which averages
					// to 5000.
					if(pingInfo[seq].rsvFlag == false && pingInfo[seq].firstSendFlag) {
						pingInfo[seq].difftime += 5000;
					}
					pingInfo[seq].pingCount++;
					if (pingInfo[seq].pingCount > 5) {
						if (timer[seq] != null) {
							timer[seq].cancel();
						}
						// Averages the accumulated delays and penalties over the five pings; e.g.
						// replies of 40, 50, 60, 70 and 80 ms give 300/5 = 60.
						pingInfo[seq].difftime = pingInfo[seq].difftime/5; 
						pingInfo[seq].pingFlag = false; //设置完成标识
						// Clears the receiver flag shared by every server's round, so the
						// PingServer loop exits on its next check.
						PingServer.m_keep_running = false;
						
					    String sendid = String.valueOf(seq);
						// The contains check stops a server from being counted twice. Selection
						// runs once the count equals imserverCount, which VoipServerChoose reset
						// to the number of servers actually pinged.
						if(listid != null && !listid.contains(sendid)){
							listid.add(sendid);
						    int size = listid.size();
						    if(size == MyContentHandler.imserverCount){
						    	//计算完成
						    	selectServerIp();
						    	
						    }
						}
					} else {
						//测试发包
						DoPing(ip, port, dsocket, seq, pingInfo[seq].pingCount);
						pingInfo[seq].firstSendFlag = true;
					}
				}catch(ArrayIndexOutOfBoundsException e){
					e.printStackTrace();
				}catch(Exception ep){
					ep.printStackTrace();
				}
				
				
			}
		};

		timer[seq].schedule(task, 0, 1200);
	}

	/**
	 * 发包处理
	 * @param ip 服务器IP
	 * @param dsocket  socket通道
	 */
	public void DoPing(InetAddress ip, int port, DatagramSocket dsocket, int seq, int index) {
		// 要发送出去的数据 首先放入当前的系统时间和序列号，在放入一个8位的key
		long key = 0;
		// Ten-byte packet laid out by PingPacket: bytes 0-3 timestamp, 4-7 key, 8 sequence, 9
		// index.
		byte[] buffer = new byte[10];
		PingPacket ping_packet = new PingPacket(buffer, 10);

		// Overwritten on every send, so PingServer measures a reply against this server's most
		// recent ping.
		pingInfo[seq].sendtime = System.currentTimeMillis();
		ping_packet.setTimestamp(pingInfo[seq].sendtime);

		ping_packet.setSequenceNumber(seq);

		ping_packet.setIndexNumber(index);

		// Only the low 32 bits of this product are kept, because setKey writes four bytes.
		key = (pingInfo[seq].sendtime + seq) * 1983;

		ping_packet.setKey(key);

		DatagramPacket sendPacket = new DatagramPacket(ping_packet.packet, 10,
				ip, port);

		try {
			// Send failures are only printed; the missing reply then shows up as a penalty in the
			// delay.
			if (sendPacket.getAddress() != null && dsocket != null) {
				dsocket.send(sendPacket);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void VoipServerChoose() {
		try {
			// One socket serves all servers, and the 30 s timeout bounds each blocking receive in
			// PingServer.
			DatagramSocket pingSocket = new DatagramSocket();
			pingSocket.setSoTimeout(30000);//超时关闭
			listid = new ArrayList<String>();
			
			ping = new PingServer(pingSocket);
			ping.start();
			// With no VOIP entries parsed, the hosts from BBXXPP.getHost(2) and getHost(3) on
			// CallManager.SERVERPORT are pinged instead.
			if(MyContentHandler.imserverCount == 0){
				//没有解析到VOIP服务器时使用默认的两个地址
					MyContentHandler.imserverCount = 2;
					timer= new Timer[MyContentHandler.imserverCount];
					for (int i = 0; i < MyContentHandler.imserverCount; i++) {
						pingInfo[i] = new threadInfo();
						pingInfo[i].seqn = i;
						if(i == 0){
							pingInfo[i].serverIp = BBXXPP.getHost(2);
						}else if(i == 1){
							pingInfo[i].serverIp = BBXXPP.getHost(3);
						}
						pingInfo[i].serverPort = CallManager.SERVERPORT;
						
						try {
							ip = InetAddress.getByName(pingInfo[i].serverIp);
						} catch (UnknownHostException e) {
							e.printStackTrace();
						}
						if (ip != null) { 
							// Pings go to the service port plus one.
							PingStart(ip, pingInfo[i].serverPort+1, pingSocket, i);
						}
					}
					return;
			}
			timer= new Timer[MyContentHandler.imserverCount];
			int count = 0; //有IP和端口、开始PING的服务器个数，依次放在pingInfo前面
			for (int i = 0; i < MyContentHandler.imserverCount; i++) {
				String voipServerInfo= ""; 
				   if(MyContentHandler.serverInfo[i] != null) voipServerInfo =  MyContentHandler.serverInfo[i].toString();
				   
				   String voipIP = Util.getParamValue(voipServerInfo, "IP:");  		
				   String voipPort = Util.getParamValue(voipServerInfo, "Port:");   
				   
				   // Entries lacking an IP or a numeric Port are skipped. count packs the accepted
				   // ones into the front of pingInfo, so each slot index matches the sequence
				   // number sent in its pings.
				   if(voipIP == null || "".equals(voipIP) || !voipPort.matches("[0-9]+")) continue;
				   
					pingInfo[count] = new threadInfo();
					pingInfo[count].seqn = count;
					pingInfo[count].serverIp = voipIP;
					pingInfo[count].serverPort = Integer.parseInt(voipPort);
				try {
					ip = InetAddress.getByName(pingInfo[count].serverIp);
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
				if (ip != null) {
					// count advances only when a ping round actually starts.
					PingStart(ip, Integer.parseInt(voipPort)+1, pingSocket, count++);
				}
			}
			// Rewriting the total lets the timer tasks' completion check compare against the
			// servers actually pinged.
			MyContentHandler.imserverCount = count; //PING全部完成时据此选择
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}catch(ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
		}
	}
	
	private void selectServerIp() {
		try{
			//按平均延时排序
			int len = MyContentHandler.imserverCount - 1;
			// Bubble sort by averaged difftime in ascending order, so slot 0 holds the fastest
			// server.
			for(int i = 0 ;i < len; i ++){
				for(int j=0; j < len;j++){
					threadInfo thread = pingInfo[j];
					if(thread.difftime > pingInfo[j+1].difftime){
						pingInfo[j] = pingInfo[j+1];
						pingInfo[j+1] = thread;
					}
				}
			}
			int selectedIndex = 0;
			if(MyContentHandler.imserverCount >= 2){
				try{
					double min = Math.abs(pingInfo[0].difftime-pingInfo[1].difftime);
					// If the two fastest both average at most 100 ms, or differ by at most 30 ms,
					// one of them is picked at random; e.g. 80 and 95 ms pick randomly, while 40
					// and 200 ms pick slot 0.
					if ((pingInfo[0].difftime<=100) && (pingInfo[1].difftime<=100) || min<=30){//ping效果OK
						selectedIndex = new Random().nextInt(2);
					}else{
						selectedIndex = 0;
					}
				}catch(NullPointerException e){
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}catch(Throwable th){
					th.printStackTrace();
				}
			}
			callIP = pingInfo[selectedIndex].serverIp;
			// CallManager values change only when the chosen slot has an address and a nonzero
			// port.
			if(callIP != null){ 
				CallManager.SERVERIP = callIP;
				CallManager.ipSelectID = selectedIndex;
			}
			callPort = pingInfo[selectedIndex].serverPort;
			if(callPort != 0){
				CallManager.SERVERPORT = callPort;
			}
			CallManager.GETSERVERIP = CallManager.SERVERIP;
			Clog.i("XMl-- SERVERP IP", CallManager.SERVERIP );
			Clog.i("XMl-- SERVERPORT", CallManager.SERVERPORT + "" );
			// The other of the two fastest becomes the backup path only if that slot exists; with
			// a single server, reservePath is left as it was.
			int reserveIndex = selectedIndex==1?0:1;
			if(reserveIndex < MyContentHandler.imserverCount){
				Gkdata.reservePath = new ServicePath();
				Gkdata.reservePath.ip = pingInfo[reserveIndex].serverIp;
				Gkdata.reservePath.port = pingInfo[reserveIndex].serverPort;
			}
			isPinging = false;
		}catch(NullPointerException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}catch(Throwable th){
			th.printStackTrace();
		}
	}

}
