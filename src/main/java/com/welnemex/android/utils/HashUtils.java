/*
 * Builds hash codes by chaining. Each hash overload folds one field into a running value as 31
 * times that value plus the field's int hash.
 */
package com.welnemex.android.utils;

/**
 * Helpful utility methods for hashing objects
 *
 */

public class HashUtils {
	public static int hashCode(Object obj) {
		return obj == null ? 0 : obj.hashCode();
	}

	private static final int ODD_PRIME = 31;

	/**
	 * Int overflow wraps silently. Example: hash(hash(0, 1), 2) gives 31 * 1 + 2 = 33.
	 */
	public static int hash(int hash, int value) {
		return firstTerm(hash) + value;
	}

	public static int hash(int hash, char value) {
		return hash(hash, (int) value);
	}

	public static int hash(int hash, boolean value) {
		return hash(hash, hashCode(value));
	}

	public static int hash(int hash, long value) {
		return hash(hash, hashCode(value));
	}

	public static int hash(int hash, float value) {
		return hash(hash, hashCode(value));
	}

	public static int hash(int hash, double value) {
		return hash(hash, hashCode(value));
	}

	public static int hash(int hash, Object value) {
		return hash(hash, value == null ? 0 : value.hashCode());
	}

	/* Private utils */

	private static int firstTerm(int hash) {
		return ODD_PRIME * hash;
	}

	/**
	 * Booleans contribute 1 or 0.
	 */
	private static int hashCode(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * XORs the high 32 bits into the low ones, the same formula as Long.hashCode; the double
	 * overload reuses it on the raw bits.
	 */
	private static int hashCode(long value) {
		return (int) (value ^ (value >>> 32));
	}

	private static int hashCode(float value) {
		return Float.floatToIntBits(value);
	}

	private static int hashCode(double value) {
		return hashCode(Double.doubleToLongBits(value));
	}
}
