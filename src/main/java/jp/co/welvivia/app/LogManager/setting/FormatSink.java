/*
 * Empty package-private interface that declares no methods.
 */
package jp.co.welvivia.app.LogManager.setting;

interface FormatSink {
}
