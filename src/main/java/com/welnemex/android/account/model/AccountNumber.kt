/*
 * Wraps an account number held as text rather than as a numeric type.
 */
package com.welnemex.android.account.model

data class AccountNumber(val number: String)
