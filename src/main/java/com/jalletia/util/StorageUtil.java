package com.jalletia.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class StorageUtil {

	/** The app's folder on external storage, under which downloads are kept. */
	public static String getRootDir(Context context) {
		return context.getExternalFilesDir(null).getPath();
	}

	/**
	 * Saves the file at url into dir under the last part of its address, unless it is already
	 * there, and returns it. Blocking: call it off the main thread.
	 */
	public static File download(String url, String dir) throws IOException {
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		if (file.exists()) {
			return file;
		}
		file.getParentFile().mkdirs();
		File part = new File(dir, file.getName() + ".part");
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		}
		part.renameTo(file);
		return file;
	}

}
