/*
 * SAX handler that reads the server configuration XML into static fields that other classes read,
 * notably GetServerIp. Each server element's attributes are appended as name:value lines to a
 * StringBuffer slot, and attributes whose value is VOIP are counted into imserverCount. characters
 * captures child element text by tag name, and the end of a server element appends alias, decoded
 * IP and Port lines. The constructor resets the counters and buffers, so each parse needs a new
 * instance.
 */
package com.valnerio.gk;

import com.valnerio.tcp.Base64;
import com.valnerio.utils.Data;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml解析
 */
public class MyContentHandler extends DefaultHandler {
	/**
	 * Counts attributes whose value is VOIP; GetServerIp later overwrites it with the number of
	 * servers actually pinged.
	 */
	public static int imserverCount; //VOIP服务器个数
	/**
	 * Twenty buffers of CRLF-separated name:value lines, one per accepted server; GetServerIp
	 * reads the IP: and Port: values from them.
	 */
	public static StringBuffer[] serverInfo; //服务器信息
	public static int serverCount; //服务器个数
	public static String update = "";
	public static String downurl = ""; // 下载url
	public static String msm;  //信息
	public static String recharge = "1"; // 充值平台开关
	public static String adShowid = null;// 广告id
	public static String update_desc; 
	/**
	 * 1 when the voip element's uid attribute matched the expected digest, otherwise 0.
	 */
	public static int md5Check = 0;
	
	/**
	 * Most recent start tag; characters uses it to route text, and endElement blanks it.
	 */
	private String tagName; // 标识
	private String alias;
	private String ip;
	private String port;
	
	public MyContentHandler(){
		serverCount = 0;
		imserverCount = 0;
		serverInfo = new StringBuffer[20];
		for(int i =0 ; i < serverInfo.length ; i ++){
			serverInfo[i] = new StringBuffer();
		}
	}

	/**
	 * 接收文档的开始的通知。
	 */
	@Override
	public void startDocument() throws SAXException {

	}

	/**
	 * 接收元素开始的通知。
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		tagName = localName;
		if(localName.equals("voip") ){
			     for(int i=0;i<attributes.getLength();i++){
			    	 if(attributes.getLocalName(i).equals("uid")
			    			 && attributes.getValue(i).equals(Data.MD5(GetServerIp.now+"SALT_PLACEHOLDER"))){
			    		 md5Check=1;
			    	 }else{
			    		 md5Check=0;
			    	 }
			     }
			
		}
		if(localName.equals("server") ){
			String tmpStr;
			for(int i =0 ; i < attributes.getLength() ; i ++){
				tmpStr = new StringBuilder().append(attributes.getLocalName(i)).append(":")
				.append(attributes.getValue(i)).toString();
				if(attributes.getValue(i).equals("VOIP")){
					imserverCount++;
				}
				// Attributes whose value is config are left out of the server's buffer.
				if(!attributes.getValue(i).equals("config")){
					serverInfo[serverCount].append(tmpStr);
					serverInfo[serverCount].append("\r\n");
				}
			}
		}
	}

	/**
	 * 接收字符数据的通知。
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		try{
			if (tagName.equals("alias")) {
				alias = new String(ch, start, length);
			}else if (tagName.equals("adShow")) {
				adShowid = new String(ch, start, length);
			}else if (tagName.equals("ip")) {
				ip = new String(ch, start, length);
			}else if (tagName.equals("port")) {
				port = new String(ch, start, length);
			}else if (tagName.equals("update")) {
				update = new String(ch, start, length);
			}else if (tagName.equals("desc")) {
				update_desc = new String(ch, start, length);
			}else if (tagName.equals("downurl")) {
				downurl = new String(ch, start, length);
			}else if (tagName.equals("msm")) {	
				msm = new String(ch, start, length);
			}else if (tagName.equals("recharge")) {	
				recharge = new String(ch, start, length);
				// A recharge element blanks the pending alias, so a server needs a later alias
				// before endElement accepts it.
				alias="";
			}else if (tagName.equals("payMode")) {			
				String open = new String(ch, start, length);
				if(open != null && !"".equals(open)){
					Integer.parseInt(open.trim());
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 接收元素结束的通知。
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// Blanking the tag stops text between elements, such as whitespace, from overwriting the
		// last captured value.
		tagName = "";
		if (localName.equals("server")){
			if( alias != null && !alias.equals("") && ip != null && !"".equals(ip) &&
					serverCount < imserverCount){
				ip=backIp(ip);	
				serverInfo[serverCount].append("alias:");
				serverInfo[serverCount].append(alias);
				serverInfo[serverCount].append("\r\n");
				serverInfo[serverCount].append("IP:");
				serverInfo[serverCount].append(ip);
				serverInfo[serverCount].append("\r\n");
				serverInfo[serverCount].append("Port:");
				serverInfo[serverCount].append(port);
				serverInfo[serverCount].append("\r\n");
				serverCount++;
			}
		}
	}
	   
    private String  backIp(String ips ){
       String s = "";
       try{
    	     String ip = "";
    	     
    	     try {
				ip = new String(Base64.decode(ips,0), "UTF8");
			} catch (UnsupportedEncodingException e) {
				
			}
    	   
    	    if("".equals(ip)){
    	    	return s;
    	    }
    	    StringBuffer sb = new StringBuffer();
    	    
    	    String[] ipStrs = null; 
    	    try{
    	    	
    	    	ipStrs = split(ip, ".");
    	    }catch(Exception e){
    	    	
    	    }
    	    if(ipStrs !=null && ipStrs.length >0 ){
    	        int ip1 = 0;
    	    	int ip4 = 0;
    	    	try{
    	    	ip1 = Integer.parseInt( ipStrs[0]);
    	    	}catch(Exception e){
    	    	
    	    }
    	    	try{
    	    	ip4= Integer.parseInt( ipStrs[3]);
    	    	}catch(Exception e){
        	    	
        	    }
    	    	if(ip1 >0 )sb.append(ip1-1).append(".");  	
    	    	
    	    	sb.append(ipStrs[2]).append(".");
    	    	sb.append(ipStrs[1]).append(".");
    	    	if(ip4 >0 )sb.append(ip4-2);
    	    	
    	    }
            
    	    s =  sb.toString();
    	    
       }catch(Exception e){
    	   
    	   
       }
       return s;
    }

	@Override
	public void endDocument() throws SAXException {

	}
	
	 
	
	/**
	 * Splits on a literal substring, not a regex. Empty pieces are skipped except the final
	 * remainder, which is always added trimmed; e.g. 1..2 gives [1, 2]. Null input returns null.
	 */
	public static String[] split(String bufferstr,String regex){
	  	  
	 	  if(bufferstr==null)return null;
	 	  Vector<String> split=new Vector<String>();
	 	  for (;;) {
	 	            int index=bufferstr.indexOf(regex);
	             if (index==-1) {
	                 break;
	             }
	             String temp=bufferstr.substring(0, index).trim();
	              if(temp!=null&&!"".equals(temp)) split.addElement(temp);
	             bufferstr=bufferstr.substring(index+regex.length(), bufferstr.length());
	        }
	 	  
	      if(bufferstr!=null) split.addElement(bufferstr.trim());
	      String[] strs=new String[split.size()];
	      split.copyInto(strs);
	      return strs;
	 }

}
