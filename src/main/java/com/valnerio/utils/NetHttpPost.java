/*
 * One-shot HTTP client built on Apache DefaultHttpClient. The caller sets a URL, a mode and
 * parameters, then doRequest sends either a GET with the parameters appended to the URL or a POST
 * with a UTF-8 URL-encoded form body. On a 200 response it returns the body as UTF-8 text; every
 * failure returns null. After a 200 response, reset clears the URL and parameters, so the instance
 * needs a new URL and new parameters before it is reused. A non-200 response leaves them in place.
 */
package com.valnerio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class NetHttpPost {

	/**
	 * Connection timeout in milliseconds; it cannot be changed.
	 */
	private final int CONNECT_TIMEOUT = 20000;//超时
	/**
	 * Socket read timeout in milliseconds; setReadTimeout sets it in seconds.
	 */
	private int readTimeout = 20000;
	public List<NameValuePair> np = new ArrayList<NameValuePair>();
	private String url;
	private BasicHttpParams httpParams = null;
	/**
	 * Any mode other than postRequest, including null, sends a GET.
	 */
	private String isRequestMode = getRequest;

	public static final String getRequest = "getRequest";
	public static final String postRequest = "postRequest";
	public Context ctn = null;

	public interface CancelCallback {
		void cancelListener(boolean isCancle);
	}

	public NetHttpPost(Context context) {
		ctn = context;
	}

	public void setIsRequestMode(String isRequestMode) {
		this.isRequestMode = isRequestMode;
	}

	/**
	 * 设置超时时间
	 * @param readTimeout 秒
	 */
	public void setReadTimeout(int readTimeout) {
		if (readTimeout > 0) {
			// Converts seconds to milliseconds, e.g. 5 becomes 5000; zero or a negative value
			// restores the 20000 ms default.
			this.readTimeout = readTimeout * 1000;
		} else {
			this.readTimeout = 20000;
		}
	}

	private void setValid() {
		// Rebuilt before each request, so a setReadTimeout call made between requests takes effect
		// on the next doRequest.
		httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, readTimeout);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<NameValuePair> getNp() {
		return np;
	}

	public void addNameValuePair(NameValuePair val) {
		// The list can be null after reset, so it is recreated here.
		if (np == null) {
			np = new ArrayList<NameValuePair>();
		}
		np.add(val);
	}

	public void addNameValuePair(String name, String value) {
		if (np == null) {
			np = new ArrayList<NameValuePair>();
		}
		// A null or empty name, or a null value, is skipped silently; an empty value is still
		// added.
		if (name == null || "".equals(name) || value == null) {
		} else {
			NameValuePair pair = new BasicNameValuePair(name, value);
			np.add(pair);
		}
	}

	private void reset() {
		url = "";
		np.clear();
		np = null;
	}

	public String doRequest() {
		String result = null;
		// With no URL set, no request is made and null is returned.
		if (url != null && !"".equals(url) && !TextUtils.isEmpty(url)) {
			setValid();
			try {
				HttpResponse response = null;
				DefaultHttpClient dc = null;
				if (postRequest.equals(this.isRequestMode)) {
					HttpPost post = new HttpPost(url);
					post.setEntity(new UrlEncodedFormEntity(np, HTTP.UTF_8));
					dc = new DefaultHttpClient(httpParams);
					response = dc.execute(post);
				} else {
					// showFullUrl inserts no "?", so for a GET the URL must already end with "?"
					// (or "&") before the first name.
					String apiUrl = showFullUrl(url, np);
					HttpGet get = new HttpGet(apiUrl);
					dc = new DefaultHttpClient(httpParams);
					response = dc.execute(get);
				}
				// Any status other than 200 leaves result null and skips reset.
				if (response.getStatusLine().getStatusCode() == 200) {
					byte[] data = null;
					// Both spellings of the header name are tried, and gzip is detected by a
					// case-insensitive substring match.
					Header hd = response.getLastHeader("Content-Encoding");
					if (hd == null) {
						hd = response.getLastHeader("content-encoding");
					}
					result = "";
					String v = hd == null ? null : hd.getValue();
					if (v == null || v.toLowerCase().indexOf("gzip") == -1) {// 没有压缩
						// The whole body is read into memory; an OutOfMemoryError here is caught
						// below and returns null.
						data = EntityUtils.toByteArray(response.getEntity());
						result = new String(data, "UTF-8");
					} else {// gzip压缩的内容不解码，返回空字符串
					}
					reset();
					if (result != null) {
						// Removes only CRLF pairs, e.g. "a\r\nb" becomes "ab"; a lone "\n" stays.
						result = result.replace("\r\n", "");// 换行符
					}
				}
			} catch (UnsupportedEncodingException e) {
				Log.w(this.getClass().getName(), "UnsupportedEncodingException");
				result = null;
			} catch (ClientProtocolException e) {
				Log.w(this.getClass().getName(), "ClientProtocolException");
				result = null;
			} catch (IOException e) {
				Log.w("newNetHttpPost", "Io exception or refused");
				result = null;
			} catch (OutOfMemoryError e) {
				Log.w("newNetHttpPost", "data too big");
				result = null;
			} catch (Exception e) {
				result = null;
				e.printStackTrace();
			}

		}
		return result;
	}

	public String showFullUrl(String url, List<NameValuePair> np) {
		// Names are appended as given, and values are URL-encoded, so for base "q?" the pairs
		// (a,"x y") and (b,"1") give "q?a=x+y&b=1". If encoding throws, the string built so far is
		// returned.
		StringBuffer sbuffer = new StringBuffer(url);
		if (np != null) {
			try {
				boolean isFirst = true;
				for (int i = 0; i < np.size(); i++) {
					NameValuePair mNameValuePair = np.get(i);
					if (isFirst) {
						sbuffer.append(mNameValuePair.getName()).append("=").append(URLEncoder.encode(mNameValuePair.getValue(), HTTP.UTF_8));
						isFirst = false;
					} else {
						sbuffer.append("&").append(mNameValuePair.getName()).append("=").append(URLEncoder.encode(mNameValuePair.getValue(), HTTP.UTF_8));
					}
				}
				return sbuffer.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sbuffer.toString();
	}

}
