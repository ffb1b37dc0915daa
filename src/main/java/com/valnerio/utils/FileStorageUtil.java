/*
 * Two static methods, for a Context and a data string; both bodies are empty and return at once.
 */
package com.valnerio.utils;

import android.content.Context;

public class FileStorageUtil {

	public static void getSaveData(Context context) {
	}

	public static void SaveToSD(String data) {
	}

}
