/*
 * Holds six integer settings, each written through its own setter; nothing in this class reads
 * them back, and any field never set keeps its initial 0.
 */
package jp.selvedex.mbg.pioneerkit;

public final class IntSettings {
	private int mode = 0;
	private int left;
	private int top;
	private int right;
	private int bottom = 0;
	private int flags = 0;

	public IntSettings() {
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void setLeft(int left) {
		this.left = left;
	}

	public final void setTop(int top) {
		this.top = top;
	}

	public final void setRight(int right) {
		this.right = right;
	}

	public final void setBottom(int bottom) {
		this.bottom = bottom;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}
}
