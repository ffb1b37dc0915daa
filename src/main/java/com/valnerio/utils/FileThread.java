/*
 * Writes queued byte chunks to one file through a DataOutputStream that wraps a buffered
 * FileOutputStream opened in the constructor. addByte enqueues a chunk and, if the thread is not
 * running, drains the queue on the calling thread. run empties the queue once and returns. close
 * must be called to flush the buffered bytes to the file.
 */
package com.valnerio.utils;

import android.annotation.SuppressLint;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class FileThread extends Thread {

	private Queue<byte[]> queue;
	private File recorderFile;
	private static final String tag = "FileThread";
	private boolean isRun = false;
	private OutputStream os;
	private BufferedOutputStream bos;
	private DataOutputStream dos;

	@SuppressLint("NewApi")
	public FileThread(File recorderFile) {
		try {
			queue = new ArrayDeque<byte[]>();
			this.recorderFile = recorderFile;
			// 输出流
			os = new FileOutputStream(this.recorderFile);
			bos = new BufferedOutputStream(os);
			dos = new DataOutputStream(bos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does not touch the open stream; it returns the File even when createNewFile fails.
	 */
	public File createFile(String dir, String fileName) {
		File recorderFile = new File(dir + "/" + fileName);
		if (!recorderFile.exists()) {
			try {
				recorderFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return recorderFile;
	}

	@Override
	public void run() {
		isRun = true;
		byte[] bs;
		while (queue.size() > 0) {
			bs = queue.poll();
			try {
				if (dos != null) // 文件未能打开时丢弃
					dos.write(bs);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void addByte(byte[] bs) {
		// ArrayDeque rejects null, so addByte(null) throws NullPointerException.
		queue.add(bs);
		// isAlive() is false both before start() and after run() has returned, so either case
		// writes synchronously here.
		if (!this.isAlive()) { // 线程未运行时直接在当前线程写入
			this.run();
		}
	}

	public void close() {
		isRun = false;
		if (dos != null) {
			try {
				// Closing the outermost stream also flushes and closes the buffered and file
				// streams beneath it.
				dos.close();
			} catch (IOException e) {
			}
		}
	}

}
