/*
 * Serializable holder for one institution name read from a network response.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

@Serializable
data class InstitutionNameResult(val institutionName: String)
