package com.welnemex.android.externaltransferaccount.verified.model

/**
 * Server id of a verified external transfer account; kept apart from the pending id type.
 */
data class ExternalTransferAccountId(val id: String)
