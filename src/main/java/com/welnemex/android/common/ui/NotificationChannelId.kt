package com.welnemex.android.common.ui

/**
 * The id a notification channel is registered under.
 */
data class NotificationChannelId(val value: String)
