/*
 * Background thread that posts the pending bug report as a URL-encoded form with device, model,
 * SDK, app version and report text. The file is read once, before the loop. While the owner's
 * sending flag stays set, a POST is tried at most once a minute. A 200 reply deletes the file and
 * ends the thread; any other status or an I/O error waits for the next try.
 */
package jp.co.welvivia.app.LogManager.common;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * バグレポートアップローダー
 */
final class BugReportUploader extends Thread {
	final BugReportManager owner;
	
	private long lastSendTime = 0;
	
	/**
	 * インスタンス初期化
	 */
	BugReportUploader(final BugReportManager owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * バグレポート送信ループ
	 */
	@Override
	public final void run() {
		super.run();

		// バグレポートデータ作成
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		final String bugReport = BugReportManager.readFileText(new File(this.owner.reportPath));
		params.add(new BasicNameValuePair("dev", Build.DEVICE));
		params.add(new BasicNameValuePair("mod", Build.MODEL));
		params.add(new BasicNameValuePair("sdk", Build.VERSION.SDK));
		params.add(new BasicNameValuePair("ver", this.owner.appVersion));
		params.add(new BasicNameValuePair("bug", bugReport));
		// 送信ループ
		while (this.owner.sending) {
			// lastSendTime starts at 0, so the first pass posts at once; later passes post only
			// after more than 60000 ms.
			if (System.currentTimeMillis() - lastSendTime > 60 * 1000) {
				lastSendTime = System.currentTimeMillis();
				try {
					final HttpPost httpPost = new HttpPost(System.getProperty("bugreport.url", "http://bugreport-server.example/bugreport"));
					final HttpEntity request = new UrlEncodedFormEntity(params, "UTF-8");
					httpPost.setEntity(request);

					final HttpClient httpClient = new DefaultHttpClient();
					if (httpClient.execute(httpPost).getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						File file = new File(this.owner.reportPath);
						if (file.exists()) {
							file.delete();
						}
						
						return;
					}
				} catch (final IOException ex) {
					ex.printStackTrace();
				}
			}

			try {
				// Checking every 100 ms lets a cleared sending flag stop the loop soon after
				// finalize, or once an in-flight request returns.
				sleep(100);
			} catch (final InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
