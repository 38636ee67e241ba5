/*
 * Lists the dialog kinds token validation can show, from send-code and submit-code errors to token
 * takeover outcomes.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

enum class DialogType {
    SEND_VERIFICATION_ERROR_INVALID_TOKEN,
    SEND_VERIFICATION_ERROR_GENERIC,
    BLACKLISTED_ERROR,
    RESTRICTED_TOKEN_SINGLE_ERROR,
    RESTRICTED_TOKEN_MULTIPLE_ERROR,
    TOO_MANY_TOKENS_ERROR,
    SUBMIT_CODE_TOKEN_TAKEOVER,
    SUBMIT_CODE_ERROR_GENERIC,
    TOKEN_TAKEOVER_EXPIRED,
    TOKEN_TAKEOVER_ERROR
}
