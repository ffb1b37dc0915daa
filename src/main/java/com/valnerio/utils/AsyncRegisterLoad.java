/*
 * Sends a prepared NetHttpPost request on a background thread, then hands the response text to
 * ParseJson on the UI thread, which reports to the registration listener. The response is kept in
 * a field rather than returned from doInBackground, so onPostExecute reads the field and ignores
 * its own argument, which is always null.
 */
package com.valnerio.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.valnerio.alicall.data.AlicallInterface;

import org.json.JSONException;

public class AsyncRegisterLoad extends AsyncTask<Object, Object, Object> {
	Context ctn = null;
	NetHttpPost m_NetHttpPost = null;
	AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener = null;
	/**
	 * Response text from doRequest, or null if the request failed; written in the background and
	 * read after completion.
	 */
	String result = null;

	public AsyncRegisterLoad(Context context, NetHttpPost m_NetHttpPost, AlicallInterface.AlicallRegisterStateListener m_AlicallRegisterStateListener) {
		this.ctn = context;
		this.m_NetHttpPost = m_NetHttpPost;
		this.m_AlicallRegisterStateListener = m_AlicallRegisterStateListener;
	}

	/**
	 * 在执行实际的后台操作前，被 UI 线程调用。可以在该方法中做一些准备工作，如在界面上显示一个进度条。
	 */

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 后台操作方法。params参数是在执行AsyncTask时传入的参数。在该方法中可以调用publishProgress方法
	 * 更新进度信息。
	 */

	@Override
	protected Void doInBackground(Object... params) {
		// A null result is passed unchanged to the parser below.
		this.result = this.m_NetHttpPost.doRequest();
		return null;
	}

	/**
	 * 当doBackground方法完成后,系统会自动调用onPostExecute方法,并将doBackgroud方法返回的值传给该方法
	 */

	@Override
	protected void onPostExecute(Object result) {
		
		try {
			ParseJson.parserRegisterData(ctn, this.result, this.m_AlicallRegisterStateListener);
		} catch (JSONException e) {
			// A malformed response is only printed here; nothing further is done in this class.
			e.printStackTrace();
		}

		super.onPostExecute(result);
	}

}
