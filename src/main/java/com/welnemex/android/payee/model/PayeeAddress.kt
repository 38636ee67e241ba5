/*
 * Holds a payee's postal address, in which only the second street line is optional.
 */
package com.welnemex.android.payee.model

data class PayeeAddress(
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val state: String,
    val zip: String
)
