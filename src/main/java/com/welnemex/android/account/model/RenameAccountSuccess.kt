/*
 * Result of a successful account rename, carrying the new account name.
 */
package com.welnemex.android.account.model

data class RenameAccountSuccess(val newAccountName: String)
