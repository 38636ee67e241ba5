/*
 * Holds whether ACH batches are enabled and the wire type.
 */
package com.welnemex.android.institution.model

data class SmallBusinessSettings(
    val achBatchEnabled: Boolean,
    val wireType: WireType,
)
