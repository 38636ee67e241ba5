/*
 * Pairs a link's visible label with its target URL.
 */
package com.welnemex.android.account.model

data class RewardDetailsLink(val label: String, val url: String)
