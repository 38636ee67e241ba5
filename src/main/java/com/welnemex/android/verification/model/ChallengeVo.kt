/*
 * Holds one security question with the user's answer to it.
 */
package com.welnemex.android.verification.model

data class ChallengeVo(
    @JvmField val question: String,
    @JvmField val answer: String
)
