/*
 * Rectangle used to hit-test the navigation buttons. Its bounds are fixed at construction, and the
 * view's checks treat them as inclusive.
 */
package jp.co.welvivia.app.LogManager.common;

/**
 * タッチ範囲
 */
final class TouchArea {
	final NavigationButtonsView owner;
	private float left;
	private float right;
	private float top;
	private float bottom;
	
	public TouchArea(NavigationButtonsView owner, float left, float right, float bottom) {
		this.owner = owner;
		this.left = left;
		this.right = right;
		// top is always 0, so each area reaches the view's top edge; only left, right and bottom
		// are passed in.
		this.top = 0;
		this.bottom = bottom;
	}
	
	public final float getLeft() {
		return left;
	}
	public final float getRight() {
		return right;
	}
	public final float getTop() {
		return top;
	}
	public final float getBottom() {
		return bottom;
	}
}
