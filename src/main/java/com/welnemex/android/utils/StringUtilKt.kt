package com.welnemex.android.utils

/**
 * Returns true for an empty string; accepts Unicode digits, not only ASCII 0-9.
 */
fun String.containsOnlyDigits(): Boolean = all { Character.isDigit(it) }

fun String.isEmailValid(): Boolean = StringUtil.isEmailValid(this)

/**
 * A valid US number has exactly 10 digits once sanitized.
 */
fun String.isValidUSNumber(): Boolean = StringUtil.sanitizeUSPhoneNumber(this).length == 10

fun String.formatUSPhoneNumber(): String = StringUtil.formatUSPhoneNumber(this)

fun String.isZipCodeValid(): Boolean = StringUtil.isZipCodeValid(this)

fun String.formatZipCode(): String = StringUtil.formatZipCode(this)

/**
 * Sorts the list in ascending [String] order, without regard for case sensitivity.
 */
fun List<String>.sortedIgnoreCase(): List<String> = this.sortedWith(Comparator { str1: String, str2: String -> compareValues(str1.toLowerCase(), str2.toLowerCase()) })

/**
 * Removes line breaks and white space without affecting the original multi-line [String].
 */
fun String.trimLines(): String = lines().joinToString(separator = "") { it.trim() }

/**
 * Remove all non digit characters then limit the number of digits to [n].
 */
fun String.limitDigitLength(n: Int) = filter { it.isDigit() }.take(n)
