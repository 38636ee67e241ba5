/*
 * Serializable shape of a failed micro-deposit verification: an error string, plus the pending
 * account when the body includes one.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkMicroDepositVerificationFailure(
    val error: String,
    val account: NetworkPendingExternalTransferAccount? = null,
)
