package jp.co.welvivia.app.LogManager.common;

/**
 * Declares no methods; ConnectionManager keeps an instance in its callback field.
 */
public interface Notifier {
}
