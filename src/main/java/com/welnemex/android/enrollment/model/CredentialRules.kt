/*
 * Serializable pair of string lists, one for username rules and one for password rules.
 */
package com.welnemex.android.enrollment.model

import kotlinx.serialization.Serializable

@Serializable
data class CredentialRules(
    val username: List<String>,
    val password: List<String>
)
