/*
 * Maps a raw status string to WireStatus.
 */
package com.welnemex.android.wire.network.mappers

import com.welnemex.android.wire.model.WireStatus

fun String.toWireStatus(): WireStatus {
  // Matching is exact and case-sensitive, so "ready" or any unknown value falls to
  // NOT_RECOGNIZED_BY_CLIENT instead of throwing.
  return when (this) {
    "Ready" -> WireStatus.READY
    "NeedsApproval" -> WireStatus.NEEDS_APPROVAL
    else -> WireStatus.NOT_RECOGNIZED_BY_CLIENT
  }
}
