/*
 * Wraps the list of advanced card rules held under data, and @Keep stops shrinking from renaming
 * its fields.
 */
package com.welnemex.android.paymentcard.network

import androidx.annotation.Keep

@Keep
internal data class GetAdvancedCardsResult(val data: List<NetworkAdvancedCardRules>)
