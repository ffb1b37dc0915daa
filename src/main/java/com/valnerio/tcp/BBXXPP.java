/*
 * Looks up a host string by numeric id through native library ve04, creating one shared instance
 * on first use and logging each result.
 */
package com.valnerio.tcp;

import com.valnerio.utils.Clog;

public class BBXXPP {

	static BBXXPP Instance = null;

	 public static String http ="http://";
	 
	static {
		try {
			System.loadLibrary("ve04");
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		  
	}
 
	// host string for the given id, supplied by the native library
	public static String getHost(int id) {

		if(Instance==null ){
			Instance=new BBXXPP(); 
		}
		
		String s = Instance.Amu(id);

		  Clog.d("host : ",id+"  "+s);
		
		return s;

	}

	public native String Amu(int testid);

}
