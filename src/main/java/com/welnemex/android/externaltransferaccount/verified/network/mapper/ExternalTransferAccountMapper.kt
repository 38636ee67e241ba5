/*
 * Maps the network account model into the domain ExternalTransferAccount. The raw id and routing
 * number strings are wrapped in their value types, and the account type goes through a shared
 * mapper.
 */
package com.welnemex.android.externaltransferaccount.verified.network.mapper

import com.welnemex.android.externaltransferaccount.shared.network.mappers.toExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.NetworkExternalTransferAccount
import com.welnemex.android.institution.model.RoutingNumber

/**
 * Masked account number, name and institution name are copied unchanged; only id, type and routing
 * number are converted.
 */
internal fun NetworkExternalTransferAccount.toDomain(): ExternalTransferAccount =
  ExternalTransferAccount(
    id = id.toExternalTransferAccountId(),
    maskedAccountNumber = maskedAccountNumber,
    name = name,
    type = accountType.toExternalTransferAccountType(),
    institutionName = institutionName,
    routingNumber = RoutingNumber(routingNumber)
  )
