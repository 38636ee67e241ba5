/*
 * Wraps the Int rule id in its own type so other Int values cannot be passed in its place.
 */
package com.welnemex.android.paymentcard.model

data class CardRuleId(val id: Int)
