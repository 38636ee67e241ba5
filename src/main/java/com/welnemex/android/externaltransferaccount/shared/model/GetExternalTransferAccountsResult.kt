/*
 * Holds the decoded response from listing a user's external transfer accounts, with pending and
 * verified accounts arriving as two separate network-model lists; kotlinx.serialization generates
 * its serializer.
 */
package com.welnemex.android.externaltransferaccount.shared.model

import com.welnemex.android.externaltransferaccount.pending.network.NetworkPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.network.NetworkExternalTransferAccount
import kotlinx.serialization.Serializable

@Serializable
internal data class GetExternalTransferAccountsResult(
  val pending: List<NetworkPendingExternalTransferAccount>,
  val verified: List<NetworkExternalTransferAccount>,
)
