package com.welnemex.android.alert.model

/**
 * Server id of an alert; equal when the id strings match.
 */
data class AlertId(val id: String)
