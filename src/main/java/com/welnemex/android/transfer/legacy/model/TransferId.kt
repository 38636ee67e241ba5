package com.welnemex.android.transfer.legacy.model

/**
 * Server id of a scheduled transfer; a data class, so two ids are equal when their strings match.
 */
data class TransferId(val id: String)
