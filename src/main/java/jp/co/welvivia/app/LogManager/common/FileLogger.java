/*
 * Appends one timestamped line to a log file in an app folder on external storage, creating the
 * folder when it is absent. Every error, including missing storage or a failed write, is silently
 * swallowed.
 */
package jp.co.welvivia.app.LogManager.common;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * ファイルロガー
 */
public final class FileLogger {
	/**
	 * ログ追加
	 * @param message ログメッセージ
	 */
	public static void appendLog(final String message) {
		try {
			StringWriter sw = new StringWriter();
			sw.append(Environment.getExternalStorageDirectory().getPath());
			sw.append("/").append("Carscope").append("/");
			File dir = new File(sw.toString());
			if (!dir.exists()) {
				new File(sw.toString()).mkdirs();
			}

			sw.append("Carscope.log");
			// true opens the file in append mode, so each call adds to the file instead of
			// replacing it.
			final FileOutputStream fos = new FileOutputStream(sw.toString(), true);
			final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));

			// Each line is local time as yyyy/MM/dd HH:mm:ss, a space, the message and a newline.
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			writer.append(sdf.format(Calendar.getInstance().getTime()));
			writer.append(" ");
			writer.append(message);
			writer.append("\n");
			
			writer.flush();
			writer.close();
		} catch (final Exception ex) {
		}
	}
}
