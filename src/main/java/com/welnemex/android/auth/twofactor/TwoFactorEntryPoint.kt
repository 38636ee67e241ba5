/*
 * Lists the three entry cases into the two-factor flow.
 */
package com.welnemex.android.auth.twofactor

enum class TwoFactorEntryPoint {
    RETURNING_USER,

    RETURNING_USER_METHOD_SELECTION,

    ENROLLMENT,
}
