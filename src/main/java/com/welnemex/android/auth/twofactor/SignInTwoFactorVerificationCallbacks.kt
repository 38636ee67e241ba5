/*
 * Hooks for reporting two-factor sign-in outcomes: success, completion, an existing local user,
 * unauthorized, or needing high-risk authentication.
 */
package com.welnemex.android.auth.twofactor

import java.util.UUID

interface SignInTwoFactorVerificationCallbacks {
    fun onTwoFactorSuccessHideToolbar()
    fun onTwoFactorVerificationComplete(username: String?)
    fun existingUserFound(localId: UUID)
    fun onTwoFactorUserUnAuthorized()
    fun onTwoFactorNeedsHighRiskAuth()
}
