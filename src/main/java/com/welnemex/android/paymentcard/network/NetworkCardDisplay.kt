/*
 * Holds toggle flags and status strings for showing a card, where only supportMessage may be null.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep

@Keep
data class NetworkCardDisplay(
    val shouldDisplayToggle: Boolean,
    val isCardToggleActive: Boolean,
    val cardStateCategory: String,
    val friendlyStatus: String,
    val supportMessage: String?,
)
