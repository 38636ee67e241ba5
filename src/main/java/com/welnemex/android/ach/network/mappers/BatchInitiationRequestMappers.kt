/*
 * Builds the network request for starting a batch from the domain request. It turns the effective
 * date into its string form and the optional offset account into its network shape.
 */
package com.welnemex.android.ach.network.mappers

import com.welnemex.android.ach.model.BatchInitiationRequest
import com.welnemex.android.ach.network.NetworkBatchInitiationOffsetAccount
import com.welnemex.android.ach.network.NetworkBatchInitiationRequest

internal fun BatchInitiationRequest.toNetwork() = NetworkBatchInitiationRequest(
    resetAmountToZero = resetAmountToZero,
    effectiveDate = effectiveDate.toString(),
    offsetAccount = offsetAccount?.let {
        // A null offset account stays null; otherwise only its account type and number are sent.
        NetworkBatchInitiationOffsetAccount(
            accountType = it.accountType,
            accountNumber = it.accountNumber
        )
    }
)
