package com.welnemex.android.externaltransferaccount.shared.usecase

/**
 * Body of both rename calls, pending and verified; the name is sent as given.
 */
data class NetworkExternalTransferAccountRenameRequest(
    val name: String,
)
