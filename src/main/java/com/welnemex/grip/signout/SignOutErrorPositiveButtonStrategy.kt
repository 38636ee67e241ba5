/*
 * Closed set of positive-button actions; RetryDelete holds a local user UUID and SignOutReason.
 */
package com.welnemex.grip.signout

import com.welnemex.android.user.model.SignOutReason
import java.util.UUID

sealed class SignOutErrorPositiveButtonStrategy {
    data class RetryDelete(
        val localUserId: UUID,
        val reason: SignOutReason
    ) : SignOutErrorPositiveButtonStrategy()
}
