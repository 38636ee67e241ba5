/*
 * Channels a recovery magic link can be delivered through.
 */
package com.welnemex.android.recovery.usecase

enum class UserRecoveryMagicLinkChannelType {
    EMAIL,
    SMS
}
