/*
 * Converts between a raw id string and the PendingExternalTransferAccountId wrapper, in both
 * directions.
 */
package com.welnemex.android.externaltransferaccount.pending.network.mapper

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId

internal fun String.toPendingExternalTransferAccountId(): PendingExternalTransferAccountId {
    return PendingExternalTransferAccountId(this)
}

/**
 * Returns the wrapped id unchanged, so wrapping a string and then unwrapping it gives back the
 * same string.
 */
internal fun PendingExternalTransferAccountId.toNetwork(): String {
    return this.id
}
