/*
 * Runnable posted by Gauge.drawGraph that sets the owner's value label to a precomputed string on
 * the Handler's thread.
 */
package jp.co.welvivia.app.LogManager.gauge;

final class GraphLabelUpdater implements Runnable {

	final Gauge owner;
	private final String text;
	
    GraphLabelUpdater(Gauge gauge, String text)
    {
        owner = gauge;
        this.text = text;
    }
    
	@Override
	public final void run() {
		owner.messageView.setText(text);
	}
}
