/*
 * Domain model for a verified external transfer account, with typed wrappers for the id, account
 * type and routing number in place of raw strings.
 */
package com.welnemex.android.externaltransferaccount.verified.model

import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber

data class ExternalTransferAccount(
    val id: ExternalTransferAccountId,
    val maskedAccountNumber: String,
    val name: String,
    val type: ExternalTransferAccountType,
    val institutionName: String,
    val routingNumber: RoutingNumber,
)
