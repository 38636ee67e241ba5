package com.welnemex.android.externaltransferaccount.pending.model

/**
 * Server id of an external transfer account still awaiting micro-deposit verification.
 */
data class PendingExternalTransferAccountId(val id: String)
