/*
 * Bundles the routing number, account number and account type that identify a payee's bank
 * account.
 */
package com.welnemex.android.payee.model

import com.welnemex.android.institution.model.RoutingNumber

data class PayeeAccountInfo(
    val routingNumber: RoutingNumber,
    val accountNumber: String,
    val accountType: PayeeAccountType
)
