/*
 * Converts a magic link channel type to its API string; the exhaustive when forces each new
 * channel to be mapped.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.recovery.usecase.UserRecoveryMagicLinkChannelType

fun UserRecoveryMagicLinkChannelType.toApiValue(): String = when (this) {
    UserRecoveryMagicLinkChannelType.EMAIL -> "email"
    UserRecoveryMagicLinkChannelType.SMS -> "sms"
}
