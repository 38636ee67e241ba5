/*
 * Masks an account number: every non-space character followed by four more is dropped, leading x
 * or X is stripped, then x left-pads to five characters; "xx12" becomes "xxx12" and "123456789"
 * becomes "x6789".
 */
package com.welnemex.android.account.common

private const val MASK_LENGTH = 5
private const val VISIBLE_ACCOUNT_NUMBERS = 4

/**
 * Removes excess masks and numbers, keeping the last four characters padded with "x"
 */
fun maskAccountNumber(number: String): String = number.truncateWithSinglePadding()

private fun String.truncateWithSinglePadding(): String =
	removeExtraNumbers()
		.removeLeadingMasks()
		.leftPad(MASK_LENGTH, "x")

private fun String.leftPad(desiredSize: Int, replacement: String): String =
	(desiredSize - length).takeIf { it > 0 }
		?.let { replacement.repeat(it) }
		.orEmpty() + this

private fun String.removeLeadingMasks() =
	replaceFirst(Regex("""^[Xx]*"""), "")

private fun String.removeExtraNumbers() =
	replace(Regex("""(\S)(?=\S{$VISIBLE_ACCOUNT_NUMBERS})"""), "")
