package com.welnemex.android.ensenta.model

/**
 * Id of an Ensenta deposit; part of DepositItemId, so equality is by the id string.
 */
data class DepositId(val id: String)
