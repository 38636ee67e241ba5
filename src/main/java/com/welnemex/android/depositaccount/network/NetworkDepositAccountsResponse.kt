/*
 * Server reply listing existing deposit accounts and the enrollableAccountIds strings.
 */
package com.welnemex.android.depositaccount.network

data class NetworkDepositAccountsResponse(val rdcAccounts: List<NetworkDepositAccount>, val enrollableAccountIds: List<String>)
