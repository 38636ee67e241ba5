/*
 * Request body entry naming one account to create; rdcAccountType may be null.
 */
package com.welnemex.android.depositaccount.network

data class NetworkCreateDepositAccount(val name: String, val accountNumber: String, val rdcAccountType: String?)
