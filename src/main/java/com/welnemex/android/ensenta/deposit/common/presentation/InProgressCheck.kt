/*
 * Holds a check still being captured: its amount text and its front and back image bytes, which
 * stay null until supplied.
 */
package com.welnemex.android.ensenta.deposit.common.presentation

import com.welnemex.android.utils.StringUtil

data class InProgressCheck(
    val checkAmount: String = StringUtil.sanitizeCurrencyAmount("0.00"),
    val checkFrontBytes: ByteArray? = null,
    val checkBackBytes: ByteArray? = null,
)
