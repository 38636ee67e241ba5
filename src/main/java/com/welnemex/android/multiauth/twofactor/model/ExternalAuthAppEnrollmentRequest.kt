/*
 * Serializable with kotlinx.serialization, this payload carries only a nickname string for an
 * external authenticator enrollment.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
internal class ExternalAuthAppEnrollmentRequest (
    val nickname: String
)
