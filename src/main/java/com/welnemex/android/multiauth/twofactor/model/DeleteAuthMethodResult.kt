/*
 * Outcomes of deleting an auth method: one success and five failure kinds.
 */
package com.welnemex.android.multiauth.twofactor.model

enum class DeleteAuthMethodResult {
    SUCCESS,
    NEEDS_HIGH_RISK,
    USER_NOT_ENROLLED,
    DOS_ERROR,
    GENERIC_FAILURE,
    UNAUTHORIZED_USER,
}
