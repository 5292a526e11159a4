/*
 * At startup, looks for a leftover bug report file in an app folder on external storage. If the
 * user allows bug reports, it hands the file to a background uploader; otherwise it deletes the
 * file. The manager and uploader share reportPath, appVersion and the volatile sending flag, so
 * sendPendingReport sets them before starting the thread. finalize clears sending to end the
 * uploader's retry loop, then joins the thread.
 */
package jp.co.welvivia.app.LogManager.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

import jp.co.welvivia.app.LogManager.CarscopeApplication;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

/**
 * バグレポートマネージャ
 */
public final class BugReportManager {
	private static final BugReportManager instance = new BugReportManager();

	String reportPath = "";
	String appVersion = "";

	volatile boolean sending = false;

	/*
	 * アップロードスレッド
	 */
	private BugReportUploader uploader = null;

	/*
	 * バグレポートマネージャのGetter
	 */
	public static BugReportManager getInstance() {
		return instance;
	}

	/*
	 * インスタンス初期化
	 */
	private BugReportManager() {
	}
	
	/**
	 * レポートファイル読み込み
	 * @param file ファイル
	 * @return 文字列
	 */
	static String readFileText(final File file) {
		final StringBuilder builder = new StringBuilder();
		// Rejoins the lines with CRLF, so text without a final newline gains one. On a read error
		// it prints the error and returns the text read so far, which is empty if the file never
		// opened.
		try (final BufferedReader reader = new BufferedReader(new FileReader(file))) {
			for (; ; ) {
				final String line = reader.readLine();
				if (line == null) {
					break;
				}
				builder.append(line).append("\r\n");
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
		return builder.toString();
	}

	/**
	 * 未送信バグレポート送信
	 */
	public final void sendPendingReport() {
		// アプリケーションバージョン取得
		try {
			final PackageManager packageManager = CarscopeApplication.getInstance().getPackageManager();
			final PackageInfo info = packageManager.getPackageInfo(CarscopeApplication.getInstance().getPackageName(), 0);
			// If the lookup fails, appVersion keeps its earlier value, which starts empty.
			this.appVersion = info.versionName;
		} catch (final PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
		}
		// バグレポート送信
		StringWriter sw = new StringWriter();
		sw.append(Environment.getExternalStorageDirectory().getPath());
		sw.append("/").append("Carscope");
		sw.append("/").append("bug.txt");
		this.reportPath = sw.toString();
		File file = new File(this.reportPath);
		if (file.exists()) {
			if (AppSettings.getInstance().isBugReportEnabled()) {
				this.sending = true;
				this.uploader = new BugReportUploader(this);
				this.uploader.start();
			} else {
				// With reporting off, the report is deleted, so a later start will not send it.
				file.delete();
			}
		}
	}

	@Override
	public final void finalize() {
		this.sending = false;
		if (this.uploader != null) {
			try {
				this.uploader.join();
			} catch (final InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
