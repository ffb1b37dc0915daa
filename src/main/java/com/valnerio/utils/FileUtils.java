/*
 * Static file and external-storage helpers: create a file, read its size, format a byte count,
 * delete a file, test whether storage is mounted, and get its free space in MB. getSDFreeSize
 * relies on ExistSDCard and returns 0 when storage is not mounted.
 */
package com.valnerio.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils{
	/**
	 * 在目录下创建文件（不存在时创建），参数为空时返回null
	 * @param dir
	 * @param fileName
	 * @return
	 */
	public static File createFile(String dir, String fileName) {
		// A null dir or fileName returns null; if createNewFile throws, the File object is still
		// returned, even though nothing was created on disk.
		if (dir != null && fileName != null) {
			File recorderFile = null;
			try {
				recorderFile = new File(dir + File.separator + fileName);
				if (!recorderFile.exists()) {
					recorderFile.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return recorderFile;
		}
		return null;
	}

	/**
	 * 获取文件大小（字节），文件为空或不存在时返回0
	 * @param file
	 * @return
	 */
	public static long getFileSize(File file) {
		long size = 0;
		FileInputStream fis = null;
		try {
			if (file != null) {
				if (file.exists()) {
					fis = new FileInputStream(file);
					// Size comes from available() on a freshly opened stream, which is an int; a
					// null or missing file leaves size at 0.
					size = fis.available();
				}
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return size;
	}

	/**
	 * @param fileS ( 设置属性大小，返回string，判断：b，k，m，g的容量设置 )
	 * @return
	 */
	public static String FormetFileSize(long fileS) {
		// The thresholds are 1024, 1024² and 1024³. With the "#.00" pattern, 1536 gives "1.50K",
		// 500 gives "500.00B", and 0 gives ".00B", with no leading zero.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		try {
			if (fileS < 1024) {
				fileSizeString = df.format((double) fileS) + "B";
			} else if (fileS < 1048576) {
				fileSizeString = df.format((double) fileS / 1024) + "K";
			} else if (fileS < 1073741824) {
				fileSizeString = df.format((double) fileS / 1048576) + "M";
			} else {
				fileSizeString = df.format((double) fileS / 1073741824) + "G";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileSizeString;
	}

	/**
	 * 删除文件
	 * @param sPath
	 * @return
	 */
	public static boolean deleteFile(String sPath) {
		boolean flag = false;
		File file = new File(sPath);
		// 路径为文件且不为空则进行删除
		if (file.isFile() && file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	/**
	 * 存在sd卡时返回true
	 * @return
	 */
	public static boolean ExistSDCard() {
		try {
			if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				return true;
			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sdcard可用容量M
	 * @return
	 */
	public static long getSDFreeSize() {
		// 取得SD卡文件路径
		File path = null;
		long blockSize = 0, freeBlocks = 0;
		StatFs sf = null;
		long sdFreeMB = 0;
		try {
			if (!ExistSDCard())
				return 0;
			path = Environment.getExternalStorageDirectory();
			sf = new StatFs(path.getPath());
			// 获取单个数据块的大小(Byte)
			blockSize = sf.getBlockSize();
			// 空闲的数据块的数量
			freeBlocks = sf.getAvailableBlocks();
			// 返回SD卡空闲大小，单位MB
			sdFreeMB = (freeBlocks * blockSize) / 1024 / 1024;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sdFreeMB;
	}

}
