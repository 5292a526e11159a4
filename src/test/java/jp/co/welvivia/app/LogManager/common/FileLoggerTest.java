/*
 * Checks the connection log by reading it back from external storage after each link event and
 * matching a whole time-stamped line. log() returns the file's text, or nothing while the file is
 * missing. waitForLine polls log() until the message appears and then asserts the line format.
 */
package jp.co.welvivia.app.LogManager.common;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connection log: link events of ConnectionManager appended with a time stamp to Carscope/Carscope.log. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {
	static String log() throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "Carscope/Carscope.log");
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
	}

	static void waitForLine(String message) throws Exception {
		for (int i = 0; i < 500 && !log().contains(message); i++) {
			AppFlow.idle(10);
		}
		// (?s) lets .* span lines; the message must sit between a "yyyy/MM/dd HH:mm:ss " stamp at
		// a line start and a newline. Dots in the message are escaped, so "Connected." matches
		// literally.
		assertTrue(log(), log().matches("(?s).*(^|\n)\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d " + message.replace(".", "\\.") + "\n.*"));
	}

	@Test
	public void connectErrorAndDisconnectAreLoggedWithTime() throws Exception {
		SettingsStore.getInstance().reset();
		SettingsStore.getInstance().setDeviceInfo("00:11:22:33:44:55", "OBLink");
		AppFlow.firstLaunch(false);
		waitForLine("Connected.");

		AppFlow.bridge.connectAnswer = -201; // the adapter can no longer be reached
		ConnectionManager.getInstance().reconnect(); // the link is closed, then opened again
		waitForLine("Disconnected.");
		// The disconnect line is awaited first, then the error from the reconnect attempt.
		waitForLine("Connection error.");
	}
}
