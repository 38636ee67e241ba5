package com.welnemex.android.utils;

/**
 * <p>
 * Backport for java.util.function.Consumer
 */
public interface Consumer<T> {
	/**
	 * A single-method callback, so Java lambdas can be passed in.
	 */
	void accept(T t);
}
