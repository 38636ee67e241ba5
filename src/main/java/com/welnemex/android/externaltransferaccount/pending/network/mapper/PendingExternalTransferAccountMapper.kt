/*
 * Builds a domain PendingExternalTransferAccount from its network form, one field at a time. The
 * id, account type, verification status and expiry are each handled by a separate converter, and
 * the routing number is wrapped in RoutingNumber.
 */
package com.welnemex.android.externaltransferaccount.pending.network.mapper

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.network.mappers.toExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.datetime.toInstant

internal fun NetworkPendingExternalTransferAccount.toDomain(): PendingExternalTransferAccount {
    // Masked account number, name and institution name are copied as received. An unknown status
    // string does not fail here; it becomes NOT_RECOGNIZED_BY_CLIENT. How bad type or date strings
    // are handled is up to their converters.
    return PendingExternalTransferAccount(
        id = id.toPendingExternalTransferAccountId(),
        maskedAccountNumber = maskedAccountNumber,
        name = name,
        type = accountType.toExternalTransferAccountType(),
        institutionName = institutionName,
        routingNumber = RoutingNumber(routingNumber),
        depositVerificationStatus = depositVerificationStatus.toDepositVerificationStatus(),
        expirationDate = depositExpirationDate.toInstant()
    )
}
