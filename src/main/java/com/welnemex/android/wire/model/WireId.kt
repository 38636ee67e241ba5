package com.welnemex.android.wire.model

/**
 * Server id of a wire; equal when the id strings match.
 */
data class WireId(val id: String)
