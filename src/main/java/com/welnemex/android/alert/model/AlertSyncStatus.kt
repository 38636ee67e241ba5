/*
 * Gives three sync states for an alert: none, read or delete.
 */
package com.welnemex.android.alert.model

enum class AlertSyncStatus { NONE, READ, DELETE }
