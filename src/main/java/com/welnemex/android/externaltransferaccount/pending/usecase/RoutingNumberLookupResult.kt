package com.welnemex.android.externaltransferaccount.pending.usecase

import kotlinx.serialization.Serializable

/**
 * Serializable lookup body; any fields other than the institution name are not modelled.
 */
@Serializable
internal data class RoutingNumberLookupResult(
    val institutionName: String,
)
