/*
 * Installs itself as the process-wide handler for uncaught exceptions when constructed. On a crash
 * it appends the exception and its stack frames to bug.txt in a Carscope folder on external
 * storage, then passes the exception to the handler that was installed before it.
 */
package jp.co.welvivia.app.LogManager.common;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	public CrashLogHandler() {
		// If the previous handler is also a CrashLogHandler, its saved handler is taken instead. A
		// second construction therefore does not chain to the first one and write each crash
		// twice.
		if (this.defaultHandler instanceof CrashLogHandler) {
			this.defaultHandler = ((CrashLogHandler) this.defaultHandler).defaultHandler;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		try {
			StackTraceElement[] stack = throwable.getStackTrace();
			StringWriter out = new StringWriter();
			out.append(Environment.getExternalStorageDirectory().getPath());
			out.append("/");
			out.append("Carscope");
			out.append("/");
			// The folder is created before bug.txt is appended, because FileOutputStream does not
			// create missing parent folders.
			if (!(new File(out.toString())).exists()) {
				(new File(out.toString())).mkdirs();
			}
			out.append("bug.txt");
			// The stream opens in append mode, so earlier crash reports stay in the file.
			FileOutputStream fos = new FileOutputStream(out.toString(), true);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
			bw.append(throwable.toString());
			bw.append("\n");
			bw.append("\n");
			StringBuilder sb = new StringBuilder();
			// Each frame is written as class#method:line, for example Foo#bar:42.
			for (StackTraceElement element : stack) {
				sb.setLength(0);
				sb.append(element.getClassName()).append("#");
				sb.append(element.getMethodName()).append(":");
				sb.append(element.getLineNumber());
				bw.append(sb.toString());
				bw.append("\n");
			}
			bw.append("\n");
			bw.append("\n");
			bw.flush();
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Delegation runs even when writing the report failed, so the platform's normal crash
		// handling still happens.
		if (this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, throwable);
		}
	}
}
