/*
 * A stateless singleton, UserLookupRecoveryVerificationFailure, used purely as a marker value.
 */
package com.welnemex.android.recovery.usecase

object UserLookupRecoveryVerificationFailure
