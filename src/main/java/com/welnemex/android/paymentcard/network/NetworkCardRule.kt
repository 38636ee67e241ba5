/*
 * Holds one card rule's numeric id and its description, name and state strings.
 */
package com.welnemex.android.paymentcard.network

data class NetworkCardRule(
    val id: Int,
    val description: String,
    val name: String,
    val state: String,
)
