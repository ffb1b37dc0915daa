/*
 * Holds the backup VOIP server path set by GetServerIp's selection.
 */
package com.valnerio.gk;

public class Gkdata {
	/**
	 * 服务器备用VOIP服务器,为空表示备用服务不可用
	 */
	public static ServicePath reservePath = null; //备用VOIP服务器
}
