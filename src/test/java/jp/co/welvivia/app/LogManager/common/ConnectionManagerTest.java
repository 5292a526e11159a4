/*
 * Drives ConnectionManager against ObBridgeService and checks what the bridge records: the chosen
 * channel and address, the link value, and the order of connection-change callbacks. waitFor is a
 * bounded poll that the other tests of this package share. chooseAdapter resets the settings store
 * before writing the adapter, so each test starts from the same stored device.
 */
package jp.co.welvivia.app.LogManager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import jp.co.weltavio.app.ObBridge.ObBridgeService;
import jp.co.welvivia.app.LogManager.AppFlow;
import jp.co.welvivia.app.LogManager.R;
import jp.co.welvivia.app.LogManager.chart.LogManagerCarChart;
import jp.co.welvivia.app.LogManager.setting.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {
	/**
	 * Polls up to 50 times with 100 ms sleeps, about 5 s, then asserts the condition once more, so
	 * a timeout fails the test instead of passing silently.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertEquals(true, condition.getAsBoolean());
	}

	/** The adapter chosen in the settings (the store is re-read first, as each launch does). */
	static void chooseAdapter() {
		SettingsStore.getInstance().reset();
		SettingsStore.getInstance().setDeviceInfo("00:11:22:33:44:55", "OBLink");
	}

	@Test
	public void startUpConnectsTheChosenAdapterAndQuittingReleasesIt() throws Exception {
		chooseAdapter();
		LogManagerCarChart main = AppFlow.firstLaunch(false);
		ObBridgeService bridge = AppFlow.bridge;
		waitFor(() -> ConnectionManager.getInstance().isConnected());
		// The bridge must have been asked for the channel equal to the stored protocol type, and
		// for the address set in chooseAdapter.
		assertEquals(SettingsStore.getInstance().getProtocolType(), bridge.channel);
		assertEquals("00:11:22:33:44:55", bridge.address);
		assertEquals(2, ConnectionManager.getInstance().getConnectionState());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // BACK asks before quitting
		// Runs the work queued by the key event so the confirmation dialog exists before it is
		// read.
		AppFlow.idle(0);
		assertEquals(main.getString(R.string.QUIT_CONFIRMATION), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppFlow.idle(0);
		assertTrue(main.isFinishing());
		// Takes the main screen through pause, stop and destroy; the link drop and the unbound
		// BridgeServiceConnection checked next are expected to follow from this teardown.
		AppFlow.main.pause().stop().destroy();
		waitFor(() -> bridge.link == 0); // disconnect() sent: (1,3), (1,0)
		List<ServiceConnection> unbound = shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections();
		assertTrue(unbound.stream().anyMatch(c -> c.getClass().getSimpleName().equals("BridgeServiceConnection")));
	}

	@Test
	public void reconnectConnectsAgainOnceTheLinkHasDropped() throws Exception {
		ObBridgeService bridge = ObBridgeService.install();
		chooseAdapter();
		ConnectionManager manager = ConnectionManager.getInstance();
		// A copy-on-write list, because callbacks may add to it while the test thread polls its
		// size in waitFor.
		List<Boolean> changes = new CopyOnWriteArrayList<Boolean>();
		manager.setListener(changes::add);
		manager.initialize(RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> manager.getStatus() == 0);
		manager.connect();
		waitFor(() -> manager.getConnectionState() == 2);

		manager.reconnect();
		assertEquals(1, manager.getConnectionState()); // a retry is pending until the link is back
		// Six changes are expected: two for the first connect, two for the drop and two for the
		// new connect. As the list below shows, only the connected step reports true.
		waitFor(() -> changes.size() == 6 && manager.getConnectionState() == 2);
		// (1,1) (1,2), then reconnect: (1,3) (1,0), and only after (1,0) the new connect: (1,1) (1,2)
		assertEquals(Arrays.asList(false, true, false, false, false, true), changes);
		assertEquals(2, bridge.link);
		// Releases what initialize set up so later tests do not inherit a live manager.
		manager.release();
	}
}
