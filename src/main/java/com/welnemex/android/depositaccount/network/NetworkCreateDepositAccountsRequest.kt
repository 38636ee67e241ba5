/*
 * Request body that creates accounts from full entries; the list is reassignable.
 */
package com.welnemex.android.depositaccount.network

data class NetworkCreateDepositAccountsRequest(var rdcAccounts: List<NetworkCreateDepositAccount>)
