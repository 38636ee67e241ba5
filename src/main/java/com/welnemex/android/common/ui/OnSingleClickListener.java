package com.welnemex.android.common.ui;

import android.view.View;

/**
 * A generic listener that allows for only a single click (an onClick callback)
 * to be received every 500ms.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
	public static interface OnSingleClickFunction {
		void onSingleClick(View v);
	}

	private long mLastClickTime = 0;

	@Override
	public final void onClick(View v) {
		// The first click always passes because the last time starts at 0. Dropped clicks do not
		// extend the 500 ms window.
		if ((System.currentTimeMillis() - mLastClickTime) > 500) {
			mLastClickTime = System.currentTimeMillis();
			onSingleClick(v);
		}
	}

	@Deprecated
	public abstract void onSingleClick(View v);

	/**
	 * Wraps a function in the same 500 ms click filter.
	 */
	public static View.OnClickListener onSingleClick(final OnSingleClickFunction func) {
		return new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				func.onSingleClick(v);
			}
		};
	}
}
