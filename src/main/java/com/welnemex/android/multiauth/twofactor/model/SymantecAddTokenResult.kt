package com.welnemex.android.multiauth.twofactor.model

/**
 * The result of the add-token action.
 */
enum class SymantecAddTokenResult {
    /**
     * The token was added successfully.
     */
    SUCCESS,

    /**
     * Something generic went wrong while trying to add a token
     */
    GENERIC_FAILURE,

    /**
     * The user is not enrolled.
     */
    USER_NOT_ENROLLED,

    /**
     * Its own outcome rather than part of GENERIC_FAILURE, so a when expression over this enum has
     * to handle it explicitly.
     */
    DOS_ERROR,

    /**
     * Unauthorized user
     */
    UNAUTHORIZED_USER,

    /**
     * High-risk authentication is needed.
     */
    NEEDS_HIGH_RISK,

    /**
     * This credential ID is invalid.
     */
    CREDENTIAL_ID_INVALID,

    /**
     * This credential ID was already used.
     */
    CREDENTIAL_ID_ALREADY_USED,

    /**
     * Too many token credentials
     */
    TOO_MANY_CREDENTIALS,

    /**
     * This credential was already used for this user.
     */
    CREDENTIAL_ALREADY_USED_FOR_THIS_USER

}
