/*
 * Serializable credential check result: validity flag plus violated rule names.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
public data class CredentialValidationResultBody(
    val isValid: Boolean,
    val violatedRules: List<String>,
)
