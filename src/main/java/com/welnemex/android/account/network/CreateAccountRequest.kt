/*
 * Carries an institution id, login credentials and a bill-pay flag for creating an account.
 */
package com.welnemex.android.account.network

data class CreateAccountRequest(
    var institutionId: String,
    var username: String,
    var password: String,
    var billPay: Boolean
)
