/*
 * Tests BridgeClient under Robolectric by feeding status notifications straight into its callback
 * and reading what it reports to its listener. Each report is queued as "code:detail", and next()
 * takes the oldest one. next() waits up to 2 s and then returns null, so a missing report fails an
 * assertion instead of hanging the test.
 */
package jp.co.weltavio.app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.weltavio.app.ObBridge.ObBridgeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeClientTest {
	final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own client and an
	 * empty queue.
	 */
	final BridgeClient client = new BridgeClient(RuntimeEnvironment.getApplication(), (code, detail) -> results.add(code + ":" + detail));

	String next() throws InterruptedException {
		return results.poll(2, TimeUnit.SECONDS);
	}

	@Test
	public void adapterErrorsAreMappedToTheAppsCodes() throws Exception {
		// Each pair is {detail passed to notifyStatus, detail expected in the report}. For
		// example, {-405, -202} means notifyStatus(3, -405) must report "3:-202". The last pair
		// checks a detail that is passed through unchanged.
		int[][] map = { { -405, -202 }, { -401, -201 }, { -409, -203 }, { -406, -204 }, { -407, -204 }, { -408, -204 },
				{ -500, -204 }, { -205, -205 } };
		for (int[] m : map) {
			client.callback.notifyStatus(3, m[0]);
			assertEquals("3:" + m[1], next());
		}
	}

	@Test
	public void repeatedLinkStatesAndUnknownCodesAreDropped() throws Exception {
		client.callback.notifyStatus(1, 0); // already disconnected
		// An unknown code must report nothing.
		client.callback.notifyStatus(9, 1);
		client.callback.notifyStatus(1, 1);
		// The first queued report must be this one, which shows that the two calls before it
		// reported nothing.
		assertEquals("1:1", next());
		client.callback.notifyStatus(1, 1);
		// A repeat of the same link state must be dropped; 300 ms without a report is taken as
		// proof.
		assertNull(results.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void aDisconnectedClientConnectsAgain() throws Exception {
		// Installed once before both rounds, so that each connect has a service to bind to.
		ObBridgeService.install();
		// Two rounds show that connect works again after disconnect, and that each bind reports
		// "0:0".
		for (int i = 0; i < 2; i++) {
			client.connect();
			shadowOf(Looper.getMainLooper()).idle(); // the bind completes
			assertEquals("0:0", next());
			client.disconnect();
		}
	}
}
