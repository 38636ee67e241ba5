package com.welnemex.android.account.network

/**
 * Only the new name is carried here; no other account fields.
 */
internal data class RenameAccountResponse(
    /** Represents the new account name. */
    val newAccountName: String
)
