/*
 * Checks the crash log and its upload. An uncaught exception is appended to Carscope/bug.txt on
 * external storage and passed to the handler installed before it; at the next start the file is
 * posted as a URL-encoded form and deleted, or deleted unsent without consent. An HttpServer on a
 * free local port stands in for the report server: bugreport.url is set to its address, and each
 * request body is decoded into forms. @After stops the upload manager and the server and puts back
 * the default handler captured when the test instance was created.
 */
package jp.co.welvivia.app.LogManager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.setting.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Crash log (CrashLogHandler) and its upload at the next start (BugReportManager, BugReportUploader). */
@RunWith(RobolectricTestRunner.class)
public class BugReportTest {
	private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
	private HttpServer server;
	/**
	 * Written on the server's thread and read on the test thread, hence the lock.
	 */
	private final List<String> forms = new ArrayList<String>();

	static File bugFile() {
		return new File(Environment.getExternalStorageDirectory(), "Carscope/bug.txt");
	}

	static void writeBugFile() throws Exception {
		bugFile().getParentFile().mkdirs();
		Files.write(bugFile().toPath(), "java.lang.RuntimeException: boom\n".getBytes(StandardCharsets.UTF_8));
	}

	static void waitFor(java.util.function.BooleanSupplier done) {
		// Polls up to 500 times, running AppFlow.idle(10) each time. It returns without failing on
		// a timeout, so the asserts after it must catch one.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			AppFlow.idle(10);
		}
	}

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which the URL below reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/bugreport", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				synchronized (forms) {
					forms.add(URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
				}
			}
			// Status 200 with length -1 sends no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("bugreport.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/bugreport");
	}

	@After
	public void stop() {
		BugReportManager.getInstance().finalize();
		server.stop(0);
		System.clearProperty("bugreport.url");
		Thread.setDefaultUncaughtExceptionHandler(saved);
	}

	@Test
	public void crashIsWrittenOnceWhateverTheScreensOpenedThenHandedToThePreviousHandler() throws Exception {
		List<Throwable> handed = new ArrayList<Throwable>();
		// Installed before the app starts, so the app's crash handler takes this one as the
		// handler before it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.add(e));
		LogManagerCarChart main = AppFlow.firstLaunch(false); // start check and main screen
		shadowOf(main).clickMenuItem(R.string.SETTING);
		// A second screen is opened too, and the crash must still be written once.
		Robolectric.buildActivity(jp.co.welvivia.app.LogManager.setting.LogManagerSetting.class,
				shadowOf(main).getNextStartedActivity()).setup();

		RuntimeException boom = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

		String text = new String(Files.readAllBytes(bugFile().toPath()), StandardCharsets.UTF_8);
		// split with limit -1 gives n + 1 pieces for n matches, so one match gives 1.
		assertEquals(1, text.split("java.lang.RuntimeException: boom", -1).length - 1);
		// After a blank line, the log names this test's class and method, joined by '#'.
		assertTrue(text.contains("\n\njp.co.welvivia.app.LogManager.common.BugReportTest#crashIsWritten"));
		assertEquals(1, handed.size());
		// The very same exception object is passed on.
		assertTrue(handed.get(0) == boom);

		// with no handler before it, the crash is written and nothing more is thrown
		Thread.setDefaultUncaughtExceptionHandler(null);
		new CrashLogHandler().uncaughtException(Thread.currentThread(), boom);
		text = new String(Files.readAllBytes(bugFile().toPath()), StandardCharsets.UTF_8);
		// Now two matches: the second crash was appended to the first.
		assertEquals(2, text.split("java.lang.RuntimeException: boom", -1).length - 1);
	}

	@Test
	public void reportIsSentAtTheNextStartWhenTheUserAgreesAndThenDeleted() throws Exception {
		writeBugFile();
		AppFlow.firstLaunch(true);
		waitFor(() -> !bugFile().exists());

		assertFalse(bugFile().exists());
		assertEquals(1, forms.size());
		String form = forms.get(0);
		assertTrue(form, form.startsWith("dev=robolectric&mod=robolectric&sdk=35&ver="));
		// The file's closing "\n" arrives as "\r\n" at the end of the bug field.
		assertTrue(form, form.endsWith("&bug=java.lang.RuntimeException: boom\r\n"));
	}

	@Test
	public void withoutConsentTheReportIsDeletedUnsent() throws Exception {
		writeBugFile();
		AppFlow.host();
		AppSettings.getInstance().setBugReportEnabled(false);
		BugReportManager.getInstance().sendPendingReport();
		AppFlow.idle(300);

		assertFalse(bugFile().exists());
		assertTrue(forms.isEmpty());
	}

	@Test
	public void reportStaysWhenTheServerDoesNotAnswer() throws Exception {
		writeBugFile();
		AppFlow.host();
		int closedPort;
		// Binding port 0 and closing the socket leaves a port with nothing listening, so the
		// upload gets no answer.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("bugreport.url", "http://127.0.0.1:" + closedPort + "/bugreport");
		AppSettings.getInstance().setBugReportEnabled(true);
		BugReportManager.getInstance().sendPendingReport();
		AppFlow.idle(500);
		BugReportManager.getInstance().finalize();

		assertTrue(bugFile().exists());
	}
}
