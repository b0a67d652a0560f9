package com.torvenex.safety.utils;

import android.content.Context;

/**
 * Base of the wheel adapters: gives WheelView the number of items and the text of each one.
 * ArrayWheelAdapter fills it from an array.
 */
public abstract class AbstractWheelTextAdapter {

	protected final Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/** Number of items on the wheel. */
	public abstract int getItemsCount();

	/** Text shown for the item at index. */
	public abstract CharSequence getItemText(int index);
}
