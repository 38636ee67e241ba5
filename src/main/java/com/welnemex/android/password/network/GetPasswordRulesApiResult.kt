/*
 * Serializable wrapper holding a list of password rule strings.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
data class GetPasswordRulesApiResult(val rules: List<String>)
