package com.welnemex.android.multiauth.twofactor.model

/**
 * Flat enum for a send attempt's outcome; unlike the sealed results, no case carries data.
 */
enum class SendAuthMethodResult {
    SUCCESS, DOS_ERROR, UNAUTHORIZED_USER, GENERIC_FAILURE
}
