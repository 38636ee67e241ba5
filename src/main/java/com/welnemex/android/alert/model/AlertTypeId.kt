package com.welnemex.android.alert.model

/**
 * Server id of an alert type the institution offers; equal when the id strings match.
 */
data class AlertTypeId(val id: String)
