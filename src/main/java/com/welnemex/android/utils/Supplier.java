package com.welnemex.android.utils;

/**
 * <p>
 * Backport for java.util.function.Supplier
 */
public interface Supplier<T> {
	/**
	 * A single-method supplier, so Java lambdas can be passed in.
	 */
	T get();
}
