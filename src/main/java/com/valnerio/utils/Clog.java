/*
 * Static logging wrapper over android.util.Log, with every path gated by the public IS_DEBUG flag.
 * The tagged e and i overloads also append the line to a per-day text file on external storage.
 * The untagged e delegates to the tagged e, so it writes to the file too, while the untagged d, i
 * and w reach logcat only. The Exception overloads flatten the stack trace, message and cause into
 * one string before logging.
 */
package com.valnerio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.SQLException;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;

public class Clog {
	private static final String mTag = "Clog";
	/**
	 * Public and mutable; setting it to false silences both logcat and the log file, since
	 * printLogToFile checks it again.
	 */
	public static boolean IS_DEBUG = true;

	// if debuggable, the flags in the ApplicationInfo will contain
	// FLAG_DEBUGGABLE;
	public static boolean getDebuggable(Context c) {
		// Tests the FLAG_DEBUGGABLE bit in the app flags; it only reports the result and does not
		// change IS_DEBUG.
		ApplicationInfo ainfo = c.getApplicationInfo();
		boolean isDebug = ((ainfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		i("getDebuggable:" + isDebug);
		return isDebug;
	}

	public static void d(String msg) {
		if (IS_DEBUG)
			Log.d(mTag, msg);
	}

	public static void e(String msg) {
		if (IS_DEBUG) {
			// Goes through the tagged overload so that untagged errors are also written to the
			// file.
			e(mTag, msg);
		}
	}

	public static void i(String msg) {
		if (IS_DEBUG) {
			Log.i(mTag, msg);
		}
	}

	public static void w(String msg) {
		if (IS_DEBUG) {
			Log.w(mTag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (IS_DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (IS_DEBUG) {
			Log.e(tag, msg);
		}
		// Runs outside the IS_DEBUG check above, but printLogToFile repeats that check.
		printLogToFile("" + tag + "  " + msg);
	}

	public static void i(String tag, String msg) {
		if (IS_DEBUG) {
			Log.i(tag, msg);
		}
		printLogToFile("" + tag + "  " + msg);
	}

	public static void w(String tag, String msg) {
		if (IS_DEBUG) {
			Log.w(tag, msg);
		}
	}

	/**
	 * The exception string is built only when debugging, so with IS_DEBUG off no stack walk is
	 * done.
	 */
	public static void d(Exception e) {
		if (IS_DEBUG) {
			d(getExceptionString(e));
		}
	}

	public static void e(Exception e) {
		if (IS_DEBUG) {
			e(getExceptionString(e));
		}
	}

	public static void i(Exception e) {
		if (IS_DEBUG) {
			i(getExceptionString(e));
		}
	}

	/**
	 * Overload resolution picks the most specific of these printStackTrace variants; all of them
	 * behave the same and skip a null exception.
	 */
	public static void printStackTrace(Exception ex) {
		if (IS_DEBUG && ex != null) {
			ex.printStackTrace();
		}
	}

	public static void printStackTrace(Throwable ex) {
		if (IS_DEBUG && ex != null) {
			ex.printStackTrace();
		}
	}

	public static void printStackTrace(IOException ex) {
		if (IS_DEBUG && ex != null) {
			ex.printStackTrace();
		}
	}

	public static void printStackTrace(ClientProtocolException ex) {
		if (IS_DEBUG && ex != null) {
			ex.printStackTrace();
		}
	}

	public static void printStackTrace(SQLException ex) {
		if (IS_DEBUG && ex != null) {
			ex.printStackTrace();
		}
	}

	public static void w(Exception e) {
		if (IS_DEBUG) {
			w(getExceptionString(e));
		}
	}

	public static void d(String tag, Exception e) {
		if (IS_DEBUG) {
			d(tag, getExceptionString(e));
		}
	}

	public static void e(String tag, Exception e) {
		if (IS_DEBUG) {
			e(tag, getExceptionString(e));
		}
	}

	public static void i(String tag, Exception e) {
		if (IS_DEBUG) {
			i(tag, getExceptionString(e));
		}
	}

	public static void w(String tag, Exception e) {
		if (IS_DEBUG) {
			w(tag, getExceptionString(e));
		}
	}

	/**
	 * 将异常的堆栈、消息和原因拼接为字符串
	 * @param e
	 * @return
	 */
	private static String getExceptionString(Exception e) {
		StringBuffer sb = new StringBuffer("");
		try {
			StackTraceElement[] s = e.getStackTrace();
			for (StackTraceElement s1 : s) {
				sb.append("\t\n").append(s1);
			}
			// Message and cause are appended with no separator, and a null value of either prints
			// as "null".
			sb.append("\n").append(e.getMessage()).append(e.getCause());
		} catch (Exception es) {
			es.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 将日志追加写入SD卡上当天的日志文件
	 * @param content
	 */
	public static void printLogToFile(String content) {
		if (IS_DEBUG) {
			try {
				// When external storage is not mounted, the entry is dropped without any notice.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String log = "\n" + getCurrentDateToString("yyyy-MM-dd HH:mm:ss SSS") + ":" + content + "\n";
					// Final path is <external storage>/alicall/alicall_log/<yyyy-MM-dd>.txt, so a
					// new file starts each day.
					File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/alicall");
					if (!rootDir.exists()) {
						rootDir.mkdirs();
					}
					File rootDir1 = new File(rootDir.getAbsolutePath() + File.separator + "alicall_log");
					if (!rootDir1.exists()) {
						rootDir1.mkdirs();
					}

					String currentData = getCurrentDateToString("yyyy-MM-dd");
					File ftxt = new File(rootDir1.getPath() + File.separator + currentData + ".txt");
					if (!ftxt.exists()) {
						ftxt.createNewFile();
					}
					// Opened in append mode and closed on every call, so each entry costs one open
					// and one close.
					FileWriter fw = new FileWriter(ftxt, true);
					fw.write(log);
					fw.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 按指定格式获取当前日期字符串，格式为空时返回null
	 */
	public static String getCurrentDateToString(String dateFormat) {
		if (dateFormat == null || dateFormat.length() == 0) {
			return null;
		}
		String currentDateString = null;
		try {
			// An invalid pattern makes SimpleDateFormat throw; it is caught and null is returned,
			// the same as for an empty pattern.
			DateFormat dd = new SimpleDateFormat(dateFormat);
			currentDateString = dd.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentDateString;
	}

}
