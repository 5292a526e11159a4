/*
 * Bundles a reusable StringBuilder with a Formatter that writes into it and a one-element argument
 * array.
 */
package jp.co.welvivia.app.LogManager.setting;

import java.util.Formatter;

final class FormatBuffer implements FormatSink {
	final StringBuilder buffer = new StringBuilder();
	final Formatter formatter = new Formatter(buffer);
	final Object[] args = new Object[1];
}
