/*
 * Holds the masked destination that the link was sent to, which is shown in the sent screen's
 * subtext.
 */
package com.welnemex.grip.user.recovery

data class RecoveryMagicLinkSentModelState(
    val maskedValue: String,
)
