/*
 * One existing deposit account from the server; accountId may be null.
 */
package com.welnemex.android.depositaccount.network

data class NetworkDepositAccount(val id: String, val name: String, val accountId: String?, val rdcAccountType: String, val status: String)
