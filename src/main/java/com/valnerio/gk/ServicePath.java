package com.valnerio.gk;

/**
 * 服务器地址对象
 *
 */
public class ServicePath {
	//IP
	public String ip;
	//端口
	public Integer port;
}
