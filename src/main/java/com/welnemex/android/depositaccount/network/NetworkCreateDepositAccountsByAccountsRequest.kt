/*
 * Request body that creates accounts by existing IDs; the Set drops duplicate IDs.
 */
package com.welnemex.android.depositaccount.network

data class NetworkCreateDepositAccountsByAccountsRequest(val accountIds: Set<String>)
