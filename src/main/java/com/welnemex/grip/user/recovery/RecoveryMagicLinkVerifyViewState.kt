/*
 * Exposes the verification model state that the fragment renders.
 */
package com.welnemex.grip.user.recovery

interface RecoveryMagicLinkVerifyViewState {
    val recoveryMagicLinkVerifyState: RecoveryMagicLinkVerifyModelState
}
