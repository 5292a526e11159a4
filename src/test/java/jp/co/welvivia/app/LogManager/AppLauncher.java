/*
 * Launches the app as the host would and prints the first screen the user sees after the splash;
 * nothing is asserted. It waits up to about 10 s for the launcher activity to start another
 * activity. If one appeared it is built from that intent; otherwise the launcher itself is
 * printed. print walks the view tree and writes one line per visible check box, button or
 * non-empty text view, plus the text of any page a WebView loaded from assets.
 */
package jp.co.welvivia.app.LogManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): mvn -q test -Dtest=AppLauncher. Does the host's part only: installs the stand-ins,
 * mounts external storage, starts the launcher activity, lets the splash pass, and prints the screen the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		AppFlow.host();
		ActivityController<CarscopeStartCheck> start = AppFlow.launch();
		Intent next = null;
		// Polls every 100 ms for up to 100 rounds. peek leaves the intent queued.
		for (int i = 0; i < 100 && next == null; i++) { // the 5 s splash
			AppFlow.idle(100);
			next = shadowOf(start.get()).peekNextStartedActivity();
		}
		Activity screen = start.get();
		if (next != null) {
			// The class is loaded by the name in the intent's component, so whatever activity the
			// launcher chose can be built.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		System.out.println("Screen: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) throws Exception {
		// A view that is not visible is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof WebView) {
			String url = shadowOf((WebView) view).getLastLoadedUrl();
			System.out.println("  page: " + url);
			// Removing the asset URL prefix gives the path inside the app's assets.
			try (InputStream in = view.getContext().getAssets().open(url.replace("file:///android_asset/", ""))) {
				String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// (?s) lets the first alternative match the whole head element across newlines;
				// every remaining tag is then removed, which leaves only the text lines.
				for (String line : html.replaceAll("(?s)<head>.*</head>|<[^>]*>", "").split("\n")) {
					if (!line.trim().isEmpty()) {
						System.out.println("    " + line.trim());
					}
				}
			}
		} else if (view instanceof CompoundButton) {
			System.out.println("  [" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText());
		} else if (view instanceof Button) {
			System.out.println("  button: " + ((Button) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
