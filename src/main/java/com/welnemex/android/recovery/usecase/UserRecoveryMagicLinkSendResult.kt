/*
 * Two-way result of sending a recovery magic link: success or failure.
 */
package com.welnemex.android.recovery.usecase

sealed class UserRecoveryMagicLinkSendResult {
    object Success : UserRecoveryMagicLinkSendResult()

    object Failure : UserRecoveryMagicLinkSendResult()
}
