package com.baidu.im.frame.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text files of the SDK in <external storage>/baidu/im/sdk/, where a tester can edit them.
 */
public class FileUtil2 {

	private static File file(String name) {
		return new File(Environment.getExternalStorageDirectory(), "baidu/im/sdk/" + name);
	}

	/** Returns the file's UTF-8 text, or null when it can't be read. */
	public static String readFile(String name) {
		File file = file(name);
		if (!file.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
			return text.toString("UTF-8");
		} catch (IOException e) {
			Logger.error("FileUtil2", e);
			return null;
		}
	}

	public static void writeFile(String name, String content) {
		File file = file(name);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(content.getBytes("UTF-8"));
		} catch (IOException e) {
			Logger.error("FileUtil2", e);
		}
	}
}
