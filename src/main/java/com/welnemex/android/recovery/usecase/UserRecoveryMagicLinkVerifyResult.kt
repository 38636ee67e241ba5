/*
 * Names the magic-link verification failures by reusing the lookup-verification and login failure
 * types.
 */
package com.welnemex.android.recovery.usecase

typealias VerifyMagicLinkVerificationFailure = UserLookupRecoveryVerificationFailure

typealias VerifyMagicLinkGenericFailure = LoginGenericFailure
